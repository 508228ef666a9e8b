package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.AuthErrorType

/**
 * An error of an account's flow; [metaData] holds what the error is about (the signed-in account
 * when it already exists).
 */
public data class AuthError(val type: AuthErrorType) {
    var metaData: Any? = null
}
