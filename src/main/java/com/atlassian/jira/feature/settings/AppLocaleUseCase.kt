package com.atlassian.jira.feature.settings

import android.content.Context
import java.util.Locale

/**
 * The language chosen in the app's settings.
 */
interface AppLocaleUseCase {

    fun get(): Locale

    /**
     * [context] with its resources in the app's language.
     */
    fun wrapLocalized(context: Context): Context
}
