/*
 * Renders a single-user issue field as a row with an avatar and a name, in a loading state or a
 * viewing state. Either init method inflates a fresh image-and-text binding and makes its root the
 * parent's active view. bindAsViewing must run after one of them, because it writes through the
 * stored binding and does nothing while that binding is null. The user shown is read through
 * getRequestElseContentAs from the field and the edit request, and visitUser picks the empty
 * branch or the real-user branch for both the text and the image.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.custom

import android.annotation.SuppressLint
import android.view.View
import android.webkit.URLUtil

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayImageAndTextBinding
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import javax.inject.Inject

class CustomUserFieldDisplay @Inject constructor() : FieldDisplay {

    /**
     * Replaced on every init call and null before the first one, so the safe calls in the bind
     * path are no-ops until a view exists.
     */
    private var binding: ViewFieldDisplayImageAndTextBinding? = null

    override fun initViewingDisplay(parent: FieldView) {
        binding = createView(parent)

        parent.activeView = binding!!.root
    }

    override fun initLoadingDisplay(parent: FieldView) {
        binding = createView(parent).also {
            parent.activeView = it.root

            // The loading state dims the row by using the theme's loading text colour and drawing
            // the avatar at 20% opacity.
            val loadingTextColor = parent.themeAttributeColorFor(R.attr.loadingTextColor).value
            it.fieldDisplayText.setTextColor(loadingTextColor)
            it.fieldDisplayImage.alpha = 0.2f
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        binding?.fieldDisplayText?.text = getText(field, request)
        bindImage(field, request)
    }

    /**
     * With no user the text is an empty string, and a real user whose name is null also gets an
     * empty string.
     */
    private fun getText(field: IssueField, request: EditRequest?): String =
        visitUser(getUser(field, request), { "" }, { it.name ?: "" })

    /**
     * With no user the whole avatar container is hidden. Otherwise the container is shown and the
     * default avatar is set first, so a picture that never loads leaves the default in place.
     */
    private fun bindImage(field: IssueField, request: EditRequest?) = visitUser(getUser(field, request), {
        binding?.imageContainer?.visibility = View.GONE
    }, {
        binding?.imageContainer?.visibility = View.VISIBLE
        binding?.fieldDisplayImage?.setImageResource(com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default)

        // Only values that URLUtil accepts as https URLs are loaded. Any other profile picture
        // value leaves the default drawable showing.
        it.profilePicture.takeIf { string -> URLUtil.isHttpsUrl(string) }
            ?.let { url ->
                binding?.fieldDisplayImage?.loadCircularAvatar(ImageModel.URL(url),
                    Placeholder.FromResource(com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default))
            }
    })

    /**
     * Three cases count as no user: a null user, a null account id, or the account id of
     * UserUtils.NONE. A "none" user therefore renders as an empty row and not as a named user.
     */
    private fun <T> visitUser(user: User?, noUserDelegate: () -> T, realUserDelegate: (User) -> T) =
        if (user == null || user.accountId == null || user.accountId == UserUtils.NONE.accountId) {
            noUserDelegate.invoke()
        } else {
            realUserDelegate.invoke(user)
        }

    /**
     * Inflated without a parent root and attached through activeView instead. The lint suppression
     * covers passing null as the root.
     */
    @SuppressLint("InflateParams")
    private fun createView(parent: FieldView) = ViewFieldDisplayImageAndTextBinding.inflate(parent.layoutInflater, null, false)

    private fun getUser(field: IssueField, request: EditRequest?): User? =
        field.getRequestElseContentAs(User::class.java, request)
}
