/*
 * Stores one module instance's settings in a private SharedPreferences file named after that
 * instance, and tells registered listeners about each change to the shake setting. Writes use
 * apply, so they land in memory at once and reach disk later.
 */
package com.atlassian.mobilekit.module.feedback

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The feedback module's stored settings, one preferences file per module instance. Listeners hear
 * of each change to shake for feedback.
 */
internal class FeedbackSettings(context: Context, feedbackModuleName: String) {

    private val preferences = context.getSharedPreferences("mk_feedback_settings_$feedbackModuleName", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArraySet<FeedbackSettingsListener>()

    /**
     * Shake for feedback counts as on until it is first set to false.
     */
    fun isShakeForFeedbackEnabled(): Boolean = preferences.getBoolean(KEY_SHAKE_FOR_FEEDBACK, true)

    fun setShakeForFeedback(enable: Boolean) {
        preferences.edit().putBoolean(KEY_SHAKE_FOR_FEEDBACK, enable).apply()
        // Listeners hear SETTING_SHAKE_FOR_FEEDBACK with the new value on every call, even when
        // the value did not change.
        listeners.forEach { it.onSettingsUpdated(SETTING_SHAKE_FOR_FEEDBACK, enable) }
    }

    /**
     * False until setEnableDialogDisplayed runs; nothing here sets it back.
     */
    fun isEnableDialogDisplayed(): Boolean = preferences.getBoolean(KEY_ENABLE_DIALOG_DISPLAYED, false)

    fun setEnableDialogDisplayed() {
        preferences.edit().putBoolean(KEY_ENABLE_DIALOG_DISPLAYED, true).apply()
    }

    fun cachedUiEmail(): String? = preferences.getString(KEY_UI_EMAIL, null)

    fun setCachedUiEmail(email: String) {
        preferences.edit().putString(KEY_UI_EMAIL, email).apply()
    }

    fun registerListener(listener: FeedbackSettingsListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: FeedbackSettingsListener) {
        listeners.remove(listener)
    }

    companion object {
        const val SETTING_SHAKE_FOR_FEEDBACK = 1
        private const val KEY_SHAKE_FOR_FEEDBACK = "shake_for_feedback"
        private const val KEY_ENABLE_DIALOG_DISPLAYED = "enable_dialog_displayed"
        private const val KEY_UI_EMAIL = "ui_email"
    }
}
