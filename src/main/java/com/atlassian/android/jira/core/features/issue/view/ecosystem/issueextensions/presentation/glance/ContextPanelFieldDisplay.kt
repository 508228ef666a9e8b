/*
 * Renders one issue context panel as a glance row and handles taps on it. initViewingDisplay
 * inflates the layout, hands its root to the FieldView and subscribes to the view model's error
 * state. bindAsViewing then fills in the text, icon and status, using dynamic content where it is
 * present. A tap either opens the panel dialog fragment or asks the view model for a marketplace
 * URL; the error state that follows opens one of two alert dialogs, and dismissing either dialog
 * reports back to the view model. Call init before bind: until init the binding is null and every
 * bind step silently does nothing.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance

import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayGlanceBinding
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.view.trackContextPanelClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContextPanelsConfig
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionErrorState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionFieldViewModel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceStatus
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data.IssueContextPanel
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.presentation.glance.ContextPanelFieldContent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.atlassian.jira.infrastructure.ui.R as ViewsR
import javax.inject.Inject

/**
 * Each init overwrites binding and parent, so one instance serves one FieldView at a time.
 */
class ContextPanelFieldDisplay @Inject constructor(
    private val analytics: JiraUserEventTracker,
    private val issueContextPanelsConfig: IssueContextPanelsConfig,
    private val fragmentManager: FragmentManager,
    private val viewModel: IssueExtensionFieldViewModel,
) : FieldDisplay {

    /**
     * Null until initViewingDisplay; the bind helpers are reached through safe calls, so binding
     * earlier has no effect.
     */
    private var binding: ViewFieldDisplayGlanceBinding? = null
    /**
     * Kept so error states that arrive after init can build dialogs from its context; while null,
     * those states are ignored.
     */
    private var parent: FieldView? = null

    override fun initViewingDisplay(parent: FieldView) {
        this.parent = parent
        binding = ViewFieldDisplayGlanceBinding
            .inflate(parent.getLayoutInflater(), parent, false)
            .apply { parent.activeView = root }
        // Observed with the parent as owner; each emitted state may open a dialog.
        viewModel.state.observe(parent) {
            onErrorDialogStateChanged(it)
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest) {
        val contextPanel = field.getGlanceContent().contextPanel
        // The listener reads content from the field it is given, not from the contextPanel
        // captured above.
        parent.setOnFieldClickedListener { _, field, _, _, _ ->
            onContextPanelClicked(field)
        }

        binding?.bindContent(contextPanel)
        // Dynamic values win only when non-null; a null icon URL from both sources hides the image
        // container.
        binding?.bindIcon(contextPanel.dynamicContent?.icon?.url ?: contextPanel.icon.url)
        binding?.bindStatus(contextPanel.dynamicContent?.status ?: contextPanel.status)
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // Loading reuses the viewing layout, with no separate placeholder.
        initViewingDisplay(parent)
    }

    private fun ViewFieldDisplayGlanceBinding.bindStatus(status: GlanceStatus) {
        // Each branch first hides the other status views, so a reused binding never shows two at
        // once; None hides all three.
        when (status) {
            is GlanceStatus.Lozenge -> {
                ViewUtils.setVisibility(View.GONE, statusBadgeView, statusIconView)
                statusLozengeView.visibility = View.VISIBLE
                statusLozengeView.text = status.label
                statusLozengeView.appearance = status.appearance
            }
            is GlanceStatus.Badge -> {
                ViewUtils.setVisibility(View.GONE, statusLozengeView, statusIconView)
                statusBadgeView.visibility = View.VISIBLE
                statusBadgeView.text = status.label
                statusBadgeView.value
            }
            is GlanceStatus.Icon -> {
                ViewUtils.setVisibility(View.GONE, statusBadgeView, statusLozengeView)
                statusIconView.visibility = View.VISIBLE
                statusIconView.load(ImageModel.URL(status.url))
            }
            GlanceStatus.None -> {
                ViewUtils.setVisibility(View.GONE, statusIconView, statusBadgeView, statusLozengeView)
            }
        }
    }

    private fun ViewFieldDisplayGlanceBinding.bindIcon(iconUrl: String?) {
        // Only null hides the container; an empty URL string still shows it.
        ViewUtils.visibleIf(iconUrl != null, imageAndText.imageContainer)
        iconUrl?.let { url ->
            imageAndText.fieldDisplayImage.load(ImageModel.URL(url))
        }
    }

    private fun ViewFieldDisplayGlanceBinding.bindContent(contextPanel: IssueContextPanel) {
        // The elvis only falls back on null, so empty dynamic content replaces static content. For
        // example, dynamic "" leads to the fallback text with the panel name, and static content
        // is never read.
        val content: CharSequence = contextPanel.dynamicContent?.content ?: contextPanel.content
        imageAndText.fieldDisplayText.text = content.ifEmpty {
            root.stringFor(R.string.glance_empty_content_fallback, contextPanel.name).value
        }
    }

    /**
     * States arriving while parent is null are dropped without a dialog.
     */
    private fun onErrorDialogStateChanged(state: IssueExtensionErrorState) {
        when (state) {
            // Does not close a dialog that is already open.
            IssueExtensionErrorState.NotShowing -> { /* no-op */ }
            is IssueExtensionErrorState.ShowingWithoutUrl ->
                parent?.let { showContextPanelNotReadyDialog(it, state.extensionName) }
            is IssueExtensionErrorState.ShowingWithUrl ->
                parent?.let { showContextPanelNotEnabledDialog(it, state.extensionName, state.marketplaceSupportUrl) }
        }
    }

    /**
     * Tracking runs before the decision, so every tap is recorded; the method returns true in
     * every case.
     */
    private fun onContextPanelClicked(clickedField: IssueField): Boolean {
        val glanceContent = clickedField.getGlanceContent()
        val contextPanel = glanceContent.contextPanel
        trackContextPanelClicked(analytics, contextPanel, glanceContent.issue)

        if (shouldDisplayContextPanelScreen(contextPanel)) {
            analytics.trackScreen(AnalyticsScreenTypes.glancePanel)
            fragmentManager.showDialogFragment(
                TAG_ISSUE_EXTENSION_PANEL_FRAGMENT,
                { IssueExtensionPanelFragment.newInstance(contextPanel) },
            )
        } else {
            // No dialog is shown here; it appears only when the view model emits a Showing state.
            viewModel.fetchMarketplaceUrl(contextPanel.panel.addonKey, contextPanel.name)
        }
        return true
    }

    private fun shouldDisplayContextPanelScreen(contextPanel: IssueContextPanel): Boolean {
        // Empty entries are removed because startsWith("") is true for every key, so one blank
        // entry would match all panels.
        val supportedContextPanelsWhitelist = issueContextPanelsConfig.supportedContextPanelsWhitelist.filter { it.isNotEmpty() }
        val contextPanelsAvoidList = issueContextPanelsConfig.contextPanelsAvoidList.filter { it.isNotEmpty() }
        // For example, addon "a" and module "m" give "a:m"; a list entry "a" or "a:" matches it as
        // a prefix.
        val contextPanelKey = "${contextPanel.panel.addonKey}:${contextPanel.panel.moduleKey}"

        return when {
            // The avoid list is checked first, so a match returns false even for panels with
            // native apps enabled or on the whitelist.
            contextPanelsAvoidList.containsAny { prefix -> contextPanelKey.startsWith(prefix) } -> false
            contextPanel.isJiraNativeAppsEnabled -> true
            else -> supportedContextPanelsWhitelist.containsAny { prefix -> contextPanelKey.startsWith(prefix) }
        }
    }

    private fun showContextPanelNotEnabledDialog(
        parent: FieldView,
        extensionName: String,
        marketplaceSupportUrl: String,
    ) {
        val context = parent.context
        // The name and URL are HTML-escaped so quotes or angle brackets in them cannot break the
        // anchor markup; Html.fromHtml turns the anchor into a link span.
        val description = Html.fromHtml(
            buildString {
                append(context?.getString(R.string.glance_not_enabled_description, TextUtils.htmlEncode(extensionName)))
                append(SPACE)
                append(BEGIN_ANCHOR_TAG_START)
                append(TextUtils.htmlEncode(marketplaceSupportUrl))
                append(BEGIN_ANCHOR_TAG_END)
                append(context?.getString(R.string.glance_not_enabled_description_link_text))
                append(END_ANCHOR_TAG)
            },
        )

        val dialog = MaterialAlertDialogBuilder(parent.context.asMaterial3(true))
            .setTitle(
                context?.getString(R.string.glance_not_enabled_title),
            )
            .setMessage(description)
            .setPositiveButton(ViewsR.string.error_close, null)
            .setCancelable(true)
            .setOnDismissListener { onAppNotSupportedDialogDismissed() }
            .create()

        // The movement method below is set after show because the message TextView is found only
        // once the dialog has been shown.
        dialog.show()

        // Make the link in the message clickable
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Both title and body include the extension name; unlike the not-enabled dialog, this one has
     * no link.
     */
    private fun showContextPanelNotReadyDialog(parent: FieldView, extensionName: String) = MaterialAlertDialogBuilder(parent.context.asMaterial3(true))
        .setTitle(
            parent.context.getString(R.string.glance_not_ready_title, extensionName),
        )
        .setMessage(
            parent.context.getString(R.string.glance_not_ready_body, extensionName),
        )
        .setPositiveButton(ViewsR.string.error_close, null)
        .setCancelable(true)
        .setOnDismissListener { onAppNotSupportedDialogDismissed() }
        .create()
        .show()

    /**
     * Both dialogs route here on every dismissal, whether by the close button or by cancelling.
     */
    private fun onAppNotSupportedDialogDismissed() {
        viewModel.appNotSupportedDialogDismissed()
    }

    /**
     * Shared by binding and click handling, so both read the same content type from a field.
     */
    private fun IssueField.getGlanceContent() = getContentAs(ContextPanelFieldContent::class.java)

    private companion object {
        // Passed to showDialogFragment as the tag for the panel fragment.
        private const val TAG_ISSUE_EXTENSION_PANEL_FRAGMENT = "ISSUE_EXTENSION_PANEL_FRAGMENT"
        private const val SPACE = " "
        // Together with the next two constants, this wraps the link as <a href="URL">text</a>.
        private const val BEGIN_ANCHOR_TAG_START = "<a href=\""
        private const val BEGIN_ANCHOR_TAG_END = "\">"
        private const val END_ANCHOR_TAG = "</a>"
    }
}
