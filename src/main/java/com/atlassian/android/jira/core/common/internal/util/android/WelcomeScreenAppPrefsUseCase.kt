package com.atlassian.android.jira.core.common.internal.util.android

/**
 * Stores whether the welcome screen shows: a first start stores its default (shown); a value the
 * user's earlier runs stored stays.
 */
class WelcomeScreenAppPrefsUseCase(private val appPrefs: AppPrefs) : ConfigureAppPrefsUseCase {

    override fun configure() {
        val showWelcomeScreen = appPrefs.showWelcomeScreen()
        if (!showWelcomeScreen.isSet) {
            showWelcomeScreen.set(showWelcomeScreen.get())
        }
    }
}
