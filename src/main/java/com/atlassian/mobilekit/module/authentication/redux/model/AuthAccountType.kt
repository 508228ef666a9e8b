package com.atlassian.mobilekit.module.authentication.redux.model

/**
 * The kind of token an account signs in with: AA for a session token, OAUTH for an OAuth token.
 */
public enum class AuthAccountType {
    AA,
    OAUTH,
}
