/*
 * Shows one web link page of an issue as a Compose list row. Binding stores the field's content in
 * Compose state, and Content draws the row only once that state is non-null. Tapping the row
 * records an analytics event and opens the link's href in a Custom Tab, using the parent view's
 * context. Tapping the close button sends a delete edit request for the link's id back through the
 * parent. bindStateless must run before any click, because both click handlers read the lateinit
 * parent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.Link
import com.atlassian.android.jira.core.features.issue.view.trackWebLinkPageClicked
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.feature.issue.presentation.container.StatelessFieldComposeContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.compose.ui.AsyncImage
import com.atlassian.jira.infrastructure.compose.ui.JiraListItem
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.ui.theme.ProvideJiraRipples
import com.atlassian.jira.infrastructure.compose.ui.theme.jiraClickable
import com.atlassian.jira.infrastructure.ui.util.addOpenInSeparateScreenFlagsIfRequired
import javax.inject.Inject

class WebLinkPagesFieldContainer @Inject constructor(
    private val analytics: JiraUserEventTracker
) : StatelessFieldComposeContainer() {

    /**
     * This is set on every bind. Reading it before bindStateless has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parent: FieldView

    /**
     * Because this is Compose state, assigning it in bindStateless makes Content recompose. It
     * stays null until the first bind.
     */
    private var state: WebLinkPageFieldContent? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // The local copy is smart-cast to non-null, and the lambdas below capture it. While
        // nothing is bound, no row is drawn at all.
        val state = state ?: return
        JiraTheme {
            ProvideJiraRipples {
                Surface {
                    WebLink(
                        webLink = state.webLinkPage,
                        onClick = {
                            analytics.trackWebLinkPageClicked()
                            openCustomTab(parent.context, state.webLinkPage.href)
                        },
                        onRemove = {
                            parent.onCompleteEdit(
                                EditRequest(
                                    "weblinks.remove.request",
                                    state.webLinkPage.id,
                                    true,
                                    EditRequest.EditType.DELETE
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    override fun bindStateless(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isViewing: Boolean
    ) {
        this.parent = parent
        // This replaces any earlier content, and the state assignment redraws the row with the new
        // link.
        this.state = field.getContentAs(WebLinkPageFieldContent::class.java)
    }
}

@Composable
private fun WebLink(
    webLink: Link,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    // The leading icon loads from the link's iconUrl at 24dp, with the bundled web link drawable
    // as its placeholder. The whole row is clickable, while the trailing button handles removal on
    // its own.
    JiraListItem(
        {
            // The title falls back from link text to href, then to an empty string, and is cut to
            // one line with an ellipsis. For example, a link with no text shows its href.
            Text(text = webLink.linkText ?: webLink.href ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        modifier = Modifier.jiraClickable(onClick = { onClick() }),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, bottom = 8.dp),
        leadingContent = {
            AsyncImage(
                url = webLink.iconUrl,
                contentDescription = null,
                size = 24.dp,
                modifier = Modifier.size(24.dp),
                placeholder = painterResource(id = R.drawable.weblink_pages_icon)
            )
        },
        trailingContent = {
            IconButton(onClick = onRemove) {
                // The "close" content description is what accessibility services announce for the
                // remove button.
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_close),
                    contentDescription = "close"
                )
            }
        }
    )
}

private fun openCustomTab(context: Context, webLinkPageLink: String?) {
    // A null href does nothing, so no tab is launched.
    webLinkPageLink?.let {
        CustomTabsIntent.Builder().build().also {
            // The flags must be added before launchUrl, because launchUrl starts the intent held
            // by this CustomTabsIntent.
            it.intent.addOpenInSeparateScreenFlagsIfRequired(context)
            it.launchUrl(context, Uri.parse(webLinkPageLink))
        }
    }
}
