package com.atlassian.mobilekit.module.authentication.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.activity.JoinableSitesActivity.Companion.JoinableSitesResult
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowData
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

/**
 * Open so ProcessVerifyEmailViewModel can reuse the request handling with its own repository.
 * Every action hands the lambda argument of forRequest to a repository call.
 */
internal open class SignUpViewModel(
    override val repo: SignUpFlowRepository,
    private val authInternal: AuthInternalApi,
) : AbstractLiveDataViewModel<SignUpFlowRequest, SignUpFlowData, SignUpStep>() {

    internal open fun getFlowData(
        localAccountId: String,
        domain: DomainEntry,
        accountType: AuthAccountType,
        authToken: AuthToken? = null,
        fromLogin: Boolean,
    ): LiveData<SignUpStep> {
        return super.getFlowData(
            request = SignUpFlowRequest(
                localAccountId = localAccountId,
                domainEntry = domain,
                accountType = accountType,
                authToken = authToken,
                isInitiatedFromLoginScreen = fromLogin,
            ),
        )
    }

    /**
     * Every emitted step carries the same authTokenModuleApi from authInternal next to the
     * repository's status.
     */
    override fun transform(flowData: SignUpFlowData): SignUpStep {
        return SignUpStep(
            status = flowData.status,
            authTokenModuleApi = authInternal.authTokenModuleApi,
        )
    }

    override fun onErrorAcknowledged() {
        forRequest {
            repo.onErrorAcknowledged(it)
        }
    }

    fun signUpStarted() {
        forRequest {
            repo.signUpStarted(it)
        }
    }

    fun joinableSitesStarted() {
        forRequest {
            repo.joinableSitesStarted(it)
        }
    }

    fun siteCreationStarted() {
        forRequest {
            repo.siteCreationStarted(it)
        }
    }

    /**
     * Handles the result of the OAuth sign up flow.
     *
     * @param resultCode The result code of the OAuth operation.
     * @param result The data Intent of the OAuth operation that contains OAuth tokens.
     */
    open fun handleOAuthSignUpResult(resultCode: Int, result: Intent?) {
        // Result code mapping is left to signUpOAuthResultRequest, with authTokenFromResult passed
        // as the token extractor. ProcessVerifyEmailViewModel overrides this with its own mapping.
        forRequest(signUpOAuthResultRequest(resultCode, result, ::authTokenFromResult))
    }

    /**
     * Handles the result of the site creation flow.
     *
     * @param resultCode The result code of the site creation operation.
     * @param data The data Intent of the site creation operation.
     */
    fun handleStartSiteCreationResult(
        resultCode: Int,
        data: Intent?,
    ) {
        forRequest {
            // Only the result code picks the repository call; data is never read, and unknown
            // codes do nothing.
            when (resultCode) {
                1001 -> {
                    repo.onSiteCreated(it)
                }

                // The platform cancel code is handled the same as 1002.
                Activity.RESULT_CANCELED, 1002 -> {
                    repo.onSiteCreationCanceled(it)
                }
                1003 -> {
                    repo.signupCancelledPostSiteCreationFlow(it)
                }
                1004 -> {
                    repo.signupFailed(
                        it,
                        SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_SITE_CREATION_FAILED,
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Handles the result of the joinable sites flow.
     *
     * @param resultCode The result code of the joinable sites operation.
     * @param data The data Intent of the joinable sites operation that contains the joinable sites.
     */
    fun handleJoinableSitesResult(
        resultCode: Int,
        data: Intent?,
    ) {
        forRequest {
            // This when has no else branch, so codes not listed fall through without a repository
            // call.
            when (resultCode) {
                // 5009 and 5001 both finish with site creation and differ only in
                // joinableSitesFound.
                5009 -> {
                    // data!! throws NullPointerException if the result Intent is null for this
                    // code; the same holds for 5001.
                    val joinableSites = JoinableSitesResult.getJoinableSites(data!!)
                    repo.joiningSiteFinishedWithSiteCreation(
                        it,
                        joinableSites,
                        userInitiated = false,
                    )
                }

                5003 -> {
                    repo.signupFailed(
                        it,
                        SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED,
                    )
                }

                5004 -> {
                    repo.onSiteJoined(it)
                }

                5007 -> {
                    repo.signupFailed(
                        it,
                        SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED,
                    )
                }

                5001 -> {
                    val joinableSites = JoinableSitesResult.getJoinableSites(data!!)
                    repo.joiningSiteFinishedWithSiteCreation(
                        it,
                        joinableSites,
                        userInitiated = true,
                    )
                }

                // The platform cancel code and these four codes all end as cancelled after the
                // joinable sites flow.
                Activity.RESULT_CANCELED,
                5002,
                5005,
                5006,
                5008,
                -> {
                    repo.signupCancelledPostJoinableSitesFlow(it)
                }
            }
        }
    }

    /**
     * The repository call for an OAuth sign-up result: 4001 with its data signs up with the token
     * [tokenFromResult] reads, 4001 without data and 4002 fail, the platform cancel code and 4003
     * cancel; other codes do nothing.
     */
    protected fun signUpOAuthResultRequest(
        resultCode: Int,
        result: Intent?,
        tokenFromResult: (Intent) -> AuthToken,
    ): (String) -> Unit = { requestId ->
        when (resultCode) {
            Activity.RESULT_CANCELED, 4003 -> repo.signupCancelledViaOAuth(requestId)
            4002 -> repo.signUpFailedViaOAuth(requestId)
            4001 -> if (result == null) {
                repo.signUpFailedViaOAuth(requestId)
            } else {
                repo.onSignupSuccess(requestId, tokenFromResult(result))
            }
            else -> Unit
        }
    }

    /**
     * Throws IllegalArgumentException when the KEY_EXTRAS_OAUTH_TOKENS extra is absent. Callers
     * must pass a non-null Intent.
     */
    protected fun authTokenFromResult(data: Intent): AuthToken {
        val oAuthTokens =
            data.getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS")
                ?: throw IllegalArgumentException("Invalid data from OAuth")
        return AuthToken(oAuthTokens)
    }
}
