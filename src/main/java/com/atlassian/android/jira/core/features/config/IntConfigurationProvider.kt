package com.atlassian.android.jira.core.features.config

/**
 * FirebaseConfigurationProvider does not extend this, so it offers no Int lookups.
 */
interface IntConfigurationProvider {
    /**
     * @param key -           remote config key
     * @param default -       default value
     *
     * @returns [Configuration] corresponding to [key] value
     */
    operator fun get(
        key: String,
        default: Int
    ): Configuration<Int>
}
