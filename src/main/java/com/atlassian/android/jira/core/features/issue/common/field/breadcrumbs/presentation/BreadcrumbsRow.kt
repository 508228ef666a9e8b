/*
 * Draws a horizontally scrollable trail of project name, optional parent issue key and current
 * issue key, separated by slashes, with a gradient laid over the end edge. BreadcrumbsRow reads
 * the available width through BoxWithConstraints to cap the project crumb at a third of it. It
 * hands each crumb to Breadcrumb, which draws a 16dp icon and one line of text and is clickable
 * only when given a callback. The two previews show the full trail and a trail without a parent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.AsyncImage
import com.atlassian.jira.infrastructure.compose.ui.ImageTransform
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.ui.theme.jiraClickable

@Composable
internal fun BreadcrumbsRow(
    projectName: String?,
    projectIconUrl: String?,
    parentKey: String?,
    parentIconUrl: String?,
    issueKey: String,
    issueIconUrl: String?,
    isIssueKeyClickEnabled: Boolean,
    onProjectClicked: () -> Unit,
    onParentIssueClicked: (() -> Unit)?,
    onIssueKeyClicked: () -> Unit,
) {
    // Remembered so the scroll offset survives recomposition instead of snapping back to the
    // start.
    val scrollState = rememberScrollState()

    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .padding(start = 8.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A third of the box width, e.g. 360dp gives 118.8dp. Only the project crumb gets this
            // cap; the parent and issue keys can grow freely.
            val maxBreadcrumbWidth = (this@BoxWithConstraints.maxWidth.value * .33f).dp
            // When the project name is null, both its crumb and its separator are left out,
            // whatever projectIconUrl holds.
            projectName?.let {
                Breadcrumb(
                    iconUrl = projectIconUrl,
                    text = it,
                    modifier = Modifier.widthIn(max = maxBreadcrumbWidth),
                    onClick = onProjectClicked
                )
                Separator()
            }

            // A null parent key drops this crumb and separator even if parentIconUrl is set, as in
            // the no-parent preview; a null onParentIssueClicked shows the crumb but makes it
            // non-clickable.
            parentKey?.let {
                Breadcrumb(
                    iconUrl = parentIconUrl,
                    text = it,
                    onClick = onParentIssueClicked
                )
                Separator()
            }

            // takeIf turns the callback into null when clicks are disabled, so Breadcrumb skips
            // its clickable modifier.
            Breadcrumb(
                iconUrl = issueIconUrl,
                text = issueKey,
                onClick = onIssueKeyClicked.takeIf { isIssueKeyClickEnabled }
            )
        }

        // Fades the scrolled breadcrumbs out towards the end edge
        val shadowColor = JiraTheme.colors.surface
        // Declared after the Row, so it draws on top of it at the end edge. Its 42dp height
        // matches the crumbs' minimum height. It is drawn even when the trail fits without
        // scrolling.
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .requiredSize(24.dp, 42.dp)
                .background(
                    Brush.horizontalGradient(
                        *arrayOf(
                            0.00f to Color.Transparent,
                            0.90f to shadowColor,
                            1.00f to shadowColor
                        )
                    )
                ),
        )
    }
}

/**
 * Draws one crumb: an 8dp gap, a 16dp rounded icon, then secondary-coloured text ellipsized to one
 * line. The caller's modifier goes on the Text, not the Row, so a width cap limits only the text
 * plus its padding.
 */
@Composable
internal fun Breadcrumb(
    iconUrl: String?,
    text: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .heightIn(min = 42.dp)
            .let {
                // Only a non-null callback adds the clickable modifier, so crumbs without one get
                // no click handling.
                if (onClick != null) {
                    it.jiraClickable(onClick = { onClick() })
                } else it
            },
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        AsyncImage(
            iconUrl,
            null,
            16.dp,
            transform = ImageTransform.RoundedCorners(8.dp),
        ) {
            // Fills the icon's 16dp slot when this block is shown, so the text doesn't shift
            // sideways.
            Spacer(modifier = Modifier.size(16.dp))
        }
        // The ellipsis only appears when the caller's modifier limits the width, which in this row
        // is only the project crumb.
        Text(
            text = text,
            color = JiraTheme.colors.textSecondary,
            style = JiraTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = modifier.padding(horizontal = 8.dp)
        )
    }
}

@Composable
private fun Separator() {
    // Has no padding of its own; the 8dp horizontal text padding of the crumbs on either side
    // spaces it.
    Text(
        text = "/",
        color = JiraTheme.colors.textSecondary,
        style = JiraTheme.typography.labelMedium,
    )
}

@Preview
@Composable
fun BreadcrumbsPreviewFull() {
    JiraTheme {
        com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation.BreadcrumbsRow(
            projectName = "CARO Fields",
            projectIconUrl = "http://via.placeholder.com/48x48",
            parentKey = "CARO-434",
            parentIconUrl = "http://via.placeholder.com/48x48",
            issueKey = "CARO-307",
            issueIconUrl = "http://via.placeholder.com/48x48",
            isIssueKeyClickEnabled = true,
            onProjectClicked = {},
            onParentIssueClicked = {},
            onIssueKeyClicked = {}
        )
    }
}

@Preview
@Composable
fun BreadcrumbsPreviewNoParent() {
    JiraTheme {
        // Unlike the full preview, this one wraps the row in a Surface.
        Surface {

            com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation.BreadcrumbsRow(
                projectName = "CARO Fields",
                projectIconUrl = "http://via.placeholder.com/48x48",
                parentKey = null,
                parentIconUrl = "http://via.placeholder.com/48x48",
                issueKey = "CARO-307",
                issueIconUrl = "http://via.placeholder.com/48x48",
                isIssueKeyClickEnabled = true,
                onProjectClicked = {},
                onParentIssueClicked = {},
                onIssueKeyClicked = {}
            )
        }
    }
}
