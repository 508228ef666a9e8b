package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.editor.content.ActionState

/**
 * The new state of one action, as sent to the tasks and decisions service.
 */
data class ActionStateData(
    val containerAri: String?,
    val objectAri: String,
    val localId: String,
    val state: ActionState,
) {
    constructor(objectAri: String, localId: String, state: ActionState) : this(null, objectAri, localId, state)
}
