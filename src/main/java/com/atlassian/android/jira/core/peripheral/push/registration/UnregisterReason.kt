package com.atlassian.android.jira.core.peripheral.push.registration

/**
 * Why an account is unregistered; RegistrationDirty is reported as "dirty", not its enum name.
 */
enum class UnregisterReason(override val attributeValue: String) : Reason {
    RegistrationDirty("dirty"),
    Logout("logout"),
}
