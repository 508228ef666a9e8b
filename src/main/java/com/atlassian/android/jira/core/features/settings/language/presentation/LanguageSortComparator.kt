package com.atlassian.android.jira.core.features.settings.language.presentation

import java.util.Comparator
import java.util.Locale

/**
 * [Comparator] to obtain sorted [Locale.getLanguage] in alphabetical order.
 * */
class LanguageSortComparator : Comparator<Locale> {
    /**
     * Only the language code is compared, so locales that share a language but differ by country
     * compare equal.
     */
    override fun compare(locale1: Locale, locale2: Locale) =
        compareValues(locale1.language, locale2.language)
}
