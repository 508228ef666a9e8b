/*
 * Renders one issue field as a tappable web link row that opens its address in a browser custom
 * tab. initContainer inflates the row and hands it to the FieldView, and it must run before any
 * other call, because every later method reads the binding through requireNotNull. The viewing,
 * editing, loading and error states all go through the same private bind, so the row looks the
 * same in every state. bind reads WebLinkPageFieldContent from the field, fills the text and icon,
 * and installs a click listener that records an analytics event and then calls openCustomTab.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewWeblinkPageBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.view.trackWebLinkPageClicked
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder

class WebLinkPagesFieldContainer(
    private val analytics: JiraUserEventTracker
) : FieldContainer {

    /**
     * The container has no separate active view, so this getter returns null and setActiveView
     * below discards whatever it is given.
     */
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}

    /**
     * Null until initContainer runs; methods that read it before then throw
     * IllegalArgumentException from requireNotNull.
     */
    private var binding: ViewWeblinkPageBinding? = null

    override fun initContainer(parent: FieldView) {
        binding = ViewWeblinkPageBinding.inflate(parent.getLayoutInflater(), parent, false)
        // The row is inflated with attachToParent false, so setLayoutOnFieldView is what puts it
        // into the parent.
        parent.setLayoutOnFieldView(requireNotNull(binding).root)
    }

    /**
     * The parent, request and isCreating arguments are ignored here and in the three other bind
     * methods, which all render only from the field content.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        bind(field)
    }

    /**
     * The whole row serves as the edit anchor; this throws if initContainer has not run.
     */
    override fun getEditAnchor(): View? = requireNotNull(binding).root

    /**
     * Validation results have no effect on this row.
     */
    override fun onValidationStateChanged(result: ValidationResult) = Unit

    private fun bind(field: IssueField) {
        // The listener set below captures this content, so each bind replaces the previous
        // listener with one that uses the latest href.
        val content = field.getContentAs(WebLinkPageFieldContent::class.java)
        requireNotNull(binding).apply {
            // A null linkText falls back to the href, so a page with no link text shows its raw
            // address.
            webLinkText.text = content.webLinkPage.linkText ?: content.webLinkPage.href
            root.setOnClickListener {
                analytics.trackWebLinkPageClicked()
                openCustomTab(content.webLinkPage.href)
            }

            // The icon is loaded from the page's iconUrl, and the bundled weblink drawable is
            // passed as the placeholder.
            webLinkIcon.load(
                data = ImageModel.URL(content.webLinkPage.iconUrl, null),
                placeholder = Placeholder.FromResource(R.drawable.weblink_pages_icon)
            )
        }
    }

    /**
     * A null href makes this return null and open nothing; otherwise the expression evaluates to
     * the binding, and callers ignore that value.
     */
    private fun openCustomTab(webLinkPageLink: String?) = webLinkPageLink
        ?.let { link ->
            requireNotNull(binding).apply {
                CustomTabsIntent.Builder().build().apply {
                    // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an
                    // Activity, and FLAG_ACTIVITY_LAUNCH_ADJACENT asks for an adjacent window when
                    // the device is in multi-window mode.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
                    )
                    // The row's own context starts the launch; Uri.parse does not validate the
                    // string.
                    launchUrl(root.context, Uri.parse(link))
                }
            }
        }
}
