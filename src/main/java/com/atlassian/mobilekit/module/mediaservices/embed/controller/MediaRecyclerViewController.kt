/*
 * Shows existing media items, each paired with its collection, alongside the upload items of an
 * optional MediaUploader, in one MediaRecyclerViewAdapter bound to a MediaRecyclerView. Display
 * options set through the with/set methods are stored in fields, pushed to the adapter if one
 * exists, and applied again whenever createOrUpdateAdapter runs. As the uploader's internal
 * listener, the controller forwards upload start, progress, finish, error, removal and reset
 * events to the adapter. Card actions come back from the adapter through CardClickListener and end
 * in removal, retry, cancel or filmstrip callbacks. Items and an uploader can be supplied before
 * or after showFilmstrip, because show and restoreItems replay the current state onto the adapter.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.MediaServicesImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MediaServicesMetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaTempItemUtils
import com.atlassian.mobilekit.module.mediaservices.common.api.toFileLocator
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaCardLinkClickedListener
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction
import com.atlassian.mobilekit.module.mediaservices.embed.recyclerview.MediaItemViewHolder
import com.atlassian.mobilekit.module.mediaservices.embed.recyclerview.MediaRecyclerViewAdapter
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction

/**
 * The image and metadata services are only handed to a newly built adapter; the controller itself
 * never calls them.
 */
class MediaRecyclerViewController(
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private val imageService: ImageService,
    private val metadataService: MetadataService,
) : MediaUploader.InternalListener {

    /**
     * Builds both default services from the same configuration that the controller keeps.
     */
    constructor(mediaServicesConfiguration: MediaServicesConfiguration) : this(
        mediaServicesConfiguration = mediaServicesConfiguration,
        imageService = MediaServicesImageService(mediaServicesConfiguration),
        metadataService = MediaServicesMetadataService(mediaServicesConfiguration),
    )

    /**
     * Null until a view is shown; it is then either built in createOrUpdateAdapter or adopted from
     * the view in show. That is why every setter reaches it through a safe call.
     */
    var mediaRecyclerViewAdapter: MediaRecyclerViewAdapter? = null
        private set
    private var listener: Listener? = null

    private var mediaRecyclerView: MediaRecyclerView? = null
    /**
     * Removal in removeExistingItem matches by pair equality, so both the item and the collection
     * must be equal for an entry to be removed.
     */
    private var mediaItems: MutableList<Pair<MediaItem, MediaCollection?>> = mutableListOf()
    private var mediaUploader: MediaUploader? = null
    private var filmstripItemListener: FilmstripItemListener? = null
    private var filmstripAddToEnd = false
    private var editMode = false
    private var selectedItem: Int? = null
    private var existingItemRemovalEnabled = false
    /**
     * Read only when a new adapter is constructed; an existing adapter only receives the selected
     * item.
     */
    private var selectionColor = Color.parseColor("#FF0C66E4")
    private var linkUrl: String? = null
    private var customLongPressPopupMenuAction: MediaCardCustomLongPressPopupMenuAction? = null
    private var onItemRemovedListener: ((MediaItemConfiguration) -> Unit)? = null
    private var onMediaItemRemovedListener: (() -> Unit)? = null
    private var onItemRemoveConfirmationListener: ((MediaItem, MediaCollection?) -> Unit)? = null
    private var onItemCountChangeListener: ((Int) -> Unit)? = null
    /**
     * Starts at -1 so the first updateItemCount always sees a change. With zero items, the first
     * call moves 0 away from -1, so the count listener receives 0 and onItemsEmpty fires.
     */
    private var currentItemCount = -1

    /**
     * Empty when no uploader has been attached.
     */
    private val items: List<MediaUploadItem>
        get() = mediaUploader?.getItems().orEmpty()

    private fun getFinishedItems(): List<MediaUploadItem> = mediaUploader?.getFinishedItems().orEmpty()
    private fun getFailedItems(): List<MediaUploadItem> = mediaUploader?.getFailedItems().orEmpty()

    /**
     * Recomputes the count before returning it, so reading this property can fire the count and
     * empty listeners.
     */
    val totalItemCount: Int
        get() {
            updateItemCount()
            return currentItemCount
        }

    /**
     * Registers this controller for upload events before counting, so items the uploader already
     * holds are included. onItemsAttached fires only if the uploader is not empty.
     */
    fun addMediaUploader(mediaUploader: MediaUploader, listener: Listener?) {
        this.listener = listener
        this.mediaUploader = mediaUploader
        mediaUploader.setMediaUploaderInternalListener(this)
        if (mediaUploader.getItems().isNotEmpty()) listener?.onItemsAttached()
        updateItemCount()
        checkForFinishedOrEmptyItems()
    }

    /**
     * Copies the list so that later removals never change the caller's list. The count is updated
     * before the adapter is refreshed. An empty list does not call onItemsAttached; it only leads
     * to onItemsEmpty if the combined total drops to 0.
     */
    fun setMediaItems(mediaItems: List<Pair<MediaItem, MediaCollection?>>) {
        this.mediaItems = mediaItems.toMutableList()
        updateItemCount()
        mediaRecyclerViewAdapter?.replaceMediaItems(mediaItems, true)
        if (mediaItems.isNotEmpty()) listener?.onItemsAttached()
    }

    /**
     * Null configurations are dropped rather than shown as empty cards.
     */
    fun addMediaItemConfigurations(mediaItemConfigurations: List<MediaItemConfiguration?>) {
        setMediaItems(
            mediaItemConfigurations.mapNotNull { mediaItemConfiguration ->
                mediaItemConfiguration?.let { it.mediaItem to it.mediaCollection }
            }
        )
    }

    /**
     * Used only when a new adapter is constructed.
     */
    fun setCustomLongPressPopupMenuAction(customLongPressPopupMenuAction: MediaCardCustomLongPressPopupMenuAction) {
        this.customLongPressPopupMenuAction = customLongPressPopupMenuAction
    }

    fun withCustomLongPressPopupMenuAction(customLongPressPopupMenuAction: MediaCardCustomLongPressPopupMenuAction): MediaRecyclerViewController =
        apply { setCustomLongPressPopupMenuAction(customLongPressPopupMenuAction) }


    /**
     * Read when a new adapter is built, to wire link clicks, and by CardClickListener on each open
     * or select.
     */
    fun setFilmstripItemListener(filmstripItemListener: FilmstripItemListener?) {
        this.filmstripItemListener = filmstripItemListener
    }

    fun withFilmstripItemListener(filmstripItemListener: FilmstripItemListener?): MediaRecyclerViewController =
        apply { setFilmstripItemListener(filmstripItemListener) }

    /**
     * Applied to the view at once if one is shown; showFilmstrip applies the stored value to later
     * views.
     */
    fun withFilmstripAddToEnd(addToEnd: Boolean): MediaRecyclerViewController =
        apply {
            filmstripAddToEnd = addToEnd
            mediaRecyclerView?.setFilmstripAddToEnd(addToEnd)
        }

    /**
     * Stored so createOrUpdateAdapter can apply it to an adapter created later.
     */
    fun withEditModeEnabled(enabled: Boolean): MediaRecyclerViewController = apply {
        editMode = enabled
        mediaRecyclerViewAdapter?.setEditModeEnabled(enabled)
    }

    /**
     * The color takes effect only on an adapter created after this call.
     */
    fun withGroupSelection(item: Int?, color: Int): MediaRecyclerViewController = apply {
        selectedItem = item
        selectionColor = color
        mediaRecyclerViewAdapter?.setSelectedItem(item)
    }

    fun withUrlLink(url: String): MediaRecyclerViewController = apply {
        linkUrl = url
        mediaRecyclerViewAdapter?.setLinkUrl(url)
    }

    fun setOnMediaItemRemovedListener(listener: (() -> Unit)?) {
        onMediaItemRemovedListener = listener
    }

    fun setOnItemRemovedListener(listener: ((MediaItemConfiguration) -> Unit)?) {
        onItemRemovedListener = listener
    }

    fun setOnItemRemoveConfirmationListener(listener: ((MediaItem, MediaCollection?) -> Unit)?) {
        onItemRemoveConfirmationListener = listener
    }

    fun setExistingItemRemovalEnabled(enabled: Boolean) {
        existingItemRemovalEnabled = enabled
        mediaRecyclerViewAdapter?.setExistingItemRemovalEnabled(enabled)
    }

    fun setOnItemCountChangeListener(onItemCountChangeListener: (Int) -> Unit) {
        this.onItemCountChangeListener = onItemCountChangeListener
    }

    /**
     * If the pair is not in the list, the list stays unchanged, but listeners and the adapter are
     * still told of the removal.
     */
    fun removeExistingItem(mediaItem: MediaItem, mediaCollection: MediaCollection?) {
        mediaItems.remove(mediaItem to mediaCollection)
        onExistingItemRemoved(mediaItem, mediaCollection)
    }

    /**
     * Counts existing items plus every upload item. For example, 2 existing items and 3 uploads
     * give 5; if the last count was already 5, nothing fires. When the total drops to 0, the count
     * listener receives 0 and then onItemsEmpty runs.
     */
    private fun updateItemCount() {
        val itemCount = mediaItems.count() + (mediaUploader?.getItems()?.count() ?: 0)
        if (itemCount != currentItemCount) {
            currentItemCount = itemCount
            onItemCountChangeListener?.invoke(itemCount)
            if (currentItemCount == 0) listener?.onItemsEmpty()
        }
    }

    private fun cancelUpload(mediaUploadItem: MediaUploadItem) {
        mediaUploader?.cancelUpload(mediaUploadItem)
    }

    /**
     * finalize selects uploadAndFinalize instead of a plain upload.
     */
    private fun retryOrUpload(mediaUploadItem: MediaUploadItem, finalize: Boolean) {
        if (finalize) {
            mediaUploader?.uploadAndFinalize(mediaUploadItem)
        } else {
            mediaUploader?.upload(mediaUploadItem)
        }
    }

    /**
     * Receives card actions from the adapter and turns them into controller calls and filmstrip
     * callbacks.
     */
    private inner class CardClickListener(val context: Context) : MediaRecyclerViewAdapter.OnMediaRecyclerViewCardActionListener {

        /**
         * Converts each configuration to a file locator and passes the tapped position through
         * unchanged.
         */
        override fun openFile(mediaItemConfigurations: List<MediaItemConfiguration>, position: Int) {
            filmstripItemListener?.openFiles(
                mediaItemConfigurations.map { it.toFileLocator() },
                position
            )
        }

        override fun selectFile(position: Int) {
            filmstripItemListener?.selectFile(position)
        }

        /**
         * invoke returns Unit when a confirmation listener is set, so the elvis branch runs only
         * when there is no listener. With a listener, the item stays until removeExistingItem is
         * called. Actions other than REMOVE are ignored.
         */
        override fun onAction(mediaAction: MediaAction, mediaFile: MediaFile, mediaCollection: MediaCollection?) {
            if (mediaAction == MediaAction.REMOVE) {
                onItemRemoveConfirmationListener?.invoke(mediaFile, mediaCollection)
                    ?: removeExistingItem(mediaFile, mediaCollection)
            }
        }

        /**
         * RETRY finalizes according to the item's own shouldFinalize. REMOVE cancels the upload,
         * then calls onUploadItemRemoved directly to update the count and the adapter, and finally
         * notifies the removed listener. Any other action is ignored.
         */
        override fun onAction(mediaAction: MediaAction, mediaUploadItem: MediaUploadItem) {
            when (mediaAction) {
                MediaAction.RETRY -> retryOrUpload(mediaUploadItem, mediaUploadItem.shouldFinalize())
                MediaAction.CANCEL -> cancelUpload(mediaUploadItem)
                MediaAction.REMOVE -> {
                    cancelUpload(mediaUploadItem)
                    onUploadItemRemoved(mediaUploadItem)
                    invokeMediaItemRemovedListener()
                }
                else -> Unit
            }
        }
    }

    /**
     * A null list is treated as empty. Each pair's first must be non-null or the !! throws.
     */
    @Deprecated("")
    fun replaceMediaItems(mediaItems: List<androidx.core.util.Pair<MediaItem, MediaCollection>>?) {
        setMediaItems(mediaItems.orEmpty().map { it.first!! to it.second }.toList())
    }

    /**
     * JvmOverloads gives Java callers a version without reverseLayout, which then defaults to
     * false.
     */
    @JvmOverloads
    fun showFilmstrip(
        mediaRecyclerView: MediaRecyclerView?,
        paddingOnFirstAndLastItem: Boolean,
        reverseLayout: Boolean = false,
    ) {
        // A null view makes the whole call do nothing.
        mediaRecyclerView ?: return
        mediaRecyclerView.setFilmstripAddToEnd(filmstripAddToEnd)
        mediaRecyclerView.setFilmstripPaddingOnFirstAndListItemEnabled(paddingOnFirstAndLastItem)
        show(mediaRecyclerView, reverseLayout)
    }

    /**
     * Only changes visibility; the caption text is left as it is.
     */
    fun showCaption(captionView: TextView) {
        captionView.visibility = View.VISIBLE
    }

    /**
     * Clears only existing items; upload items stay with the uploader.
     */
    fun clearExistingItems() {
        setMediaItems(listOf())
    }

    /**
     * Existing items come first, then the uploader's finalized items. Each finalized pair must
     * have a non-null first.
     */
    fun getExistingAndFinalizedItems(): List<MediaItemConfiguration> {
        return mediaItems.map { MediaItemConfiguration(it.first, it.second) } +
            mediaUploader?.finalizedItems.orEmpty().map { MediaItemConfiguration(it.first!!, it.second) }
    }

    /**
     * Null when the view has no adapter or an adapter of another type.
     */
    private fun getExistingAdapterFromView(mediaRecyclerView: MediaRecyclerView): MediaRecyclerViewAdapter? = mediaRecyclerView.adapter as? MediaRecyclerViewAdapter

    private fun createOrUpdateAdapter(
        mediaRecyclerView: MediaRecyclerView,
        mediaItems: List<Pair<MediaItem, MediaCollection?>>,
        mediaTempItems: List<MediaUploadItem>,
        reverseLayout: Boolean,
    ) {
        // An adapter already held by the controller is reused, even for a different view. A new
        // one gets a link-click listener only if filmstripItemListener is set at creation time.
        val adapter = mediaRecyclerViewAdapter ?: MediaRecyclerViewAdapter(
            mediaServicesConfiguration,
            mediaRecyclerView.context,
            imageService,
            metadataService,
            mediaRecyclerView.getDimensions(),
            selectionColor,
            customLongPressPopupMenuAction,
        ).apply {
            onMediaRecyclerViewCardActionListener = CardClickListener(mediaRecyclerView.context)
            filmstripItemListener?.let {
                onMediaItemLinkClickedListener = (object : OnMediaCardLinkClickedListener {
                    override fun onLinkClicked(uri: Uri) {
                        it.openLink(uri)
                    }
                })
            }
        }.also {
            mediaRecyclerViewAdapter = it
        }

        // Applies stored state every time, because these options may have been set before any
        // adapter existed.
        adapter.setEditModeEnabled(editMode)
        adapter.setSelectedItem(selectedItem)
        adapter.setExistingItemRemovalEnabled(existingItemRemovalEnabled)
        linkUrl?.let { adapter.setLinkUrl(it) }

        // Skips adding when the adapter already holds these items, which prevents duplicate cards
        // on repeated shows.
        if (!adapter.containsItems(mediaItems, mediaTempItems)) {
            adapter.addItems(mediaItems, mediaTempItems)
        }
        if (mediaItems.isNotEmpty() || mediaTempItems.isNotEmpty()) {
            listener?.onItemsAttached()
        }
        // Replays finished and failed states that the uploader reached before this adapter
        // existed.
        restoreItems()

        this.mediaRecyclerView = mediaRecyclerView
        mediaRecyclerView.adapter = adapter
        mediaRecyclerView.setReverseLayout(reverseLayout)
        // Every recycled holder is cast to MediaItemViewHolder and cancelled.
        mediaRecyclerView.setRecyclerListener { (it as MediaItemViewHolder).cancel() }
    }

    private fun show(
        mediaRecyclerView: MediaRecyclerView?,
        reverseLayout: Boolean,
    ) {
        // Snapshots both lists so the comparison and the later add use the same contents.
        mediaRecyclerView ?: return

        val list = mediaItems.toList()
        val items = this.items

        // If the view's adapter already holds exactly these items, it is adopted without
        // rebinding, and reverseLayout is not applied on this path. A fresh CardClickListener is
        // attached so that card actions reach this controller.
        getExistingAdapterFromView(mediaRecyclerView)?.takeIf { it.containsItems(list, items) }?.let { adapter ->
            if (list.isNotEmpty() || items.isNotEmpty()) {
                listener?.onItemsAttached()
                adapter.setSelectedItem(selectedItem)
            }
            mediaRecyclerViewAdapter = adapter
            adapter.onMediaRecyclerViewCardActionListener = CardClickListener(mediaRecyclerView.context)
            restoreItems()
            return
        }

        createOrUpdateAdapter(mediaRecyclerView, list, items, reverseLayout)
    }

    private fun checkForFinishedOrEmptyItems() {
        mediaUploader?.checkForFinishedOrEmptyUploads()
    }

    /**
     * Only FILE-type upload items are replayed; other types keep the state the adapter already
     * shows.
     */
    private fun restoreItems() {
        mediaUploader ?: return
        getFinishedItems()
            .filter { MediaTempItemUtils.getMediaTempItemType(it) == MediaData.Type.FILE }
            .forEach { mediaRecyclerViewAdapter?.uploadFinished(it) }

        getFailedItems()
            .filter { MediaTempItemUtils.getMediaTempItemType(it) == MediaData.Type.FILE }
            .forEach { mediaRecyclerViewAdapter?.uploadError(it) }

        updateItemCount()
        checkForFinishedOrEmptyItems()
    }

    /**
     * The count and listeners update before the adapter drops the card. This method does not
     * remove the item from mediaItems itself.
     */
    fun onExistingItemRemoved(mediaItem: MediaItem, collection: MediaCollection?) {
        updateItemCount()
        onItemRemovedListener?.invoke(MediaItemConfiguration(mediaItem, collection))
        invokeMediaItemRemovedListener()
        mediaRecyclerViewAdapter?.removeMediaItem(mediaItem, collection)
    }

    private fun invokeMediaItemRemovedListener() {
        onMediaItemRemovedListener?.invoke()
    }

    // region MediaUploader.InternalListener
    override fun onUploadItemsAdded(mediaUploadItems: List<MediaUploadItem>) {
        // The count is updated even without an adapter. In that case the new items appear later,
        // when show reads the uploader's items.
        updateItemCount()
        mediaRecyclerViewAdapter ?: return
        if (mediaUploadItems.isNotEmpty()) {
            listener?.onItemsAttached()
            mediaRecyclerViewAdapter?.addMediaTempItems(mediaUploadItems, true)
        }
    }

    /**
     * Called by the uploader, and also directly by CardClickListener on REMOVE.
     */
    override fun onUploadItemRemoved(mediaUploadItem: MediaUploadItem) {
        updateItemCount()
        mediaRecyclerViewAdapter?.removeMediaTempItem(mediaUploadItem)
    }

    override fun onUploadStart(mediaUploadItem: MediaUploadItem) {
        mediaRecyclerViewAdapter?.uploadStart(mediaUploadItem)
    }

    override fun onUploadProgress(uploaderProgress: MediaUploader.UploaderProgress, mediaUploadItem: MediaUploadItem) {
        mediaRecyclerViewAdapter?.updateProgress(mediaUploadItem, uploaderProgress)
    }

    /**
     * The resulting file pair is not used here; the adapter only learns which upload item
     * finished.
     */
    override fun onUploadFinish(mediaUploadItem: MediaUploadItem, mediaFile: androidx.core.util.Pair<MediaFile, MediaCollection>?) {
        mediaRecyclerViewAdapter?.uploadFinished(mediaUploadItem)
    }

    override fun onUploadError(
        mediaServicesError: MediaServicesError,
        uploaderProgress: MediaUploader.UploaderProgress,
        mediaUploadItem: MediaUploadItem,
    ) {
        mediaRecyclerViewAdapter?.uploadError(mediaUploadItem)
    }

    /**
     * Only notifies the Listener; the adapter's items are not changed here.
     */
    override fun onUploadsFinished(mediaUploadItems: List<MediaUploadItem>, mediaFiles: List<androidx.core.util.Pair<MediaFile, MediaCollection>>) {
        listener?.onFinished()
    }

    override fun onUploadsEmpty() {
        listener?.onItemsEmpty()
    }

    /**
     * Counts first, which can already fire onItemsEmpty, then calls onItemsEmpty again before
     * clearing the adapter.
     */
    override fun onUploadsReset() {
        updateItemCount()
        listener?.onItemsEmpty()
        mediaRecyclerViewAdapter?.clearItems(true)
    }
    // endregion

    fun clearListener() {
        // Clears only the Listener; the removal, count and filmstrip callbacks stay set.
        listener = null
    }

    /**
     * Receives attach, empty and finished notifications, which can repeat; for example,
     * onItemsAttached fires on each show that has items.
     */
    interface Listener {
        fun onItemsAttached()
        fun onItemsEmpty()
        fun onFinished()
    }
}
