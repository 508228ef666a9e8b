/*
 * Holds the file-level tag constants and a composable that shows an empty or error page for the
 * transition screen using the shared page template.
 */
@file:JvmName("TransitionScreenFragmentKt")

package com.atlassian.android.jira.core.features.issue.transition

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.atlassian.jira.infrastructure.compose.ui.PageTemplate
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

private const val CONFIRM_NAVIGATE_BACK_FRAGMENT_TAG =
    "CONFIRM_NAVIGATE_BACK_FRAGMENT"

private const val CONFIRM_NAVIGATE_UP_FRAGMENT_TAG =
    "CONFIRM_NAVIGATE_UP_FRAGMENT"

/**
 * Wraps PageTemplate in JiraTheme and a Surface and resolves each resource id to a painter or
 * string. A null actionTextId gives no action text. onAction always receives a lambda, so a null
 * onActionClicked turns the action into a no-op.
 */
@Composable
fun TransitionEmptyOrErrorState(
    @DrawableRes imageId: Int,
    @StringRes headingTextId: Int,
    @StringRes bodyTextId: Int,
    @StringRes actionTextId: Int?,
    onActionClicked: (() -> Unit)? = null
) {
    JiraTheme {
        Surface {
            PageTemplate(
                image = painterResource(imageId),
                title = stringResource(headingTextId),
                description = stringResource(bodyTextId),
                actionText = actionTextId?.let { stringResource(it) },
                onAction = { onActionClicked?.invoke() }
            )
        }
    }
}
