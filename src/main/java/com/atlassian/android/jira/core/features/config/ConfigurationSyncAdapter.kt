package com.atlassian.android.jira.core.features.config

import rx.Completable

/**
 * Adapter interface for synchronizing configuration.
 */
interface ConfigurationSyncAdapter {
    /**
     * Callers subscribe to the returned Completable to learn when syncing finishes or fails.
     */
    fun sync(): Completable
}
