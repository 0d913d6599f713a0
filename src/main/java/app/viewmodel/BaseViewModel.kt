/*
 * Runs suspend work in viewModelScope on a background dispatcher and delivers the outcome to
 * LiveData on a UI dispatcher. Each success goes into the caller's result LiveData. Failures are
 * split across two shared streams: a no-network or socket-timeout failure in request records the
 * current time in timestamp, and any other exception goes to error. Subclasses observe these
 * shared streams alongside their own results.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import log.Logger

import java.net.SocketTimeoutException

open class BaseViewModel : ViewModel() {

    /**
     * Matched against the caught exception's runtime class name rather than by type, so subclasses
     * of that class are not recognised.
     */
    private val noNetworkExceptionName = "com.sysalor.datasource.common.NoNetworkException"

    /**
     * Each network-unavailable or timeout failure stores the current time in milliseconds, so a
     * repeated failure still emits a new value.
     */
    private val mutableTimestamp = MutableLiveData<Long>()
    val timestamp: LiveData<Long> = mutableTimestamp

    private val mutableError = MutableLiveData<Exception>()
    val error: LiveData<Exception> = mutableError

    fun cancelScope() {
        viewModelScope.cancel()
    }

    /**
     * 请求
     *
     * @param ioDispatcher Coroutine execution context dispatcher
     * @param uiDispatcher Coroutine execution context dispatcher
     */
    fun <T> request(
        result: MutableLiveData<T>,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend () -> T
    ) = viewModelScope.launch(ioDispatcher) {
        try {
            val data: T = block()
            // The LiveData value setter must run on the main thread, so the result is set from a
            // separate coroutine on uiDispatcher.
            viewModelScope.launch(uiDispatcher) {
                result.value = data
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(e.message)

            // No network or a timeout is reported through the timestamp, anything else as an error
            if (e.javaClass.name == noNetworkExceptionName) {
                viewModelScope.launch(uiDispatcher) {
                    mutableTimestamp.value = System.currentTimeMillis()
                }
            } else if (e is SocketTimeoutException) {
                // A timeout takes the same path as no network: observers of timestamp see it, not
                // error.
                viewModelScope.launch(uiDispatcher) {
                    mutableTimestamp.value = System.currentTimeMillis()
                }
            } else {
                viewModelScope.launch(uiDispatcher) {
                    mutableError.value = e
                }
            }
        }
    }

    /**
     * 数据库操作
     *
     * @param ioDispatcher Coroutine execution context dispatcher
     * @param uiDispatcher Coroutine execution context dispatcher
     */
    fun <T> dbWithData(
        result: MutableLiveData<T>,
        ioDispatcher: CoroutineDispatcher = Dispatchers.Default,
        uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend () -> T
    ) = viewModelScope.launch(ioDispatcher) {
        // Unlike request, this defaults to Dispatchers.Default, and every exception goes to error,
        // never to timestamp.
        try {
            val data = block()
            viewModelScope.launch(uiDispatcher) {
                result.value = data
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(e.message)
            viewModelScope.launch(uiDispatcher) {
                mutableError.value = e
            }
        }
    }
}
