/*
 * Converts push settings between the app and storage models by copying each flag by position, so
 * field order in both classes must stay aligned. Both are member extensions, so callers use
 * with(transformations).
 */
package com.atlassian.android.jira.core.features.settings.push.data.local

import com.atlassian.android.jira.core.features.settings.push.data.PushSettings
import javax.inject.Inject

class DbPushSettingsTransformations @Inject constructor() {

    fun DbPushSettings.toAppModel(): PushSettings = PushSettings(
        isEnabled,
        isWatcher,
        isAssignee,
        isMentioned,
        isReporter
    )

    fun PushSettings.toDbModel(): DbPushSettings = DbPushSettings(
        isEnabled,
        isWatcher,
        isAssignee,
        isMentioned,
        isReporter
    )
}
