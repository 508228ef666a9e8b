/*
 * Offers a bottom-sheet menu and direct calls that start camera capture or the system document
 * picker, then turns the returned activity result into URIs for a MediaPickerListener. Each launch
 * encodes its kind in a request code built from uniqueId. The host must forward onActivityResult
 * to handleActivityResult and onRequestPermissionsResult to handlePermissionRequest. The camera
 * app writes each capture to a fixed temporary file in the cache, which is renamed to a
 * timestamped name when the result arrives. Picked document URIs are kept only if they open and
 * lie outside the app's data directory, and Settings flags decide the menu entries and multiple
 * selection.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.format.DateFormat

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.atlassian.mobilekit.fabric.consent.Consent
import com.atlassian.mobilekit.fabric.consent.DeclinedPermissions
import com.atlassian.mobilekit.fabric.consent.PermissionRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerSource
import com.atlassian.mobilekit.module.mediaservices.picker.util.DeviceUtils
import com.atlassian.mobilekit.module.mediaservices.picker.view.PickerBottomDialog

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Calendar
import java.util.Locale

private val TAG = MediaPicker::class.java.simpleName

/**
 * activityLauncher and permissionLauncher default to the activity's own startActivityForResult and
 * ActivityCompat.requestPermissions, so results return to that activity's callbacks; passing other
 * functions redirects every launch and permission request made here.
 */
class MediaPicker @JvmOverloads constructor(
        private val activity: Activity,
        private var mediaPickerListener: MediaPickerListener,
        uniqueId: Short = 0,
        internal val activityLauncher: (intent: Intent, requestCode: Int) -> Unit = activity::startActivityForResult,
        private val permissionLauncher: (activity: Activity, permissions: Array<out String>, requestCode: Int) -> Unit = ActivityCompat::requestPermissions
) {

    /**
     * Holds the most recently shown dialog for hide() and isShowing; it stays null until show()
     * finds at least one source.
     */
    private var pickerBottomDialog: PickerBottomDialog? = null
    /**
     * Holds only custom sources, which go after the defaults each time the menu is built; nothing
     * removes them and duplicates are kept.
     */
    private val mediaPickerSources = mutableListOf<MediaPickerSource>()
    /**
     * Flags are read late, the menu entries when show() runs and multi-selection when a document
     * intent is built, so later changes take effect on the next such call.
     */
    private val settings = Settings()

    // Request codes carry the unique id in the upper bits and the action in the lowest byte
    val cameraPickAction = (uniqueId.toInt() shl 8) or PickAction.CAMERA
    /**
     * Worked example: uniqueId 3 gives 3 shl 8 = 768, so CAMERA_IMAGIFY becomes 768 or 14 = 782.
     * Action values 8..15 sit in the low byte only, so pickers with different uniqueId values
     * never share a code; a negative uniqueId sign-extends, so -1 gives -256 or 14 = -242.
     */
    val cameraImagifyPickAction = (uniqueId.toInt() shl 8) or PickAction.CAMERA_IMAGIFY
    val cameraVideoPickAction = (uniqueId.toInt() shl 8) or PickAction.CAMERA_VIDEO
    val imagePickAction = (uniqueId.toInt() shl 8) or PickAction.IMAGE
    val imageImagifyPickAction = (uniqueId.toInt() shl 8) or PickAction.IMAGE_IMAGIFY
    val videoPickAction = (uniqueId.toInt() shl 8) or PickAction.VIDEO
    val videoImagePickAction = (uniqueId.toInt() shl 8) or PickAction.VIDEO_IMAGE
    val filePickAction = (uniqueId.toInt() shl 8) or PickAction.FILE

    /**
     * False until show() has created a dialog.
     */
    val isShowing: Boolean
        get() = pickerBottomDialog?.isShowing ?: false

    /**
     * These are low-byte action values only; the full request codes are the per-instance
     * properties above, which equal them only when uniqueId is 0.
     */
    companion object PickAction {
        const val CAMERA: Int = 8
        const val CAMERA_VIDEO: Int = 9
        const val IMAGE: Int = 10
        const val VIDEO: Int = 11
        const val VIDEO_IMAGE: Int = 12
        const val FILE: Int = 13
        const val CAMERA_IMAGIFY: Int = 14
        const val IMAGE_IMAGIFY: Int = 15
    }

    /**
     * These setters only change Settings; a dialog already shown or an intent already launched is
     * not updated.
     */
    fun setImagePickingEnabled(enabled: Boolean) {
        settings.imagePickingEnabled = enabled
    }

    fun setVideoPickingEnabled(enabled: Boolean) {
        settings.videoPickingEnabled = enabled
    }

    fun setFilePickingEnabled(enabled: Boolean) {
        settings.filePickingEnabled = enabled
    }

    fun setCameraPickingEnabled(enabled: Boolean) {
        settings.cameraPickingEnabled = enabled
    }

    fun setCameraVideoPickingEnabled(enabled: Boolean) {
        settings.cameraVideoPickingEnabled = enabled
    }

    /**
     * Sent as EXTRA_ALLOW_MULTIPLE on document intents; camera captures always yield a single URI.
     */
    fun setMultiPickingEnabled(multiPickingEnabled: Boolean) {
        settings.multiPickingEnabled = multiPickingEnabled
    }

    /**
     * Callbacks read this property when they fire, so a replacement also receives results of
     * launches and permission prompts started earlier.
     */
    fun setMediaPickerListener(mediaPickerListener: MediaPickerListener) {
        this.mediaPickerListener = mediaPickerListener
    }

    /**
     * If you are already sure that you have one of the defined media picking request codes, you can skip
     * calling this method and just call "handle..." directly.
     *
     * @param requestCode the passed request code from the `onActivityResult` method
     *
     * @return true, if this handler could find one of it's media picking actions.
     */
    fun canHandleActivityRequest(requestCode: Int): Boolean {
        // Codes built from another uniqueId, or with a matching upper part but an unknown low
        // byte, are rejected.
        return isPickerAction(requestCode) || isCameraAction(requestCode)
    }

    /**
     * Custom media sources are currently added at the end of list, you can't adjust the order of the
     * default sources.
     */
    fun addCustomSource(source: MediaPickerSource) {
        addCustomSource(listOf(source))
    }

    /**
     * Custom media sources are currently added at the end of list, you can't adjust the order of the
     * default sources.
     */
    fun addCustomSource(mediaPickerSources: List<MediaPickerSource>) {
        this.mediaPickerSources += mediaPickerSources
    }

    /**
     * Shows a modal bottom dialog with default and custom media picking actions.
     */
    fun show() {
        // The list is rebuilt on every call, so flag changes and custom sources added since the
        // last show() appear.
        val mediaPickerSources = getMediaPickerSources()
        // With no sources nothing is shown, and pickerBottomDialog keeps its previous value.
        if (mediaPickerSources.isEmpty()) {
            Sawyer.safe.e(TAG, "no items to show")
        } else {
            // A new dialog is created each time and replaces the reference to any earlier one.
            pickerBottomDialog =
                    PickerBottomDialog(activity, mediaPickerSources).also { it.show() }
        }
    }

    /**
     * Hides a shown bottom dialog with default and custom media picking actions.
     */
    fun hide() {
        // Does nothing when no dialog was ever shown or it is already dismissed.
        pickerBottomDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Call this method on onActivityResult to have a clean media picking callback.
     *
     * @return true, if this handler could find one of it's media picking actions.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        // Foreign request codes return false before the result code is checked, so the host can
        // pass every result through here.
        if (!canHandleActivityRequest(requestCode)) return false

        // Cancelled results return false without any listener call, and handleCameraActivityResult
        // does not run, so that attempt's temp file is left in place.
        if (resultCode != Activity.RESULT_OK) return false

        val uriList = mutableListOf<Uri>()
        when {
            // Camera results ignore the intent because the capture went to the EXTRA_OUTPUT file;
            // picker results need the intent and yield nothing when it is null.
            isCameraAction(requestCode) -> handleCameraActivityResult(requestCode, uriList)
            isPickerAction(requestCode) && intent != null -> handlePickerActivityResult(
                    intent, uriList)
            else -> Unit
        }

        // An empty list covers a failed rename, a null intent and URIs that all failed the
        // data-directory check; the listener is not told.
        if (uriList.isEmpty()) {
            Sawyer.unsafe.d(TAG, "No Uris were found...")
            return false
        } else {
            // Only the first URI is decoded, and the bitmap callback fires before the file
            // callbacks.
            if (isImagifyAction(requestCode)) {
                mediaPickerListener.onBitmapReady(loadRotatedBitmap(uriList[0]))
            }
            // Both the current and the deprecated onFilesPicked are called, so a listener that
            // implements both receives the same selection twice.
            mediaPickerListener.onFilesPicked(uriList.map { MediaUri(activity, it) })
            mediaPickerListener.onFilesPicked(this, uriList.map { MediaUploadItem(activity, it) })
            return true
        }
    }

    /**
     * Decodes the full image, then reads EXIF orientation from a second stream on the same URI and
     * rotates to match. Only the three rotation values are applied, so mirrored and undefined
     * orientations return the bitmap as decoded. getBitmap runs outside the try, so its exceptions
     * reach the caller, while an IOException during the EXIF read returns the unrotated bitmap.
     */
    private fun loadRotatedBitmap(imageUri: Uri): Bitmap {
        var bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)
        try {
            activity.contentResolver.openInputStream(imageUri)?.use {
                val ei = ExifInterface(it)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateImage(bitmap, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateImage(bitmap, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateImage(bitmap, 270f)
                }
            }
        } catch (e: IOException) {
            Sawyer.safe.wtf(TAG, e, "A problem while Loading and rotating a bitmap.")
        }

        return bitmap
    }

    /**
     * createBitmap fits the rotated pixels into a new bitmap, so a 4000x3000 source rotated by 90
     * comes back as 3000x4000; filter true smooths the resampling.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Call this method on onRequestPermissionsResult to have a clean media picking callback.
     *
     * @return true, if the request contained the camera permission and was handled.
     */
    fun handlePermissionRequest(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        // Checks only that CAMERA is among the permissions, not the request code, and passes the
        // result to Consent, the same object launchCameraIntent requests the permission through.
        return when {
            canHandlePermissionRequest(permissions) -> {
                Consent.handle(requestCode, permissions, grantResults)
                true
            }
            else -> false
        }
    }

    /*
     * Public use cases
     */

    fun pickFromCamera() {
        launchCameraIntent(requestCode = cameraPickAction)
    }

    fun pickFromCameraImagify() {
        // Same capture as pickFromCamera, but this request code also makes handleActivityResult
        // decode the photo and call onBitmapReady.
        launchCameraIntent(requestCode = cameraImagifyPickAction)
    }

    fun pickVideoFromCamera() {
        launchCameraIntent(requestCode = cameraVideoPickAction)
    }

    fun pickImage() {
        launchOpenDocumentIntent(type = "image/*", requestCode = imagePickAction)
    }

    fun pickImageImagify() {
        // Like pickImage, but onBitmapReady is also delivered for the first picked image.
        launchOpenDocumentIntent(type = "image/*", requestCode = imageImagifyPickAction)
    }

    fun pickVideo() {
        launchOpenDocumentIntent(type = "video/*", requestCode = videoPickAction)
    }

    fun pickVideoAndImage() {
        launchOpenDocumentIntent(
                type = "*/*",
                requestCode = videoImagePickAction,
                mimeTypes = arrayOf("image/*", "video/*")
        )
    }

    fun pickFile() {
        launchOpenDocumentIntent(type = "*/*", requestCode = filePickAction)
    }

    /*
     * Internal methods
     */

    private fun getMediaPickerSources(): List<MediaPickerSource> {
        // The sheet lists camera photo, camera video, one library entry, file, then custom
        // sources. With default settings on a device with a camera this gives take photo, media
        // and file; without a camera it gives only media and file.
        mutableListOf<MediaPickerSource>().apply {
            // Add camera options to the list in the bottom sheet
            if (DeviceUtils.deviceHasCamera(activity)) {
                if (settings.cameraPickingEnabled) {
                    add(MediaPickerSource(
                            labelRes = R.string.mediaservices_picker_choicemenu_takeanewphoto,
                            iconRes = R.drawable.mediaservices_ic_camera,
                            onClick = this@MediaPicker::pickFromCamera
                    ))
                }
                if (settings.cameraVideoPickingEnabled) {
                    add(MediaPickerSource(
                            labelRes = R.string.mediaservices_picker_choicemenu_takeanewvideo,
                            iconRes = R.drawable.mediaservices_ic_camera_video,
                            onClick = this@MediaPicker::pickVideoFromCamera
                    ))
                }
            }

            // Add image and/or video picking option to the list in the bottom sheet
            when {
                // The when adds at most one library entry: the combined one when both flags are
                // on, otherwise whichever flag is on.
                settings.imagePickingEnabled && settings.videoPickingEnabled -> {
                    add(MediaPickerSource(
                            labelRes = R.string.mediaservices_picker_choicemenu_media,
                            iconRes = R.drawable.mediaservices_ic_image,
                            onClick = this@MediaPicker::pickVideoAndImage
                    ))
                }
                settings.imagePickingEnabled -> {
                    add(MediaPickerSource(
                            labelRes = R.string.mediaservices_picker_choicemenu_image,
                            iconRes = R.drawable.mediaservices_ic_image,
                            onClick = this@MediaPicker::pickImage
                    ))
                }
                settings.videoPickingEnabled -> {
                    add(MediaPickerSource(
                            labelRes = R.string.mediaservices_picker_choicemenu_video,
                            iconRes = R.drawable.mediaservices_ic_video_library,
                            onClick = this@MediaPicker::pickVideo
                    ))
                }
            }

            // Add File option to the list in the bottom sheet
            if (settings.filePickingEnabled) {
                add(MediaPickerSource(
                        labelRes = R.string.mediaservices_picker_choicemenu_file,
                        iconRes = R.drawable.mediaservices_ic_file,
                        onClick = this@MediaPicker::pickFile
                ))
            }

            // Inside apply, this is the list being built, and mediaPickerSources here is the
            // property holding the custom sources.
            this += mediaPickerSources
        }.also { return it }
    }

    private fun canHandlePermissionRequest(permissions: Array<String>): Boolean {
        return permissions.contains(Manifest.permission.CAMERA)
    }

    private fun isCameraAction(requestCode: Int): Boolean {
        return when (requestCode) {
            cameraPickAction, cameraVideoPickAction, cameraImagifyPickAction -> { true }
            else -> false
        }
    }

    private fun isPickerAction(requestCode: Int): Boolean {
        return when (requestCode) {
            filePickAction, imagePickAction, imageImagifyPickAction, videoPickAction, videoImagePickAction -> { true }
            else -> false
        }
    }

    /**
     * Only image library picks and photo capture have imagify variants; video codes never trigger
     * bitmap decoding.
     */
    private fun isImagifyAction(requestCode: Int): Boolean {
        return when (requestCode) {
            imageImagifyPickAction, cameraImagifyPickAction -> { true }
            else -> false
        }
    }

    /**
     * If no activity handles the intent, nothing is launched and no listener method is called.
     */
    private fun launchOpenDocumentIntent(type: String, requestCode: Int, mimeTypes: Array<String>? = null) {
        Intent().apply {
            action = Intent.ACTION_OPEN_DOCUMENT
            setType(type)
            addCategory(Intent.CATEGORY_OPENABLE)
            // Lets the returned URIs be kept across restarts through takePersistableUriPermission.
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, settings.multiPickingEnabled)
            if (mimeTypes != null) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }.also { pickerIntent ->
            ifIntentWillResolve(pickerIntent) {
                activityLauncher(pickerIntent, requestCode)
            }
        }
    }

    private fun launchCameraIntent(requestCode: Int) {
        // A local function, so the same launch can be retried from onPermissionsGranted once the
        // camera permission is granted.
        fun launch() {
            // Only cameraVideoPickAction records video; both photo codes, plain and imagify, use
            // image capture.
            val isVideo = requestCode == cameraVideoPickAction
            Intent(if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
                    .also { intent ->
                        ifIntentWillResolve(intent) {
                            // Photo and video share this fixed temp file, so a new capture
                            // overwrites any output of an earlier one that was never renamed.
                            val imageFile = getTempCameraFile()
                            val uriForFile = FileProvider.getUriForFile(activity, activity.packageName, imageFile)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)

                            if (isVideo) {
                                // Request high video quality
                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                            }
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            activityLauncher(intent, requestCode)
                        }
                    }
        }

        // A SecurityException from launching is treated as a missing camera permission and becomes
        // a Consent request that runs launch again on grant.
        try {
            launch()
        } catch (e: SecurityException) {
            Consent.request(object : PermissionRequest(activity, arrayOf(Manifest.permission.CAMERA)) {
                override fun onPermissionsGranted() {
                    launch()
                }

                override fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) {
                    // Let the user handle the error
                    mediaPickerListener.onMediaPickerError(e)
                    // Report the missing camera permission
                    mediaPickerListener.onMediaPickerError(this@MediaPicker, MediaPickerError.CAMERA_PERMISSION_MISSING)
                }

                // Adds the permission title and the camera message to the builder that Consent
                // passes in.
                override fun onExplanationRequested(builder: AlertDialog.Builder, permissionsToExplain: Array<String>): AlertDialog.Builder {
                    return builder
                            .setTitle(com.atlassian.mobilekit.module.mediaservices.common.R.string.mediaservices_common_alert_permission)
                            .setMessage(R.string.mediaservices_picker_alert_permission_camera)
                }
            }, permissionLauncher)
        }
    }

    /**
     * The name is fixed and reused for every capture, and handleCameraActivityResult looks for the
     * file here when the camera returns.
     */
    private fun getTempCameraFile(): File {
        return File(getPhotoStorageDirectory(), "cameraOutput")
    }

    /**
     * The timestamp has one-second resolution, so two photos taken within the same second map to
     * the same name.
     */
    private fun getImageCameraFile(): File {
        return File(getPhotoStorageDirectory(), "Photo " + getCurrentTimestamp() + ".jpg")
    }

    private fun getVideoCameraFile(): File {
        return File(getPhotoStorageDirectory(), "Video " + getCurrentTimestamp() + ".mp4")
    }

    private fun getCurrentTimestamp(): String {
        val c = Calendar.getInstance(Locale.ENGLISH)
        c.timeInMillis = System.currentTimeMillis()
        return DateFormat.format("yyyy-MM-dd kk.mm.ss", c).toString()
    }

    private fun getPhotoStorageDirectory(): File {
        val cacheDirectory = FileUtils.getMountedCacheDirectory(activity)
        File(cacheDirectory, "com.atlassian.media.picker.photos").also {
            FileUtils.createDirectories(it)
            return it
        }
    }

    private fun ifIntentWillResolve(intent: Intent, function: () -> Unit) {
        // When no activity resolves, the function is skipped and no listener error is raised.
        if (intent.resolveActivity(activity.packageManager) != null) {
            function()
        }
    }

    /*
     * Parsing the result.
     */

    private fun handleCameraActivityResult(requestCode: Int, uriList: MutableList<Uri>) {
        // The camera wrote to the fixed temp file, which is renamed to a timestamped name so that
        // later captures do not overwrite it.
        val tempCameraFile = getTempCameraFile()
        Sawyer.unsafe.d(TAG, "Camera Result: Existing File: %s",
                FileUtils.fileExists(tempCameraFile))
        // Imagify photos also get a Photo .jpg name; only the video code gets .mp4.
        val cameraImageFile = when (requestCode) {
            cameraVideoPickAction -> getVideoCameraFile()
            else -> getImageCameraFile()
        }
        // If the rename fails, no URI is added and handleActivityResult returns false.
        if (FileUtils.renameFile(tempCameraFile, cameraImageFile)) {
            val uri = FileProvider.getUriForFile(activity, activity.packageName, cameraImageFile)
            uriList.add(uri)
        }
        // Runs whether or not the rename succeeded, which removes a leftover temp file after a
        // failure.
        FileUtils.deleteFile(tempCameraFile)
    }

    private fun handlePickerActivityResult(resultIntent: Intent, uriList: MutableList<Uri>) {
        // ClipData takes precedence, and when it is present the data URI is not examined.
        val clipData = resultIntent.clipData
        val uriFile = resultIntent.data
        when {
            clipData != null -> {
                Sawyer.unsafe.d(TAG, "Picker Result: Existing Intent.ClipData")
                // Items that have no URI or fail the check are dropped one by one, and the rest
                // keep their order.
                for (index in 0 until clipData.itemCount) {
                    val itemAt = clipData.getItemAt(index)
                    val uri = itemAt.uri
                    // Reject URIs that cannot be opened or that point into this app's private data directory
                    if (uri != null && !isInternalOrIllegalUri(activity, uri)) {
                        uriList.add(uri)
                    }
                }
            }
            uriFile != null -> {
                // Reject URIs that cannot be opened or that point into this app's private data directory
                val isInternalOrIllegalUri: Boolean =
                        isInternalOrIllegalUri(activity, uriFile)
                if (!isInternalOrIllegalUri) {
                    Sawyer.unsafe.d(TAG, "Picker Result: Existing Intent.Uri")
                    uriList.add(uriFile)
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns false only when the URI opens for reading and the opened file's real path lies
     * outside the app's data directory. A null resolver, a null descriptor or any exception counts
     * as internal or illegal.
     */
    private fun isInternalOrIllegalUri(context: Context, uri: Uri): Boolean {
        var descriptor: ParcelFileDescriptor? = null
        try {
            descriptor = context.contentResolver?.openFileDescriptor(uri, "r")
            descriptor?.let {
                val isInternalFile = isInternalFile(context, it.fd)
                // Closed here before returning; on the exception paths the close after the catch
                // blocks handles it.
                it.close()
                return isInternalFile
            }
            return true
        } catch (e: IOException) {
            Sawyer.safe.wtf(TAG, e, "An IOException while checking for isInternalOrIllegalUri:" + uri.path)
        } catch (e: Exception) {
            Sawyer.safe.wtf(TAG, e, "A problem while checking for isInternalOrIllegalUri:" + uri.path)
        }

        descriptor?.close()
        return true
    }

    @Throws(IOException::class)
    private fun isInternalFile(context: Context, fd: Int): Boolean {
        // /proc/self/fd/N is a symbolic link to the file the descriptor refers to, so the check
        // sees the real path even when a provider supplied the descriptor.
        val path = Paths.get("/proc/self/fd/$fd")
        val link = Files.readSymbolicLink(path)
        val dataPath = Paths.get(context.applicationInfo.dataDir)
        // Path.startsWith compares whole name elements: with dataDir /data/user/0/app, a link to
        // /data/user/0/app/files/a.jpg gives true, while /data/user/0/app2/a.jpg gives false.
        return link.startsWith(dataPath)
    }

    /**
     * Camera video and multi-picking start disabled; the other four flags start enabled.
     */
    private inner class Settings {
        var imagePickingEnabled = true
        var videoPickingEnabled = true
        var filePickingEnabled = true
        var cameraPickingEnabled = true
        var cameraVideoPickingEnabled = false
        var multiPickingEnabled = false
    }
}
