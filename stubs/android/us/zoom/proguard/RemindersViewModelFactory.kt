// Stand-in for the meeting SDK's factory of the reminders view model.
package us.zoom.proguard

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.viewmodel.MMRemindersViewModel

class RemindersViewModelFactory(
    private val repository: ReminderRepository,
    private val application: Application,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MMRemindersViewModel(repository, application) as T
}
