/*
 * Maps an icon name to a toolbar drawable resource id by exact, case-sensitive string matching;
 * any name not listed falls back to the info drawable.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.editor.toolbar.R

/**
 * The annotation lets lint check that callers use the returned Int as a drawable id.
 */
@DrawableRes
fun findIconImageResource(iconName: String): Int {
    // Each drawable is picked per name rather than built from it; for example "EditorRemoveIcon"
    // resolves to the delete drawable, so a new icon needs its own branch here.
    return when (iconName) {
        "EditorLayoutThreeWithSidebarsIcon" -> R.drawable.ic_toolbar_layout_three_with_sidebars
        "EditorMediaWrapLeftIcon" -> R.drawable.ic_toolbar_media_wrap_left
        "EditorErrorIcon" -> R.drawable.ic_toolbar_error
        "EditorLayoutThreeEqualIcon" -> R.drawable.ic_toolbar_layout_three_equal
        "CopyIcon" -> R.drawable.ic_toolbar_copy
        "EditorAlignImageRightIcon" -> R.drawable.ic_toolbar_align_image_right
        "EditorLayoutTwoEqualIcon" -> R.drawable.ic_toolbar_layout_two_equal
        "EditorLayoutTwoRightSidebarIcon" -> R.drawable.ic_toolbar_layout_two_right_sidebar
        "EditorRemoveIcon" -> R.drawable.ic_toolbar_delete
        "EditorSuccessIcon" -> R.drawable.ic_toolbar_success
        "EditorNoteIcon" -> R.drawable.ic_toolbar_note
        "EditorMediaWideIcon" -> R.drawable.ic_toolbar_media_wide
        "EditorLayoutTwoLeftSidebarIcon" -> R.drawable.ic_toolbar_layout_two_left_sidebar
        "EditorWarningIcon" -> R.drawable.ic_toolbar_warning
        "EditorMediaWrapRightIcon" -> R.drawable.ic_toolbar_media_wrap_right
        "ShortcutIcon" -> R.drawable.ic_toolbar_shortcut
        "EditorUnlinkIcon" -> R.drawable.ic_toolbar_unlink
        "EditorMediaFullWidthIcon" -> R.drawable.ic_toolbar_media_full_width
        "EditorAlignImageCenterIcon" -> R.drawable.ic_toolbar_align_image_center
        "EditorAlignImageLeftIcon" -> R.drawable.ic_toolbar_align_image_left
        "EditorRemoveEmojiIcon" -> R.drawable.ic_toolbar_remove_emoji
        else -> R.drawable.ic_toolbar_info
    }
}
