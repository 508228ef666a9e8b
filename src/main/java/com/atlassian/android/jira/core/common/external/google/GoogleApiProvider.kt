/*
 * Exposes the Google API availability status code and an exception carrying such a code.
 */
package com.atlassian.android.jira.core.common.external.google

interface GoogleApiProvider {

    val googleApiAvailability: Int

    class GoogleApiNotAvailable(val status: Int) : RuntimeException()
}
