package com.atlassian.jira.feature.settings.impl.language

import android.content.Context
import com.atlassian.android.jira.core.common.internal.language.wrapLocalized
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.feature.settings.AppLocaleUseCase
import java.util.Locale
import javax.inject.Inject

/**
 * Reads the language stored in the app's preferences as a language tag; the device's language
 * when none is stored.
 */
class AppLocaleUseCaseImpl @Inject constructor(
    private val appPrefs: AppPrefs
) : AppLocaleUseCase {

    override fun get(): Locale = Locale.forLanguageTag(appPrefs.appLocale().get())

    override fun wrapLocalized(context: Context): Context {
        val locale = get()
        // The JVM default follows, so Locale.getDefault() agrees with the wrapped resources.
        Locale.setDefault(locale)
        return context.wrapLocalized(locale)
    }
}
