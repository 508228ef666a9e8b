/*
 * Shows a Compose notice that a field has too many child issues, with a "see all issues" button
 * that sends the bound search query back to the parent field view as an edit request.
 * bindStateless stores a listener that forwards to the parent's onCompleteEdit and loads
 * SearchInfoContent from the field into Compose state. Content reads that state and draws nothing
 * while it is null, so a bind must happen before anything appears. Each rebind replaces both the
 * listener and the content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.searchInfoKey
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SearchInfoContent
import com.atlassian.jira.feature.issue.presentation.container.StatelessFieldComposeContainer
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import javax.inject.Inject

class SearchInfoContainer @Inject constructor() : StatelessFieldComposeContainer() {

    /**
     * Assigned only in bindStateless; until then the safe call makes a button click do nothing.
     */
    private var onCompleteEditListener: ((EditRequest) -> Unit)? = null
    /**
     * Backed by mutableStateOf, so assigning it in bindStateless recomposes Content with the new
     * data.
     */
    private var state: SearchInfoContent? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // Emits no UI while state is null, either because no bind has happened yet or because the
        // field's content was bound as null.
        val content = state ?: return
        JiraTheme {
            Surface {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text column all width left after the fixed 50dp image
                    // plus its padding, so long text wraps instead of pushing the image out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.too_many_child_issues_title),
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            style = JiraTheme.typography.titleMedium
                        )
                        Text(
                            text = stringResource(id = R.string.too_many_child_issues_description),
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                            style = JiraTheme.typography.bodyMedium.copy(lineBreak = LineBreak.Simple),
                            color = JiraTheme.colors.onSurfaceVariant
                        )
                        // A click builds an UPDATE EditRequest keyed by searchInfoKey() that
                        // carries SearchClicked with the jql of the content captured in this
                        // composition, and hands it to the parent through the stored listener.
                        TextButton(
                            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                            onClick = {
                                onCompleteEditListener?.invoke(
                                    EditRequest(
                                        searchInfoKey(),
                                        SearchInfoAction.SearchClicked(content.jql),
                                        true,
                                        EditRequest.EditType.UPDATE
                                    )
                                )
                            },
                            content = { Text(text = stringResource(id = R.string.see_all_issues)) }
                        )
                    }

                    // The image is decorative, so a null contentDescription keeps it out of
                    // accessibility services.
                    Image(
                        painter = painterResource(id = R.drawable.ic_file_cabinet_open),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(width = 50.dp, height = 53.dp)
                    )
                }
            }
        }
    }

    override fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?, isViewing: Boolean) {
        // The lambda keeps a reference to this parent, and a later bind replaces it with the new
        // parent.
        onCompleteEditListener = { parent.onCompleteEdit(it) }
        state = field.getContentAs(SearchInfoContent::class.java)
    }
}
