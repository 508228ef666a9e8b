/*
 * Turns user actions on the login screens into calls on an AuthFlowRepository, and exposes the
 * flow's progress as LiveData of LoginStep. A caller first gets the LiveData from getFlowData,
 * which packs the request id, sign-in config and OAuth data into an AuthFlowRequest. The base
 * class then maps each AuthFlowData it receives through transform. Nearly every action method goes
 * through forRequest, which hands a request id to the matching repository method, so callers never
 * pass the id themselves. Subclasses reuse these actions and add their own request builders.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData

import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.fragment.UserInteractionType
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowData
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption

/**
 * This is "main" framework ViewModel. In case you need to override it this is main class you need to extend.
 */
open class LoginViewModel(
    override val repo: AuthFlowRepository,
    private val authInternal: AuthInternalApi
) : AbstractLiveDataViewModel<AuthFlowRequest, AuthFlowData, LoginStep>() {

    /**
     * Only a convenience wrapper: it builds the request from three parts and lets the inherited
     * getFlowData(request) produce the LiveData observed by the screen.
     */
    internal fun getFlowData(
        requestId: String,
        signInConfig: AuthSignInConfig,
        oauthLoginData: OAuthLoginData
    ): LiveData<LoginStep> = getFlowData(
        AuthFlowRequest(
            requestId = requestId,
            signInConfig = signInConfig,
            oauthLoginData = oauthLoginData
        )
    )

    /**
     * Copies status and network flag from the repository data and reads the token module API from
     * authInternal on each call, so every emitted step carries it.
     */
    override fun transform(flowData: AuthFlowData): LoginStep =
        LoginStep(
            status = flowData.status,
            isInAtlassianNetwork = flowData.isInAtlassianNetwork,
            authTokenModuleApi = authInternal.authTokenModuleApi
        )

    /**
     * Acknowledging an error re-initialises the flow through repo.reInit, whereas the invite view
     * model forwards to a dedicated error callback instead.
     */
    override fun onErrorAcknowledged() {
        forRequest(repo::reInit)
    }

    fun loginButtonClicked() {
        forRequest(repo::loginButtonClicked)
    }

    fun signUpButtonClicked() {
        forRequest(repo::signUpButtonClicked)
    }

    fun devSettingsButtonClicked() {
        forRequest(repo::devSettingsButtonClicked)
    }

    /**
     * A method reference cannot bind extra arguments, so actions needing more than the request id
     * use a lambda that receives it from forRequest; the same pattern repeats below.
     */
    fun envOptionSelected(authEnvironment: AuthEnvironment) {
        forRequest { requestId ->
            repo.envOptionSelected(requestId, authEnvironment)
        }
    }

    fun loginStarted() {
        forRequest(repo::loginStarted)
    }

    fun signUpStarted() {
        forRequest(repo::signUpStarted)
    }

    fun devSettingsDisplayed() {
        forRequest(repo::devSettingsDisplayed)
    }

    fun authMethodDismissed() {
        forRequest(repo::authMethodDismissed)
    }

    fun authMethodSelected(isSignUp: Boolean, authMethodOption: AuthMethodOption) {
        forRequest { requestId ->
            repo.authMethodSelected(requestId, isSignUp, authMethodOption)
        }
    }

    fun socialFlowStarted() {
        forRequest(repo::socialFlowStarted)
    }

    fun onBackPressed() {
        forRequest(repo::onBackPressed)
    }

    /**
     * The one action that skips forRequest: the interaction type goes straight to the repository
     * without any request id.
     */
    fun onUserInteraction(userInteractionType: UserInteractionType) {
        repo.onUserInteraction(userInteractionType)
    }

    fun handleOAuthResult(resultCode: Int, result: Intent?) {
        forRequest { requestId ->
            repo.handleOAuthResult(requestId, resultCode, result)
        }
    }

    /**
     * The repository takes the Intent before the result code, the reverse of handleOAuthResult's
     * argument order, so keep the positions as written when editing.
     */
    fun handleSignUpResult(resultCode: Int, result: Intent?) {
        forRequest { requestId ->
            repo.handleSignUpResult(requestId, result, resultCode)
        }
    }

    internal companion object {
        const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE = 13001
        const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE = 13002
    }
}
