/*
 * Loads items page by page from a ContinuationDataSource into a filterable observable list and
 * publishes the loading progress as a State through LiveData. load runs one coroutine at a time on
 * the io dispatcher and passes the last continuation token. On main, it then stores the new token,
 * picks the next state and appends the items. A failure sets ERROR and can keep the exception's
 * token, so a retry resumes from there. invalidate cancels the running load, clears the items and
 * token, and loads again from the first page.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ContinuationDataList<ITEM>(
    private val dataSource: ContinuationDataSource<ITEM>,
    diffCallback: DiffUtil.ItemCallback<ITEM>,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : FilterableObservableArrayList<ITEM>(diffCallback) {

    /**
     * Starts as PARTIALLY_LOADED so that the first load call goes ahead.
     */
    private val stateData = MutableLiveData<State>(State.PARTIALLY_LOADED)

    internal var lastToken: String? = null
        private set

    var state: State
        get() = stateData.value ?: State.PARTIALLY_LOADED
        set(value) {
            // MutableLiveData.setValue must run on the main thread, so this setter is only called
            // on main. Equal values are skipped so observers are not notified twice.
            if (value != stateData.value) {
                stateData.value = value
            }
        }

    fun addStateObserver(owner: LifecycleOwner, observer: Observer<State>) {
        stateData.observe(owner, observer)
    }

    fun removeStateObserver(observer: Observer<State>) {
        stateData.removeObserver(observer)
    }

    /**
     * Starts as an already cancelled job, so isLoading is false before any load.
     */
    private var loadingJob: Job = VOID_JOB

    val isLoading: Boolean
        get() = loadingJob.isActive

    @Synchronized
    fun load() {
        Sawyer.safe.d("ContinuationDataList", "load $state $isLoading $loadingJob")
        // Any state except FULLY_LOADED allows a request, so load after ERROR acts as a retry.
        if (state != State.FULLY_LOADED && !isLoading) {
            state = State.LOADING
            loadingJob = coroutineScope.launch(dispatcherProvider.io) {
                val response = try {
                    dataSource.load(lastToken)
                } catch (ex: CancellationException) {
                    // Rethrows cancellation so that a load cancelled by invalidate is not reported
                    // as ERROR.
                    throw ex
                } catch (ex: Exception) {
                    Sawyer.safe.e("ContinuationDataList", ex, "Unable to load data for list")
                    withContext(dispatcherProvider.main) {
                        state = State.ERROR
                    }
                    // Keeps the exception's token so that the next load retries that page instead
                    // of restarting.
                    if (ex is ConinuationLoadException) {
                        lastToken = ex.continuationKey
                    }
                    return@launch
                }
                // Token, state and items change on main; withContext keeps loadingJob active until the
                // items are added.
                withContext(dispatcherProvider.main) {
                    lastToken = response.continuationKey
                    // A token such as "abc" keeps PARTIALLY_LOADED. A null token with no existing
                    // items and none returned gives EMPTY. Otherwise it gives FULLY_LOADED.
                    state = if (lastToken != null) {
                        State.PARTIALLY_LOADED
                    } else {
                        if (isEmpty() && response.data.isEmpty()) {
                            State.EMPTY
                        } else {
                            State.FULLY_LOADED
                        }
                    }

                    addAll(response.data)
                }
            }
        }
    }

    @Synchronized
    fun invalidate() {
        Sawyer.safe.d("ContinuationDataList", "invalidate")
        // Without the cancel, isLoading would still be true and the load call below would do
        // nothing.
        loadingJob.cancel()
        state = State.PARTIALLY_LOADED
        lastToken = null
        clear()
        load()
    }

    /**
     * Carries the token to resume from after a failed page load.
     */
    class ConinuationLoadException(val continuationKey: String, cause: Throwable) :
        Exception(cause)

    companion object {
        private val VOID_JOB = Job().apply { cancel() }
    }

    enum class State {
        /** Blank list. Placholders expected */
        PARTIALLY_LOADED,
        /** Show loading indicatod */
        LOADING,
        /** Load error, show error item with retry */
        ERROR,
        /** List loaded and empty. */
        EMPTY,
        /** Complete list. No placeholders expected */
        FULLY_LOADED
    }
}
