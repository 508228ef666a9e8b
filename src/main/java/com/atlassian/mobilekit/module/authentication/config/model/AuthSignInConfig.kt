package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import kotlinx.parcelize.Parcelize

/**
 * How the login screen starts: whether it offers sign-up, a message it shows at once, the
 * social sign-in options it offers (none given: as the feature flag says) and its appearance.
 */
@Parcelize
data class AuthSignInConfig(
    val isSignupEnabled: Boolean,
    val forcedDialogMessage: String?,
    val oAuthSocialOptions: List<OAuthSocialOption>,
    val authAppearance: AuthAppearance?,
) : Parcelable {

    class Builder(private val signupEnabled: Boolean = true) {
        private var forcedDialogMessage: String? = null
        private var oAuthSocialOptions: List<OAuthSocialOption> = emptyList()
        private var authAppearance: AuthAppearance? = null

        fun setForcedDialogMessage(message: String?) = apply { forcedDialogMessage = message }

        fun setOAuthSocialOptions(options: List<OAuthSocialOption>) = apply { oAuthSocialOptions = options }

        fun setAuthAppearance(appearance: AuthAppearance?) = apply { authAppearance = appearance }

        fun build() = AuthSignInConfig(signupEnabled, forcedDialogMessage, oAuthSocialOptions, authAppearance)
    }
}
