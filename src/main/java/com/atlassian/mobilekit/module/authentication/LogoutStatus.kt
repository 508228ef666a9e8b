/*
 * Lists the outcomes of a logout: success, no such account, or a failed removal.
 */
package com.atlassian.mobilekit.module.authentication

enum class LogoutStatus {
    LOGOUT_SUCCESS,
    ERR_LOGOUT_NO_SUCH_ACCOUNT,
    ERR_LOGOUT_REMOVAL_FAILED
}
