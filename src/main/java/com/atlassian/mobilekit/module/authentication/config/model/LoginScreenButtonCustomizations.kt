package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Texts and order of the login screen's buttons; a text left at -1 keeps the default text.
 */
@Keep
@Parcelize
data class LoginScreenButtonCustomizations @JvmOverloads constructor(
    @StringRes val loginButtonText: Int = -1,
    @StringRes val signupButtonText: Int = -1,
    val firstButtonType: ButtonType = ButtonType.LOGIN,
) : Parcelable
