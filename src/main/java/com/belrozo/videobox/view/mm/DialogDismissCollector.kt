/*
 * Shows a popup on the reminders fragment for each positive count collected, replacing any popup
 * already stored on the fragment; other counts change nothing.
 */
package com.belrozo.videobox.view.mm

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.DialogHelper
import us.zoom.videomeetings.R

internal class DialogDismissCollector(private val fragment: MMRemindersFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A null context means the fragment is detached, so the value is dropped and
        // requireContext below cannot throw.
        fragment.context?.let {
            if (value > 0) {
                // The value both picks the plural form and fills the format argument, e.g. 3
                // selects the plural text showing 3.
                val msg = fragment.requireContext().resources.getQuantityString(
                    R.plurals.zm_mm_reminders_messages_no_longer_available_285622,
                    value,
                    value
                )
                // Dismissing first leaves only one popup on screen, because the stored reference
                // is overwritten next.
                MMRemindersFragment.getPopupDialog(fragment)?.dismiss()

                MMRemindersFragment.setPopupDialog(
                    fragment,
                    DialogHelper.createDialog(
                        fragment.requireActivity(),
                        msg
                    )
                )
            }
        }
    }
}
