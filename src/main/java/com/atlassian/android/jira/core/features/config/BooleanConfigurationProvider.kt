/*
 * Contract for looking up a Boolean configuration by key, with a fallback default.
 */
package com.atlassian.android.jira.core.features.config

interface BooleanConfigurationProvider {
    operator fun get(key: String, default: Boolean): Configuration<Boolean>
}
