/*
 * Saves the chosen theme, applies it as AppCompat's process-wide night mode, and reads it back,
 * with missing or unknown stored values resolved to JiraTheme's default.
 */
package com.atlassian.android.jira.core.common.internal.presentation.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs

fun AppCompatActivity.changeJiraTheme(
    appPrefs: AppPrefs,
    theme: JiraTheme,
    onChanged: () -> Unit = { recreate() }
) {
    // This must come first, because applyJiraTheme reads the theme from prefs and not from the
    // argument.
    appPrefs.theme().set(theme.themeStr)
    applyJiraTheme(appPrefs)
    // By default this recreates the activity so its views pick up the new night mode.
    onChanged()
}

fun applyJiraTheme(appPrefs: AppPrefs) {
    val theme = getJiraTheme(appPrefs)
    AppCompatDelegate.setDefaultNightMode(
        when (theme) {
            JiraTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            JiraTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            JiraTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
    )
}

/*
      Get theme from prefs manager. If there isn't any
      get it from my default configs.
     */
fun getJiraTheme(appPrefs: AppPrefs): JiraTheme {
    val theme = appPrefs.theme().get()
    return JiraTheme.getTheme(theme)
}
