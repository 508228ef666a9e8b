package com.atlassian.mobilekit.module.engagekit.remote

/**
 * A trigger given as the flat key/value data of an analytics event.
 */
data class JSONTrigger(val data: Map<String, Any?>) : Trigger()
