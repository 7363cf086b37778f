// Stand-in for the meeting SDK's factory of the deep-link view model.
package us.zoom.proguard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.deeplink.DeepLinkViewModel

class DeepLinkViewModelFactory(private val repository: DeepLinkRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DeepLinkViewModel(repository, repository, repository) as T
}
