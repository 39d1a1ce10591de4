/*
 * Holds a dark-mode LiveData flag that has no value until someone sets it.
 */
package telmero.softsolutions.com.onlinetestsquizzes.ui.imagezoom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ImageZoomViewModel : ViewModel() {
    val darkMode = MutableLiveData<Boolean>()
}
