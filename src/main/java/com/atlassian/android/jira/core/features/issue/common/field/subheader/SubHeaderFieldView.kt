/*
 * Renders an issue's sub-header (type icon, key, summary, assignee avatar and major-incident
 * marker) inside a FieldView, and switches it between viewing, loading, error and editing states.
 * Every public bindAs method goes through bindStateless, which sets up the key, icon and avatar.
 * After that, bindAsDisplay shows the summary TextView, while bindAsEditing shows the
 * SecureEditText. Save, cancel, retry and the keyboard's done action go to the parent FieldView's
 * callbacks. Taps on the summary, assignee and key go to the SubHeaderActionListener given to each
 * bind call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldSubHeaderBinding
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.common.internal.util.android.intFor
import com.atlassian.android.jira.core.presentation.utils.accessibility.ActionClickAccessibilityDelegate
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.discovery.presentation.Tooltip.Position
import com.atlassian.android.jira.core.features.discovery.presentation.Tooltip
import com.atlassian.jira.infrastructure.ui.ktx.getParents
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

/**
 * The view is only built from a FieldView, whose context it takes, so it has no standard Context
 * and AttributeSet constructor.
 */
@SuppressLint("ViewConstructor")
class SubHeaderFieldView(parent: FieldView) : ConstraintLayout(parent.context) {
    /**
     * Non-null from the moment showTooltip builds a tooltip until that tooltip's callback clears
     * it, so only one exists at a time.
     */
    private var tooltip: Tooltip? = null

    /**
     * Inflates the layout and attaches it straight to this ConstraintLayout.
     */
    private val binding = ViewFieldSubHeaderBinding.inflate(getLayoutInflater(), this, true)
    /**
     * The edit text's original padding is captured once, so bindAsEditing always subtracts its
     * offsets from these base values. Reading the current padding instead would shrink it again on
     * every edit bind.
     */
    private val summaryEtBasePaddingLeft = binding.summaryEt.paddingLeft
    private val summaryEtBasePaddingTop = binding.summaryEt.paddingTop

    init {
        // Horizontal padding is applied to both sides, with no vertical padding.
        val horizontalPadding = dimenInPxFor(R.dimen.field_view_horizontal_margin).value
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        binding.actionsV.cancelBtn.setOnClickListener {
            parent.onCancelEdit()
        }

        binding.actionsV.saveBtn.setOnClickListener {
            parent.onCommitEdit()
        }

        binding.actionsV.retryBtn.setOnClickListener {
            parent.onRetryEdit()
        }

        // Single line, unlimited maxLines and no horizontal scrolling together let a long summary
        // wrap visually while Enter sends the done action instead of a newline.
        binding.summaryEt.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            isSingleLine = true
            maxLines = Integer.MAX_VALUE
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFor(R.dimen.text_size_title).value)
            setHint(R.string.field_view_summary_empty)
            // Input beyond the integer resource limit is dropped.
            filters = arrayOf(InputFilter.LengthFilter(intFor(R.integer.field_view_summary_max_length).value))
            setHorizontallyScrolling(false)
            // Returning true consumes the done action; any other action returns false and keeps
            // its default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // The done action commits the edit.
                    EditorInfo.IME_ACTION_DONE -> {
                        parent.onCommitEdit()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    fun getSummaryEt(): SecureEditText = binding.summaryEt
    fun getSaveBtn(): Button = binding.actionsV.saveBtn

    /**
     * Walks up the ancestors and returns the first ViewGroup whose id is root_v, or null if there
     * is none, in which case showTooltip builds nothing.
     */
    private fun getViewParent(root: ViewGroup): ViewGroup? {
        for (parent in root.getParents()) {
            if (parent is ViewGroup && parent.id == R.id.root_v) {
                return parent
            }
        }
        return null
    }

    /**
     * Interactive state: the key is clickable only when the listener allows it, the summary uses
     * the primary text colour, summary and assignee taps reach the listener, and the action bar is
     * hidden.
     */
    fun bindAsViewing(
        assignee: User?,
        type: IssueType,
        issueKey: String,
        summary: String,
        isMajorIncidentVisible: Boolean,
        shouldShowBreadcrumbs: Boolean,
        listener: SubHeaderActionListener
    ) {
        bindAsDisplay(
            assignee,
            type,
            issueKey,
            summary,
            isMajorIncidentVisible,
            shouldShowBreadcrumbs,
            listener.isKeyClickEnabled()
        ) {
            // bindStateless runs showTooltip before this callback on each key tap.
            listener.onCopyLink(false, true)
        }
        binding.summaryTv.apply {
            setTextColor(getThemeColor(android.R.attr.textColorPrimary))
            setOnClickListener {
                listener.onSummaryClicked()
            }
        }
        binding.assigneeIv.setOnClickListener {
            listener.onAssigneeClicked()
        }
        hideActions()
    }

    /**
     * The key is not clickable and the summary is greyed with the hint colour while it loads;
     * assignee taps still reach the listener.
     */
    fun bindAsSummaryLoading(
        assignee: User?,
        type: IssueType,
        issueKey: String,
        summary: String,
        isMajorIncidentVisible: Boolean,
        shouldShowBreadcrumbs: Boolean,
        listener: SubHeaderActionListener
    ) {
        bindAsDisplay(
            assignee,
            type,
            issueKey,
            summary,
            isMajorIncidentVisible,
            shouldShowBreadcrumbs,
            keyClickable = false,
            keyClicked = {}
        )
        binding.summaryTv.apply {
            setTextColor(getThemeColor(android.R.attr.textColorHint))
        }
        binding.assigneeIv.setOnClickListener {
            listener.onAssigneeClicked()
        }
        hideActions()
    }

    /**
     * The summary stays tappable while the assignee loads, and the key is not clickable.
     */
    fun bindAsAssigneeLoading(
        assignee: User?,
        type: IssueType,
        issueKey: String,
        summary: String,
        isMajorIncidentVisible: Boolean,
        shouldShowBreadcrumbs: Boolean,
        listener: SubHeaderActionListener
    ) {
        bindAsDisplay(
            assignee,
            type,
            issueKey,
            summary,
            isMajorIncidentVisible,
            shouldShowBreadcrumbs,
            keyClickable = false,
            keyClicked = {}
        )
        binding.summaryTv.setOnClickListener {
            listener.onSummaryClicked()
        }
        hideActions()
    }

    /**
     * Shared setup for every state. With breadcrumbs, the key row is hidden and the root's top
     * padding is set to zero. Without them, the key text is set and made clickable or not from
     * keyClickable.
     */
    private fun bindStateless(
        assignee: User?,
        type: IssueType,
        issueKey: String,
        isMajorIncidentVisible: Boolean,
        shouldShowBreadcrumbs: Boolean,
        keyClickable: Boolean,
        keyClicked: () -> Unit
    ) {
        if (!shouldShowBreadcrumbs) {
            binding.keyTv.text = issueKey
            if (keyClickable) {
                // A borderless ripple from the theme, plus an accessibility delegate that
                // announces the copy-link action.
                binding.issueKeyLayout.setBackgroundResource(getAttribute(androidx.appcompat.R.attr.selectableItemBackgroundBorderless).value)
                binding.issueKeyLayout.accessibilityDelegate = ActionClickAccessibilityDelegate {
                    resources.getString(R.string.action_copy_link)
                }
                binding.issueKeyLayout.setOnClickListener {
                    showTooltip()
                    keyClicked()
                }
            } else {
                // All three are cleared so an earlier clickable bind leaves no ripple,
                // announcement or click handler behind.
                binding.issueKeyLayout.background = null
                binding.issueKeyLayout.accessibilityDelegate = null
                binding.issueKeyLayout.setOnClickListener(null)
            }
        } else {
            with(binding.root) {
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            }
        }

        binding.issueKeyLayout.visibility = if (!shouldShowBreadcrumbs) View.VISIBLE else View.GONE

        binding.majorIncidentStatusLv.apply {
            visibility = if (isMajorIncidentVisible) View.VISIBLE else View.GONE
        }
        binding.assigneeIv.apply {
            // Uses the default description when there is no assignee.
            contentDescription = assignee?.name
                ?: stringFor(R.string.issue_assignee_content_default).value
        }

        // Throws if the default avatar drawable cannot be resolved.
        val defaultIssueAvatar: Drawable =
            ContextCompat.getDrawable(context, com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default)
                ?: throw IllegalArgumentException("Required value was null.")

        setAssigneeAvatar(binding.assigneeIv, assignee, defaultIssueAvatar)
        setIconImg(binding.issueTypeIv, type)
    }

    /**
     * Reuses the summary-loading look and then shows the message, retry and cancel. This must come
     * after bindAsSummaryLoading, whose hideActions would otherwise hide them; save stays hidden.
     */
    fun bindAsSummaryError(
        assignee: User?,
        type: IssueType,
        issueKey: String,
        summary: String,
        isMajorIncidentVisible: Boolean,
        shouldShowBreadcrumbs: Boolean,
        listener: SubHeaderActionListener
    ) {
        bindAsSummaryLoading(
            assignee,
            type,
            issueKey,
            summary,
            isMajorIncidentVisible,
            shouldShowBreadcrumbs,
            listener
        )

        binding.actionsV.messageTv.setText(R.string.field_view_error)
        showErrorFields(true)
    }

    /**
     * Swaps the TextView for the edit text holding the summary, opens the keyboard, hides the
     * error row and shows save and cancel; the key is not clickable.
     */
    fun bindAsEditing(
        assignee: User?,
        type: IssueType,
        issueKey: String,
        summary: String,
        isMajorIncidentVisible: Boolean,
        shouldShowBreadcrumbs: Boolean
    ) {
        bindStateless(
            assignee,
            type,
            issueKey,
            isMajorIncidentVisible,
            shouldShowBreadcrumbs,
            keyClickable = false
        ) {}

        binding.summaryTv.visibility = View.GONE
        binding.summaryEt.apply {
            visibility = View.VISIBLE
            setText(summary)

            // Shave off the left and top padding.
            setPadding(
                summaryEtBasePaddingLeft - dimenInPxFor(R.dimen.edit_text_horizontal_margin_offset_for_view_issue).value,
                summaryEtBasePaddingTop - dimenInPxFor(R.dimen.edit_text_top_margin_offset_for_view_issue).value,
                paddingRight,
                paddingBottom
            )

            showSoftKeyboard()
        }
        // Places the cursor after the last character of the summary.
        binding.summaryEt.setSelection(summary.length)

        showErrorFields(false)
        showSaveAndCancel(true)
    }

    /**
     * Shows the summary as read-only text and hides the edit text.
     */
    private fun bindAsDisplay(
        assignee: User?,
        type: IssueType,
        issueKey: String,
        summary: String,
        isMajorIncidentVisible: Boolean,
        shouldShowBreadcrumbs: Boolean,
        keyClickable: Boolean,
        keyClicked: () -> Unit
    ) {
        bindStateless(
            assignee,
            type,
            issueKey,
            isMajorIncidentVisible,
            shouldShowBreadcrumbs,
            keyClickable,
            keyClicked
        )
        binding.summaryEt.visibility = View.GONE
        binding.summaryTv.apply {
            visibility = View.VISIBLE
            text = summary
        }
    }

    /**
     * The action container is always made visible; only its children are toggled. cancelBtn is
     * shared with showSaveAndCancel, so whichever runs last decides its visibility.
     */
    private fun showErrorFields(visible: Boolean) {
        binding.actionsV.root.visibility = View.VISIBLE
        ViewUtils.visibleIf(visible, binding.actionsV.messageTv, binding.actionsV.retryBtn, binding.actionsV.cancelBtn)
    }

    private fun showSaveAndCancel(visible: Boolean) {
        binding.actionsV.root.visibility = View.VISIBLE
        ViewUtils.visibleIf(visible, binding.actionsV.saveBtn, binding.actionsV.cancelBtn)
    }

    /**
     * The container stays visible with all four children hidden. In bindAsEditing,
     * showErrorFields(false) followed by showSaveAndCancel(true) leaves cancel visible.
     */
    private fun hideActions() {
        showErrorFields(false)
        showSaveAndCancel(false)
    }

    /**
     * The icon shows only when type.icon is an https URL; a null or http value hides it, so the
     * throw is not reached.
     */
    private fun setIconImg(target: ImageView, type: IssueType) {
        if (!URLUtil.isHttpsUrl(type.icon)) {
            target.visibility = View.GONE
        } else {
            target.visibility = View.VISIBLE
            target.load(ImageModel.URL(type.icon ?: throw IllegalArgumentException("Required value was null.")))
        }
    }

    private fun setAssigneeAvatar(target: ImageView, assignee: User?, defaultAvatar: Drawable?) {
        // With no assignee, or an assignee without an https picture, the default drawable shows,
        // so the avatar stays there to tap and assign.
        target.visibility = View.VISIBLE
        // A null assignee or a picture that is not https falls back to the default drawable.
        if (assignee != null && URLUtil.isHttpsUrl(assignee.profilePicture)) {
            target.loadCircularAvatar(ImageModel.URL(assignee.profilePicture!!))
        } else {
            target.setImageDrawable(defaultAvatar)
        }
    }

    /**
     * A new tooltip is built only when none exists, so repeated key taps don't stack them. It is
     * anchored right-centre on the key layout, within the root_v parent's width.
     */
    private fun showTooltip() {
        if (tooltip == null) {
            getViewParent(binding.root)?.let { viewParent ->
                tooltip = Tooltip(
                    parentView = viewParent,
                    message = resources.getString(R.string.copied_to_clipboard_tooltip),
                    offset = 0,
                    maxWidthForPositioning = viewParent.width,
                    position = Position.RIGHT_CENTER,
                    targetView = binding.issueKeyLayout,
                    animate = true
                ) {
                    // Clearing the field lets the next key tap build a new tooltip.
                    tooltip = null
                }
            }
        }
    }
}
