/*
 * Three states: hidden, default, or shown with a caller-supplied title string.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

sealed class NoneConfiguration {
    object Hidden : NoneConfiguration()

    object Default : NoneConfiguration()

    data class Title(val title: String) : NoneConfiguration()
}
