package com.atlassian.android.jira.core.features.config

/**
 * The Firebase implementation reads asLong for remote values only and returns default otherwise.
 */
interface LongConfigurationProvider {

    /**
     * @param key -           remote config key
     * @param default -       default value
     *
     * @returns [Configuration] corresponding to [key] value
     */
    operator fun get(
        key: String,
        default: Long
    ): Configuration<Long>
}
