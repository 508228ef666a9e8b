/*
 * Supplies the current push token, or null when none is available.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.token

interface TokenProvider {

    val token: String?
}
