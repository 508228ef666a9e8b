package com.atlassian.jira.feature.issue.media

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.issue.media.AttachmentType

/**
 * Asks for the permission an attachment type needs before it is picked: the camera for photos and
 * videos taken now; files and screen recordings need none here. Made while the screen attaches,
 * since the permission request is registered with the screen before it is created.
 */
class AttachmentPermissionHandler(private val fragment: Fragment) {

    private var onGranted: (() -> Unit)? = null

    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val callback = onGranted
            onGranted = null
            if (granted) callback?.invoke()
        }

    fun requestPermission(attachmentType: AttachmentType, onPermissionGranted: () -> Unit) {
        val permission = when (attachmentType) {
            AttachmentType.Photo, AttachmentType.Video -> Manifest.permission.CAMERA
            AttachmentType.File, AttachmentType.ScreenRecording -> null
        }
        if (permission == null ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionGranted()
        } else {
            onGranted = onPermissionGranted
            permissionLauncher.launch(permission)
        }
    }
}
