package com.atlassian.jira.feature.settings

import android.content.Context

/**
 * Implemented by the application, which holds the app's [AppLocaleUseCase].
 */
interface AppLocaleUseCaseProvider {

    fun provideAppLocaleUseCase(): AppLocaleUseCase

    companion object {
        /**
         * Throws IllegalArgumentException when the application does not implement this interface.
         */
        fun getFromApplication(context: Context): AppLocaleUseCase {
            val provider = context.applicationContext as? AppLocaleUseCaseProvider
                ?: throw IllegalArgumentException("applicationContext does not implement AppLocaleUseCaseProvider")
            return provider.provideAppLocaleUseCase()
        }
    }
}
