/*
 * Shows the breadcrumbs field as Compose content inside the app theme. bindStateless must run
 * first: it stores a listener that forwards edit requests to the parent FieldView and reads the
 * field's breadcrumbs content into observable state. Content then renders that state and passes it
 * the listener, so taps go up to the parent as edit requests.
 */
package com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation.BreadcrumbsContent
import com.atlassian.jira.feature.issue.presentation.container.StatelessFieldComposeContainer
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import javax.inject.Inject

/**
 * FieldComposeContainer implementation for the breadcrumbs field
 */
internal class BreadcrumbsContainer @Inject constructor() : StatelessFieldComposeContainer() {

    /**
     * Handle this if you have a breadcrumb interaction event and want to update something in the issue.
     * handler must be assigned within [StatelessFieldComposeContainer.bindStateless]
     */
    private var onCompleteEditListener: ((EditRequest) -> Unit)? = null

    /**
     * Held in Compose state so each bind triggers recomposition. It stays null until bindStateless
     * sets it, and while it is null the Surface is left empty.
     */
    private var state: BreadcrumbsContent? by mutableStateOf(null)

    @Composable
    override fun Content() {
        JiraTheme {
            Surface {
                state?.let { content ->
                    BreadcrumbItemContent(content, onCompleteEditListener)
                }
            }
        }
    }

    /**
     * Replaces both the listener and the content on every bind, so a rebound container reports to
     * its latest parent.
     */
    override fun bindStateless(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isViewing: Boolean
    ) {
        // Bind the EditRequest handler
        onCompleteEditListener = { editRequest ->
            parent.onCompleteEdit(editRequest)
        }

        // Process the content
        state = field.getContentAs(BreadcrumbsContent::class.java)
    }
}
