package com.atlassian.android.jira.core.features.settings.language.presentation

import java.util.Locale

/**
 * Represents individual language in the list.
 *
 * @property locale [Locale] where we can retrieve supported language and represent it to the user.
 * @property selected [Boolean] value indicating if locale we currently use.
 * */
data class LanguageSettingItem(val locale: Locale, val selected: Boolean)
