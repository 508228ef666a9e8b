/*
 * Runs any pending move of stored data to its current form.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

interface DataMigrator {
    fun migrateDataIfNeeded()
}
