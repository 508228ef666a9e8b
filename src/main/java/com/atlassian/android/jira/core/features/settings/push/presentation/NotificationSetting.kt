/*
 * Sealed base for lenses that read and set one value V of S.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens

sealed class NotificationSetting<S, V> : Lens<S, V>
