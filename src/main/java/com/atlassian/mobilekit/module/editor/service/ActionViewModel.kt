/*
 * Keeps the checked state of editor actions in step with an ActionService and exposes it to
 * observers as LiveData. A check change is sent to the service on the IO dispatcher, and if that
 * call throws, the opposite state is posted so observers fall back to the earlier value. State
 * changes delivered by an ActionStateHandler, passed in directly or built from a PubSubClient,
 * reach observers through the same posting method. The subscription is dropped when the view model
 * is cleared.
 */
package com.atlassian.mobilekit.module.editor.service

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.actions.ActionStateData
import com.atlassian.mobilekit.module.actions.ActionStateHandler
import com.atlassian.mobilekit.module.actions.service.ActionService
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.pubsub.PubSubClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionViewModel @JvmOverloads constructor(
    application: Application,
    private var actionService: ActionService,
    pubSubClient: PubSubClient? = null,
    actionStateHandler: ActionStateHandler? = null
) : AndroidViewModel(application) {

    /**
     * An explicit handler takes precedence over the pub-sub client; with neither, the handler is
     * null and no outside state changes arrive.
     */
    private val actionStateHandler: ActionStateHandler? = actionStateHandler ?: pubSubClient?.run { ActionStateHandler(this) }
    private val liveData = MutableLiveData<ActionStateHolder>()

    val actionStateLiveData: LiveData<ActionStateHolder>
        get() = liveData

    init {
        this.actionStateHandler?.subscribe(::onActionStatusChanged)
    }

    override fun onCleared() {
        actionStateHandler?.unsubscribe()
        super.onCleared()
    }

    fun onActionChecked(param: ActionParam, checked: Boolean) {
        val data = ActionStateData(
            param.containerAri,
            param.objectAri,
            param.localId,
            if (checked) ActionState.DONE else ActionState.TODO
        )
        // On success nothing is posted here, so the LiveData changes only through the handler
        // callback or the failure path below.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                actionService.updateState(data.localId, data.state)
            } catch (e: Exception) {
                // The new state was not saved, so the previous one is posted back.
                onActionStatusChanged(param, !checked)
            }
        }
    }

    private fun onActionStatusChanged(actionParam: ActionParam, checked: Boolean) {
        val state = if (checked) ActionState.DONE else ActionState.TODO
        // postValue works from any thread, which the failure path needs because it runs on the IO
        // dispatcher.
        liveData.postValue(ActionStateHolder(actionParam, state))
    }

    data class ActionStateHolder(val actionParam: ActionParam, val actionState: ActionState)
}
