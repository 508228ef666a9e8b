package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lce

/**
 * The settings held by the state: its content's value once loaded, none while loading or after a
 * failure.
 */
internal val <T> Lce<T>.value: T?
    get() = (this as? Lce.Content<T>)?.value
