package com.atlassian.android.jira.core.features.settings.push.presentation

/**
 * Push setting together with the name it is tracked under.
 */
enum class PushSetting(val trackedName: String) {
    /**
     * Tracked names are the analytics keys and the tracking map keys. Renaming one changes what is
     * recorded.
     */
    ASSIGNED("Assigned"),
    WATCHING("Watching"),
    REPORTED("Reported"),
    MENTION("All mentions")
}
