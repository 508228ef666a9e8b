/*
 * Stores the chosen auth environment and a flag for whether to remember it in a PreferenceStore,
 * and exposes both as flows. currentAuthEnvironment combines the two stored values, so a saved
 * environment takes effect only while remembering is on. Otherwise it reports PROD.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Implementation of [StickyAuthEnvironment] that uses the [PreferenceStore] to store the data.
 */
class StickyAuthEnvironmentImpl(
    private val store: PreferenceStore
) : StickyAuthEnvironment {

    /**
     * A flag that was never stored reads as false.
     */
    override val rememberAuthEnvironmentSelection: Flow<Boolean> =
        store.observe(AUTH_STICKY_ENV_KEY).map { it ?: false }

    /**
     * Always return [AuthEnvironment.PROD] as a default
     */
    override val currentAuthEnvironment: Flow<AuthEnvironment> = store.observe(AUTH_ENV_SELECTION_KEY)
        .combine(
            flow = rememberAuthEnvironmentSelection,
            transform = { environment, remember ->
                if (remember && environment != null) environment else AuthEnvironment.PROD
            }
        )

    /**
     * This writes even when remembering is off. The value stays stored and takes effect if
     * remembering is later turned on.
     */
    override fun setAuthEnvironment(environment: AuthEnvironment) {
        store.put(AUTH_ENV_SELECTION_KEY, environment)
    }

    override fun setShouldRememberAuthEnvironmentPreference(shouldRemember: Boolean) {
        store.put(AUTH_STICKY_ENV_KEY, shouldRemember)
    }

    private companion object {
        val AUTH_ENV_SELECTION_KEY = Key("auth_environment_selection", AuthEnvironment::class.java)
        /**
         * javaObjectType gives the boxed Boolean class, which matches the nullable values that
         * observe emits.
         */
        val AUTH_STICKY_ENV_KEY = Key("auth_should_remember_environment_selection", Boolean::class.javaObjectType)
    }
}
