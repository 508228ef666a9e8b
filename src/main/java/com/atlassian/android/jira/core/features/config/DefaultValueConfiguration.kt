package com.atlassian.android.jira.core.features.config

interface DefaultValueConfiguration<out T> {
    fun withDefault(default: @UnsafeVariance T): Configuration<T>
}
