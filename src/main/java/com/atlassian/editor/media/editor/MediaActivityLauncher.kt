/*
 * Wraps the Android activity-result launchers an editor uses to pick visual media or documents,
 * capture a photo or video, and request a runtime permission, then turns the returned URIs into
 * upload items that are added to the editor document and uploaded. The composable invoke in the
 * companion builds an instance and assigns every launcher and remembered state before returning
 * it, so the launch methods can only be used on an instance it returned. A camera capture writes
 * to a file in a cache subdirectory, and that file is kept in saveable state so the result
 * callback can find it again. Picker and camera results report tracked insertions and flow
 * completion to the optional event handler.
 */
package com.atlassian.editor.media.editor

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import com.atlassian.editor.media.NativeEditorMediaUploader
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import java.io.File

/**
 * The constructor is private, so instances come only from the companion invoke, which fills in the
 * lateinit members.
 */
class MediaActivityLauncher private constructor(
    private val context: Context,
    private val uploader: NativeEditorMediaUploader,
    private val state: AdfEditorState,
    private val handler: EditorEventHandler?,
    private val config: NativeEditorConfiguration
) {
    /**
     * Assigned only in invoke, so reading any of these on an instance built another way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickMultiVisualMedia: ManagedActivityResultLauncher<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri>>
    private lateinit var pickMultiDocument: ManagedActivityResultLauncher<Array<String>, List<@JvmSuppressWildcards Uri>>
    private lateinit var takePicture: ManagedActivityResultLauncher<Uri, Boolean>
    private lateinit var takeVideo: ManagedActivityResultLauncher<Uri, Boolean>
    private lateinit var requestPermission: ManagedActivityResultLauncher<String, Boolean>
    /**
     * A single slot for the permission result: starting a second request before the first returns
     * replaces the earlier callback.
     */
    internal lateinit var requestPermissionCallback: MutableState<(Boolean) -> Unit>
    private lateinit var cameraFile: MutableState<File?>

    fun launchRequestPermission(
        permission: String,
        callback: (isGranted: Boolean) -> Unit
    ) {
        // Stored before launching so the result lambda registered in invoke reads this callback
        // rather than the previous one.
        requestPermissionCallback.value = callback
        requestPermission.launch(permission)
    }

    fun launchPickMultiVisualMedia(pickRequest: PickVisualMediaRequest) =
        pickMultiVisualMedia.launch(pickRequest)

    fun launchPickDocument(mimeTypes: Array<String>) =
        pickMultiDocument.launch(mimeTypes)

    fun launchTakePicture() {
        val imageCameraFile = getImageCameraFile()
        // The authority passed is the package name, so a FileProvider with that authority must
        // cover the cache subdirectory or this call throws.
        val uriForFile = FileProvider.getUriForFile(context, context.packageName, imageCameraFile)
        // Recorded before launch because the capture result carries only a success flag, not the
        // file.
        cameraFile.value = imageCameraFile
        takePicture.launch(uriForFile)
    }

    fun launchTakeVideo() {
        val videoCameraFile = getVideoCameraFile()
        val uriForFile = FileProvider.getUriForFile(context, context.packageName, videoCameraFile)
        cameraFile.value = videoCameraFile
        takeVideo.launch(uriForFile)
    }

    /**
     * A cancelled picker yields an empty list, so nothing is added or tracked, but
     * mediaFlowCompleted is still reported. Otherwise one insert event is tracked per item, using
     * that item's file extension.
     */
    internal fun multiMediaDocumentCallback(uris: List<Uri>, allowMetadata: Boolean) {
        uris.map { MediaUploadItem(context, it) }
            .also { addToDocAndUpload(state, it, uploader, allowMetadata) }
            .also { result ->
                result.forEach { handler?.trackInsertMedia(InputMethod.INSERT_MENU, it.fileExtension) }
            }
        handler?.mediaFlowCompleted()
    }

    /**
     * Both camera launchers call this without allowMetadata, so captures use false.
     */
    private fun cameraVideoCallback(success: Boolean, allowMetadata: Boolean = false) {
        // With no recorded file the method returns early and skips mediaFlowCompleted.
        val file = cameraFile.value ?: return
        // If no valid file was written, do nothing
        if (success && file.exists()) {
            // The URI is rebuilt from the stored file instead of being kept from the launch.
            val cameraFileUri =
                FileProvider.getUriForFile(context, context.packageName, file)
            val cameraUriMediaItem = MediaUploadItem(context, cameraFileUri)
            addToDocAndUpload(state, listOf(cameraUriMediaItem), uploader, allowMetadata)
            val result = cameraUriMediaItem
            result.let {
                handler?.trackInsertMedia(InputMethod.INSERT_MENU, it.fileExtension)
            }
        }
        handler?.mediaFlowCompleted()
    }

    /**
     * Millisecond precision, so two captures started in the same millisecond would get the same
     * file name.
     */
    private fun timestamp(): String {
        return System.currentTimeMillis().toString()
    }

    private fun getTempDir(): File {
        val cacheDir = context.cacheDir
        val imageDir = File(cacheDir, "com.atlassian.media.picker.camera")
        createDirectory(imageDir)
        return imageDir
    }

    private fun getImageCameraFile(): File {
        val timeStamp = timestamp()
        return File(getTempDir(), "$timeStamp.jpg")
    }

    private fun getVideoCameraFile(): File {
        val timeStamp = timestamp()
        return File(getTempDir(), "$timeStamp.mp4")
    }

    /**
     * Returns true when the directory already exists or mkdirs succeeds, false for null;
     * getTempDir ignores the result.
     */
    private fun createDirectory(file: File?): Boolean {
        if (file != null) {
            if (file.exists()) {
                return true
            }
            return file.mkdirs()
        }
        return false
    }

    companion object {
        @Composable
        operator fun invoke(
            uploader: NativeEditorMediaUploader,
            state: AdfEditorState,
            allowMetadata: Boolean,
            config: NativeEditorConfiguration
        ): MediaActivityLauncher {
            val context = LocalContext.current
            val handler = LocalEditorEventHandler.current
            // A new instance is built on every call, but the remembered states and launchers are
            // the same objects each time, so a file or callback set through an earlier instance is
            // still seen.
            val mediaActivityLauncher = MediaActivityLauncher(
                context = context,
                uploader = uploader,
                state = state,
                handler = handler,
                config = config
            )
            // rememberSaveable keeps the pending capture file across recreation, while the
            // callback below uses plain remember and falls back to the no-op lambda after
            // recreation.
            mediaActivityLauncher.cameraFile = rememberSaveable { mutableStateOf<File?>(null) }
            mediaActivityLauncher.requestPermissionCallback = remember {
                mutableStateOf<(Boolean) -> Unit>({ })
            }

            // Launchers must be registered during composition, which is why this happens here and
            // not in the launch methods.
            mediaActivityLauncher.pickMultiVisualMedia =
                rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
                    mediaActivityLauncher.multiMediaDocumentCallback(uris, allowMetadata)
                }
            mediaActivityLauncher.pickMultiDocument =
                rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
                    mediaActivityLauncher.multiMediaDocumentCallback(uris, allowMetadata)
                }
            mediaActivityLauncher.takePicture =
                rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                    mediaActivityLauncher.cameraVideoCallback(success = success)
                }
            mediaActivityLauncher.takeVideo =
                rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { success ->
                    mediaActivityLauncher.cameraVideoCallback(success = success)
                }
            mediaActivityLauncher.requestPermission =
                rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    mediaActivityLauncher.requestPermissionCallback.value.invoke(isGranted)
                }
            return mediaActivityLauncher
        }
    }
}
