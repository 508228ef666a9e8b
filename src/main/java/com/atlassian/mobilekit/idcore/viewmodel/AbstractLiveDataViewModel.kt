package com.atlassian.mobilekit.idcore.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.idcore.repository.RepoRequest

/**
 * A screen's view model over one request of a [AbstractLiveDataRepository]: it hands the screen
 * each state of that request as a step ([transform]), and forwards the screen's actions to the
 * repository with the request's id ([forRequest]). The repository's entries survive a recreated
 * screen through [onSaveInstanceState] and [restoreInstanceState].
 */
abstract class AbstractLiveDataViewModel<REQ : RepoRequest, DATA : Parcelable, STEP> : ViewModel() {

    protected abstract val repo: AbstractLiveDataRepository<REQ, DATA>

    private var requestId: String? = null

    /**
     * Starts or joins the flow of [request]. The step changes with the request's entry; while
     * there is no entry, no step is given.
     */
    open fun getFlowData(request: REQ): LiveData<STEP> {
        requestId = request.requestId
        val steps = MediatorLiveData<STEP>()
        steps.addSource(repo.getRequestData(request)) { data ->
            if (data != null) {
                steps.value = transform(data)
            }
        }
        return steps
    }

    protected abstract fun transform(flowData: DATA): STEP

    abstract fun onErrorAcknowledged()

    /** The id of the request this view model serves; null before the first [getFlowData]. */
    protected fun getRequestId(): String? = requestId

    /** Runs [action] with the id of the request this view model serves, once there is one. */
    protected fun forRequest(action: (String) -> Unit) {
        requestId?.let(action)
    }

    fun retryFailedOperation() {
        forRequest(repo::retryFailedOperation)
    }

    fun onSaveInstanceState(outState: Bundle) {
        repo.onSaveInstanceState(outState)
    }

    fun restoreInstanceState(savedState: Bundle?): Boolean = repo.restoreInstanceState(savedState)
}
