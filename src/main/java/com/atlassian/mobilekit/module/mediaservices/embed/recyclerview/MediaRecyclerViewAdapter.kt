/*
 * Shows upload-in-progress items and existing media files as cards in a RecyclerView filmstrip.
 * Upload items always occupy the first adapter positions and existing items follow. Each entry is
 * kept twice, once as the raw item in mediaItems or mediaTempItems and once as its card controller
 * in the parallel controller list, so every add, remove and clear must change both lists together.
 * Card taps reach a CardClickListener, which throttles them with a shared ClickTimer before
 * forwarding them to onMediaRecyclerViewCardActionListener. Upload progress calls find the
 * matching temp card controller and update it in place.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.recyclerview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaTempItemUtils
import com.atlassian.mobilekit.module.mediaservices.common.model.Size
import com.atlassian.mobilekit.module.mediaservices.common.util.ClickTimer
import com.atlassian.mobilekit.module.mediaservices.embed.R
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaItemCardController
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaTempItemCardController
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaCardActionListener
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaCardLinkClickedListener
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaItemCardActionListener
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaTempItemCardActionListener
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction

class MediaRecyclerViewAdapter(
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private val context: Context,
    private val imageService: ImageService,
    private val metadataService: MetadataService,
    private val dimension: MediaRecyclerView.Dimension,
    private val selectionColor: Int,
    private val customLongPressPopupMenuAction: MediaCardCustomLongPressPopupMenuAction? = null
) : RecyclerView.Adapter<MediaItemViewHolder>() {

    /**
     * Receives forwarded card actions. Only this module can assign it; when it is null,
     * CardClickListener drops every action.
     */
    var onMediaRecyclerViewCardActionListener: OnMediaRecyclerViewCardActionListener? = null
        internal set

    /**
     * Applied to the card only while the adapter holds exactly one media item (see
     * onBindViewHolder).
     */
    private var linkUrl: String? = null

    fun getLinkUrl(): String? = linkUrl

    fun setLinkUrl(linkUrl: String) {
        this.linkUrl = linkUrl
    }

    /**
     * Read when a view holder is created, so setting it later affects only cards created
     * afterwards.
     */
    var onMediaItemLinkClickedListener: OnMediaCardLinkClickedListener? = null

    /**
     * Each pair is the item with its optional collection. Pair equality drives duplicate checks
     * and removal, so the same item under a different collection counts as a separate entry.
     */
    private val mediaItems: MutableList<Pair<MediaItem, MediaCollection?>> = mutableListOf()

    private val mediaTempItems: MutableList<MediaUploadItem> = mutableListOf()

    private val mediaItemCardControllers: MutableList<MediaItemCardController> = mutableListOf()

    private val mediaTempItemCardControllers: MutableList<MediaTempItemCardController> = mutableListOf()

    /**
     * Shared by every CardClickListener, so throttling applies across all cards, not per card.
     */
    private val clickTimer = ClickTimer()

    private var editMode = false

    /**
     * Adapter position of the highlighted card, counted with upload items first, or null when
     * nothing is highlighted.
     */
    private var selectedItem: Int? = null

    private var existingItemRemovalEnabled = false

    /**
     * Computed once at construction, so later changes to dimension or resources have no effect on
     * it.
     */
    private val cardSize: Size = calculateCardSize()
    /**
     * Always empty here; it is still passed to every item controller.
     */
    private val customCardPrimaryActions: List<MediaCardAction> = emptyList()

    /**
     * Picks a card height and derives a 3:2 width from it. A fixed multi-item filmstrip height
     * wins first; otherwise a positive height in dimension.size is used; otherwise default
     * resource dimensions apply. The vertical padding is subtracted twice, once for the top and
     * once for the bottom. For example, a filmstrip height of 200 px with 10 px padding gives
     * height 180 and width 270. The resource values come back in pixels and are truncated to Int.
     */
    private fun calculateCardSize(): Size {
        val cardVerticalPaddingVertical = context.resources.getDimension(R.dimen.mediaservices_card_filmstrip_padding_vertical).toInt()

        val heightSize = dimension.size

        return if (dimension.filmstripMultipleItemsHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            val height = dimension.filmstripMultipleItemsHeight - (cardVerticalPaddingVertical * 2)

            Size((height * 1.5).toInt(), height)
        } else if (heightSize != null && heightSize.height > 0) {
            val height = heightSize.height - (cardVerticalPaddingVertical * 2)
            Size((height * 1.5).toInt(), height)
        } else {
            val width = context.resources.getDimension(R.dimen.mediaservices_card_vertical_default_width).toInt()
            val height = context.resources.getDimension(R.dimen.mediaservices_card_vertical_default_height).toInt()

            Size(width, height)
        }
    }

    /**
     * Only stores the flag; item controllers read it through MediaItemCardControllerConfiguration
     * when they query it. Nothing is rebound here, so the caller must trigger a refresh.
     */
    fun setEditModeEnabled(editMode: Boolean) {
        this.editMode = editMode
    }

    /**
     * Redraws both the old and the new highlighted positions so only one card stays highlighted.
     * Passing null while nothing is selected does nothing. Selecting the current item again
     * notifies that position twice.
     */
    fun setSelectedItem(item: Int?) {
        when {
            item != null -> {
                val oldItem = selectedItem
                selectedItem = item

                oldItem?.let { notifyItemChanged(it) }

                notifyItemChanged(item)
            }
            selectedItem != null -> {
                val oldItem = selectedItem

                selectedItem = null

                oldItem?.let { notifyItemChanged(it) }
            }
        }
    }

    fun getEditMode() = editMode

    fun getSelectedItem() = selectedItem

    fun setExistingItemRemovalEnabled(existingItemRemovalEnabled: Boolean) {
        this.existingItemRemovalEnabled = existingItemRemovalEnabled
    }

    /**
     * The layout choice ignores viewType and depends on the item counts when the holder is
     * created. A lone existing item with no uploads and a WRAP_CONTENT single-item width fills the
     * parent width, uses the configured aspect ratio and gets 16 dp padding. Every other case gets
     * a fixed-size card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaItemViewHolder {
        val cardView: MediaCardVertical

        if (mediaItemCardControllers.size == 1 &&
            mediaTempItemCardControllers.size == 0 &&
            dimension.filmStripSingleItemWidth == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            cardView = MediaCardVertical(
                parent.context,
                null as Size?,
                dimension.filmstripSingleItemAspectRatio
            )

            val paddingMedium = cardView.context.dpToPx(16)

            cardView.setPadding(paddingMedium, paddingMedium, paddingMedium, paddingMedium)
            cardView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            onMediaItemLinkClickedListener?.let { cardView.setOnMediaCardLinkClickedListener(it) }
        } else {
            // Width is 1.5 × the precomputed card height, e.g. height 180 gives width 270.
            var itemCardSize = Size(
                width = (cardSize.height * 1.5).toInt(),
                height = cardSize.height
            )

            // WRAP_CONTENT was handled above, so this branch applies to an explicit single-item
            // width. Height follows at 3:2, e.g. width 300 gives height 200.
            if (mediaItemCardControllers.size == 1 &&
                mediaTempItemCardControllers.size == 0 &&
                dimension.filmStripSingleItemWidth != ViewGroup.LayoutParams.MATCH_PARENT
            ) {
                itemCardSize = Size(
                    width = dimension.filmStripSingleItemWidth,
                    height = (dimension.filmStripSingleItemWidth / 1.5).toInt()
                )
            }

            cardView = MediaCardVertical(
                parent.context,
                itemCardSize
            )

            onMediaItemLinkClickedListener?.let { cardView.setOnMediaCardLinkClickedListener(it) }
        }

        return MediaItemViewHolder(cardView, selectionColor)
    }

    /**
     * Positions below the upload count map to upload controllers. Later positions are shifted down
     * by that count, e.g. with 2 uploads, position 3 binds mediaItemCardControllers[1].
     */
    override fun onBindViewHolder(holder: MediaItemViewHolder, position: Int) {
        if (position < mediaTempItemCardControllers.size) {
            holder.setData(mediaTempItemCardControllers[position])
        } else {
            holder.setData(mediaItemCardControllers[position - mediaTempItemCardControllers.size])
        }

        holder.setHighlighted(selectedItem != null && position == selectedItem)

        if (mediaItems.size == 1) {
            linkUrl?.let {
                holder.setImageLinkUrl(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return mediaItemCardControllers.size + mediaTempItemCardControllers.size
    }

    /**
     * Adds both kinds of item silently and then notifies once for the combined change.
     */
    fun addItems(mediaItems: List<Pair<MediaItem, MediaCollection?>>?, mediaTempItems: List<MediaUploadItem>?) {
        addMediaItems(mediaItems, false)
        addMediaTempItems(mediaTempItems, false)

        notifyDataSetChanged()
    }

    /**
     * Skips pairs already present and types that get no controller. Each new card's click listener
     * captures its index among the media items, starting at the current list size. For example,
     * with 2 items held, the next added file gets index 2. Upload items are not counted, and
     * openFile later uses this index as the position.
     */
    fun addMediaItems(mediaItems: List<Pair<MediaItem, MediaCollection?>>?, notifyDataChanged: Boolean) {
        var fileIndex = if (this.mediaItems.size > 0)
            this.mediaItems.size
        else
            0

        mediaItems?.let {
            it.forEach {
                if (!this.mediaItems.contains(it)) {
                    getMediaCardController(it.first, it.second)?.let { cardController ->
                        cardController.setOnMediaItemCardActionListener(CardClickListener(fileIndex))
                        cardController.setCustomLongPressPopupMenuAction(customLongPressPopupMenuAction)
                        mediaItemCardControllers.add(cardController)
                        this.mediaItems.add(it)

                        if (MediaItemUtils.getMediaItemType(it.first) == MediaData.Type.FILE) {
                            fileIndex++
                        }
                    }
                }
            }
        }

        if (notifyDataChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Returns a controller only for FILE items; every other type gets null and is therefore never
     * added to the adapter.
     */
    private fun getMediaCardController(mediaItem: MediaItem, mediaCollection: MediaCollection?): MediaItemCardController? {
        return when (MediaItemUtils.getMediaItemType(mediaItem)) {
            MediaData.Type.FILE -> {
                MediaItemCardController(
                    mediaServicesConfiguration,
                    imageService,
                    metadataService,
                    mediaItem as MediaFile,
                    mediaCollection
                ).withMediaItemCardControllerConfiguration(MediaItemCardControllerConfiguration())
                    .withCustomCardPrimaryActions(customCardPrimaryActions)
            }
            else -> null
        }
    }

    /**
     * Reads the adapter's fields on every call, so controllers see the current edit mode and
     * removal setting rather than values copied at creation.
     */
    private inner class MediaItemCardControllerConfiguration : MediaItemCardController.MediaItemCardControllerConfiguration {
        override fun editModeEnabled(): Boolean {
            return editMode
        }

        override fun existingItemRemovalEnabled(): Boolean {
            return existingItemRemovalEnabled
        }

        override fun resolveMediaItems(): Boolean {
            return true
        }
    }

    /**
     * Clears without notifying and re-adds, so a single notification covers the whole replacement.
     * Click indices therefore restart at 0.
     */
    fun replaceMediaItems(mediaItems: List<Pair<MediaItem, MediaCollection?>>?, notifyDataChanged: Boolean) {
        clearMediaItems(false)

        addMediaItems(mediaItems, false)

        if (notifyDataChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Only FILE uploads not already present are taken. Each one is inserted at the front of both
     * lists, so adding [A, B] yields [B, A] ahead of any older uploads. Every upload listener is
     * built with position 0, but upload actions never pass a position on.
     */
    fun addMediaTempItems(mediaTempItems: List<MediaUploadItem>?, notifyDataSetChanged: Boolean) {
        mediaTempItems?.let { mediaUploadItems ->
            mediaUploadItems.forEach {
                if (MediaTempItemUtils.getMediaTempItemType(it) == MediaData.Type.FILE && !this.mediaTempItems.contains(it)) {
                    MediaTempItemCardController(it).let { cardController ->
                        cardController.setOnMediaTempItemCardActionListener(CardClickListener(0))
                        mediaTempItemCardControllers.add(0, cardController)
                        this.mediaTempItems.add(0, it)
                    }
                }
            }
        }

        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * A fresh controller is built here only so that the list's remove can match the stored one
     * through equals.
     */
    fun removeMediaItem(mediaItem: MediaItem, mediaCollection: MediaCollection?) {
        val itemPair = Pair(mediaItem, mediaCollection)

        if (mediaItems.contains(itemPair)) {
            getMediaCardController(mediaItem, mediaCollection)?.let { mediaItemCardController ->
                mediaItemCardControllers.remove(mediaItemCardController)
                mediaItems.remove(itemPair)

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Matches the stored controller the same way, by removing a newly built controller that
     * compares equal.
     */
    fun removeMediaTempItem(mediaTempItem: MediaUploadItem) {
        if (MediaTempItemUtils.getMediaTempItemType(mediaTempItem) == MediaData.Type.FILE && mediaTempItems.contains(mediaTempItem)) {
            MediaTempItemCardController(mediaTempItem).let {
                mediaTempItemCardControllers.remove(it)
                mediaTempItems.remove(mediaTempItem)

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Checks if both MediaItems and MediaTempItems are as given
     */
    fun containsItems(mediaItems: List<Pair<MediaItem, MediaCollection?>>, mediaTempItems: List<MediaUploadItem>) =
        containsMediaItems(mediaItems) && containsMediaTempItems(mediaTempItems)

    /**
     * Checks if MediaItems are as given
     */
    fun containsMediaItems(mediaItems: List<Pair<MediaItem, MediaCollection?>>): Boolean {
        // Size check plus membership ignores order, so the same items in another order still count
        // as matching.
        if (this.mediaItems.size != mediaItems.size) {
            return false
        }

        mediaItems.forEach {
            if (!this.mediaItems.contains(it)) {
                return false
            }
        }

        return true
    }

    /**
     * Checks if MediaItems are as given, but without regard to their media collection grouping
     */
    fun containsMediaItemsOnly(mediaItems: List<MediaItem>): Boolean {
        // Unlike containsMediaItems, this comparison is order-sensitive and ignores collections.
        return (this.mediaItems.map { it.first }) == mediaItems
    }

    /**
     * Checks if MediaTempItems are as given
     */
    fun containsMediaTempItems(mediaTempItems: List<MediaUploadItem>): Boolean {
        // Order is ignored here too; only size and membership are compared.
        if (this.mediaTempItems.size != mediaTempItems.size) {
            return false
        }

        mediaTempItems.forEach {
            if (!this.mediaTempItems.contains(it)) {
                return false
            }
        }

        return true
    }

    /**
     * Clears both kinds of item silently and then notifies at most once.
     */
    fun clearItems(notifyDataSetChanged: Boolean) {
        clearMediaItems(false)
        clearMediaUploadItems(false)

        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    fun clearMediaItems(notifyDataSetChanged: Boolean) {
        mediaItemCardControllers.clear()
        mediaItems.clear()

        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    fun clearMediaUploadItems(notifyDataSetChanged: Boolean) {
        mediaTempItemCardControllers.clear()
        mediaTempItems.clear()

        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Clears any earlier error on the card when an upload is started again.
     */
    fun uploadStart(mediaUploadItem: MediaUploadItem) {
        getMediaTempItemCardControllerForItem(mediaUploadItem)?.hideError()
    }

    fun updateProgress(mediaUploadItem: MediaUploadItem, uploaderProgress: MediaUploader.UploaderProgress?) {
        getMediaTempItemCardControllerForItem(mediaUploadItem)?.updateUploadProgress(
            uploaderProgress
        )
    }

    /**
     * Null progress is forwarded to the controller as the upload's final progress update.
     */
    fun uploadFinished(mediaUploadItem: MediaUploadItem) {
        updateProgress(mediaUploadItem, null)
    }

    fun uploadError(mediaUploadItem: MediaUploadItem) {
        getMediaTempItemCardControllerForItem(mediaUploadItem)?.showError()
    }

    /**
     * Returns null for items not held or not of FILE type. Otherwise it finds the stored
     * controller through indexOf and equals against a newly built one.
     */
    private fun getMediaTempItemCardControllerForItem(mediaTempItem: MediaUploadItem): MediaTempItemCardController? {
        if (mediaTempItems.isNotEmpty() &&
            mediaTempItems.contains(mediaTempItem) &&
            MediaTempItemUtils.getMediaTempItemType(mediaTempItem) == MediaData.Type.FILE
        ) {
            val i = mediaTempItemCardControllers.indexOf(MediaTempItemCardController(mediaTempItem))

            return if (i >= 0) mediaTempItemCardControllers[i] else null
        }

        return null
    }

    /**
     * Receives actions from a single card. The position is the card's index among media items and
     * is used only for OPEN and SELECT.
     */
    inner class CardClickListener(private val position: Int) : OnMediaItemCardActionListener,
        OnMediaTempItemCardActionListener {
        /**
         * Consults the timer first, so a click the timer rejects is dropped even when a listener
         * is set.
         */
        private fun shouldHandle() = clickTimer.shouldHandleClick() && onMediaRecyclerViewCardActionListener != null

        override fun onAction(mediaAction: MediaAction, mediaFile: MediaFile, mediaCollection: MediaCollection?) {
            // OPEN and SELECT are handled locally and are never forwarded through onAction; every
            // other action is forwarded as is.
            if (mediaAction == MediaAction.OPEN) {
                openFile()
            } else if (mediaAction == MediaAction.SELECT) {
                selectFile()
            } else {
                if (shouldHandle()) {
                    onMediaRecyclerViewCardActionListener?.onAction(mediaAction, mediaFile, mediaCollection)
                }
            }
        }

        override fun onAction(mediaAction: MediaAction, mediaUploadItem: MediaUploadItem) {
            if (shouldHandle()) {
                onMediaRecyclerViewCardActionListener?.onAction(mediaAction, mediaUploadItem)
            }
        }

        /**
         * Sends every FILE media item, in adapter order and excluding uploads, together with this
         * card's index. The receiver can then show the whole set starting at the tapped file.
         */
        private fun openFile() {
            if (shouldHandle()) {
                val mediaItemConfigurationList = mutableListOf<MediaItemConfiguration>()
                mediaItems.forEach {
                    val mediaItemConfiguration = when (MediaItemUtils.getMediaItemType(it.first)) {
                        MediaData.Type.FILE -> MediaItemConfiguration(
                            mediaItem = it.first,
                            mediaCollection = it.second
                        )
                        else -> null
                    }

                    mediaItemConfiguration?.let { mediaItemConfiguration ->
                        mediaItemConfigurationList.add(mediaItemConfiguration)
                    }
                }

                onMediaRecyclerViewCardActionListener?.openFile(mediaItemConfigurationList, position)
            }
        }

        private fun selectFile() {
            if (shouldHandle()) {
                onMediaRecyclerViewCardActionListener?.selectFile(position)
            }
        }
    }

    /**
     * Extends the generic card listener with file opening. Implementers may leave selectFile as
     * its default no-op.
     */
    interface OnMediaRecyclerViewCardActionListener : OnMediaCardActionListener {
        fun openFile(mediaItemConfigurations: List<MediaItemConfiguration>, position: Int)

        fun selectFile(position: Int) {}
    }
}
