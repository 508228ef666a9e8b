/*
 * Combines the typed providers and the sync adapter into one Firebase-facing type.
 */
package com.atlassian.android.jira.core.features.config

import rx.Completable

interface FirebaseConfigurationProvider :
    BooleanConfigurationProvider,
    LongConfigurationProvider,
    StringConfigurationProvider,
    ConfigurationSyncAdapter,
    StringListConfigurationProvider {

    // Falls back to the given defaults and never syncs
    companion object : FirebaseConfigurationProvider {
        /**
         * Key and delimiter are not passed on; only the default reaches compileTime.value.
         */
        override fun get(key: String, default: List<String>, delimiter: String): Configuration<List<String>> =
            compileTime.value(default)

        override fun get(key: String, default: String): Configuration<String> =
            compileTime.value(default)

        override fun get(key: String, default: Long): Configuration<Long> =
            compileTime.value(default)

        override fun get(key: String, default: Boolean): Configuration<Boolean> =
            compileTime.value(default)

        /**
         * Completes at once, with no fetch.
         */
        override fun sync(): Completable = Completable.complete()
    }
}
