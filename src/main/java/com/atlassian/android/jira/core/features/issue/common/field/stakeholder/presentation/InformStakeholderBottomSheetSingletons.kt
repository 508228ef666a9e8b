/*
 * Holds composable lambdas for the inform-stakeholders bottom sheet: a close icon, the send button
 * label and a rendering of the sheet content with fixed text and empty callbacks. Each lambda is
 * stored once in a static field, so every caller reuses the same instance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

@Suppress("unused")
object InformStakeholderBottomSheetSingletons {
    /**
     * The close icon has no content description, so accessibility services skip it. Its tint
     * follows the theme's onSurface color.
     */
    @JvmField
    val lambda1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(com.atlassian.jira.infrastructure.ui.R.drawable.m3_ic_close),
            contentDescription = null,
            tint = JiraTheme.colors.onSurface
        )
    }
    /**
     * The RowScope receiver lets this label fill a Row-based slot, such as a button's content.
     */
    @JvmField
    val lambda2: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.inform_stakeholders_send_button_text))
    }
    /**
     * The arguments are positional, so they follow BottomSheetContent's parameter order. If that
     * signature is reordered, these values land in different parameters.
     */
    @JvmField
    val lambda3: @Composable (() -> Unit) = {
        BottomSheetContent(
            false,
            "Subject",
            {},
            "Message",
            {},
            true,
            {},
            false,
            {},
            FocusRequester()
        )
    }
}
