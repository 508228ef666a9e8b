/*
 * Keeps one LiveData map from request id to LocalAuthData and moves each request through the
 * LocalAuthStatus values as local authentication runs. getRequestData first seeds or refreshes the
 * entry for a request, then exposes a view of just that entry. localAuthStarted, localAuthExited
 * and finishWithResult later replace that entry with a changed copy. Every change copies the whole
 * map into a new HashMap, so observers receive a new map rather than a mutated one. Seeding uses
 * the synchronous setValue, while the three update methods use postValue, which delivers the
 * change to the main thread later.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthStatus.*
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import javax.inject.Inject

class LocalAuthRepo: LocalAuthResultCallback {

    companion object {
        const val TAG = "LocalAuthRepo"
    }

    @Inject
    internal lateinit var localAuthSystem: LocalAuthSystem

    @Inject
    internal lateinit var settings: LocalAuthSettings


    /**
     * Starts as an empty map at construction, and every write puts in a fresh map instead of
     * editing the current one.
     */
    private val repoData: MutableLiveData<HashMap<String, LocalAuthData>> = MutableLiveData()

    init {
        LocalAuthDependencyContainer.component.inject(this)
        setValue(HashMap())
    }

    fun getRequestData(localAuthRequest: LocalAuthRequest): LiveData<LocalAuthData> {
        initForRequest(localAuthRequest)
        // initForRequest has just put this request id into the map, and the non-null assertion
        // relies on that.
        return repoData.map { it[localAuthRequest.requestId]!! }
    }

    fun localAuthStarted(requestId: String, callback: LocalAuthCallback) {
        val currentData = repoData.value ?: return
        val requestData = currentData[requestId] ?: return

        // The new callback goes first, followed by any callbacks already attached, and the status
        // becomes IN_PROGRESS.
        val newRequestData = requestData.copy(status = IN_PROGRESS,
            authCallbacks = mutableListOf<LocalAuthCallback>().apply {
                this.add(callback)
                requestData.authCallbacks?.let { this.addAll(it) } })

        val updatedList = HashMap<String, LocalAuthData>(currentData)
        updatedList[requestId] = newRequestData

        postValue(updatedList)
    }

    fun localAuthExited(requestId: String) {
        val currentData = repoData.value ?: return
        val requestData = currentData[requestId] ?: return

        // Callbacks are destroyed and dropped, but the status is left as it was, so an unfinished
        // request can be picked up again as RECONNECT.
        requestData.authCallbacks?.forEach { it.destroy() }

        val newRequestData = requestData.copy(authCallbacks = null)
        val updatedList = HashMap<String, LocalAuthData>(currentData)
        updatedList[requestId] = newRequestData

        postValue(updatedList)
    }

    override fun finishWithResult(requestId: String, resultCode: Int) {
        val currentData = repoData.value ?: return
        val requestData = currentData[requestId] ?: return

        // RESULT_OK (-1) also stores the success time that LocalAuthSettings.isAuthenticated
        // relies on, RESULT_CANCELED (0) becomes CANCELED, and any unlisted code becomes FAILED.
        val newStatus = when (resultCode) {
            RESULT_OK -> {
                settings.setLastSuccessTime(System.currentTimeMillis())
                SUCCESS
            }
            RESULT_CANCELED -> CANCELED
            2010 -> ERROR_LOCKOUT // lockout result code
            else -> FAILED
        }

        val newRequestData = requestData.copy(status = newStatus)
        val updatedList = HashMap<String, LocalAuthData>(currentData)
        updatedList[requestId] = newRequestData

        postValue(updatedList)
    }

    private fun setValue(data: HashMap<String, LocalAuthData>) {
        repoData.value = data
    }

    private fun postValue(data: HashMap<String, LocalAuthData>) {
        repoData.postValue(data)
    }

    private fun initForRequest(request: LocalAuthRequest) {
        val currentData = repoData.value ?: return
        val authIsSetup = localAuthSystem.isSetup()
        val updatedList = HashMap<String, LocalAuthData>(currentData)

        // There are four cases. A new request with local auth set up starts as INITIAL and
        // inherits the previous request's callbacks, each restarted under the new id. A new
        // request without setup is marked SUCCESS at once. An unfinished existing request becomes
        // RECONNECT, or SUCCESS without setup, and keeps its callbacks. A finished request is left
        // untouched.
        val setCallbackStatus = {val authRequestData = updatedList[request.requestId]
            val authCallbacks = mutableListOf<LocalAuthCallback>()

            if(authRequestData==null) {
                if (authIsSetup) {
                    // carry over the callbacks of the previous request
                    val existingRequestData = request.prevRequestId?.let { updatedList[it] }
                    existingRequestData?.authCallbacks?.forEach {
                        it.restartIfPossible(request.requestId)
                        authCallbacks.add(it)
                    }
                    updatedList[request.requestId] = LocalAuthData(request, INITIAL, authCallbacks)
                } else {
                    updatedList[request.requestId] = LocalAuthData(request, SUCCESS, authCallbacks)
                }
                setValue(updatedList)
            } else if (!isComplete(authRequestData.status)) {
                updatedList[request.requestId] = LocalAuthData(request,
                    if (authIsSetup) RECONNECT else SUCCESS, authCallbacks.apply { authRequestData.authCallbacks?.let { addAll(it) } })
                setValue(updatedList)
            }
        }
        setCallbackStatus()
    }

    /**
     * INITIAL, RECONNECT and IN_PROGRESS are the only statuses still treated as unfinished.
     */
    private fun isComplete(status: LocalAuthStatus) = (status==SUCCESS || status==FAILED || status==CANCELED || status==ERROR_LOCKOUT)

}
