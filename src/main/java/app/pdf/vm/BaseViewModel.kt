/*
 * Provides a ViewModel base whose async helper runs a suspending block in viewModelScope on an IO
 * dispatcher and reports the outcome through LiveData. A successful value is posted to the
 * caller's MutableLiveData after a half-second pause. Any Exception is logged and posted to
 * errorLiveData instead, so subclass observers watch both the result and this shared error stream.
 */
package app.pdf.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger

open class BaseViewModel : ViewModel() {
    private val mutableError = MutableLiveData<Exception>()
    val errorLiveData: LiveData<Exception> = mutableError

    fun <T> async(
        result: MutableLiveData<T>,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend () -> T
    ): Job {
        return viewModelScope.launch(ioDispatcher) {
            try {
                val value = block()
                delay(500)
                viewModelScope.launch(uiDispatcher) {
                    result.postValue(value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d(e.message)
                viewModelScope.launch(uiDispatcher) {
                    mutableError.postValue(e)
                }
            }
        }
    }
}
