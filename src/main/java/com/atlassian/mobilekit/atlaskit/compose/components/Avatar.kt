/*
 * Draws a circular avatar image through AsyncImage, with an optional ring and an optional corner
 * badge stacked above it in a Box. The AvatarSize sets both the drawn dp size and the pixel size
 * asked of the image loader, while a separate table sizes the badge. A status badge and a presence
 * badge never show together, and status wins when both are given. The placeholder and badge
 * drawables each come in light and dark forms, chosen by the system dark-theme setting.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.ImageSignature
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.module.atlaskit.compose.R

/**
 * Capable of displaying image, status, presence indicator, and custom *border*.
 *
 * @param model the image model
 * @param contentDescription text used by accessibility services to describe what this [Avatar] represents. This
 * should always be provided unless this [Avatar] is not important for accessibility services.
 * @param border border is useful when *Avatar* is overlapped with other *Avatar*
 * @param context the Android context to resolve assets
 * @param modifier optional [Modifier] for this [Avatar]
 * @param cacheStrategy the [CacheStrategy] for the [AsyncImage]
 * @param status the [AvatarStatus]
 * @param presence the [AvatarPresence]
 * @param signature an [ImageSignature] that allows to invalidate the image cache
 */
@Composable
fun Avatar(
    model: ImageModel,
    contentDescription: String?,
    size: AvatarSize,
    modifier: Modifier = Modifier,
    border: Boolean = false,
    context: Context = LocalContext.current,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    status: AvatarStatus? = null,
    presence: AvatarPresence? = null,
    signature: ImageSignature? = null,
    zIndex: Float? = null,
) {
    // The ring colour comes from the overlay surface design token, so an avatar overlapping
    // another stands out against it.
    val borderColor = LocalAdsTokens.current.surface.overlay

    val intSize = size.toDp()
    // Converts the dp size to whole pixels with the current density, so the loader fetches a
    // bitmap that matches the drawn size. For example, Medium is 32.dp, which becomes 64 px at
    // density 2.0; toInt drops any fraction.
    val intPx = LocalDensity.current.run { intSize.toPx() }.toInt()

    // The z-index is set on the outer Box only when one is given, so the avatar and its badge
    // stack as one unit against siblings.
    val z = zIndex?.let { Modifier.zIndex(zIndex) } ?: Modifier

    // Children are drawn in order, so the badge placed after the image sits on top of it at a
    // corner.
    Box(modifier = z, contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier
                .size(intSize)
                .clip(CircleShape)
                .then(
                    if (border) {
                        // The 2.dp border sits inside the clipped circle, and the 2.dp padding
                        // after it shrinks the image so the ring does not cover it. The overall
                        // size stays intSize.
                        Modifier
                            .border(2.dp, borderColor, CircleShape)
                            .padding(2.dp)
                    } else {
                        Modifier
                    },
                ),
            context = context,
            placeholder = Placeholder.FromResource(
                if (isSystemInDarkTheme()) {
                    // This placeholder is passed to the loader and chosen by the system dark-theme
                    // setting.
                    R.drawable.ads_avatar_placeholder_dark
                } else {
                    R.drawable.ads_avatar_placeholder
                },
            ),
            size = Size.Modified(intPx, intPx),
            strategy = cacheStrategy,
            signature = signature
        )

        // Status is checked first, so presence is drawn only when status is null. Status sits
        // top-right and presence bottom-right. Both have a null contentDescription, so
        // accessibility services describe only the image.
        if (status != null) {
            Image(
                painterResource(status.toImageResources()),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).size(size.toStatusDp()),
            )
        } else if (presence != null) {
            Image(
                painterResource(presence.toImageResources()),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd).size(size.toStatusDp()),
            )
        }
    }
}

/**
 * This is marked Composable because isSystemInDarkTheme must be read during composition. Each
 * value maps to a light or dark drawable.
 */
@Composable
private fun AvatarStatus.toImageResources(): Int {
    return when (this) {
        AvatarStatus.APPROVED -> if (isSystemInDarkTheme()) {
            R.drawable.ads_avatar_status_approved_dark
        } else {
            R.drawable.ads_avatar_status_approved
        }
        AvatarStatus.DECLINED -> if (isSystemInDarkTheme()) {
            R.drawable.ads_avatar_status_declined_dark
        } else {
            R.drawable.ads_avatar_status_declined
        }
        AvatarStatus.LOCKED -> if (isSystemInDarkTheme()) {
            R.drawable.ads_avatar_status_locked_dark
        } else {
            R.drawable.ads_avatar_status_locked
        }
    }
}

/**
 * Uses the same light and dark selection as the status mapping, with one pair of drawables for
 * each of the four presence values.
 */
@Composable
private fun AvatarPresence.toImageResources(): Int {
    return when (this) {
        AvatarPresence.ONLINE -> if (isSystemInDarkTheme()) {
            R.drawable.ads_avatar_presence_online_dark
        } else {
            R.drawable.ads_avatar_presence_online
        }
        AvatarPresence.OFFLINE -> if (isSystemInDarkTheme()) {
            R.drawable.ads_avatar_presence_offline_dark
        } else {
            R.drawable.ads_avatar_presence_offline
        }
        AvatarPresence.BUSY -> if (isSystemInDarkTheme()) {
            R.drawable.ads_avatar_presence_busy_dark
        } else {
            R.drawable.ads_avatar_presence_busy
        }
        AvatarPresence.FOCUS -> if (isSystemInDarkTheme()) {
            R.drawable.ads_avatar_presence_focus_dark
        } else {
            R.drawable.ads_avatar_presence_focus
        }
    }
}

/**
 * Custom passes its own dp through unchanged. The named sizes run from 16.dp to 128.dp.
 */
fun AvatarSize.toDp(): Dp {
    return when (this) {
        AvatarSize.SmallX -> 16.dp
        AvatarSize.Small -> 24.dp
        AvatarSize.Medium -> 32.dp
        AvatarSize.Large -> 40.dp
        AvatarSize.LargeX -> 96.dp
        AvatarSize.LargeXX -> 128.dp
        is AvatarSize.Custom -> size
    }
}

/**
 * Custom always gets a 14.dp badge whatever its own size, so Custom(200.dp) still gets 14.dp.
 */
private fun AvatarSize.toStatusDp(): Dp {
    return when (this) {
        AvatarSize.SmallX, AvatarSize.Small -> 12.dp
        AvatarSize.Medium -> 14.dp
        AvatarSize.Large -> 16.dp
        AvatarSize.LargeX, AvatarSize.LargeXX -> 18.dp
        is AvatarSize.Custom -> 14.dp
    }
}
