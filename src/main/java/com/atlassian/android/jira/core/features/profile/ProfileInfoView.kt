/*
 * Shows the primary account's avatar, display name, capitalised instance name and email, plus an
 * unread badge and a switch-or-add account action. The owner calls bind with an AccountState and
 * whether several accounts exist, and calls updateUnreadCount when the count changes. Clicks are
 * forwarded to the mutable listener; while it is null, taps do nothing. The layout is inflated
 * into this ConstraintLayout at construction, so binding is usable before bind is called.
 */
package com.atlassian.android.jira.core.features.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewProfileInfoBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel

class ProfileInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewProfileInfoBinding = ViewProfileInfoBinding.inflate(
        layoutInflater,
        this
    )

    var listener: ProfileSwapListener? = null

    interface ProfileSwapListener {
        fun onPrimaryAccountClicked()
        fun onAddNewAccount()
    }

    init {
        // Wired once here; the listener is read at click time, so it may be assigned after
        // construction.
        binding.profilePrimaryIv.setOnClickListener { listener?.onPrimaryAccountClicked() }
    }

    fun bind(primaryAccount: AccountState, hasMultipleAccounts: Boolean) {
        safeSetAvatar(binding.profilePrimaryIv, primaryAccount.account.profilePicture)
        setAccountDetails(primaryAccount)
        binding.accountSelectionActionIv.visibility = if (hasMultipleAccounts) View.VISIBLE else View.GONE
        // With several accounts the label is made inert. The explicit isClickable = false is
        // needed because an earlier single-account bind called setOnClickListener, which made the
        // view clickable, and clearing the listener alone does not undo that.
        if (hasMultipleAccounts) {
            binding.accountActionTv.setText(R.string.profile_switch_account)
            binding.accountActionTv.setOnClickListener(null)
            binding.accountActionTv.isClickable = false
        } else {
            binding.accountActionTv.setText(R.string.profile_add_account)
            binding.accountActionTv.setOnClickListener { listener?.onAddNewAccount() }
        }
    }

    fun updateUnreadCount(unread: Int) {
        if (unread > 0) {
            // Both branches post to the view's queue, so the change runs on the UI thread in call
            // order and the last posted call wins; zero or negative counts hide the badge.
            post {
                binding.notificationBadgeView.visibility = VISIBLE
                binding.notificationBadgeView.setText(unread.toString())
            }
        } else {
            post { binding.notificationBadgeView.visibility = GONE }
        }
    }

    private fun setAccountDetails(account: AccountState) {
        val userEmail = account.account.email
        binding.nameTv.text = account.account.userDisplayName
        // Only the first character is upper-cased, e.g. "my site" becomes "My site"; an empty name
        // stays empty.
        binding.instanceTv.text = account.account.instanceName.replaceFirstChar { it.uppercase() }
        binding.emailTv.text = userEmail
        // The email row is hidden entirely when the account has no email.
        binding.emailTv.visibility = if (userEmail.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /*
    Only loads the image if the url is not empty, otherwise shows the default avatar
    */
    private fun safeSetAvatar(imageView: ImageView, avatarUrl: String?) {
        if (!avatarUrl.isNullOrEmpty()) {
            imageView.loadCircularAvatar(ImageModel.URL(avatarUrl))
        } else {
            imageView.setImageResource(R.drawable.jira_ic_user_avatar_default)
        }
    }
}
