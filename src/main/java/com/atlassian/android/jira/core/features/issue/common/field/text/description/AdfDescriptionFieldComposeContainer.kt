/*
 * Renders a description field as an ADF preview inside a Compose view, for both viewing and
 * editing states. bindStateless either forwards a cancel to the parent and stops, or shows the
 * pending request's Content ahead of the stored document. The preview also carries an error
 * message and a collapsed maximum height. Taps request editing only in viewing mode, and read-more
 * is handed to the description content's listener.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfFieldComposeContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfPreview
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.getAdf
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.getScreenName
import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import javax.inject.Inject

class AdfDescriptionFieldComposeContainer @Inject constructor() : AdfFieldComposeContainer() {

    override fun bindStateless(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isViewing: Boolean,
        cancel: Boolean,
        errorMessage: String?
    ) {
        // A cancel returns before the viewing state or content is touched, so the preview keeps
        // whatever it showed last.
        if (cancel) {
            parent.onCancelEdit()
            return
        }

        composeView.setViewingState(isViewing)

        val adfContainer = field.content
        // Any other content type only updates the viewing state, and no preview content is set.
        if (adfContainer is DescriptionField.DescriptionContent) {
            // The pending edit wins over the stored document. emptyCollections is applied only to
            // the request's Content, not to the fallback from getAdf.
            val content = request?.getNullableRequestAs(Content::class.java)?.emptyCollections() ?: adfContainer.getAdf()
            composeView.setContent {
                JiraTheme {
                    // onClick ignores taps while editing, and the empty-description string is
                    // passed as plainContent alongside the JSON form of the content.
                    AdfPreview(
                        issueIdOrKey = field.issueKey?.let { IdOrKey.IssueIdOrKey.IssueKey(it) },
                        screenName = parent.context.getScreenName(),
                        key = field.key,
                        title = field.title,
                        content = content?.toJson(),
                        editorComponent = editorComponent,
                        maxHeight = dimensionResource(R.dimen.field_view_description_collapsed_height),
                        onClick = { if (isViewing) parent.onRequestEdit() },
                        onReadMore = {
                            adfContainer.listener?.onDescriptionReadMoreRequested()
                        },
                        plainContent = stringResource(R.string.field_view_description_empty),
                        errorMessage = errorMessage,
                    )
                }
            }
        }
    }
}
