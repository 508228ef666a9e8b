/*
 * Shows a chat channel's name on an issue and opens the channel when the name is tapped.
 * initContainer must run first to inflate the binding. Every later bind call, in any state, goes
 * through bindStateless, which reads ChatChannelFieldContent from the field, sets the name and
 * installs a click listener. A tap records an analytics event with the issue id and chat type,
 * then opens the channel link or a store page. Editing is not supported, so getEditAnchor throws,
 * and the validation and active-view callbacks do nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.content.Intent
import android.net.Uri
import android.view.View

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerChatChannelBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.getPlayStoreLinkIntent
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.isPackageInstalled
import com.atlassian.android.jira.core.common.internal.util.startActivityForAction
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.view.trackChatChannelClicked
import javax.inject.Inject

class ChatChannelInfoFieldContainer @Inject constructor(
    private val analytics: JiraUserEventTracker
) : FieldContainer {

    /**
     * Null before initContainer runs; because bindStateless uses safe calls, binding before that
     * point does nothing.
     */
    private var binding: ViewFieldContainerChatChannelBinding? = null

    override fun initContainer(parent: FieldView) {
        binding = ViewFieldContainerChatChannelBinding.inflate(parent.layoutInflater, parent, false)
        val view = requireNotNull(binding).root
        parent.setLayoutOnFieldView(view)
    }

    /**
     * Viewing, editing, loading and error states all render the same way; request, isCreating and
     * exception are ignored.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun getEditAnchor(): View = throw UnsupportedOperationException("does not support editing")

    override fun onValidationStateChanged(result: ValidationResult) { }

    override fun getActiveView(): View? = null
    override fun setActiveView(value: View?) {}

    private fun bindStateless(parent: FieldView, field: IssueField) {
        // The field must carry a ChatChannelFieldContent, as the fields built by
        // ChatChannelField.from do.
        val content = field.getContentAs(ChatChannelFieldContent::class.java)
        binding?.channelName?.text = content.chatChannel.name

        // Rebinding replaces the previous listener, so a tap always uses the content from the
        // latest bind.
        binding?.channelName?.setOnClickListener {
            // Analytics is recorded before the intent is launched, so the event is tracked even if
            // launching then fails.
            analytics.trackChatChannelClicked(content.issueId, content.chatChannel.chatType)

            onChannelNameClicked(parent, content.chatChannel.channelLink)
        }
    }

    // Opens the channel in Slack when installed, otherwise its Play Store page
    private fun onChannelNameClicked(parent: FieldView, channelLink: String) {
        val packageManager = parent.context.packageManager

        // The check runs at tap time, so the result reflects whether Slack is installed at the
        // moment of the tap, not when the view was bound.
        val intent = if (isPackageInstalled(SLACK_PACKAGE_NAME, packageManager)) {
            // Uri.parse does not validate its input, so a malformed link still produces an intent.
            Intent(Intent.ACTION_VIEW, Uri.parse(channelLink))
        } else {
            getPlayStoreLinkIntent(SLACK_PACKAGE_NAME, packageManager)
        }

        startActivityForAction(parent.context, intent, parent.context.getString(R.string.dispatch_failed))
    }

    companion object {
        /**
         * Used both to check whether the app is installed and to build the store intent.
         */
        const val SLACK_PACKAGE_NAME = "com.Slack"
    }
}
