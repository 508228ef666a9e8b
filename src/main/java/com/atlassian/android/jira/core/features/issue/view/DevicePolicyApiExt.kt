package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

/**
 * Allow copy (that includes text selection) as long as we are not under any data export / clipboard restriction.
 */
internal fun DevicePolicyApi.isCopyAllowed(): Boolean =
    !(enforceClipboardRestriction || enforceDataExportRestriction)
