/*
 * Converts push settings between the REST and app models field by field. Both converters are
 * member extensions, so callers need an instance in scope, as with run { }. toAppModel sets only
 * the four role flags and leaves any other PushSettings parameter at its default.
 */
package com.atlassian.android.jira.core.features.settings.push.data.remote

import com.atlassian.android.jira.core.features.settings.push.data.PushSettings
import javax.inject.Inject

internal class RestPushSettingsTransformations @Inject constructor() {
    fun RestPushSettings.toAppModel(): PushSettings =
        PushSettings(
            isWatcher = isWatcher,
            isAssignee = isAssignee,
            isMentioned = isMentioned,
            isReporter = isReporter
        )

    fun PushSettings.toRestModel(): RestPushSettings =
        RestPushSettings(
            isWatcher = isWatcher,
            isAssignee = isAssignee,
            isReporter = isReporter,
            isMentioned = isMentioned
        )
}
