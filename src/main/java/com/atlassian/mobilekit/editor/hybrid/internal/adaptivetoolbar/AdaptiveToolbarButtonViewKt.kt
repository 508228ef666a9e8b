/*
 * Builds a single adaptive toolbar button from an item, either as a padded text label or as a
 * checkable icon inflated from a layout. Both kinds forward the item's id, key and metadata to
 * onClick when tapped, and both get a start margin so buttons in a row are spaced apart. An icon
 * name is mapped to a drawable through a fixed name table, with a fallback icon for names it does
 * not know.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.inflate
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView

@SuppressLint("InflateParams")
internal fun AdaptiveToolbarButtonView(
    context: Context,
    item: AdaptiveToolbarButtonItem,
    onClick: (id: String?, key: String, metadata: HashMap<String, String>?) -> Unit
): View {
    val buttonView: View
    // A null showTitle counts as false, so the item gets an icon button unless a title is
    // explicitly requested.
    if (item.showTitle == true) {
        val padding = context.getDimenPixels(R.dimen.toolbar_item_padding)

        buttonView = TextView(context).apply {
            text = item.title
            setPadding(padding, 0, padding, 0)
            setTextColor(context.getColorFromAttributes(R.attr.contentCoreTextBody))
            setOnClickListener {
                onClick(item.id, item.key, item.metadata)
            }

            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
            }
        }
    } else {
        // Inflated with no parent, so the layout's own params are dropped and a fixed square size
        // is set below instead.
        val checkableImageView = (context.inflate(
            R.layout.adaptive_toolbar_checkable_button, null
        ) as CheckableImageView)

        // With no icon name, the image from the inflated layout is left as it is.
        item.iconName?.let { imageName ->
            checkableImageView.setImageResource(findButtonIconImageResource(imageName))
        }

        checkableImageView.setOnClickListener {
            onClick(item.id, item.key, item.metadata)
        }

        checkableImageView.layoutParams = FrameLayout.LayoutParams(
            context.getDimenPixels(R.dimen.toolbar_item_size),
            context.getDimenPixels(R.dimen.toolbar_item_size)
        ).apply {
            marginStart = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
        }

        // A null selected value leaves the button unchecked.
        checkableImageView.setChecked(item.selected == true)
        buttonView = checkableImageView
    }
    return buttonView
}

/**
 * Maps an icon name to a drawable by exact, case-sensitive match; any unlisted name, for example
 * "copyicon", gets ic_info.
 */
private fun findButtonIconImageResource(imageName: String): Int {
    return when (imageName) {
        "CopyIcon" -> R.drawable.ic_copy
        "EditorNoteIcon" -> R.drawable.ic_note
        "EditorSuccessIcon" -> R.drawable.ic_success
        "EditorWarningIcon" -> R.drawable.ic_toolbar_warning
        "EditorErrorIcon" -> R.drawable.ic_error
        "EditorRemoveIcon" -> R.drawable.ic_delete
        "EditorMediaFullWidthIcon" -> R.drawable.ic_media_full_width
        "EditorMediaWideIcon" -> R.drawable.ic_media_wide
        "EditorMediaWrapLeftIcon" -> R.drawable.ic_media_wrap_left
        "EditorMediaWrapRightIcon" -> R.drawable.ic_media_wrap_right
        "EditorAlignImageLeftIcon" -> R.drawable.ic_align_image_left
        "EditorAlignImageCenterIcon" -> R.drawable.ic_align_image_center
        "EditorAlignImageRightIcon" -> R.drawable.ic_align_image_right
        "EditorLayoutTwoEqualIcon" -> R.drawable.ic_layout_two_equal
        "EditorLayoutThreeEqualIcon" -> R.drawable.ic_layout_three_equal
        "EditorLayoutTwoLeftSidebarIcon" -> R.drawable.ic_layout_two_left_sidebar
        "EditorLayoutTwoRightSidebarIcon" -> R.drawable.ic_layout_two_right_sidebar
        "EditorLayoutThreeWithSidebarsIcon" -> R.drawable.ic_layout_three_with_sidebars
        "EditorUnlinkIcon" -> R.drawable.ic_unlink
        "ShortcutIcon" -> R.drawable.ic_shortcut
        else -> R.drawable.ic_info
    }
}
