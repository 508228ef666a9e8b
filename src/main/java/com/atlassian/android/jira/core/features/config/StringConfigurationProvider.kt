package com.atlassian.android.jira.core.features.config

/**
 * In the Firebase implementation, default is returned unless the value came from the server.
 */
interface StringConfigurationProvider {
    /**
     * Provides access to config value identified by [key], providing [default] in case no such value exist.
     */
    operator fun get(
        key: String,
        default: String
    ): Configuration<String>
}
