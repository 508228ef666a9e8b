/*
 * Maps an icon name string to a drawable resource for toolbar buttons.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import com.atlassian.mobilekit.editor.hybrid.R

/**
 * Names must match exactly, including case. Any unlisted name falls back to ic_info instead of
 * failing. For example, "EditorRemoveIcon" gives ic_delete and "EditorWarningIcon" gives
 * ic_toolbar_warning.
 */
internal fun findIconImageResource(iconName: String) = when (iconName) {
    "CopyIcon" -> R.drawable.ic_copy
    "EditorUnlinkIcon" -> R.drawable.ic_unlink
    "EditorLayoutTwoEqualIcon" -> R.drawable.ic_layout_two_equal
    "EditorLayoutThreeEqualIcon" -> R.drawable.ic_layout_three_equal
    "EditorLayoutThreeWithSidebarsIcon" -> R.drawable.ic_layout_three_with_sidebars
    "EditorLayoutTwoLeftSidebarIcon" -> R.drawable.ic_layout_two_left_sidebar
    "EditorLayoutTwoRightSidebarIcon" -> R.drawable.ic_layout_two_right_sidebar
    "EditorMediaFullWidthIcon" -> R.drawable.ic_media_full_width
    "EditorMediaWideIcon" -> R.drawable.ic_media_wide
    "EditorMediaWrapLeftIcon" -> R.drawable.ic_media_wrap_left
    "EditorMediaWrapRightIcon" -> R.drawable.ic_media_wrap_right
    "EditorRemoveEmojiIcon" -> R.drawable.ic_remove_emoji
    "EditorAlignImageLeftIcon" -> R.drawable.ic_align_image_left
    "EditorAlignImageCenterIcon" -> R.drawable.ic_align_image_center
    "ShortcutIcon" -> R.drawable.ic_shortcut
    "EditorAlignImageRightIcon" -> R.drawable.ic_align_image_right
    "EditorErrorIcon" -> R.drawable.ic_error
    "EditorSuccessIcon" -> R.drawable.ic_success
    "EditorWarningIcon" -> R.drawable.ic_toolbar_warning
    "EditorNoteIcon" -> R.drawable.ic_note
    "EditorRemoveIcon" -> R.drawable.ic_delete
    else -> R.drawable.ic_info
}
