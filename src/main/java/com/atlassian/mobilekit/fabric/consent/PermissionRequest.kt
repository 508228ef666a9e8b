package com.atlassian.mobilekit.fabric.consent

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * One request for permissions made through [Consent]: the activity it is made from, the permissions it asks for, and
 * what happens when they are granted, declined or need explaining first.
 */
abstract class PermissionRequest(private val activity: Activity, private val permissions: Array<String>) {

    /**
     * Set by [Consent] while an explanation is shown; run once the explanation is closed.
     */
    internal var explanationListener: (() -> Unit)? = null

    abstract fun onPermissionsGranted()

    abstract fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions)

    /**
     * Lets the request change the explanation dialog for the permissions that need explaining.
     */
    open fun onExplanationRequested(builder: AlertDialog.Builder, permissionsToExplain: Array<String>): AlertDialog.Builder =
        builder

    fun getContext(): Activity = activity

    /**
     * The permissions of this request that the app does not hold yet.
     */
    fun getUnprovidedPermissions(): Array<String> = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()

    fun hasUnprovidedPermissions(): Boolean = getUnprovidedPermissions().isNotEmpty()

    private fun getPermissionsThatNeedExplanation(): Array<String> = getUnprovidedPermissions().filter {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }.toTypedArray()

    fun hasPermissionsThatNeedExplanation(): Boolean = getPermissionsThatNeedExplanation().isNotEmpty()

    internal fun fireOnPermissionsGranted() = onPermissionsGranted()

    internal fun fireOnPermissionsDeclined(declinedPermissions: DeclinedPermissions) =
        onPermissionsDeclined(declinedPermissions)

    internal fun fireOnExplanationRequested(builder: AlertDialog.Builder): AlertDialog.Builder =
        onExplanationRequested(builder, getPermissionsThatNeedExplanation())

    internal fun fireOnExplanationCompleted() {
        val listener = explanationListener
        explanationListener = null
        listener?.invoke()
    }
}
