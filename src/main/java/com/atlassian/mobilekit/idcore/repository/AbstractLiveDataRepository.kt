package com.atlassian.mobilekit.idcore.repository

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

/**
 * A repository that is consisting of a LiveData that keeps data
 * and the list of a mutable requests that are processed by those data
 *
 * When a new request is set, data for that request are created and later updated, upon any
 * change in the data, the live data gets posted into the observers
 *
 * It can save its state and restore it next time
 * This object assumes that the DATA is keeping the state of the repository and the [REQ] is a Data Class that immutably
 * holds the parameters for the [DATA] creation
 *
 * @param repoDataKey a key to be used to save/restore the state of the repository
 */
abstract class AbstractLiveDataRepository<in REQ : RepoRequest, DATA : Parcelable>(
    private val repoDataKey: String
) {

    /**
     * Set only by a successful restore and cleared on the next request access, so isRestored
     * reports a restore nobody has read yet.
     */
    private var restored = false

    private val repoData = MutableLiveData<HashMap<String, DATA>>()

    init {
        repoData.value = HashMap()
    }

    protected open fun isRestored() = restored

    open fun getRequestData(request: REQ) : LiveData<DATA?> {
        initForRequest(request)
        // Observers see only this request's entry, or null while it is missing from the map.
        return repoData.map { it[request.requestId] }
    }

    protected open fun newEntrySaved(request: REQ) {
        // no-op by default
    }

    protected open fun entryExists(request: REQ) {
        // no-op by default
    }

    internal fun setValue(data: HashMap<String, DATA>) {
        repoData.value = data
    }

    internal fun postValue(data: HashMap<String, DATA>) {
        repoData.postValue(data)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun update(requestId: String, newData : (DATA) -> DATA) {
        withMap { map ->
            val existingData = map[requestId]
            if (existingData != null) {
                val newDataObj = newData(existingData)
                // Data equal to the current entry emits nothing, so observers are not woken for no
                // change.
                if (newDataObj == existingData) return@withMap
                // The map is copied rather than mutated, so the value observers already hold stays
                // unchanged.
                val newSubData = HashMap(map)
                newSubData[requestId] = newDataObj

                setValue(newSubData)
            }
        }
    }

    fun updateAsync(requestId: String, newData : (DATA) -> DATA) {
        withMap { map ->
            val existingData = map[requestId]
            if (existingData != null) {
                val newDataObj = newData(existingData)
                if (newDataObj == existingData) return@withMap
                val newSubData = HashMap(map)
                newSubData[requestId] = newDataObj

                // repoData.value changes only once this post is delivered on the main thread. A
                // second call before then reads the older map.
                postValue(newSubData)
            }
        }
    }

    fun with(requestId: String, doThis : (DATA) -> Unit) {
        repoData.value?.let {
            it[requestId]?.let { dat -> doThis(dat) }
        }
    }

    fun withMap(doThat : (HashMap<String, DATA>) -> Unit) {
        repoData.value?.let { doThat(it) }
    }

    protected abstract fun buildNewEntry(request: REQ) : DATA

    fun onSaveInstanceState(outState: Bundle) {
        withMap {
            outState.putParcelable(repoDataKey, SavedData(it))
        }
    }

    fun restoreInstanceState(savedState: Bundle?) : Boolean {
        // A null bundle or a missing key returns false.
        return savedState?.getParcelable<SavedData<DATA>?>(repoDataKey)?.let {
            restore(it.map)
        } ?: false
    }

    protected abstract fun retry(data: DATA)

    fun retryFailedOperation(requestId: String) {
        with(requestId) { retry(it) }
    }

    private fun restore(map: HashMap<String, DATA>) : Boolean {
        // The saved map is applied only while the repository is still empty. Any existing entry
        // wins, and the call returns false.
        repoData.value?.let { value ->
            if (value.size == 0) {
                repoData.value = map
                restored = true
                return true
            }
        }
        return false
    }

    private fun initForRequest(request: REQ) {
        withMap {
            if (it[request.requestId] == null) {
                val newMap = HashMap(it)
                newMap[request.requestId] = buildNewEntry(request)

                setValue(newMap)

                newEntrySaved(request)
            } else {
                entryExists(request)
            }

            restored = false
        }
    }
}
