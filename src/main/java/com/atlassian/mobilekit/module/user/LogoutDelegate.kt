package com.atlassian.mobilekit.module.user

/**
 * Signs accounts out on behalf of a module that can't do it itself (step-up, device compliance).
 */
interface LogoutDelegate {
    fun requestLogout(localAccountId: String, reason: String)

    fun requestAllAccountsLogout(reason: String)
}
