/*
 * Renders a glance field by inflating a glance layout into the field view and filling its text,
 * icon and status from the glance. Dynamic content is used when present and static values
 * otherwise. A tap either opens a panel dialog fragment or asks the view model for a marketplace
 * URL. The view model's error state is observed from initViewingDisplay and drives one of two
 * alert dialogs, and dismissing either one reports back to the view model. initViewingDisplay,
 * which loading also uses, must run before bindAsViewing, because binding is only assigned there
 * and bindAsViewing skips every view update while it is null.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance

import android.app.AlertDialog
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayGlanceBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.view.trackContextPanelClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceStatus
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlance
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlancesConfig
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionErrorState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionFieldViewModel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import javax.inject.Inject

class GlanceFieldDisplay @Inject constructor(
    private val analytics: JiraUserEventTracker,
    private val issueGlancesConfig: IssueGlancesConfig,
    private val fragmentManager: FragmentManager,
    private val viewModel: IssueExtensionFieldViewModel
) : FieldDisplay {

    /**
     * Kept so that dialogs triggered later by view-model state have a view and context to use;
     * while it is null, state changes show nothing.
     */
    private var parent: FieldView? = null
    private var binding: ViewFieldDisplayGlanceBinding? = null

    override fun bindAsError(
        view: FieldView,
        field: IssueField,
        request: EditRequest?,
        e: Throwable?
    ) = super.bindAsError(view, field, request, e)

    override fun bindAsLoading(view: FieldView, field: IssueField, request: EditRequest?) =
        super.bindAsLoading(view, field, request)

    override fun initErrorDisplay(view: FieldView) = super.initErrorDisplay(view)

    override fun initViewingDisplay(parent: FieldView) {
        this.parent = parent
        // Inflated without attaching to the parent, then attached by assigning its root as the
        // field's active view.
        this.binding = ViewFieldDisplayGlanceBinding.inflate(parent.layoutInflater, parent, false)
        parent.activeView = binding!!.root

        // Observed with the field view as lifecycle owner, so error dialogs follow the view
        // model's state rather than direct calls from this class.
        viewModel.state.observe(parent) { state ->
            onErrorDialogStateChanged(state)
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        val content = getGlanceContent(field)
        val glance = content.glance

        // Replaced on each bind; the handler ignores the other arguments and re-reads content from
        // the field it is given, not from the one bound here.
        parent.onFieldClickedListener = { _, clickedField, _, _, _ ->
            onGlanceClicked(clickedField)
        }

        binding?.run {
            bindContent(this, glance)
            // A dynamic icon URL wins; if dynamic content is absent or has no icon, the static URL
            // is used, and a null result hides the image container.
            bindIcon(this, glance.dynamicContent?.icon?.url ?: glance.icon.url)
            bindStatus(this, glance.dynamicContent?.status ?: glance.status)
        }
    }

    private fun bindStatus(binding: ViewFieldDisplayGlanceBinding, status: GlanceStatus) {
        // Views are reused across binds, so each branch hides the other status views explicitly;
        // at most one of icon, badge or lozenge is visible, and None hides all three.
        when (status) {
            is GlanceStatus.Icon -> {
                ViewUtils.setVisibility(View.GONE, binding.statusBadgeView, binding.statusLozengeView)
                binding.statusIconView.visibility = View.VISIBLE
                binding.statusIconView.load(ImageModel.URL(status.url))
            }
            is GlanceStatus.Badge -> {
                ViewUtils.setVisibility(View.GONE, binding.statusLozengeView, binding.statusIconView)
                binding.statusBadgeView.visibility = View.VISIBLE
                binding.statusBadgeView.text = status.label
                binding.statusBadgeView.value
            }
            is GlanceStatus.Lozenge -> {
                ViewUtils.setVisibility(View.GONE, binding.statusBadgeView, binding.statusIconView)
                binding.statusLozengeView.visibility = View.VISIBLE
                binding.statusLozengeView.text = status.label
                binding.statusLozengeView.appearance = status.appearance
            }
            is GlanceStatus.None -> {
                ViewUtils.setVisibility(
                    View.GONE, binding.statusIconView, binding.statusBadgeView, binding.statusLozengeView
                )
            }
        }
    }

    private fun bindIcon(binding: ViewFieldDisplayGlanceBinding, iconUrl: String?) {
        // The image container is shown only for a non-null URL, and loading is skipped when it is
        // null.
        ViewUtils.visibleIf(iconUrl != null, binding.imageAndText.imageContainer)

        iconUrl?.let {
            binding.imageAndText.fieldDisplayImage.load(ImageModel.URL(iconUrl))
        }
    }

    private fun bindContent(
        binding: ViewFieldDisplayGlanceBinding,
        issueGlance: IssueGlance
    ) {
        // The elvis only falls back on null, so dynamic content with an empty string still
        // overrides the static text and then hits the empty fallback below.
        val text = issueGlance.dynamicContent?.content ?: issueGlance.content


        // Empty text is replaced by a localized fallback formatted with the glance name, so the
        // row never renders blank.
        binding.imageAndText.fieldDisplayText.text = if (text.isEmpty()) {
            binding.root.stringFor(R.string.glance_empty_content_fallback, issueGlance.name).value
        } else {
            text
        }
    }

    /**
     * Loading shows the same layout as viewing; this also registers the state observer.
     */
    override fun initLoadingDisplay(parent: FieldView) = initViewingDisplay(parent)

    private fun onErrorDialogStateChanged(state: IssueExtensionErrorState) {
        when (state) {
            // Both showing states need the stored parent for a context, and neither dialog appears
            // if initViewingDisplay has not run.
            IssueExtensionErrorState.NotShowing -> return
            is IssueExtensionErrorState.ShowingWithoutUrl -> parent?.let { showGlanceNotReadyDialog(it, state.extensionName) }
            is IssueExtensionErrorState.ShowingWithUrl -> parent?.let {
                showGlanceNotEnabledDialog(
                    it,
                    state.extensionName,
                    state.marketplaceSupportUrl
                )
            }
        }
    }


    private fun onGlanceClicked(clickedField: IssueField): Boolean {
        val field = getGlanceContent(clickedField)
        val glance = field.glance
        val issue = field.issue
        // The click is tracked before the branch, so it is counted whether the panel opens or not.
        analytics.trackContextPanelClicked(glance, issue)

        if (shouldDisplayGlancePanel(glance)) {
            analytics.trackScreen(AnalyticsScreenTypes.GlancePanel)
            // Shown under a fixed tag with the clicked glance passed to the fragment factory.
            fragmentManager.showDialogFragment(
                "ISSUE_EXTENSION_PANEL_FRAGMENT",
                fragmentCreator = {
                    IssueExtensionPanelFragment.newInstance(
                        glance
                    )
                })
        } else {
            viewModel.fetchMarketplaceUrl(glance.panel.addonKey, glance.name)
        }

        // Always true, so every tap on the field counts as handled.
        return true
    }

    // Glances matching the avoid list are never shown; otherwise they are shown when the whitelist is
    // overridden, the app supports Jira native apps, or the glance matches the whitelist.
    private fun shouldDisplayGlancePanel(glance: IssueGlance): Boolean {
        // Empty entries are dropped because startsWith("") matches every key: one empty avoid
        // entry would block every glance, and one empty whitelist entry would admit all.
        val supportedGlances = issueGlancesConfig.supportedGlancesWhitelist.filter { it.isNotEmpty() }
        val invalidGlances = issueGlancesConfig.glancesAvoidList.filter { it.isNotEmpty() }

        val panel = glance.panel
        // For example, addon "a" and module "b" give "a:b"; a list entry "a:" then matches every
        // module of that add-on, while "a" would also match an add-on "ab".
        val addonKeyModuleKey = "${panel.addonKey}:${panel.moduleKey}"

        // Trace: an avoid-list match returns false regardless of the other settings; otherwise
        // true when the override is set, native apps are enabled or a whitelist prefix matches,
        // and false only when all three fail.
        return !(
                invalidGlances.containsAny { addonKeyModuleKey.startsWith(it) }
                        || !issueGlancesConfig.shouldOverrideWhitelist && !glance.isJiraNativeAppsEnabled && !supportedGlances.containsAny { addonKeyModuleKey.startsWith(it) }
                )
    }

    private fun showGlanceNotEnabledDialog(
        parent: FieldView,
        extensionName: String,
        marketplaceSupportUrl: String
    ) {
        val context = parent.getContext()

        // The extension name and URL are HTML-encoded before being placed in the markup, so quotes
        // or angle brackets in them cannot break the anchor; the link text follows the description
        // after a space.
        val spannedMessage = Html.fromHtml(context?.getString(R.string.glance_not_enabled_description, TextUtils.htmlEncode(extensionName)).toString() + " <a href=\"" + TextUtils.htmlEncode(marketplaceSupportUrl) + "\">" + context?.getString(R.string.glance_not_enabled_description_link_text) + "</a>")

        val alertDialog = AlertDialog.Builder(context)
            .setTitle(context?.getString(R.string.glance_not_enabled_title))
            .setMessage(spannedMessage)
            .setPositiveButton(R.string.error_close, null)
            .setCancelable(true)
            .setOnDismissListener { onAppNotSupportedDialogDismissed() }
            .create()

        // The dialog must be shown before looking up its message view, which exists only after
        // show builds the content; the link movement method is what makes the anchor tappable.
        alertDialog.show()

        alertDialog.findViewById<TextView>(android.R.id.message)!!.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showGlanceNotReadyDialog(parent: FieldView, extensionName: String) {
        AlertDialog.Builder(parent.context)
            .setTitle(
                parent.context.getString(
                    R.string.glance_not_ready_title,
                    extensionName
                )
            )
            .setMessage(
                parent.context.getString(
                    R.string.glance_not_ready_body,
                    extensionName
                )
            )
            .setPositiveButton(R.string.error_close, null)
            .setCancelable(true)
            .setOnDismissListener { onAppNotSupportedDialogDismissed() }
            .create()
            .show()
    }

    /**
     * Runs for either dialog on close button, back or outside tap, because all of these dismiss
     * it.
     */
    private fun onAppNotSupportedDialogDismissed() {
        viewModel.appNotSupportedDialogDismissed()
    }

    /**
     * Each caller reads the glance and its issue from this typed content.
     */
    private fun getGlanceContent(issueField: IssueField) =
        issueField.getContentAs(GlanceFieldContent::class.java)
}
