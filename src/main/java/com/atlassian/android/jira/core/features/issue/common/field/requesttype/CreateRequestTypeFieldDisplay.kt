/*
 * Renders a request-type field in read mode with Compose, as a row holding an icon and a name. The
 * value shown comes from a pending edit request when that request updates content, and otherwise
 * from the field's stored content, so an unsaved pick shows at once. With no value, the row shows
 * the placeholder icon and the localized none text.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.atlassian.android.jira.core.base.R as BaseR
import com.atlassian.jira.feature.issue.ComposeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.jira.infrastructure.compose.ui.AsyncImage
import com.atlassian.jira.infrastructure.compose.ui.R
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import javax.inject.Inject

class CreateRequestTypeFieldDisplay @Inject constructor() : ComposeFieldDisplay() {

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        composeView: ComposeView
    ) {
        val requestType = extractRequestType(field, request)
        // Takes the 48x48 entry of the icon links map. A missing key, icon or request type leaves
        // the URL null, and a placeholder drawable is supplied to AsyncImage for that case.
        val iconUrl = requestType?.content?.icon?.links?.iconsUrl?.get("48x48")
        val name = requestType?.content?.name

        composeView.setContent {
            JiraTheme {
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    AsyncImage(
                        url = iconUrl,
                        contentDescription = "",
                        size = 24.dp,
                        modifier = Modifier.size(24.dp),
                        placeholder = painterResource(id = R.drawable.ic_presence_unavailable)
                    )
                    // A null name falls back to the localized none label. This happens, for
                    // example, when the None option was picked and the request holds null.
                    Text(
                        text = name
                            ?: stringResource(id = BaseR.string.request_type_selection_none),
                        color = JiraTheme.colors.textPrimary,
                        style = JiraTheme.typography.bodyMedium
                    )
                }
            }
        }
    }

    private fun extractRequestType(field: IssueField, request: EditRequest?): RequestType? {
        // An edit request that updates content wins even when it holds null. A cleared pick
        // therefore shows as none rather than as the old saved value.
        return if (request != null && request.isUpdatingContent) {
            request.getNullableRequestAs<RequestType>()
        } else {
            field.getNullableContentAs()
        }
    }
}
