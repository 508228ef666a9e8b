/*
 * Holds fixed spacing, size, text-size and elevation constants in one object. AtlasTheme supplies
 * this same object through LocalAtlasDimensions, so AtlasTheme.dimens and direct access read
 * identical values, and none of them change with dark mode.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object AtlasDimensions {

    val paddingBase = 16.dp
    val paddingSmall = 8.dp

    val listItemImageDefaultSize = 40.dp
    val listItemTextSize = 16.sp
    val listItemTextSizeSmall = 14.sp

    val popupDisplayHeight = 192.dp


    /**
     * These text-view and tag measurements use sp rather than dp, so unlike the dp values they
     * scale with the user's font size setting.
     */
    val akBaseAppearanceTextViewSidePadding = 6.sp
    val akBaseAppearanceTextViewTopPadding = 2.sp
    val akBaseAppearanceTextViewBottomPadding = 2.sp
    val akBaseAppearanceTextViewTextSize = 13.sp

    val akTagSpanHorizontalMargin = 2.sp
    val akTagHeight = 20.sp
    val akTagBottomPadding = 3.sp
    val akTagFocusedBorderWidth = 2.sp

    val akTagStartDrawableSize = 16.sp
    val akTagStartPadding = 2.sp

    val akMultiselectItemHeight = 56.dp
    val akMultiselectStartViewEndMargin = 12.dp
    val akMultiselectEndViewStartMargin = 6.dp
    val akMultiselectItemTextSize = 17.sp
    val akMultiselectItemSubtitleTextSize = 13.sp
    val akMultiselectItemHorizontalPadding = 16.dp

    val akMultiselectFullScreenDialogPadding = 16.dp
    val akModalDialogMaxDimension = 388.dp
    val akModalDialogMinWidth = 296.dp
    val akModalDialogMinHeight = 104.dp

    val akLargeHeader = 34.sp
    val akStandardHeader = 24.sp
    val akSectionHeader = 20.sp
    val akSubhead = 14.sp
    val akBody = 16.sp
    val akCaption = 12.sp
    val akButtons = 16.sp

    /**
     * Elevation steps rise from 1 dp to 20 dp as the level number grows.
     */
    val akElevationE100 = 1.dp
    val akElevationE150 = 4.dp
    val akElevationE200 = 6.dp
    val akElevationE300 = 8.dp
    val akElevationE400 = 12.dp
    val akElevationE500 = 20.dp

    val akTextFieldMinHeight = 48.dp

}
