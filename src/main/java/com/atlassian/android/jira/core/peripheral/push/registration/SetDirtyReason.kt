package com.atlassian.android.jira.core.peripheral.push.registration

/**
 * Why a registration gets marked dirty; the value becomes the reported reason attribute.
 */
enum class SetDirtyReason(override val attributeValue: String) : Reason {
    Logout("logout"),
    AccountNotFound("accountNotFound")
}
