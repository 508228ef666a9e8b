/*
 * Binds the help pieces for injection: a preference store over shared preferences, and the
 * preference-backed HelpState, held once per component of that scope.
 */
package com.atlassian.mobilekit.module.authentication.help

import android.content.Context
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HelpModule {

    @Provides
    fun providePreferenceStore(context: Context): PreferenceStore = SharedPreferenceStore(context)

    @Provides
    @Singleton
    fun provideHelpState(preferenceHelpState: PreferenceHelpState): HelpState = preferenceHelpState
}
