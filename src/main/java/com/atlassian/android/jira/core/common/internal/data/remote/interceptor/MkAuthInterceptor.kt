/*
 * Attaches the account's authentication headers to each request, using a token the auth SDK
 * refreshes when needed. intercept blocks on getFreshAuthToken, which turns every failure into
 * null, so the request still goes out, just without auth headers. Token errors go to the token
 * error handler and are reported only if not connectivity-related, while unknown errors are always
 * reported and log the user out when the account is no longer signed in.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.presentation.message.error.TokenErrorHandler
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import rx.Scheduler
import java.util.EnumSet

/**
 * Keys of the extras map that logAccountIds attaches to each error report.
 */
private const val LOCAL_AUTH_ID = "localAuthId"
private const val LIB_AUTH_IDS = "libraryAuthIds"
private const val NON_SIGNED_IN_LOCAL_AUTH_IDS = "nonSignedInLocalAuthIds"

class MkAuthInterceptor(
    private val auth: AuthApi,
    private val localAuthId: String,
    private val tokenErrorHandler: TokenErrorHandler,
    private val authenticationDelegate: AuthenticationDelegate,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val errorEventLogger: ErrorEventLogger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs synchronously on the OkHttp thread; a null token leaves the header set empty, so
        // the request is sent unauthenticated.
        val freshAuthToken = getFreshAuthToken()
        val headers: Set<Map.Entry<String, String>> = freshAuthToken?.authenticationHeaders?.entries.orEmpty()

        val request = chain.request()
        val modifiedRequest = request.newBuilder()

        // fold passes the same builder through addHeader once per entry; addHeader appends, so a
        // header already on the request is kept alongside the new one.
        headers.fold(modifiedRequest, this::addHeader)
        return chain.proceed(modifiedRequest.build())
    }

    private fun addHeader(builder: Request.Builder, header: Map.Entry<String, String>): Request.Builder = builder.addHeader(header.key, header.value)

    /**
     * Returns [AuthToken] or null if there has been an error (eg IO error).
     *
     * Implementation detail: MK SDK throws the errors in [getFreshTokenIfRequired] call.
     * Unknown exceptions are wrapped in [MkAuthException] to distinguish them from [TokenError].
     */
    private fun getFreshAuthToken(): AuthToken? = try {
        // toBlocking().value() waits for the token and rethrows any error from the SDK call, which
        // the catch clauses below depend on.
        auth.getFreshTokenIfRequired(localAuthId, MkAuthInterceptor::class.java.simpleName)
            .toBlocking()
            .value()
            .getAuthToken()
    } catch (tokenError: TokenError) {
        // IO, timeout and no-connectivity errors skip the report, but every token error still
        // reaches the handler.
        if (isLoggedTokenErrorType(tokenError)) {
            logAccountIds(tokenError)
        }
        tokenErrorHandler.handle(tokenError)
        null
    } catch (t: Throwable) {
        // The wrapper keeps unknown failures apart from TokenError in reports while keeping the
        // cause.
        logAccountIds(MkAuthException("Unknown MK auth error", t))

        // A missing account gives null, which also differs from SIGNED_IN and so also triggers the
        // logout.
        if (auth.getAuthAccount(localAuthId)?.authSignInState != AuthSignInState.SIGNED_IN) {
            authenticationDelegate.requestLogout(wipeAllCurrentAccountData = false, showNotification = true, gslEnabled = true)
        }
        null
    }

    private fun isLoggedTokenErrorType(tokenError: TokenError): Boolean = !EnumSet.of(
        TokenError.Type.IO_ERROR,
        TokenError.Type.TIMEOUT,
        TokenError.Type.NO_CONNECTIVITY
    ).contains(tokenError.errorType)

    private fun logAccountIds(error: Throwable) {
        // Fire-and-forget: the state is read on the IO scheduler and reported on the main
        // scheduler after intercept may have returned; if reading the state fails, that failure is
        // logged instead of the original error.
        auth.getAuthState()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { authState: AuthState ->
                    val nonSignedInLocalAuthIds = authState.accountsMap().values.filter {
                        // Splits known accounts by sign-in state; with A signed in and B signed
                        // out, libraryAuthIds is [A] and nonSignedInLocalAuthIds is [B].
                        it.authSignInState != AuthSignInState.SIGNED_IN
                    }.map { it.localId }
                    val libAuthIds = authState.accountsMap().values.filter {
                        it.authSignInState == AuthSignInState.SIGNED_IN
                    }.map { it.localId }

                    errorEventLogger.logError(
                        error,
                        extras = mapOf(
                            LOCAL_AUTH_ID to localAuthId,
                            LIB_AUTH_IDS to libAuthIds,
                            NON_SIGNED_IN_LOCAL_AUTH_IDS to nonSignedInLocalAuthIds
                        )
                    )
                },
                { throwable: Throwable -> errorEventLogger.logError(throwable) }
            )
    }
}
