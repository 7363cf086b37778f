// Stand-in for the meeting SDK's deep-link dialogs: an error of the deep-link view model is shown in an
// alert; an action that opens a chat closes the screen that asked (the chat screen is not part of
// this app).
package us.zoom.proguard

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.belrozo.videobox.deeplink.DeepLinkViewModel

object DeepLinkDialogs {
    @JvmStatic
    fun setupDeepLinkHandling(
        context: Context,
        viewModel: DeepLinkViewModel,
        owner: LifecycleOwner,
        fragmentManager: FragmentManager,
        sessionId: String?,
        onOpenChat: () -> Unit,
    ) {
        viewModel.errorLiveData.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                AlertDialog.Builder(context).setMessage(error.name).setPositiveButton(android.R.string.ok, null).show()
            }
        }
        viewModel.actionLiveData.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { onOpenChat() }
        }
    }
}
