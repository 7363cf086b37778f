package com.belrozo.videobox.view.mm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that scrolls the [MMRemindersFragment] list to each non-negative emitted position.
 */
internal class ScrollToPositionCollector(
    private val fragment: MMRemindersFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Negative values never scroll, so emitting one leaves the list where it is.
        if (value >= 0) {
            MMRemindersFragment.getFragmentBinding(fragment).remindersList.smoothScrollToPosition(value)
        }
    }
}
