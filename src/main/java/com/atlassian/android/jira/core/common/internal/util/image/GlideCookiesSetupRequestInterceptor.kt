package com.atlassian.android.jira.core.common.internal.util.image

import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

private const val TAG = "GlideCSReqIntrcptr"

private const val ACCEPT_HEADER = "Accept"
private const val ACCEPT_HEADER_VALUE = "*/*"
private const val API_PRIVATE_HOSTNAME = "api-private.atlassian.com"

/**
 * OkHttp glide request interceptor that adds cookies and api token to the request.
 */
class GlideCookiesSetupRequestInterceptor constructor(
    private val accountRepository: AccountRepository,
    private val authApi: AuthApi
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        try {
            // Blocks the OkHttp thread until the first map of signed-in accounts is emitted, and
            // does so for every request, including ones whose host will not match.
            val authInfoMap = authApi.getSignedInAuthAccounts().first().toSingle().toBlocking().value()
            val accessTokenAlreadySet = !request.header("Authorization").isNullOrEmpty()
            val isAPIPrivateUrl = request.url.toUri().host == API_PRIVATE_HOSTNAME

            // Lazily get the account
            val currentAccount by lazy { runBlocking(Dispatchers.Unconfined) { accountRepository.getCurrentAccount() } }

            // If there is no entry for the account's localAuthId, or it has no token, this is an
            // empty map, so a matching request gets only the Accept header.
            val authHeaders = authInfoMap.get(currentAccount.localAuthId)?.getAuthToken()?.authenticationHeaders.orEmpty()

            if (isAPIPrivateUrl && !accessTokenAlreadySet) {
                // Each auth header is set with header(), which replaces any header of the same
                // name.
                request = request.newBuilder()
                    .let { builder ->
                        authHeaders.entries.fold(builder) { newBuilder, header ->
                            newBuilder.header(header.key, header.value)
                        }
                    }
                    .header(ACCEPT_HEADER, ACCEPT_HEADER_VALUE)
                    .build()
            }
        } catch (ex: AccountRepository.AccountNotAvailable) {
            Sawyer.safe.d(TAG, "No current logged in, not adding cookies to Glide")
        } catch (e: Throwable) {
            Sawyer.unsafe.e(TAG, e, "Unable to get current account")
        }

        // If anything above threw, request still holds the original, because it is only reassigned
        // after a successful build.
        return chain.proceed(request)
    }
}
