/*
 * Keeps per-widget settings in the private widget_prefs SharedPreferences file: an added flag
 * keyed by widget id, and a filter-id string keyed by widget id and account. Both keys share one
 * prefix, so the filter key for widget 12 extends its added key filter_list_12 as
 * filter_list_12_<account>. That shared prefix lets deleteWidgetIdsKey remove all of one widget's
 * entries. Writes use apply, so they are committed asynchronously.
 */
package com.atlassian.android.jira.core.widget.common

import android.content.Context
import android.content.SharedPreferences

const val DEFAULT_SELECTED_ITEM_COUNT = 4
const val MAX_SELECTED_ITEM_COUNT = 6
const val WIDGET_PREFS_NAME = "widget_prefs"
const val WIDGET_SETTINGS_FILTER_PREF_KEY = "filter_list"

/**
 * Overwrites any string saved earlier for the same widget and account. The list format is whatever
 * the caller passes.
 */
internal fun saveFilterIdsToPref(context: Context, widgetId: Int, filterIdListStr: String, accountUniqueId: String) {
    val prefs = context.getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
    val editor = prefs.edit()
    editor.putString(getPrefFilterKey(widgetId, accountUniqueId), filterIdListStr)
    editor.apply()
}

internal fun saveWidgetAddedToPref(context: Context, widgetId: Int) {
    val prefs = context.getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
    val editor = prefs.edit()
    editor.putBoolean(getPrefWidgetAddKey(widgetId), true)
    editor.apply()
}

/**
 * Returns null when nothing has been saved for this widget and account.
 */
internal fun getSavedFiltersIdsFromPref(context: Context, widgetId: Int, accountUniqueId: String): String? {
    val prefs = context.getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
    return prefs.getString(getPrefFilterKey(widgetId, accountUniqueId), null)
}

/**
 * Unknown widget ids read as false.
 */
internal fun doesWidgetExist(context: Context, widgetId: Int): Boolean {
    val prefs = context.getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
    return prefs.getBoolean(getPrefWidgetAddKey(widgetId), false)
}

/**
 * A null array removes nothing; only an empty edit is applied.
 */
internal fun deleteWidgetIdsKey(context: Context, appWidgetIds: IntArray?) {
    val prefs = context.getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
    val editor = prefs.edit()
    appWidgetIds?.forEach { appWidgetId ->
        val widgetKey = getPrefWidgetAddKey(appWidgetId)
        // Iterates the snapshot from prefs.all while removals are staged on the editor, so the
        // removals do not disturb the loop.
        prefs.all?.onEach {
            // Match this widget's own keys only, not those of widgets whose id shares the prefix
            if (it.key == widgetKey || it.key.startsWith(widgetKey + "_")) {
                // For widget 1, this removes filter_list_1 and filter_list_1_<account> but leaves
                // filter_list_12.
                editor.remove(it.key)
            }
        }
    }
    editor.apply()
}

private fun getPrefFilterKey(widgetId: Int, accountUniqueId: String): String {
    // Widget 7 with account id abc gives filter_list_7_abc.
    return WIDGET_SETTINGS_FILTER_PREF_KEY + "_" + widgetId + "_" + accountUniqueId
}

private fun getPrefWidgetAddKey(widgetId: Int): String {
    return WIDGET_SETTINGS_FILTER_PREF_KEY + "_" + widgetId
}
