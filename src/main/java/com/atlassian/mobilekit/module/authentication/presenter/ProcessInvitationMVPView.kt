/*
 * View contract for processing an invitation. It starts OAuth invitation processing from a deep
 * link with a token API and environment, and it reports a finish with an account ID, a
 * cancellation, a general failure, or a failure because the account exists.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface ProcessInvitationMVPView : AuthMvpView {

    /**
     * Receives both the account ID and the email of the existing account.
     */
    fun invitationFailedWithAccountExists(accountId: String, email: String)

    fun startInvitationProcessingForOAuth(tokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment, deepLinkUri: Uri)

    fun invitationProcessingFailed()

    fun invitationProcessCanceled()

    fun finishInvitationProcess(accountId: String)
}
