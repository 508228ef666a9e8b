package com.atlassian.android.jira.core.peripheral.push.registration

/**
 * Why an account gets registered; attributeValue is the reported reason string.
 */
enum class RegistrationReason(override val attributeValue: String) : Reason {
    NotRegistered("notRegistered"),
    RegistrationDirty("registrationDirty"),
}
