package com.atlassian.mobilekit.module.mediaservices.picker.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the picker's dialog: its label, its icon and what picking it does.
 */
data class MediaPickerSource(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val onClick: () -> Unit
)
