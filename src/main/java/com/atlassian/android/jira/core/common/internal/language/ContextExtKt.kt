/*
 * Builds a context whose resources use the app locale. It first updates the process default locale
 * and this context's resource configuration, then wraps a configuration context.
 */
package com.atlassian.android.jira.core.common.internal.language

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.LocaleList

import java.util.Locale

fun Context.wrapLocalized(): ContextWrapper {
    val appLocale = AppLocaleProvider.from(this).appLocale
    Locale.setDefault(appLocale)
    return wrapLocalized(appLocale)
}


fun Context.wrapLocalized(newLocale: Locale): ContextWrapper {
    val configuration = resources.configuration

    // On API 24 and above the configuration holds a LocaleList; older versions take a single
    // locale.
    if (SDK_INT >= Build.VERSION_CODES.N) {
        configuration.setLocales(LocaleList.forLanguageTags(newLocale.toLanguageTag()))
    } else {
        configuration.setLocale(newLocale)
    }
    resources.updateConfiguration(configuration, resources.displayMetrics)

    return ContextWrapper(createConfigurationContext(configuration))
}
