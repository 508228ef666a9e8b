package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

/**
 * The shape a row's icon is drawn in: a container's square or a user's round avatar.
 */
enum class IconType {
    Container,
    Avatar
}
