/*
 * Renders the assignee field as an avatar with a text label, in either a normal or a dimmed
 * loading state. Each init method inflates a fresh view binding, stores it in the shared binding
 * field and makes its root the FieldView's active view. bindAsViewing then writes into whichever
 * binding was stored last, so an init call must come first. The user is read from the field
 * together with any pending edit request. visitUser sorts it into no user, automatic or a real
 * user, which decides both the label and whether a remote avatar is loaded.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.URLUtil
import androidx.core.view.isVisible
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayImageAndTextBinding
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.android.jira.core.base.R as BaseR
import com.atlassian.jira.infrastructure.compose.ui.R as CoreR
import javax.inject.Inject

class AssigneeFieldDisplay @Inject constructor() : FieldDisplay {

    /**
     * Null until an init method runs. Every bind step uses safe calls, so binding before init
     * changes nothing.
     */
    private var binding: ViewFieldDisplayImageAndTextBinding? = null

    override fun initViewingDisplay(parent: FieldView) {
        createView(parent).also {
            binding = it
            parent.activeView = it.root
        }
    }

    override fun initLoadingDisplay(parent: FieldView) {
        createView(parent).also {
            binding = it
            parent.activeView = it.root

            // In the loading state the text takes the theme's loadingTextColor and the avatar is
            // drawn at 20% opacity.
            binding?.fieldDisplayText?.setTextColor(parent.themeAttributeColorFor(R.attr.loadingTextColor).value)
            binding?.fieldDisplayImage?.alpha = 0.2f
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        binding?.fieldDisplayText?.text = parent.context.getText(field, request)

        bindImage(field, request)
    }

    /**
     * A null user or the NONE account shows the default assignee string, and the AUTOMATIC account
     * shows the automatic string. A real user shows its name, or an empty label when the name is
     * null.
     */
    private fun Context.getText(field: IssueField, request: EditRequest?) =
        field.getUser(request).visitUser(
            automaticUserDelegate = { getString(BaseR.string.issue_assignee_content_automatic) },
            noUserDelegate = { getString(BaseR.string.issue_assignee_content_default) },
            realUserDelegate = { it.name ?: "" }
        )

    private fun bindImage(field: IssueField, request: EditRequest?) {
        binding?.imageContainer?.isVisible = true

        // Resets to the default avatar first, so a previously loaded picture is not left behind
        // when the new user has no picture or is not a real user.
        binding?.fieldDisplayImage?.setImageResource(CoreR.drawable.jira_ic_user_avatar_default)

        field.getUser(request).visitUser(
            automaticUserDelegate = {},
            noUserDelegate = {},
            realUserDelegate = { user ->
                user.profilePicture?.let { url ->
                    if (URLUtil.isHttpsUrl(url)) {
                        binding?.fieldDisplayImage?.loadCircularAvatar(
                            ImageModel.URL(url),
                            Placeholder.FromResource(CoreR.drawable.jira_ic_user_avatar_default)
                        )
                    }
                }
            }
        )
    }

    private fun <T> User?.visitUser(
        automaticUserDelegate: () -> T,
        noUserDelegate: () -> T,
        realUserDelegate: (User) -> T
    ) =
        when (this?.accountId) {
            null, UserUtils.NONE.accountId -> noUserDelegate()
            UserUtils.AUTOMATIC.accountId -> automaticUserDelegate()
            else -> realUserDelegate(this!!)
        }

    @SuppressLint("InflateParams")
    private fun createView(parent: FieldView): ViewFieldDisplayImageAndTextBinding {
        val layoutInflater = parent.getLayoutInflater()
        // Inflated without a parent and not attached. The root is handed to the FieldView through
        // activeView instead, hence the InflateParams suppression.
        return ViewFieldDisplayImageAndTextBinding.inflate(layoutInflater, null, false)
    }

    private fun IssueField.getUser(request: EditRequest?): User? =
        getRequestElseContentAs(User::class.java, request)
}
