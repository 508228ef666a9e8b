/*
 * Resolves an account's session timeout by asking each GetSessionTimeout provider found through
 * ServiceLoader in turn, and falls back to the injected default when none of them returns a value.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.di.Default
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import java.util.ServiceLoader

class GetSessionTimeoutImpl(
    @Default
    private val getDefaultSessionTimeout: GetSessionTimeout,
) : GetSessionTimeout {
    companion object {
        private val getSessionTimeoutServices: ServiceLoader<GetSessionTimeout> =
            ServiceLoader.load(GetSessionTimeout::class.java)
    }

    /**
     * Providers are tried in discovery order, and the search stops at the first non-null result,
     * so the providers after it are never invoked.
     */
    override suspend fun invoke(account: AuthAccount): Long? = getSessionTimeoutServices
        .firstNotNullOfOrNull { getSessionTimeout ->
            getSessionTimeout.invoke(account)
        } ?: getDefaultSessionTimeout.invoke(account)
}
