package com.atlassian.android.jira.core.common.internal.util.android

/**
 * Stores whether the welcome screen shows, so the stored value is its default until the user
 * passes the screen.
 */
class WelcomeScreenAppPrefsUseCase(private val appPrefs: AppPrefs) : ConfigureAppPrefsUseCase {

    override fun configure() {
        val showWelcomeScreen = appPrefs.showWelcomeScreen()
        showWelcomeScreen.set(showWelcomeScreen.get())
    }
}
