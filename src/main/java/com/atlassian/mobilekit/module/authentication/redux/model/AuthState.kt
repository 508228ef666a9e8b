package com.atlassian.mobilekit.module.authentication.redux.model

/**
 * The stored accounts, by local account id.
 */
public interface AuthState {
    public fun accountsMap(): Map<String, AuthAccount>
}

public data class AuthStateImpl(private val accounts: Map<String, AuthAccount>) : AuthState {
    override fun accountsMap(): Map<String, AuthAccount> = accounts
}
