package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Helpers for session-cookie accounts. A session cookie's name tells its environment the way the
 * access cookies' names do: a ".stg" or ".dev" ending for staging or development, none for
 * production.
 */
object AaUtils {

    private const val STG_SUFFIX = ".stg"
    private const val DEV_SUFFIX = ".dev"

    fun getAuthEnvironmentForCookieName(cookieName: String): AuthEnvironment = when {
        cookieName.endsWith(STG_SUFFIX) -> AuthEnvironment.STG
        cookieName.endsWith(DEV_SUFFIX) -> AuthEnvironment.DEV
        else -> AuthEnvironment.PROD
    }
}
