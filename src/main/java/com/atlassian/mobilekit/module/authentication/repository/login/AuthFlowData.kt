package com.atlassian.mobilekit.module.authentication.repository.login

import android.net.Uri
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import kotlinx.parcelize.Parcelize

/**
 * What the browser sign-in is started with; a null [env] means the environment chosen on the
 * login screen.
 */
@Parcelize
data class OAuthLoginData(
    val env: AuthEnvironment? = null,
    val baseUri: Uri? = null,
    val oauthFlowType: OAuthFlowType? = null,
    val optParams: OpenIdOptionalParams? = null,
) : Parcelable

/**
 * One login screen's flow: [passwordResetUrl] is set when the flow handles a password reset link.
 */
@Parcelize
data class AuthFlowRequest(
    override val requestId: String,
    val signInConfig: AuthSignInConfig,
    val oauthLoginData: OAuthLoginData,
    val passwordResetUrl: String? = null,
) : RepoRequest, Parcelable

/**
 * The state of a login flow: where it is ([status]), whether the login screen offers sign-up
 * ([initialSignUpEnabled]), the environment signed in to and, once the browser sign-in returned, its token.
 */
@Parcelize
data class AuthFlowData(
    val request: AuthFlowRequest,
    val status: AuthFlowStatus,
    val initialSignUpEnabled: Boolean = false,
    /** Whether the user chose to sign up with a social option, whose token then goes on into sign-up. */
    val signUpEnabled: Boolean = false,
    val isInAtlassianNetwork: Boolean = false,
    val authEnvironment: AuthEnvironment = AuthEnvironment.PROD,
    val authToken: AuthToken? = null,
) : Parcelable

sealed class AuthFlowStatus : Parcelable

/** The login screen, offering sign-up if [signUpCurrentStatus], showing [forceDialogMessage] if set. */
@Parcelize
data class Initial(val signUpCurrentStatus: Boolean, val forceDialogMessage: String?) : AuthFlowStatus()

@Parcelize
data class StartLogin(val oauthLoginData: OAuthLoginData) : AuthFlowStatus()

@Parcelize
data object LoginStarted : AuthFlowStatus()

/** Sign-up on [selectedDomain]; [fromLogin] when a login found no account to sign in to. */
@Parcelize
data class StartSignUp(
    val selectedDomain: DomainEntry,
    val authToken: AuthToken? = null,
    val fromLogin: Boolean = false,
) : AuthFlowStatus()

@Parcelize
data object SignUpStarted : AuthFlowStatus()

@Parcelize
data class ShowDevSettings(val selectedEnvironment: AuthEnvironment) : AuthFlowStatus()

@Parcelize
data object DevSettingsDisplayed : AuthFlowStatus()

@Parcelize
data class ShowAuthMethods(val isSignUp: Boolean, val authMethods: List<OAuthSocialOption>) : AuthFlowStatus()

@Parcelize
data object AuthMethodsDismissed : AuthFlowStatus()

/** Sign-in through the social provider [status] in [environment]. */
@Parcelize
data class ContinueWithSocialOption(val status: OAuthSocialOption, val environment: AuthEnvironment) : AuthFlowStatus()

@Parcelize
data object SocialFlowStarted : AuthFlowStatus()

@Parcelize
data object LoadSitesAndProfile : AuthFlowStatus()

/** An error shown to the user; [retryStatus], if set, is where a retry starts again. */
@Parcelize
data class ShowError(
    val productName: String,
    val errorType: ValidationError.Type,
    val retryStatus: AuthFlowStatus? = null,
) : AuthFlowStatus()

@Parcelize
data object ValidatePasswordReset : AuthFlowStatus()

@Parcelize
data object StartPasswordResetHandlingWithOAuth : AuthFlowStatus()

@Parcelize
data object PasswordResetInProgress : AuthFlowStatus()

/** The end of the flow: [resultCode] is the login screen's result, with the signed-in account's ids. */
@Parcelize
data class FlowCompleted(
    val resultCode: Int,
    val accountLocalId: String?,
    val accountRemoteId: String? = null,
) : AuthFlowStatus()
