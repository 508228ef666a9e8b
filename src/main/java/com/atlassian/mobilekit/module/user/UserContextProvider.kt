package com.atlassian.mobilekit.module.user

import kotlinx.coroutines.flow.StateFlow

/**
 * The org or workspace that the signed-in user works in now; [None] while there is none.
 */
interface UserContextProvider {
    val currentContext: StateFlow<UserContext>
}
