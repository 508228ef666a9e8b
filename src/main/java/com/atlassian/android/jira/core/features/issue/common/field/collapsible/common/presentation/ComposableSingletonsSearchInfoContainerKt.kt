/*
 * Holds one composable lambda with a RowScope receiver that shows the localized
 * too-many-child-issues action label, built once when the object is first used.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.android.jira.core.base.R

object ComposableSingletonsSearchInfoContainerKt {
    // Content of the "too many child issues" action button
    internal val lambda1: @Composable RowScope.() -> Unit =
        { Text(stringResource(R.string.too_many_child_issues_action)) }
}
