/*
 * Shows a content panel issue field as an optional icon and a line of text, and handles taps on
 * it. initViewingDisplay has to run first: it stores the parent, inflates the binding and
 * subscribes to the view model's error state, and the bind methods then read that binding. A tap
 * either opens the panel fragment as a dialog or asks the view model for a marketplace URL. That
 * result comes back through the observed state and shows one of two dialogs, and dismissing either
 * dialog is reported back to the view model.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayImageAndTextBinding
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.view.trackContentPanelClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionErrorState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionFieldViewModel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel.ContentPanelFieldContent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * A {@link FieldDisplay} for a {@link ContentPanelFieldContent}.
 * <p>
 * It shows a small image and the tooltip text of the content panel and on click it displays the
 * {@link IssueExtensionPanelFragment}. If the addon is not supported, it will try to load a dialog with the marketplace.
 */
class ContentPanelFieldDisplay @Inject constructor(
    private val analytics: JiraUserEventTracker,
    private val fragmentManager: FragmentManager,
    private val viewModel: IssueExtensionFieldViewModel
) : FieldDisplay {

    /**
     * Stays null until initViewingDisplay inflates it. If binding happens before that, bindIcon
     * throws through requireNotNull, while bindContent skips the text without an error.
     */
    private var binding: ViewFieldDisplayImageAndTextBinding? = null
    /**
     * Kept so that error states reaching the observer can build dialogs from the parent's context;
     * while it is null, state changes show nothing.
     */
    private var parent: FieldView? = null

    companion object {
        /**
         * Tag passed to showDialogFragment when the panel fragment is shown.
         */
        private const val ISSUE_EXTENSION_PANEL_FRAGMENT_TAG = "ISSUE_EXTENSION_PANEL_FRAGMENT"
    }

    override fun initViewingDisplay(parent: FieldView) {
        this.parent = parent
        binding = ViewFieldDisplayImageAndTextBinding.inflate(parent.getLayoutInflater(), parent, false)
        parent.activeView = binding?.root

        // The parent is passed as the owner for the observation, and every state emission is
        // routed to onErrorDialogStateChanged.
        viewModel.state.observe(parent) { onErrorDialogStateChanged(it) }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        val content = field.getFieldContent()
        val contentPanel = content.contentPanel

        // Only the clicked field is used. The click handler reads the content panel from that
        // field, not from the field captured during binding.
        parent.onFieldClickedListener = { _, clickedField, _, _, _ ->
            onContentPanelClicked(clickedField)
        }

        bindContent(parent, contentPanel)
        bindIcon(parent, contentPanel.icon.url)
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // The loading display builds exactly the same views as the viewing display.
        initViewingDisplay(parent)
    }

    private fun onErrorDialogStateChanged(state: IssueExtensionErrorState) {
        when (state) {
            IssueExtensionErrorState.NotShowing -> {/* Do nothing */}
            is IssueExtensionErrorState.ShowingWithoutUrl -> {
                parent?.let { showContentPanelNotReadyDialog(it, state.extensionName) }
            }
            is IssueExtensionErrorState.ShowingWithUrl -> {
                parent?.let { showContentPanelNotEnabledDialog(it, state.extensionName, state.marketplaceSupportUrl) }
            }
        }.let {
            // ensure compiler exhaustiveness check
        }
    }

    private fun bindIcon(parent: FieldView, iconUrl: String?) {
        val binding = requireNotNull(binding)
        // Hides the image container when there is no icon URL and loads the image only when a URL
        // is present.
        ViewUtils.visibleIf(iconUrl != null, binding.imageContainer)
        iconUrl?.let { binding.fieldDisplayImage.load(ImageModel.URL(it)) }
    }

    private fun bindContent(parent: FieldView, contentPanel: IssueContentPanel) {
        val tooltip = contentPanel.tooltip

        // For a null or empty tooltip, the fallback string is formatted with the panel name; any
        // other tooltip is shown as given.
        binding?.fieldDisplayText?.text =
            if (tooltip.isNullOrEmpty()) parent.stringFor(R.string.glance_empty_content_fallback, contentPanel.name).value
            else tooltip
    }

    private fun onContentPanelClicked(clickedField: IssueField): Boolean {
        val content = clickedField.getFieldContent()
        val contentPanel = content.contentPanel
        // The click is tracked before either branch runs, so every tap is recorded.
        analytics.trackContentPanelClicked(contentPanel, content.issue)

        // If native apps are enabled, the screen is tracked and the panel opens in a fragment.
        // Otherwise the marketplace lookup is started with the addon key and name, and any dialog
        // appears later through the observed state.
        if (contentPanel.isJiraNativeAppsEnabled) {
            analytics.trackScreen(AnalyticsScreenTypes.ContentPanel)
            fragmentManager.showDialogFragment(ISSUE_EXTENSION_PANEL_FRAGMENT_TAG, fragmentCreator = {
                IssueExtensionPanelFragment.newInstance(contentPanel)
            })
        } else {
            viewModel.fetchMarketplaceUrl(
                contentPanel.iframe.addonKey,
                contentPanel.name
            )
        }
        // Always returns true, so every tap is reported as handled.
        return true
    }

    private fun showContentPanelNotEnabledDialog(
        parent: FieldView,
        extensionName: String,
        marketplaceSupportUrl: String
    ) {
        val linkTag = parent.context?.getString(R.string.glance_not_enabled_description_link_text)
        // Html.fromHtml turns this anchor into a link span that points at the marketplace support
        // URL.
        val linkHtml =
            "<a href=\"$marketplaceSupportUrl\">$linkTag</a>"

        // The formatted description and the link are joined with a single space before the HTML is
        // parsed.
        val message =
            Html.fromHtml(
                parent.context?.getString(
                    R.string.glance_not_enabled_description,
                    extensionName
                ) + " " + linkHtml
            )

        val dialog = MaterialAlertDialogBuilder(parent.context.asMaterial3(true))
            .setTitle(parent.context?.getString(R.string.glance_not_enabled_title))
            .setMessage(message)
            .setPositiveButton(com.atlassian.jira.infrastructure.ui.R.string.error_close, null)
            .setCancelable(true)
            .setOnDismissListener { onAppNotSupportedDialogDismissed() }
            .create()
        dialog.show()
        // Runs after show() because the dialog's message TextView can only be looked up at that
        // point. LinkMovementMethod makes the link span respond to taps.
        dialog.findViewById<TextView>(android.R.id.message)?.let {
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun showContentPanelNotReadyDialog(
        parent: FieldView,
        extensionName: String
    ) {
        // This dialog has no link, and both its title and its body are formatted with the
        // extension name.
        val dialog = MaterialAlertDialogBuilder(parent.context.asMaterial3(true))
            .setTitle(parent.context.getString(R.string.glance_not_ready_title, extensionName))
            .setMessage(parent.context.getString(R.string.glance_not_ready_body, extensionName))
            .setPositiveButton(com.atlassian.jira.infrastructure.ui.R.string.error_close, null)
            .setCancelable(true)
            .setOnDismissListener { onAppNotSupportedDialogDismissed() }
            .create()
        dialog.show()
    }

    /**
     * Called from the dismiss listener of both dialogs, whether the user closes or cancels them.
     */
    private fun onAppNotSupportedDialogDismissed() {
        viewModel.appNotSupportedDialogDismissed()
    }

    /**
     * Reads the field's content as ContentPanelFieldContent and is used by both binding and click
     * handling.
     */
    private fun IssueField.getFieldContent() = getContentAs(ContentPanelFieldContent::class.java)
}
