/*
 * Shows a horizontal row with a user's avatar, name and email, inflated from auth_account_view.
 * Each setter hides its view when given nothing usable, so the row shows only the data that
 * exists. A later call with valid data makes the view visible again.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.R

class AccountProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val userNameView: TextView
    private val userEmailView: TextView
    private val userImageView: AvatarView

    /**
     * The views can only be found after the layout is inflated into this view, so the lookups must
     * come after the inflate call.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.auth_account_view, this)
        userNameView = findViewById(R.id.user_name_tv)
        userEmailView = findViewById(R.id.user_email_tv)
        userImageView = findViewById(R.id.user_image_iv)
    }

    @Suppress("unused")
    fun setUserName(name: CharSequence?) {
        // Both null and an empty string hide the name instead of showing a blank line.
        if (name.isNullOrEmpty()) {
            userNameView.visibility = GONE
        } else {
            userNameView.visibility = VISIBLE
            userNameView.text = name
        }
    }

    fun setUserEmail(email: CharSequence?) {
        if (email.isNullOrEmpty()) {
            userEmailView.visibility = GONE
        } else {
            userEmailView.visibility = VISIBLE
            userEmailView.text = email
        }
    }

    @Suppress("unused")
    fun setUserImage(url: String?) {
        // Only strings matching Android's WEB_URL pattern reach the avatar loader. For example,
        // "not a url" hides the image.
        if (url == null || !Patterns.WEB_URL.matcher(url).matches()) {
            userImageView.visibility = GONE
        } else {
            userImageView.visibility = VISIBLE
            userImageView.setUserAvatar(url)
        }
    }
}
