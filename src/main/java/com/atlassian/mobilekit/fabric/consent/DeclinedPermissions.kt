/*
 * Turns the permission names and grant results of a finished request into the list of declined
 * permissions, noting for each whether the system would still show a rationale.
 */
package com.atlassian.mobilekit.fabric.consent

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import kotlin.LazyThreadSafetyMode

class DeclinedPermissions private constructor(val declinedPermissions: List<DeclinedPermission>) {

    /**
     * Computed once, on first read, from the declined permissions marked never-ask-again.
     */
    private val neverAskAgainPermissions by lazy(LazyThreadSafetyMode.NONE) {
        val list = mutableListOf<DeclinedPermission>()
        for (declinedPermission in declinedPermissions) {
            if (declinedPermission.isNeverAskAgainChecked) {
                list.add(declinedPermission)
            }
        }
        list
    }

    fun isEmpty(): Boolean {
        return declinedPermissions.isEmpty()
    }

    class DeclinedPermission(private val permission: String, val isNeverAskAgainChecked: Boolean)

    companion object {
        fun from(permissions: Array<String>, grantResults: IntArray, request: PermissionRequest): DeclinedPermissions {
            val list = mutableListOf<DeclinedPermission>()
            // grantResults must be at least as long as permissions, since it is read at each
            // permission index.
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // A declined permission with no rationale left to show counts as
                    // never-ask-again; results [GRANTED, DENIED] for [A, B] yield only B.
                    val neverAskAgainChecked = !ActivityCompat.shouldShowRequestPermissionRationale(
                        request.getContext(), permissions[i]
                    )
                    list.add(DeclinedPermission(permissions[i], neverAskAgainChecked))
                }
            }
            return DeclinedPermissions(list)
        }
    }
}
