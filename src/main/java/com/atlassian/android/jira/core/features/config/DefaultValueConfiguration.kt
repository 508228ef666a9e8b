/*
 * Declares a source that turns a given default value into a Configuration.
 */
package com.atlassian.android.jira.core.features.config

interface DefaultValueConfiguration<out T : Any> {
    fun withDefault(default: @UnsafeVariance T): Configuration<T>
}
