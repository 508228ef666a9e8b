/*
 * Renders one issue comment inside a FieldView and switches it between viewing, editing, loading
 * and error states. initContainer must run first: it looks up the child views, wires the click
 * handlers and builds the long-press popup menu once. Every bindAs* call starts with
 * bindStatelessData, which stores the current parent and field and refreshes the author, date,
 * edited label, avatar, internal styling and reply button. User actions become calls on the parent
 * FieldView, such as onRequestEdit, onCommitEdit, onCancelEdit and onCompleteEdit with an
 * EditRequest, plus callbacks on the comment's commentMenuActionListener. An optional background
 * highlight animation runs once per comment and then clears the comment's highlight flag.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.`object`.getFormattedTimeSince
import com.atlassian.android.jira.core.features.issue.common.field.common.findActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.features.issue.reactions.loadCommentReactions
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.android.jira.core.common.internal.util.`object`.StringsExt
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.mediaservices.common.util.SystemUtils
import com.atlassian.mobilekit.module.reactions.ReactionsView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * The account provides the cloud id used to load reactions and the account id used to hide the
 * reply button on the user's own comments. The device policy decides whether the copy menu entry
 * exists at all.
 */
open class CommentFieldContainer @Inject constructor(
    private val account: Account,
    private val devicePolicyApi: DevicePolicyApi,
) : FieldContainer, PopupMenu.OnMenuItemClickListener {

    /**
     * Replaced on every bind and read later by the reply, delete and copy actions, so those
     * actions use the most recently bound field.
     */
    private lateinit var field: IssueField
    /**
     * Assigned only in bindAsViewing, so showPopupMenu checks isInitialized before using it.
     * Highlighting, menu handling and reply all read it.
     */
    private lateinit var commentField: CommentField

    private lateinit var rootView: View
    /**
     * Set in bindStatelessData; click handlers assume a bind has already happened.
     */
    private lateinit var parent: FieldView

    private lateinit var dateTv: TextView
    private lateinit var nameTv: TextView
    private lateinit var iconIv: ImageView
    private lateinit var saveBtn: Button
    private lateinit var retryBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var messageTv: TextView
    private lateinit var actionsV: LinearLayout
    private lateinit var editedLabelTv: TextView
    private lateinit var replyBtn: TextView
    private lateinit var visibilityLabel: View
    private lateinit var reactionsView: ReactionsView

    /**
     * Built once in initContainer and reused; each viewing bind adjusts item visibility, and each
     * opening adjusts the tick icons.
     */
    private lateinit var popup: PopupMenu
    /**
     * Replaced with a fresh set each time a highlight starts, so isRunning always reflects the
     * latest highlight.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Pixel margin applied above and below the container whenever its height is restored to
     * WRAP_CONTENT.
     */
    private var verticalMargin: Int = 0
    /**
     * Shown in place of the author name when that name is empty.
     */
    private var anonymousDisplayName: String? = null

    protected lateinit var activeContainerV: FrameLayout

    /**
     * Item ids are distinct so top-level and submenu items can be told apart in one when in
     * onMenuItemClick.
     */
    companion object {
        private const val EDIT_MENU_OPTION = 0
        private const val DELETE_MENU_OPTION = 1
        private const val COPY_MENU_OPTION = 2
        private const val CHANGE_PRIVACY_MENU_OPTION = 4
        private const val PUBLIC_VISIBILITY_OPTION = 8
        private const val INTERNAL_VISIBILITY_OPTION = 16
        /**
         * Fade in and fade out each take 500 ms; the fade out starts after a 3000 ms hold, so a
         * full highlight lasts about 4000 ms.
         */
        private const val HIGHLIGHT_FADE_IN_OUT = 500L
        private const val HIGHLIGHT_DURATION = 3000L
        /**
         * ObjectAnimator uses this name to call setBackgroundColor on rootView for each animated
         * value.
         */
        private const val HIGHLIGHT_PROPERTY = "backgroundColor"
    }

    /**
     * The active view is kept inside activeContainerV rather than held in a field here.
     */
    override fun getActiveView(): View? = activeContainerV.findActiveView()
    override fun setActiveView(value: View?) {
            activeContainerV.setAsActiveView(value)
        }

    override fun getEditAnchor(): View {
        return nameTv
    }

    /**
     * Must be called before any bind method, because every view field above is lateinit and
     * assigned here.
     */
    override fun initContainer(parent: FieldView) {
        val container = parent.setLayoutOnFieldView(R.layout.view_field_container_comment)
        dateTv = container.findViewById(R.id.date_tv)

        iconIv = container.findViewById(R.id.comment_icon_iv)
        nameTv = container.findViewById(R.id.name_tv)
        saveBtn = container.findViewById(R.id.saveBtn)
        retryBtn = container.findViewById(R.id.retryBtn)
        cancelBtn = container.findViewById(R.id.cancelBtn)
        messageTv = container.findViewById(R.id.messageTv)
        actionsV = container.findViewById(R.id.actionsV)
        editedLabelTv = container.findViewById(R.id.edited_label_tv)
        activeContainerV = container.findViewById(R.id.activeContainerV)
        rootView = container.findViewById(R.id.root_v)
        replyBtn = container.findViewById(R.id.replyTv)
        visibilityLabel = container.findViewById(R.id.internalNoteLabel)
        reactionsView = container.findViewById(R.id.reactionsView)

        val resources = container.resources
        verticalMargin = resources.getDimensionPixelSize(R.dimen.field_view_vertical_margin)
        anonymousDisplayName = resources.getString(R.string.field_view_comment_anonymous_name)

        saveBtn.setOnClickListener { onSaveBtnClicked() }
        retryBtn.setOnClickListener { onRetryBtnClicked() }
        cancelBtn.setOnClickListener { onCancelBtnClicked() }
        // A long press anywhere on the comment opens the context menu; the loading and error binds
        // remove this listener.
        rootView.setOnLongClickListener { showPopupMenu() }
        replyBtn.setOnClickListener { onReplyBtnClicked() }

        // Setup popup menu
        popup = PopupMenu(parent.context, activeContainerV, Gravity.TOP)
        // Selections are routed to onMenuItemClick on this container.
        popup.setOnMenuItemClickListener(this)
        popup.gravity = Gravity.CENTER_HORIZONTAL
        popup.menu.add(Menu.NONE, EDIT_MENU_OPTION, Menu.NONE, R.string.comment_menu_edit)
        // Both visibility choices get the same tick icon; showPopupMenu hides the tick on the
        // option that doesn't match the current visibility.
        val changePrivacySubMenu =
            popup.menu.addSubMenu(Menu.NONE, CHANGE_PRIVACY_MENU_OPTION, Menu.NONE, R.string.comment_menu_change_privacy)
        changePrivacySubMenu.add(Menu.NONE, PUBLIC_VISIBILITY_OPTION, Menu.NONE, R.string.change_comment_visibility_public)
            .setIcon(R.drawable.jira_ic_simple_tick)
        changePrivacySubMenu.add(Menu.NONE, INTERNAL_VISIBILITY_OPTION, Menu.NONE, R.string.change_comment_visibility_internal)
            .setIcon(R.drawable.jira_ic_simple_tick)
        popup.menu.add(Menu.NONE, DELETE_MENU_OPTION, Menu.NONE, R.string.comment_menu_delete)

        // Copy is added only when neither clipboard nor data export restriction is enforced, so
        // under either policy the entry never appears.
        if (!devicePolicyApi.enforceClipboardRestriction && !devicePolicyApi.enforceDataExportRestriction) {
            popup.menu.add(Menu.NONE, COPY_MENU_OPTION, Menu.NONE, R.string.comment_menu_copy)
        }
    }

    /**
     * Starts a highlight only when none is running and the comment asks for one. If either
     * condition fails, any running highlight is cancelled, so binding again mid-highlight stops
     * it. Internal comments fade between their internal theme colors, others between the window
     * background and the control highlight color.
     */
    private fun highlightComment() {
        if (!animatorSet.isRunning && commentField.shouldHighlightThisCommentField) {
            val (defaultBackground, highlightedBackground) = if (commentField.isInternal) {
                rootView.themeAttributeColorFor(com.atlassian.jira.infrastructure.ui.R.attr.internalCommentColor).value to
                    rootView.themeAttributeColorFor(com.atlassian.jira.infrastructure.ui.R.attr.internalCommentColorHighlight).value
            } else {
                rootView.themeAttributeColorFor(android.R.attr.colorBackground).value to
                    rootView.themeAttributeColorFor(android.R.attr.colorControlHighlight).value
            }

            val backgroundColorAnimation = ObjectAnimator.ofInt(
                rootView,
                HIGHLIGHT_PROPERTY,
                defaultBackground,
                highlightedBackground
            )
            val backToDefaultBackgroundAnimation = ObjectAnimator.ofInt(
                rootView,
                HIGHLIGHT_PROPERTY,
                highlightedBackground,
                defaultBackground
            )
            backgroundColorAnimation.duration = HIGHLIGHT_FADE_IN_OUT
            // ArgbEvaluator interpolates each color channel separately; without it the packed ARGB
            // ints would be interpolated as plain numbers and pass through unrelated colors.
            backgroundColorAnimation.setEvaluator(ArgbEvaluator())
            backToDefaultBackgroundAnimation.duration = HIGHLIGHT_FADE_IN_OUT
            backToDefaultBackgroundAnimation.setEvaluator(ArgbEvaluator())
            backToDefaultBackgroundAnimation.startDelay = HIGHLIGHT_DURATION

            // The two animations run one after the other: fade to the highlight, wait 3000 ms,
            // then fade back.
            animatorSet = AnimatorSet()
            animatorSet.playSequentially(backgroundColorAnimation, backToDefaultBackgroundAnimation)
            animatorSet.start()
            animatorSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Clearing the flag stops later binds of the same comment from highlighting
                    // again. An AnimatorSet also reports end after cancel, so a cancelled
                    // highlight clears it too.
                    override fun onAnimationEnd(animation: Animator) {
                        commentField.shouldHighlightThisCommentField = false
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
        } else {
            animatorSet.cancel()
        }
    }

    /**
     * Hides the action buttons and message, then shows the edit, change privacy and delete entries
     * only when the comment's permissions allow them. Long press is attached to both the active
     * view and the root so either opens the menu. Reactions are loaded for the account's cloud,
     * then the highlight is started or cancelled.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStatelessData(parent, field, request)
        ViewUtils.setVisibility(View.GONE, actionsV, messageTv)

        commentField = field.getContentAs(CommentField::class.java)
        val comment = commentField.comment

        // Setup popup menu item visibility
        val menu = popup.menu
        menu.findItem(EDIT_MENU_OPTION).isVisible = comment.canEdit
        menu.findItem(CHANGE_PRIVACY_MENU_OPTION).isVisible = comment.canCommentPrivacyChange
        menu.findItem(DELETE_MENU_OPTION).isVisible = comment.canDelete

        // Trigger long click to show context menu
        activeView?.setOnLongClickListener { showPopupMenu() }
        rootView.setOnLongClickListener { showPopupMenu() }

        ViewUtils.setVisibility(View.VISIBLE, reactionsView)
        reactionsView.loadCommentReactions(account.cloudId, commentField)

        highlightComment()
    }

    /**
     * The save and cancel buttons are made visible only when the comment has no body; otherwise
     * their visibility stays as an earlier bind left it. Retry, reply, message and reactions are
     * always hidden, and the keyboard is opened for typing.
     */
    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStatelessData(parent, field, request)

        val checkBody = field.getContentAs(CommentField::class.java)
        if (checkBody.comment.body == null) {
            ViewUtils.setVisibility(View.VISIBLE, cancelBtn, saveBtn, actionsV)
        }
        ViewUtils.setVisibility(View.GONE, retryBtn, replyBtn, messageTv, reactionsView)

        // Open soft keyboard automatically
        parent.showSoftKeyboard()
    }

    /**
     * Long press is disabled while a request is in flight. For a delete, the container collapses
     * to zero height with zero margins; the next bindStatelessData restores WRAP_CONTENT and the
     * vertical margins.
     */
    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStatelessData(parent, field, request)
        rootView.setOnLongClickListener(null)

        ViewUtils.setVisibility(View.GONE, actionsV, replyBtn, messageTv, reactionsView)

        if (request != null) {
            if (request.editType == EditRequest.EditType.DELETE) {
                // Shrink container when deleting
                changeHeight(parent, 0, 0)
            }
        }
    }

    /**
     * A permission failure ends the edit through the parent and shows no error UI. Any other
     * failure shows retry, cancel and a message chosen by the request type. With a null request
     * the message text is left unchanged.
     */
    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) {
        bindStatelessData(parent, field, request)
        rootView.setOnLongClickListener(null)

        if (exception is JiraPermissionDeniedException) {
            parent.onCancelEdit()
        } else {
            ViewUtils.setVisibility(View.VISIBLE, actionsV, retryBtn, cancelBtn, messageTv)
            ViewUtils.setVisibility(View.GONE, saveBtn)

            request?.let {
                when (request.editType) {
                    EditRequest.EditType.CREATE, EditRequest.EditType.UPDATE ->
                        messageTv.setText(R.string.field_view_comment_error_edit)
                    EditRequest.EditType.DELETE -> messageTv.setText(R.string.field_view_comment_error_delete)
                }
            }
        }
    }

    /**
     * Returns false only for ids not listed here. Selecting the privacy parent item only notifies
     * the listener, because the menu then opens the submenu.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            EDIT_MENU_OPTION -> parent.onRequestEdit()
            DELETE_MENU_OPTION -> showDeleteConfirmation(parent)
            COPY_MENU_OPTION -> copyToClipboard()
            CHANGE_PRIVACY_MENU_OPTION -> commentField.commentMenuActionListener.onChangeCommentPrivacyDialogOpened()
            PUBLIC_VISIBILITY_OPTION -> changeVisibilityToPublic()
            INTERNAL_VISIBILITY_OPTION -> changeVisibilityToInternal()
            else -> result = false
        }
        return result
    }

    /**
     * Does nothing when the comment is already public. Otherwise it notifies the listener and
     * sends an UPDATE with a copy of the comment marked public.
     */
    private fun changeVisibilityToPublic() {
        if (commentField.isInternal) {
            commentField.commentMenuActionListener.onCommentPrivacyChanged(CommentProperty.Visibility.Public)
            parent.onCompleteEdit(
                EditRequest(
                    IssueFieldId.COMMENT,
                    commentField.copy(isInternal = false),
                    true,
                    EditRequest.EditType.UPDATE
                )
            )
        }
    }

    /**
     * Mirror of changeVisibilityToPublic: does nothing when the comment is already internal;
     * otherwise it notifies the listener and sends an UPDATE with a copy marked internal.
     */
    private fun changeVisibilityToInternal() {
        if (!commentField.isInternal) {
            commentField.commentMenuActionListener.onCommentPrivacyChanged(CommentProperty.Visibility.Internal)
            parent.onCompleteEdit(
                EditRequest(
                    IssueFieldId.COMMENT,
                    commentField.copy(isInternal = true),
                    true,
                    EditRequest.EditType.UPDATE
                )
            )
        }
    }

    /**
     * Save stays disabled while input is invalid, and the reason is shown only when it is
     * non-empty.
     */
    override fun onValidationStateChanged(result: ValidationResult) {
        saveBtn.isEnabled = result.isValid
        messageTv.setText(result.reason)
        ViewUtils.visibleIf(StringsExt.isNotNullOrEmpty(result.reason), messageTv)
    }

    private fun onSaveBtnClicked() {
        parent.onCommitEdit()
    }

    private fun onRetryBtnClicked() {
        parent.onRetryEdit()
    }

    private fun onCancelBtnClicked() {
        parent.onCancelEdit()
    }

    /**
     * Sends the reply as an inline action in an UPDATE request keyed by the bound field, carrying
     * the comment being replied to.
     */
    private fun onReplyBtnClicked() {
        parent.onCompleteEdit(
            EditRequest(
                field.key,
                CommentField.CommentFieldInlineAction.ReplyClicked(commentField.comment),
                true,
                EditRequest.EditType.UPDATE
            )
        )
    }

    /**
     * Returns false before any viewing bind, so the long press is not consumed. For an internal
     * comment, the public tick gets alpha 0 and the internal tick 255, and the reverse for a
     * public comment, so only the current visibility shows a tick. Any open instance is closed
     * before showing again.
     */
    protected fun showPopupMenu(): Boolean {
        return if (!::commentField.isInitialized) {
            false
        } else {
            if (commentField.isInternal) {
                popup.menu.findItem(PUBLIC_VISIBILITY_OPTION).alpha(0)
                popup.menu.findItem(INTERNAL_VISIBILITY_OPTION).alpha(255)
            } else {
                popup.menu.findItem(PUBLIC_VISIBILITY_OPTION).alpha(255)
                popup.menu.findItem(INTERNAL_VISIBILITY_OPTION).alpha(0)
            }

            popup.dismiss()
            popup.show()
            commentField.commentMenuActionListener.onCommentMenuOpened()
            true
        }
    }

    /**
     * Mutating first lets this item's icon change alpha without changing other drawables that
     * share the same resource state. Items without an icon are skipped.
     */
    fun MenuItem.alpha(alpha: Int) = icon?.let {
        it.mutate()
        it.alpha = alpha
    }

    /**
     * Open so subclasses can add to the shared binding. It also restores the container height and
     * margins, undoing a collapse made by an earlier delete.
     */
    open fun bindStatelessData(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?
    ) {
        this.parent = parent
        this.field = field
        val fieldContent = field.getContentAs(CommentField::class.java)
        val comment = fieldContent.comment

        val authorName = comment.authorName
        nameTv.text = if (authorName.isEmpty()) anonymousDisplayName else authorName
        val creationDate = comment.creationDate
        dateTv.text = creationDate.getFormattedTimeSince(parent.context)
        changeHeight(parent, ViewGroup.LayoutParams.WRAP_CONTENT, verticalMargin)

        // The edited label is shown only when the update time is strictly after the creation time.
        ViewUtils.visibleIf(comment.updateDate.isAfter(comment.creationDate), editedLabelTv)

        iconIv.loadCircularAvatar(ImageModel.URL(comment.avatarUrl, null))
        JiraViewUtils.setAccessibilityDesc(iconIv, JiraViewUtils.AVATAR_DESCRIPTION, comment.authorName)

        // Starts from the field's own internal flag. When the request yields a CommentField, that
        // flag wins, so a pending visibility change already shows its new styling while it loads.
        var isInternalField = fieldContent.isInternal
        if (request != null) {
            isInternalField = request.getNullableRequestAs(CommentField::class.java)?.isInternal ?: isInternalField
        }

        ViewUtils.visibleIf(isInternalField, visibilityLabel)
        if (isInternalField) {
            rootView.setBackgroundColor(
                rootView.themeAttributeColorFor(com.atlassian.jira.infrastructure.ui.R.attr.internalCommentColor).value
            )
        } else {
            // Clearing the background lets a public comment show whatever is behind the container
            // instead of the internal color.
            rootView.background = null
        }

        // Reply is offered only on comments written by someone else that can also be replied to.
        ViewUtils.visibleIf(account.accountId != comment.authorAccountId && fieldContent.canBeReplied, replyBtn)
    }

    /**
     * Notifies the listener as soon as the dialog opens. Only the positive button sends a DELETE
     * request with the bound field's content; the negative button just closes the dialog.
     */
    private fun showDeleteConfirmation(parent: FieldView) {
        commentField.commentMenuActionListener.onDeleteCommentDialogOpened()
        MaterialAlertDialogBuilder(parent.context.asMaterial3(true))
            .setTitle(R.string.field_view_comment_delete_alert_title)
            .setMessage(R.string.field_view_comment_delete_alert_message)
            .setPositiveButton(R.string.field_view_comment_delete_alert_positive) { _, _ ->
                parent.onCompleteEdit(
                    EditRequest(
                        IssueFieldId.COMMENT,
                        field.content,
                        true,
                        EditRequest.EditType.DELETE
                    )
                )
            }
            .setNegativeButton(R.string.field_view_comment_delete_alert_negative, null)
            .show()
    }

    private fun changeHeight(view: FieldView, height: Int, margin: Int) {
        // Requires the FieldView's layout params to be MarginLayoutParams, since both the height
        // and the margins are changed.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Height doesn't change when already matching, and neither do the margins, so no layout is
        // requested. Example: on a delete, WRAP_CONTENT (-2) becomes 0 with 0 margins; the next
        // bind sets -2 and `verticalMargin` again.
        if (layoutParams.height != height) {
            layoutParams.height = height
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            view.layoutParams = layoutParams
        }
    }

    /**
     * Shows a short confirmation toast after the text is placed on the clipboard.
     */
    private fun copyToClipboard() {
        SystemUtils.copyStringToClipboard(parent.context, getTextToCopy())
        Toast.makeText(parent.context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    /**
     * Prefers the comment body as plain text. When there is no body, it uses the text of the
     * active view if that view is a TextView, and otherwise returns an empty string.
     */
    private fun getTextToCopy(): String {
        val nullableContent =
            field.getNullableContentAs(CommentField::class.java)
        val textOfTheBody = nullableContent
            ?.comment
            ?.body

        return textOfTheBody
            ?.toPlainString()
            ?: activeView?.takeIf { it is TextView }?.let { (it as TextView).text.toString() }
            ?: ""
    }
}
