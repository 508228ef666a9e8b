package com.atlassian.jira.jsm.ops.home

import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.WhoIsOnCallTab

/**
 * An operations entry of the home screen, and the screen it opens.
 */
sealed class OpsHomeItemType {

    data object Alert : OpsHomeItemType()

    data class OnCall(val onCallTab: WhoIsOnCallTab) : OpsHomeItemType()
}
