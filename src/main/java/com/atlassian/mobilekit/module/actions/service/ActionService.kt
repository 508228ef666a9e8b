package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.module.editor.content.ActionState

/**
 * Changes the state of an action on the server.
 */
interface ActionService {

    fun updateState(id: String, newState: ActionState)
}
