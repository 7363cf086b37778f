package com.belrozo.videobox.view.mm

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ToastUtil

/**
 * Flow collector that shows each emitted string resource of [MMRemindersFragment] as a toast.
 */
internal class ToastMessageCollector(
    private val fragment: MMRemindersFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Every emitted value is resolved as a string resource id; invalid ids make getString
        // throw.
        ToastUtil.showToast(fragment.getString(value), Toast.LENGTH_LONG)
    }
}
