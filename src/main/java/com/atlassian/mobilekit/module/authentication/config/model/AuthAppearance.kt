/*
 * Parcelable appearance settings: login button customizations, legal agreements and an animation
 * flag that defaults to on. Every field has a default, so Java callers can omit trailing
 * arguments.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AuthAppearance @JvmOverloads constructor(
    /**
     * Customize the actions available on the login screen
     */
    val loginScreenButtonCustomizations: LoginScreenButtonCustomizations? = null,
    val userNotice: UserNoticeLegalAgreement? = null,
    val privacyPolicy: PrivacyPolicyLegalAgreement? = null,
    val animationEnabled: Boolean = true
) : Parcelable
