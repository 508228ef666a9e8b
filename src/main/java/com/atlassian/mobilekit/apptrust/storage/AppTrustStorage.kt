/*
 * Key-value store of AppTrustEntry values, where a missing key reads as null.
 */
package com.atlassian.mobilekit.apptrust.storage

interface AppTrustStorage {
    fun getAppTrustEntry(key: String): AppTrustEntry?
    fun saveAppTrustEntry(key: String, entry: AppTrustEntry)
}
