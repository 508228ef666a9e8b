package com.atlassian.mobilekit.module.authentication.tokens

import android.content.Context
import android.net.Uri
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.tokens.di.DaggerLibAuthTokenDiComponent
import com.atlassian.mobilekit.module.authentication.tokens.di.LibAuthTokenDiComponent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import rx.Single

/**
 * Single point of entry for Atlassian Identity Services auth-token functionality.
 *
 * Use it with the combination of Atlassian SmartLinks for user authentication or directly through `startSignup`, `startOAuth` and `startEmailReverification` methods.
 *
 * The result of `startSignup` and `startOAuth` calls will be returned into the `onActivityResult()`. The code will be `Activity.RESULT_OK` in case of success and `Activity.RESULT_CANCELED` in case of any error.
 * The intent will contain the AuthTokenOAuth object in case of success.
 *
 */
interface AuthTokenModuleApi {

    /**
     * Validates an email address against another email address with an option to consider or disregard case sensitivity
     *
     * @param emailAddress The first email address for validation
     * @param againstEmail Reference email address to compare with
     * @param ignoreCase A boolean flag indicating whether email validation should be case-sensitive
     *
     * @returns true if both emails are same (including case if ignoreCase is false), false otherwise
     *
     */
    fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean = true): Boolean

    /**
     * Starts process of signing up (registration) in Atlassian Identity Services (AIS).
     * This will lead in opening a Chrome Custom Tab asking user to enter his credentials.
     * The launcher is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     *
     * The result of signup call will be returned into the `onActivityResult()`. The code will be `Activity.RESULT_OK` in case of success and `Activity.RESULT_CANCELED` in case of any error.
     * The intent will contain the AuthTokenOAuth object in case of success.
     *
     * @param launcher Is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     * @param email Default email address that will be displayed on the signup (registration) screen.
     * @param displayName Default display name that will be displayed on the signup (registration) screen.
     * @param authEnvironment The instance AIS authentication is used for
     * @param requestCode The ID for the requested authentication. It will be provided when its result is delivered via `onActivityResult`.
     *
     */
    fun startSignup(launcher: Launcher, email: String? = null, displayName: String? = null, authEnvironment: AuthEnvironment, requestCode: Int)

    /**
     * Opens webpage for user password reset.
     *
     * @param launcher Is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     * @param passwordResetUrl URL for password reset.
     * @param requestCode The ID for the requested authentication. It will be provided when its result is delivered via `onActivityResult`.
     */
    fun startPasswordReset(launcher: Launcher, passwordResetUrl: Uri, requestCode: Int)

    /**
     * Starts the OAuth process in Atlassian Identity Services (AIS).
     * This will lead in opening a Chrome Custom Tab asking user to enter his credentials.
     * The launcher is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     *
     * The result of OAuth call will be returned into the `onActivityResult()`. The code will be `Activity.RESULT_OK` in case of success and `Activity.RESULT_CANCELED` in case of any error.
     * The intent will contain the AuthTokenOAuth object in case of success.
     *
     * @param launcher Is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     * @param authEnvironment The instance AIS authentication is used for
     * @param requestCode The ID for the requested authentication. Use it when receiving auth flow result via `startActivityForResult`.
     * @param oauthFlowType Enum class to inform login flow. This value must be 'exchange' for verify email flow. The default value is null.
     * @param baseUri baseUri of the request flow. This value must be the verify email flow url for verify email flow. The default value is null.
     * @param optionalParams optional params. This value must be an OpenIdOptionalParams object for verify email flow. The default value is null.
     *
     */
    fun startOAuth(
        launcher: Launcher,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType? = null,
        baseUri: Uri? = null,
        optionalParams: OpenIdOptionalParams? = null
    )

    /**
     * Starts the verifying user email flow in Atlassian Identity Services (AIS).
     * This will lead in opening a new window in User Account Management Platform.
     *
     * @param launcher Is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     * @param verifyEmailUrl Contains URL to be opened in external device browser.
     * @param requestCode The ID for the requested authentication. It will be provided when its result is delivered via `onActivityResult`.
     *
     */
    fun startVerifyEmail(launcher: Launcher, verifyEmailUrl: Uri, requestCode: Int)

    /**
     * Starts the email re-verification flow for the given account.
     *
     * @param launcher Is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     * @param aaId The Account Id of user which is used to validate that the stored Credential is associated with related Account Id.
     * @param authEnvironment The instance AIS authentication is used for
     * @param requestCode The ID for the requested authentication. It will be provided when its result is delivered via `onActivityResult`.
     *
     */
    fun startEmailReverification(launcher: Launcher, aaId: String, authEnvironment: AuthEnvironment, requestCode: Int)

    /**
     * Continue the OAuth process in Atlassian Identity Services (AIS) with SocialOption.
     *
     * Used by apps relying on SmartLinks for user authentication, which don't handle the `ForwardOAuth` protocol message from SmartLinks.
     * The social name will be used to identify the social type to login and continue.
     * This method will also start the OAuth flow, if called from the wrong state.
     *
     * @param launcher Is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     * @param socialOption The representation of social option.
     * @param authEnvironment The instance AIS authentication is used for
     * @param requestCode  The ID for the requested authentication. It will be provided when its result is delivered via `onActivityResult`.
     *
     */
    fun continueWith(launcher: Launcher, socialOption: OAuthSocialOption, authEnvironment: AuthEnvironment, requestCode: Int)

    /**
     * Forwards OAuth code and state to AIS for Instant App.
     *
     * Used by apps relying on SmartLinks for user authentication, which don't handle the `ForwardOAuth` protocol message from SmartLinks.
     * Used to exchange the code and state for tokens.
     * The result of verifying and exchange will be delivered  into the original requester activity.
     *
     * @param launcher Is required here in order to be able to propagate the Chrome Custom Tab (CCT) trace ID for tracking purposes.
     * @param state The state that was used to start the OAuth flow.
     * @param code The OAuth code returned to redirect-url specified.
     *
     */
    fun forwardToOAuthFromInstantApp(launcher: Launcher, state: String, code: String)

    /**
     * Exchange current refresh token for the new access and refresh tokens.
     *
     * @param authEnvironment The instance AIS authentication is used for
     * @param oauthToken The refresh token used for exchange process.
     * @param callerName The name of the caller requesting the exchange.
     *
     * @return The [Single] that emits the new instance of [AuthTokenOAuth], containing new access and refresh tokens
     * or an error in case of failure.
     */
    fun getFreshOAuthTokens(authEnvironment: AuthEnvironment, oauthToken: AuthTokenOAuth, callerName: String): Single<AuthTokenOAuth>

    /**
     * Revoke OAuth access and refresh tokens.
     *
     * @param authEnvironment The instance AIS authentication is used for
     * @param oauthToken The AuthTokenOauth containing access and refresh tokens used for revoke process.
     * @param reason The reason for revoking the tokens.
     *
     * @return The [Single] for the revoke process.
     */
    fun revokeOAuthTokens(authEnvironment: AuthEnvironment, oauthToken: AuthTokenOAuth, reason: String): Single<Void?>

    /**
     * Expand current refresh token scope.
     *
     * @param environment The instance AIS authentication is used for
     * @param refreshToken The refresh token used for exchange process.
     *
     * @return The new instance of [AuthTokenOAuth], containing new access and refresh tokens with new scope.
     */
    suspend fun expandScope(environment: AuthEnvironment, refreshToken: String): AuthTokenOAuth

    /**
     * Shows the 'My account' page inside a web browser so the user can manage their account access sessions.
     *
     * @param context Required to run an Intent to open the web browser.
     * @param authEnvironment The instance AIS authentication is used for
     */
    fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment)

    /**
     * Holds the one DI component for the process. Every AuthTokenModuleApi handed out is read from
     * it, so all callers share one graph and one configuration.
     */
    companion object {
        // Volatile is needed because getInstance reads this field without taking the lock. It
        // makes the assignment in getInstanceSynchronized visible to other threads. A thread that
        // sees a non-null value therefore sees the fully built component, not a stale null.
        @Volatile
        internal var component: LibAuthTokenDiComponent? = null

        // This is the fast path of double-checked initialisation: once a component exists, it is
        // returned without locking. Only the call that actually builds the component uses its
        // arguments. Later calls still get the module built from the first set, even with a
        // different config, tracker, device policy, compliance module or experiments client. If
        // building fails, component stays null and the next call tries again with its own
        // arguments.
        fun getInstance(
            context: Context,
            authTokenConfig: AuthTokenConfig,
            analyticsTracker: AtlassianAnonymousTracking,
            devicePolicy: DevicePolicyApi,
            deviceComplianceModuleApi: DeviceComplianceModuleApi,
            experimentsClient: ExperimentsClient
        ): AuthTokenModuleApi =
            (
                component ?: getInstanceSynchronized(
                    context,
                    authTokenConfig,
                    analyticsTracker,
                    devicePolicy,
                    deviceComplianceModuleApi,
                    experimentsClient
                )
                ).authTokenModuleApi

        // Synchronized on the companion, so only one thread builds at a time. The second null
        // check is required: two threads can both see null in getInstance. Without it, the second
        // would create another component and overwrite the first. Callers would then hold module
        // instances from different graphs.
        @Synchronized
        private fun getInstanceSynchronized(
            context: Context,
            authTokenConfig: AuthTokenConfig,
            analyticsTracker: AtlassianAnonymousTracking,
            devicePolicy: DevicePolicyApi,
            deviceComplianceModuleApi: DeviceComplianceModuleApi,
            experimentsClient: ExperimentsClient
        ): LibAuthTokenDiComponent =
            component ?: DaggerLibAuthTokenDiComponent.factory().run {
                // Validate configuration before constructing the component
                AuthTokenConfigValidator(authTokenConfig).validate()

                // The field is assigned only after validation and create both return, so it never
                // points at an unvalidated or half-built graph. An exception from either leaves it
                // null. The also block returns the same component it stored, so this caller and
                // later ones see one instance.
                create(context, authTokenConfig, analyticsTracker, devicePolicy, deviceComplianceModuleApi, experimentsClient).also { newComponent ->
                    component = newComponent
                }
            }
    }
}
