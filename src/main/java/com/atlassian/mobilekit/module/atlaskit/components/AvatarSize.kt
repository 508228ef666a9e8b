package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import com.atlassian.mobilekit.androidextensions.dpToPx

/**
 * Sizes of an avatar: its diameter and the margin around content placed beside it, in dp, and the
 * value that selects it in XML (`avatarSize`).
 */
enum class AvatarSize(internal val xmlValue: Int, private val diameterDp: Int, private val marginDp: Int) {
    XXSMALL(0, 16, 2),
    XSMALL(1, 20, 2),
    SMALL(2, 24, 4),
    MEDIUM(3, 32, 4),
    LARGE(4, 40, 6),
    XLARGE(5, 96, 8),
    XXLARGE(6, 128, 8);

    /** The diameter in pixels. */
    fun resolvedSize(context: Context): Int = context.dpToPx(diameterDp)

    /** The margin in dp. */
    fun marginSize(): Int = marginDp

    companion object {
        /** An unknown value gives [MEDIUM]. */
        @JvmStatic
        fun fromXmlAttr(xmlValue: Int): AvatarSize = values().firstOrNull { it.xmlValue == xmlValue } ?: MEDIUM
    }
}

/** The next smaller size; the smallest stays as it is. */
internal fun oneSizeSmaller(size: AvatarSize): AvatarSize =
    AvatarSize.values().getOrNull(size.ordinal - 1) ?: size

/** Text size in sp of a label shown at an avatar's size. */
internal fun textSize(size: AvatarSize): Float = when (size) {
    AvatarSize.XXSMALL -> 8f
    AvatarSize.XSMALL -> 10f
    AvatarSize.SMALL -> 11f
    AvatarSize.MEDIUM -> 12f
    AvatarSize.LARGE -> 14f
    AvatarSize.XLARGE -> 24f
    AvatarSize.XXLARGE -> 32f
}

/** [dp] in pixels. */
internal fun resolveDimen(context: Context, dp: Float): Int = context.dpToPx(dp)

/** Diameter in pixels of a presence or status indicator on an avatar of [size]. */
internal fun indicatorDiameter(size: AvatarSize, context: Context): Int =
    context.dpToPx(
        when (size) {
            AvatarSize.XXSMALL, AvatarSize.XSMALL -> 8
            AvatarSize.SMALL, AvatarSize.MEDIUM -> 12
            AvatarSize.LARGE -> 14
            AvatarSize.XLARGE, AvatarSize.XXLARGE -> 24
        }
    )

/** Width in pixels of the ring drawn around an indicator on an avatar of [size]. */
internal fun indicatorBorderRadius(size: AvatarSize, context: Context): Int =
    context.dpToPx(
        when (size) {
            AvatarSize.XLARGE, AvatarSize.XXLARGE -> 3
            else -> 2
        }
    )

/**
 * Splits [items] into those shown as avatars, at most [maxAvatarsDisplayed], and the rest, which
 * the extra-avatars view counts.
 */
internal fun <T> getDisplayableInformation(items: List<T>, maxAvatarsDisplayed: Int): Pair<List<T>, List<T>> =
    items.take(maxAvatarsDisplayed) to items.drop(maxAvatarsDisplayed)
