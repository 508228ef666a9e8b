/*
 * Typed access to the app's SharedPreferences. Each accessor pairs one key with a default through
 * the SharedPrefs field builders (intField, stringField and so on) and returns the matching pref
 * wrapper. Because the class also delegates SharedPreferences to the same instance, callers can
 * use the raw SharedPreferences API alongside these wrappers on identical storage. Some defaults
 * are computed when the accessor is called, not when the class is created.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import android.content.SharedPreferences
import com.atlassian.android.common.preferences.BooleanPref
import com.atlassian.android.common.preferences.IntPref
import com.atlassian.android.common.preferences.LongPref
import com.atlassian.android.common.preferences.SharedPrefs
import com.atlassian.android.common.preferences.StringPref
import com.atlassian.android.common.preferences.StringSetPref
import org.joda.time.DateTime
import java.util.Locale

open class AppPrefs(prefs: SharedPreferences) : SharedPrefs(prefs), SharedPreferences by prefs {
    companion object {
        /**
         * Public so other code can name the preferences store.
         */
        const val JIRA_PREFS = "JiraPrefs"
        /**
         * Public so callers can tell "never stored" apart from a real build number.
         */
        const val BUILD_VERSION_DEFAULT = -1
        private const val BUILD_VERSION = "buildVersion"
        private const val LAST_SEEN_VERSION_CODE = "lastSeenVersionCode"
        private const val DO_NOT_DISTURB_ENABLED = "doNotDisturbEnabled"
        private const val DO_NOT_DISTURB_ENABLED_DEFAULT = false
        private const val DO_NOT_DISTURB_START = "doNotDisturbStart"
        private const val DO_NOT_DISTURB_START_DEFAULT = "08:00"
        private const val DO_NOT_DISTURB_END = "doNotDisturbEnd"
        private const val DO_NOT_DISTURB_END_DEFAULT = "19:00"
        private const val DO_NOT_DISTURB_DAYS = "doNotDisturbDays"
        /**
         * Evaluates to the string set {"1", "2", "3", "4", "5"}. The values are stored as strings
         * because the pref is a string set.
         */
        private val DO_NOT_DISTURB_DAYS_DEFAULT = (1..5).map { it.toString() }.toSet()
        private const val INSTALL_REFERRER = "installReferrer"
        private const val INSTALL_REFERRER_LOADED = "installReferrerLoaded"
        private const val DO_NOT_DISTURB_SNOOZE_END_MILLIS = "doNotDisturbSnoozeEndMillis"
        /**
         * A zero snooze end means no snooze time has been recorded.
         */
        private const val DO_NOT_DISTURB_SNOOZE_END_MILLIS_DEFAULT = 0L
        private const val DO_NOT_DISTURB_SNOOZE_NOTIFICATION_COUNT =
            "doNotDisturbSnoozeNotificationCount"
        private const val DO_NOT_DISTURB_SNOOZE_NOTIFICATION_COUNT_DEFAULT = 0L
        private const val SHOW_WELCOME_SCREEN = "showWelcomeScreen"
        private const val LAST_SEEN_IN_APP_PROMPT = "lastSeenInAppPrompt"
        private const val KEY_CURRENT_TAB_POSITION = "currentTabPosition"
        private const val PROJECTS_TAB = "projects_tab"
        /**
         * Public, unlike most keys, so the locale entry can be read or written through the
         * SharedPreferences API directly.
         */
        const val APP_LOCALE = "appLocale"
        private const val LANGUAGE_SET = "languageSet"
        private const val KEY_LOCAL_AUTH_ENABLED = "localAuthEnable"
        private const val THEME = "theme"
        private const val LAST_MOBILE_KIT_REFRESH_SITES_CALLED_MILLIS =
            "lastMobileKitRefreshSitesCalledMillis"
        private const val LAST_MOBILE_KIT_REFRESH_SITES_CALLED_MILLIS_DEFAULT = 0L
        private const val LAST_PERSONALLY_IDENTIFIABLE_INFORMATION_CLEARED_MILLIS =
            "lastPersonallyIdentifiableInformationClearedMillis"
        private const val LAST_PERSONALLY_IDENTIFIABLE_INFORMATION_CLEARED_MILLIS_DEFAULT = 0L
        private const val LAST_GOOGLE_API_NOT_AVAILABLE_MILLIS =
            "lastGoogleApiNotAvailableMillis"
        private const val LAST_GOOGLE_API_NOT_AVAILABLE_MILLIS_DEFAULT = 0L
        private const val SEEN_GOOGLE_API_NOT_AVAILABLE_MESSAGE =
            "seenGoogleApiNotAvailableMessage"
        private const val SEEN_GOOGLE_API_NOT_AVAILABLE_MESSAGE_DEFAULT = false
        private const val SEEN_IN_APP_REVIEW = "seenInAppReview"

        /**
         * This is stored as a position in ActivitySelection's declaration order (All, Comments,
         * History, Worklog), so reordering it changes what saved values mean. The default is
         * Comments.
         */
        private const val ACTIVITY_SELECTION_DEFAULT = 1
    }

    fun buildVersion(): IntPref =
        intField(BUILD_VERSION, BUILD_VERSION_DEFAULT)

    /**
     * A null default means an absent referrer reads as null, not as an empty string.
     */
    fun installReferrer(): StringPref =
        stringField(INSTALL_REFERRER, null)

    /**
     * Set once the install referrer has been handed to the receivers.
     */
    fun installReferrerLoaded(): BooleanPref = booleanField(INSTALL_REFERRER_LOADED, false)

    fun doNotDisturbEnabled(): BooleanPref =
        booleanField(DO_NOT_DISTURB_ENABLED, DO_NOT_DISTURB_ENABLED_DEFAULT)

    fun doNotDisturbSnoozeEndMillis(): LongPref =
        longField(
            DO_NOT_DISTURB_SNOOZE_END_MILLIS,
            DO_NOT_DISTURB_SNOOZE_END_MILLIS_DEFAULT
        )

    fun doNotDisturbSnoozeNotificationCount(): LongPref =
        longField(
            DO_NOT_DISTURB_SNOOZE_NOTIFICATION_COUNT,
            DO_NOT_DISTURB_SNOOZE_NOTIFICATION_COUNT_DEFAULT
        )

    /**
     * Start and end times are kept as "HH:mm" text, for example "08:00" and "19:00", not as
     * numbers.
     */
    fun doNotDisturbStart(): StringPref =
        stringField(DO_NOT_DISTURB_START, DO_NOT_DISTURB_START_DEFAULT)

    fun doNotDisturbEnd(): StringPref =
        stringField(DO_NOT_DISTURB_END, DO_NOT_DISTURB_END_DEFAULT)

    fun doNotDisturbDays(): StringSetPref =
        stringSetField(DO_NOT_DISTURB_DAYS, DO_NOT_DISTURB_DAYS_DEFAULT)

    fun showWelcomeScreen(): BooleanPref =
        booleanField(SHOW_WELCOME_SCREEN, true)

    /**
     * Despite the key's name, the value is a tab identifier string, defaulting to "projects_tab".
     */
    fun getDefaultTab(): StringPref =
        stringField(KEY_CURRENT_TAB_POSITION, PROJECTS_TAB)

    /**
     * The default is taken from Locale.getDefault() on each call, for example "en-US". An unset
     * value therefore follows the device locale until one is stored.
     */
    fun appLocale(): StringPref =
        stringField(APP_LOCALE, Locale.getDefault().toLanguageTag())

    fun languageSet(): BooleanPref =
        booleanField(LANGUAGE_SET, false)

    fun localAuthEnabled(): BooleanPref =
        booleanField(KEY_LOCAL_AUTH_ENABLED, false)

    /**
     * The default is null, so callers must handle an unset theme.
     */
    fun theme(): StringPref =
        stringField(THEME, null)

    fun lastMobileKitRefreshSitesCalledMillis(): LongPref = longField(
        LAST_MOBILE_KIT_REFRESH_SITES_CALLED_MILLIS,
        LAST_MOBILE_KIT_REFRESH_SITES_CALLED_MILLIS_DEFAULT
    )

    fun lastPersonallyIdentifiableInformationClearedMillis(): LongPref = longField(
        LAST_PERSONALLY_IDENTIFIABLE_INFORMATION_CLEARED_MILLIS,
        LAST_PERSONALLY_IDENTIFIABLE_INFORMATION_CLEARED_MILLIS_DEFAULT
    )

    fun lastGoogleApiNotAvailableMillis(): LongPref = longField(
        LAST_GOOGLE_API_NOT_AVAILABLE_MILLIS,
        LAST_GOOGLE_API_NOT_AVAILABLE_MILLIS_DEFAULT
    )

    fun seenGoogleApiNotAvailableMessage(): BooleanPref = booleanField(
        SEEN_GOOGLE_API_NOT_AVAILABLE_MESSAGE,
        SEEN_GOOGLE_API_NOT_AVAILABLE_MESSAGE_DEFAULT
    )

    fun seenInAppReviewPrompt(): BooleanPref = booleanField(SEEN_IN_APP_REVIEW, false)

    /**
     * The literal -1 matches BUILD_VERSION_DEFAULT as the "never recorded" marker.
     */
    fun lastSeenVersionCode(): IntPref = intField(LAST_SEEN_VERSION_CODE, -1)

    /**
     * The default is DateTime.now() at call time, so an unset value reads as "just seen" rather
     * than as the epoch.
     */
    fun lastSeenInAppReviewPrompt(): LongPref =
        longField(LAST_SEEN_IN_APP_PROMPT, DateTime.now().millis)

    /**
     * The issue id itself is the key, so each issue keeps its own selection in the same store as
     * every other key here.
     */
    fun activitySelectionOption(issueId: String): IntPref = intField(issueId, ACTIVITY_SELECTION_DEFAULT)
}
