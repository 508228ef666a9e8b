/*
 * Reduces the whole auth state by handing its accounts map to the injected map reducer and
 * wrapping the result.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.reductor.Reducer

public class AuthStateReducer public constructor(
    private val accountsMapReducer: Reducer<Map<String, AuthAccount>, AccountAction>,
) :
    Reducer<AuthState, AccountAction> {
    override fun reduce(state: AuthState, action: AccountAction): AuthState {
        val oldAccounts = state.accountsMap()
        val newAccounts = accountsMapReducer.reduce(oldAccounts, action)

        // Reference check: a new state is built only when the map reducer returned a different map
        // instance. Otherwise the same state object is returned.
        return if (oldAccounts !== newAccounts) {
            AuthStateImpl(newAccounts)
        } else {
            state
        }
    }
}
