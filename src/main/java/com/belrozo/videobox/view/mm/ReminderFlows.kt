/*
 * Starts three collectors for the reminders fragment, each in its own coroutine of the receiving
 * scope. Highlight counts scroll the list, overdue counts are shown as toasts and due counts as a
 * popup, each read from the fragment's view model.
 */
package com.belrozo.videobox.view.mm

import com.belrozo.videobox.viewmodel.MMRemindersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Flow collectors for [MMRemindersFragment] reminder-state updates.
 */
internal fun CoroutineScope.collectReminderState(fragment: MMRemindersFragment) {
    // Separate launches are needed because collect suspends while its flow is active, so
    // sequential calls would keep later collectors from starting.
    launch { collectScrollPositions(fragment) }
    launch { collectToastMessages(fragment) }
    launch { collectDismissals(fragment) }
}

private suspend fun collectScrollPositions(fragment: MMRemindersFragment) {
    // The view model is fetched from the fragment once, when this coroutine starts.
    val mmRemindersViewModel: MMRemindersViewModel = MMRemindersFragment.getViewModel(fragment)
    mmRemindersViewModel.getHighlightCountsFlow().collect(ScrollToPositionCollector(fragment))
}

private suspend fun collectToastMessages(fragment: MMRemindersFragment) {
    val mmRemindersViewModel: MMRemindersViewModel = MMRemindersFragment.getViewModel(fragment)
    mmRemindersViewModel.getOverdueCountsFlow().collect(ToastMessageCollector(fragment))
}

private suspend fun collectDismissals(fragment: MMRemindersFragment) {
    val mmRemindersViewModel: MMRemindersViewModel = MMRemindersFragment.getViewModel(fragment)
    mmRemindersViewModel.getDueCountsFlow().collect(DialogDismissCollector(fragment))
}
