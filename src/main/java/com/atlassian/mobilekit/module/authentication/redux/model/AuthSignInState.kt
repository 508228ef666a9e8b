package com.atlassian.mobilekit.module.authentication.redux.model

/**
 * Where an account stands in signing in: PARTIAL while a signup has made the account but not
 * finished, ERROR and ERROR_PARTIAL when the sign-in or the partial account failed.
 */
public enum class AuthSignInState {
    SIGNING_IN,
    SIGNED_IN,
    PARTIAL,
    ERROR_PARTIAL,
    ERROR,
}
