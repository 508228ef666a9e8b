/*
 * Saves and reads back a whole AuthState, and keeps an integer version beside the stored data.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

interface DataStore {
    fun save(authState: AuthState)

    fun retrieve(): AuthState?

    fun migrateDataToSecureStore()

    fun getVersion(): Int

    fun setVersion(version: Int)
}
