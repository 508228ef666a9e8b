/*
 * Gives Gson an AuthStateImpl holding an empty map whenever it needs an AuthState instance, so
 * reflection fills the read fields into that object.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

class AuthStateInstanceCreator : InstanceCreator<AuthState> {
    override fun createInstance(type: Type): AuthState {
        // Supplies an empty state as the default instance.
        return AuthStateImpl(emptyMap())
    }
}
