/*
 * A constraint-layout bar that shows a media item's name, size and type icon, and moves child
 * views declared inside it in XML into two inner containers. Its own layout is inflated first,
 * while a flag is still false, so those views go straight into this layout. The init block then
 * sets the flag and reads the two child ids from the styled attributes. Every later addView is
 * routed by child id, and the background is shown only while the file info is visible.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.BottomBarBinding
import com.atlassian.mobilekit.module.mediaservices.common.R as CommonR

internal class BottomBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: BottomBarBinding = BottomBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Still false while the binding inflation above runs, since that initializer comes earlier;
     * addView relies on this to let the bar's own views through.
     */
    private var finishedInflatingOwnLayout = false
    private var topChildId = View.NO_ID
    private var bottomRightChildId = View.NO_ID

    private val backgroundResource = R.drawable.mediaservices_viewer_background_bottom_bar

    internal var fileInfoVisible: Boolean = true
        set(value) {
            binding.fileInfo.setVisible(value)
            // Zero clears the background, so hiding the info also removes the bar's backdrop.
            setBackgroundResource(if (value) backgroundResource else 0)
            field = value
        }

    init {
        finishedInflatingOwnLayout = true

        setBackgroundResource(backgroundResource)

        context.theme.obtainStyledAttributes(attrs, R.styleable.BottomBar, 0, 0).run {
            topChildId = getResourceId(R.styleable.BottomBar_topChild, View.NO_ID)
            bottomRightChildId = getResourceId(R.styleable.BottomBar_bottomRightChild, View.NO_ID)
            // The TypedArray is released once the two ids are read.
            recycle()
        }
    }

    /**
     * A null item clears the name, size and icon together.
     */
    internal fun bindTo(mediaViewerItem: MediaViewerItem?) {
        binding.name.text = mediaViewerItem?.name
        binding.size.text = mediaViewerItem?.size?.run { MediaFileUtils.getFileSizeAsString(context, this) }

        if (mediaViewerItem == null) {
            binding.typeIcon.setImageDrawable(null)
        } else {
            binding.typeIcon.setImageResource(
                getIconForType(mediaViewerItem.mediaType)
            )
        }
    }

    private fun getIconForType(mediaType: MediaType): Int {
        return when (mediaType) {
            MediaType.DOC -> CommonR.drawable.mediaservices_ic_media_type_document
            MediaType.ARCHIVE -> CommonR.drawable.mediaservices_ic_media_type_archive
            MediaType.VIDEO -> CommonR.drawable.mediaservices_ic_media_type_video
            MediaType.AUDIO -> CommonR.drawable.mediaservices_ic_media_type_audio
            MediaType.IMAGE -> CommonR.drawable.mediaservices_ic_media_type_image
            MediaType.UNKNOWN -> CommonR.drawable.mediaservices_ic_media_type_unknown
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (!finishedInflatingOwnLayout) {
            super.addView(child, index, params)
            return
        }

        // Children whose id matches neither attribute are dropped; an unset attribute holds NO_ID,
        // so a child without an id matches it.
        val container = when (child.id) {
            topChildId -> binding.topViewContainer
            bottomRightChildId -> binding.bottomRightViewContainer
            else -> return
        }
        // The original index is not passed on, so the child is appended to the container.
        container.addView(child, params)
    }
}
