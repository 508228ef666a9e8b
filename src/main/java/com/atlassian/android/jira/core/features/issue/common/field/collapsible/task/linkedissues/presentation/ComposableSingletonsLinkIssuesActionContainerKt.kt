/*
 * Holds one composable lambda that draws the label of the link-issues tertiary button as a field,
 * so every use shares the same instance instead of building a new lambda.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.atlassian.android.jira.core.base.R

/**
 * The Text reads link_issues through stringResource, so it must run inside a composition, and it
 * fills the row width with 4dp of horizontal padding.
 */
internal object ComposableSingletonsLinkIssuesActionContainerKt {

    // Content of the "link issues" tertiary button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.link_issues),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
        )
    }
}
