package com.atlassian.mobilekit.module.featureflags.store

/**
 * The version of the flag values last fetched, sent with the next fetch.
 */
internal interface VersionDataStore {
    fun putVersionData(data: String)
    fun getVersionData(): String?
    fun removeVersionData()
}
