package com.atlassian.android.jira.core.features.issue.common.field.common.base

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.atlassian.android.jira.core.base.databinding.ViewConfluencePageBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.baseobject.ConfluencePageFieldContent
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.view.trackConfluencePageClicked
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.ui.util.addOpenInSeparateScreenFlagsIfRequired
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import javax.inject.Inject

internal class ConfluencePagesFieldContainer @Inject constructor(
    private val analytics: JiraUserEventTracker
) : FieldContainer {

    /**
     * Null until `initContainer` inflates it. `getEditAnchor` and every bind go through
     * `requireNotNull`, so calling them first throws `IllegalStateException`.
     */
    private var binding: ViewConfluencePageBinding? = null

    /**
     * This container never exposes an active view, and `setActiveView` discards whatever it is
     * given.
     */
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}

    override fun getEditAnchor(): View = requireNotNull(binding).root

    /**
     * Inflates without attaching, then makes the binding root the `FieldView`'s only child by
     * removing the existing children.
     */
    override fun initContainer(parent: FieldView) {
        binding = ViewConfluencePageBinding.inflate(parent.layoutInflater, parent, false)

        val view = requireNotNull(binding).root

        parent.setLayoutOnFieldView(view)
    }

    override fun onValidationStateChanged(result: ValidationResult) { /* no-op */ }

    /**
     * Viewing, editing, loading and error all delegate to the same `bind`. The page link looks
     * identical in every state, and the request, exception and `isCreating` are ignored.
     */
    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bind(field)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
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
     * The content cast assumes the field was built with `ConfluencePageFieldContent`, as
     * `ConfluencePageField.from` does. A new click listener is installed on each bind, replacing
     * the old one, so taps always use the most recently bound page.
     */
    private fun bind(field: IssueField) {
        val content = field.getContentAs<ConfluencePageFieldContent>()
        val binding = requireNotNull(binding)

        binding.confluencePageText.text = content.confluencePage.title

        binding.root.setOnClickListener {
            analytics.trackConfluencePageClicked()
            openCustomTab(content.confluencePage.href)
        }

        // The avatar shown is the one from the page's last-update context.
        binding.confluencePageAvatar.setUserAvatar(content.confluencePage.lastUpdatedContext.avatarUrl)
    }

    /**
     * A default Custom Tabs intent is built and launched with the binding root's context. The
     * separate-screen flags helper is given that context to decide whether to add flags.
     */
    private fun openCustomTab(confluencePageLink: String) {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        val binding = requireNotNull(binding)
        customTabsIntent.intent.addOpenInSeparateScreenFlagsIfRequired(binding.root.context)

        customTabsIntent.launchUrl(binding.root.context, Uri.parse(confluencePageLink))
    }
}
