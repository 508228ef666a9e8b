/*
 * Shows one tertiary "link issues" button for an issue field and runs a callback held in that
 * field's content when it is tapped. bindStateless stores a click handler built from the field,
 * and Content passes the current handler to LinkIssuesButton. A tap before any bind does nothing.
 * The preview draws the button with an empty handler.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.feature.issue.presentation.container.StatelessFieldComposeContainer
import com.atlassian.jira.infrastructure.compose.ui.JiraTertiaryButton
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.util.ThemePreview
import androidx.compose.ui.Modifier
import javax.inject.Inject

class LinkIssuesActionContainer @Inject constructor() : StatelessFieldComposeContainer(), FieldContainer {

    /**
     * Starts as a no-op so a click before bindStateless does nothing; each bind replaces it with a
     * handler for the latest field.
     */
    private var onClick: () -> Unit = { /* no-op */ }

    /**
     * Precondition: field.content must hold a () -> Unit, because the cast is unchecked and only
     * runs at click time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindStateless(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isViewing: Boolean
    ) {
        // The field content is read and invoked only when the button is clicked
        onClick = { (field.content as () -> Unit)() }
    }

    @Composable
    override fun Content() {
        // onClick is a plain var, not Compose state, so reassigning it in a later bind does not by
        // itself trigger recomposition.
        LinkIssuesButton(onClick)
    }
}

@Composable
fun LinkIssuesButton(onClick: () -> Unit) {
    JiraTheme {
        JiraTertiaryButton(
            onClick = onClick,
            modifier = Modifier
                .background(JiraTheme.colors.surface)
        ) {
            Text(text = stringResource(R.string.issue_link_issues))
        }
    }
}

@ThemePreview
@Composable
fun LinkIssuesButtonPreview() {
    LinkIssuesButton {}
}
