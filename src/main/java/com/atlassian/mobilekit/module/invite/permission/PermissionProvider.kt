package com.atlassian.mobilekit.module.invite.permission

/**
 * Reports the permissions currently held by the SDK.
 */
interface PermissionProvider {
    /** Whether the contact read permission has been granted. */
    val hasReadContactsPermission: Boolean
}
