/*
 * Sets up default preferences by building a fixed list of use cases over the same AppPrefs and
 * calling configure on each in list order. The list holds one entry, the welcome screen use case.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs

/**
 * Default user preferences
 */
class DefaultConfigureAppPrefsUseCase(private val appPrefs: AppPrefs) : ConfigureAppPrefsUseCase {

    override fun configure() {
        appPrefs.getDefaultAppPrefsUseCases().forEach { useCase ->
            useCase.configure()
        }
    }

    companion object {

        private fun AppPrefs.getDefaultAppPrefsUseCases(): List<WelcomeScreenAppPrefsUseCase> =
            listOf(
                WelcomeScreenAppPrefsUseCase(appPrefs = this)
            )
    }
}
