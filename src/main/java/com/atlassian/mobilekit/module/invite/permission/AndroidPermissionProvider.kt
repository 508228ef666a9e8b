/*
 * Answers the contact-read permission question by asking the platform on every access, so a grant
 * or revocation made while the app runs is picked up.
 */
package com.atlassian.mobilekit.module.invite.permission

import android.Manifest.permission.READ_CONTACTS
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat

/**
 * Default [PermissionProvider] implementation
 */
internal class AndroidPermissionProvider(
    private val context: Context
) : PermissionProvider {
    override val hasReadContactsPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PERMISSION_GRANTED
}
