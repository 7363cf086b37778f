/*
 * Each load fetches the account's devices, flattens the three per-platform lists into one list of
 * platform label and device, and redraws the rows from it. A logout sends the delete for one
 * device id and, on success, reloads instead of removing the row locally, so the rows show what
 * the server returned last.
 */
package devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.devices.Device
import com.app.guniguru.Models.devices.LinkedDeviceResponse
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

/**
 * The drawer's linked devices: every device signed in to the account (web, Android, iOS), each
 * with a button that logs it out. The list is fetched again after each logout.
 */
class LinkedDevicesFragment : Fragment() {

    /**
     * Ordered web first, then Android, then iOS, each in the server's order; for one web and two
     * Android devices the rows are Web, Android, Android.
     */
    private val devices = ArrayList<Pair<String, Device>>()
    private lateinit var adapter: DeviceAdapter
    private lateinit var emptyText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_linked_devices, container, false)
        emptyText = view.findViewById(R.id.tv_no_devices)
        val list: RecyclerView = view.findViewById(R.id.rv_linked_devices)
        list.layoutManager = LinearLayoutManager(context)
        adapter = DeviceAdapter()
        list.adapter = adapter
        // Runs after adapter and emptyText are set, since the reply callback uses both.
        loadDevices()
        return view
    }

    private fun loadDevices() {
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService.getLinkedDevices().enqueue(object : Callback<LinkedDeviceResponse> {
            override fun onResponse(call: Call<LinkedDeviceResponse>, response: Response<LinkedDeviceResponse>) {
                // Hidden before the isAdded check, so the progress closes even when the fragment
                // has gone.
                AppConstants.hideProgress()
                // A reply that arrives after the fragment is detached is ignored.
                if (!isAdded) return
                if (!response.isSuccessful) {
                    // On an error reply the earlier rows stay as they were.
                    StringUtils.runInBackground(activity, response)
                    return
                }
                // Any null along body, data and linkedDevices yields an empty list, which shows
                // the empty text.
                val linked = response.body()?.data?.linkedDevices
                devices.clear()
                linked?.web?.forEach { devices.add(Pair("Web", it)) }
                linked?.android?.forEach { devices.add(Pair("Android", it)) }
                linked?.ios?.forEach { devices.add(Pair("iOS", it)) }
                adapter.notifyDataSetChanged()
                emptyText.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
            }

            // A network failure leaves the list and the empty text untouched.
            override fun onFailure(call: Call<LinkedDeviceResponse>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    private fun logOut(device: Device) {
        // A device without an id gets no request and no progress.
        val id = device.id ?: return
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService.deleteLinkedDevice(id).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                AppConstants.hideProgress()
                if (!isAdded) return
                if (response.isSuccessful) {
                    response.body()?.message?.let { AppConstants.showToast(activity, it) }
                    // Refetches so the logged-out device drops out of the list the server returns.
                    loadDevices()
                } else {
                    StringUtils.runInBackground(activity, response)
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * Inner so it can read devices and call logOut; DeviceHolder needs neither and stays nested.
     */
    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DeviceHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_linked_device, parent, false))

        override fun getItemCount() = devices.size

        override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
            val (platform, device) = devices[position]
            // A device with no name shows its platform label; a missing last-used time shows as -.
            holder.name.text = device.name ?: platform
            holder.details.text = getString(R.string.linked_device_last_used, platform, device.lastUsedAt ?: "-")
            // Set on every bind, so a recycled row logs out the device it now shows.
            holder.logout.setOnClickListener { logOut(device) }
        }
    }

    private class DeviceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_device_name)
        val details: TextView = view.findViewById(R.id.tv_device_details)
        val logout: Button = view.findViewById(R.id.btn_device_logout)
    }
}
