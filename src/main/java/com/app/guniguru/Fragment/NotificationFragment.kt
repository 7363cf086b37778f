/*
 * Notification screen. A vertical RecyclerView shows AppConstants.notificationList through
 * NotificationAdapter. The progress indicator is then shown and the notifications are requested
 * with NotificationCallback(this). The adapter is given the list object held in items, not a copy
 * made here.
 */
package com.app.guniguru.Fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.NotificationAdapter
import com.app.guniguru.GuniGuruApp
import com.pdv.guniguru.R
import ui.AppConstants

class NotificationFragment: Fragment() {

    var fragmentActivity: FragmentActivity? = null
    lateinit var eBookList: RecyclerView

    /**
     * Read once when the fragment is constructed, so items keeps the list object that
     * notificationList referred to at that time, even if that property is later reassigned.
     */
    val items = AppConstants.notificationList
    lateinit var adapter: NotificationAdapter

    init {
        Paint()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.fragment_notification, null)
        fragmentActivity = getActivity()

        eBookList = view.findViewById(R.id.rvmyebook)
        val coordinatorLayout = view.findViewById<View>(R.id.coordinator_layout) as CoordinatorLayout

        adapter = NotificationAdapter(context, items)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        eBookList.setLayoutManager(layoutManager)
        eBookList.setAdapter(adapter)

        resources.getString(R.string.please_wait)
        AppConstants.showProgress(fragmentActivity)
        GuniGuruApp.apiService.getNotification().enqueue(NotificationCallback(this))

        return view
    }

}
