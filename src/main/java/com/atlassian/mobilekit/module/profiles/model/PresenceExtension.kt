/*
 * Maps a presence status to what the card shows: a localized label, a drawable resource, and a
 * validity check. The four named statuses each get their own label and icon, and any other value
 * falls through to the unknown label and the invalid icon.
 */
package com.atlassian.mobilekit.module.profiles.model

import android.content.Context

import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.profiles.R

fun Presence.label(context: Context): String {
    // The string resource is chosen first and then resolved with the caller's context, so the
    // label follows that context's locale.
    return context.getString(when (this) {
        Presence.AVAILABLE -> R.string.profile_card_presence_available
        Presence.BUSY -> R.string.profile_card_presence_busy
        Presence.FOCUS -> R.string.profile_card_presence_focus
        Presence.UNAVAILABLE -> R.string.profile_card_presence_away
        else -> R.string.profile_card_presence_unknown
    })
}

fun Presence.icon(): Int {
    return when (this) {
        Presence.AVAILABLE -> R.drawable.ic_presence_online
        Presence.BUSY -> R.drawable.ic_presence_busy
        Presence.FOCUS -> R.drawable.ic_presence_focus
        Presence.UNAVAILABLE -> R.drawable.ic_presence_offline
        else -> R.drawable.ic_presence_invalid
    }
}

/**
 * Only UNKNOWN is treated as invalid; every other value returns true, including any that fall to
 * the fallback resources above.
 */
fun Presence.isValid(): Boolean {
    return this != Presence.UNKNOWN
}
