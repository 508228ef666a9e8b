package com.atlassian.android.jira.core.features.config

/**
 * The returned RuntimeConfiguration calls its getter on every delegated read.
 */
interface RunTimeConfigurations {
    /**
     * @param config - function to extract value from `runtime` config.
     *
     * @returns [RuntimeConfiguration] for [config]
     */
    fun <T> value(config: () -> T): RuntimeConfiguration<T>
}
