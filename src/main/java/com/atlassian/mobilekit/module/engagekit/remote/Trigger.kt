package com.atlassian.mobilekit.module.engagekit.remote

sealed class Trigger {
    companion object {

        /** Creates a Trigger instance from valid [Map] of trigger values */
        fun fromMap(data: Map<String, Any?>): Trigger {
            // Every map becomes a JSONTrigger; no checks run on the map here.
            return JSONTrigger(data)
        }
    }
}
