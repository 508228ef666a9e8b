/*
 * Holds a session's numeric id, exposed only as its decimal string, and its expiry.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

data class Session(private val id: Long, val expiry: Long) {
    val idString: String = id.toString()
}
