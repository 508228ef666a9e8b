/*
 * Holds the language screen state, starting from the supported Jira locales. It applies a choice
 * by logging it, saving its language tag to account and app preferences, marking the language as
 * set, and then publishing it as selectedLocale. The injected constructor fixes the main
 * dispatcher, while the primary one accepts any context.
 */
package com.atlassian.android.jira.core.features.settings.language.model

import com.atlassian.android.jira.core.arch.BaseState
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.features.settings.language.analytics.LanguageSettingAnalyticTracker
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class DefaultLanguageSettingsScreenModel(
    private val authPreferences: AuthenticatedSharedPrefs,
    private val appPreferences: AppPrefs,
    private val analytics: LanguageSettingAnalyticTracker,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseState<LanguageSettingsScreenState>(
    initialState = LanguageSettingsScreenState(getSupportedJiraLocales()),
    coroutineContext = coroutineContext
),
    LanguageSettingsScreenModel {

    @Inject constructor(
        authPreferences: AuthenticatedSharedPrefs,
        appPreferences: AppPrefs,
        analytics: LanguageSettingAnalyticTracker
    ) : this(authPreferences, appPreferences, analytics, Dispatchers.Main)

    override fun selectLocale(locale: Locale) {
        analytics.trackLocaleUpdate(locale)
        // The same tag goes to both stores; for example, a locale with language fr and country FR
        // becomes fr-FR.
        authPreferences.put(AuthenticatedSharedPrefs.accountLocale, locale.toLanguageTag())
        appPreferences.appLocale().set(locale.toLanguageTag())
        appPreferences.languageSet().set(true)

        // State changes only after the preference writes are issued, so observers reacting to
        // selectedLocale run after the tag was saved.
        update {
            copy(selectedLocale = locale)
        }
    }

    override fun trackLanguageSettingScreen() {
        analytics.trackLanguageSettingScreen()
    }
}
