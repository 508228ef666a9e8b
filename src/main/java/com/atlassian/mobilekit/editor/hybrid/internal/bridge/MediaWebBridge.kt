/*
 * Connects the hybrid editor's web view to media picking and uploading. injectDependencies stores
 * an application context, an optional upload listener, a picker factory and an uploader, and
 * registers the bridge as that uploader's listener. The show methods build a picker from the
 * factory and start one kind of pick. Uploader callbacks for start, finish and error become JSON
 * through the parser and go to the web side's onMediaPicked handler with an event name; finish and
 * error are also passed to the optional listener. onReleaseDependencies unhooks the uploader and
 * clears these references.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Size
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.Pair
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener
import com.atlassian.mobilekit.module.editor.media.UploadedFileMetadata
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Until injectDependencies runs, the uploader and factory are null, so uploads, pickers and the
 * progress check do nothing.
 */
internal class MediaWebBridge(private val parser: Parser) : BasicBridge(),
    MediaUploader.UploaderListener,
    LifecycleObserver {
    override val name: String = "mediaBridge"

    private var context: Context? = null
    private var mediaUploaderListener: MediaUploaderListener? = null
    private var factory: MediaPickerFactory? = null
    private var uploader: MediaUploader? = null
    internal var mediaPickerWrapper: MediaPickerWrapper? = null
        private set

    /**
     * Sets BasicBridge's lifecycleOwner as well as this class's own backing field.
     */
    override var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            super.lifecycleOwner = value
            field = value
        }

    /**
     * A partial reset keeps the last picker wrapper reachable; a full reset clears it as well.
     */
    override fun onReleaseDependencies(isFullReset: Boolean) {
        // Detaches this bridge before dropping the reference, so the old uploader stops calling
        // back here.
        uploader?.withMediaUploaderListener(null)
        context = null
        mediaUploaderListener = null
        factory = null
        uploader = null
        if (isFullReset) {
            mediaPickerWrapper = null
        }
    }

    fun injectDependencies(
        context: Context,
        mediaUploaderListener: MediaUploaderListener?,
        factory: MediaPickerFactory,
        uploader: MediaUploader,
        lifecycleOwner: LifecycleOwner
    ) {
        // The application context outlives any single Activity, so holding it keeps no Activity
        // alive.
        this.context = context.applicationContext
        this.mediaUploaderListener = mediaUploaderListener
        this.factory = factory
        // If dependencies are injected again, the previous uploader is detached first, so only the
        // new one reports to this bridge.
        this.uploader?.withMediaUploaderListener(null)
        this.uploader = uploader.apply { withMediaUploaderListener(this@MediaWebBridge) }
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Returns null when no uploader has been injected.
     */
    fun addMediaItems(items: List<MediaUploadItem>) = uploader?.uploadAndFinalize(items)

    private fun toJson(value: Any) = parser.toJson(value)

    /**
     * Builds the file descriptor shared by all three upload events. The id comes from the
     * uploader, so the start, end and error events for one item carry the same id. Requires an
     * injected uploader: the !! throws if it is null.
     */
    private fun file(item: MediaUploadItem) = uploader!!.let {
        mapOf(
            "id" to it.getUniqueIdFor(item),
            "name" to item.name,
            "type" to item.mimeType
        )
    }

    override fun onUploadStart(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem) {
        // Built before the coroutine starts, using the uploader as it is when the callback
        // arrives.
        val file = file(mediaUploadItem)
        GlobalScope.launch(Dispatchers.Main) {
            val json = withContext(Dispatchers.IO) {
                // Reading dimensions opens the file stream, so it runs on the IO dispatcher. After
                // a release, context is null and the dimensions are null.
                val dimensions = context?.let(mediaUploadItem::calculateDimensions)
                // A zero side sends both values as null. For example, a width of 0 with a height
                // of 480 gives width null and height null.
                val dims =
                    if (dimensions == null || dimensions.height == 0 || dimensions.width == 0)
                        mapOf("width" to null, "height" to null)
                    else
                        mapOf("width" to dimensions.width, "height" to dimensions.height)
                // Produces {"file": {id, name, type, dimensions: {width, height}}}.
                toJson(mapOf("file" to (file + ("dimensions" to dims))))
            }
            // Runs on Main because withContext returns to the launching Main dispatcher.
            webViewConnector.evaluateJavascript("onMediaPicked", "upload-preview-update", json)
        }
    }

    override fun onUploadFinish(
        mediaUploader: MediaUploader,
        mediaUploadItem: MediaUploadItem,
        pair: Pair<MediaFile?, MediaCollection?>?
    ) {
        // Unlike the start event, this is sent at once on the callback's own thread.
        webViewConnector.evaluateJavascript(
            "onMediaPicked",
            "upload-end",
            toJson(
                mapOf(
                    "file" to file(mediaUploadItem) +
                        ("publicId" to pair?.first?.id) +
                        ("collectionName" to pair?.second?.name)
                )
            )
        )
        // A missing media file or collection becomes an empty string here, while the JSON above
        // carries null.
        mediaUploaderListener?.onUploadFinish(
            UploadedFileMetadata(
                mediaId = pair?.first?.id ?: "",
                uploadName = mediaUploadItem.name,
                mimeType = mediaUploadItem.mimeType,
                collectionName = pair?.second?.name ?: "",
                size = mediaUploadItem.size
            )
        )
    }

    override fun onUploadError(
        mediaUploader: MediaUploader,
        mediaServicesError: MediaServicesError,
        progress: MediaUploader.UploaderProgress?,
        mediaUploadItem: MediaUploadItem
    ) {
        (mapOf("error" to mediaServicesError) + mapOf("file" to file(mediaUploadItem))).let {
            // The error object is passed to the parser as it is, together with the file
            // descriptor.
            toJson(it)
        }.let {
            webViewConnector.evaluateJavascript("onMediaPicked", "upload-error", it)
        }
        mediaUploaderListener?.onUploadError(mediaUploadItem, mediaServicesError)
    }

    /**
     * Launches a file picker.
     */
    fun showFilePicker() {
        // Each call replaces the stored wrapper. Without a factory the wrapper becomes null and no
        // picker opens. The listener object overrides nothing.
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply {
            pickFile()
        }
    }

    /**
     * Opens the default app which handles media content.
     */
    fun showMediaPicker() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply {
            pickMedia()
        }
    }

    /**
     * Launches a Camera App which will take a photo.
     */
    fun showCamera() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply {
            pickFromCamera()
        }
    }

    /**
     * Opens a Camera App which will record a video
     */
    fun showVideoCamera() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply {
            pickVideoFromCamera()
        }
    }

    /**
     * Launches an Imagify image picker.
     */
    fun showMediaImagifyPicker() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply {
            pickImageImagify()
        }
    }

    /**
     * Launches a Camera to take a photo through Imagify.
     */
    fun showCameraImagify() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply {
            pickFromCameraImagify()
        }
    }

    /**
     * Opens a drawing picker.
     */
    fun showDrawing() {
        mediaPickerWrapper = factory?.createMediaPicker(object : MediaPickerListener {})?.apply {
            pickDrawing()
        }
    }

    fun hasItemsInProgress(): Boolean {
        // Returns false when no uploader is injected.
        return uploader?.hasItemsInProgress() ?: false
    }
}

/**
 * The pixel size of a picked image, read from its header; null for other files or when it can't
 * be read.
 */
private fun MediaUploadItem.calculateDimensions(context: Context): Size? {
    // A null or non-image MIME type returns before the file is opened.
    if (mimeType?.startsWith("image/") != true) return null
    // With inJustDecodeBounds set, decoding only fills outWidth and outHeight and allocates no
    // pixels.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Unit makes the use block non-null, so the elvis returns null only when no stream is
    // available; use closes the stream.
    getInputStream(context)?.use { BitmapFactory.decodeStream(it, null, options); Unit } ?: return null
    return Size(options.outWidth, options.outHeight)
}
