/*
 * Wraps a permission request result in an event action that, when run, passes the request code,
 * permissions and grant results to the UI element if it is a reminders fragment.
 */
package com.belrozo.videobox.view.mm

import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement

internal class ReminderMessageAction(
    private val requestCode: Int,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) : EventAction("SINK_REMINDER_MESSAGE") {
    override fun run(ui: IUIElement) {
        // Any other UI element ignores the action.
        if (ui is MMRemindersFragment) {
            MMRemindersFragment.forwardPermissionResult(
                ui,
                requestCode,
                permissions,
                grantResults
            )
        }
    }
}
