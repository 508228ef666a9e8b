/*
 * Renders the reporter field as an avatar plus a name inside a FieldView. Each init call inflates
 * a fresh image-and-text layout, makes it the FieldView's activeView and keeps its binding; the
 * loading variant then dims the text and image. bindAsViewing needs an earlier init: it resolves
 * the user from the edit request or the field content, shows the name or a "none" string, and
 * loads a circular avatar only for HTTPS picture URLs. One helper, visitUser, decides which users
 * count as absent, and the text and the image both use it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation

import com.atlassian.android.jira.core.common.internal.util.layoutInflater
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
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.android.jira.core.base.R as BaseR
import com.atlassian.jira.infrastructure.compose.ui.R as ComposeR
import javax.inject.Inject

class ReporterFieldDisplay @Inject constructor() : FieldDisplay {
    /**
     * Null until one of the init methods runs, and replaced on every init; because every use is a
     * safe call, binding before init does nothing.
     */
    private var binding: ViewFieldDisplayImageAndTextBinding? = null

    override fun initViewingDisplay(parent: FieldView) {
        binding = createView(parent)
        parent.activeView = binding?.root
    }

    override fun initLoadingDisplay(parent: FieldView) {
        binding = createView(parent)
        parent.activeView = binding?.root
        // The loading look is set on a freshly inflated view, so a later initViewingDisplay does
        // not inherit the dimmed colour or the 0.2 alpha.
        binding?.fieldDisplayText?.setTextColor(parent.themeAttributeColorFor(R.attr.loadingTextColor).value)
        binding?.fieldDisplayImage?.alpha = 0.2F
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        binding
            ?.fieldDisplayText
            ?.text = getText(parent.context, field, request)
        bindImage(parent, field, request)
    }

    /**
     * Shows the "none" string when there is no real user, and an empty string when a real user has
     * a null name.
     */
    private fun getText(context: Context, field: IssueField, request: EditRequest?): CharSequence {
        return getUser(field, request)
            .visitUser(
                { context.getString(BaseR.string.issue_reporter_content_none) },
                { it.name.orEmpty() }
            )
    }

    private fun bindImage(parent: FieldView, field: IssueField, request: EditRequest?) {
        // The image is reset to the default avatar on each bind, so a previous user's picture does
        // not stay when the new user has none.
        binding?.imageContainer?.isVisible = true
        binding?.fieldDisplayImage?.setImageResource(ComposeR.drawable.jira_ic_user_avatar_default)
        // With no real user the default avatar stays. A profile picture that is null or not an
        // HTTPS URL is skipped, so the default remains too.
        getUser(field, request)
            .visitUser(
                { },
                { user ->
                    user.profilePicture
                        .takeIf(URLUtil::isHttpsUrl)
                        ?.let { icon ->
                            binding
                                ?.fieldDisplayImage
                                ?.loadCircularAvatar(
                                    ImageModel.URL(icon),
                                    placeholder = Placeholder.FromResource(ComposeR.drawable.jira_ic_user_avatar_default)
                                )
                        }
                }
            )
    }

    private fun <T> User?.visitUser(
        noUserDelegate: () -> T,
        realUserDelegate: (User) -> T
    ): T {
        // A user counts as absent if it is null, has no account ID, or has the same account ID as
        // UserUtils.NONE. For example, a NONE user shows the "none" text and the default avatar.
        return if (this == null || accountId == null || accountId == UserUtils.NONE.accountId) {
            noUserDelegate()
        } else {
            realUserDelegate(this)
        }
    }

    @SuppressLint("InflateParams")
    private fun createView(parent: FieldView): ViewFieldDisplayImageAndTextBinding {
        // Inflated with no parent and not attached; the caller places the root by assigning it to
        // activeView, which is why the InflateParams lint check is suppressed.
        return ViewFieldDisplayImageAndTextBinding.inflate(parent.layoutInflater, null, false).apply {
            // Keeps the binding on the root view under BaseR.id.binding, so anything holding the
            // view can get the binding back from this tag.
            root.setTag(BaseR.id.binding, this)
        }
    }

    private fun getUser(field: IssueField, request: EditRequest?): User? {
        return field.getRequestElseContentAs(User::class.java, request)
    }
}
