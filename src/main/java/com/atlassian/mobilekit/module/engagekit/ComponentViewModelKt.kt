/*
 * Maps a message component to its Parcelable view model; the only branch, for modal dialog
 * components, copies their fields and turns the image URL into a string.
 */
@file:JvmName("ComponentViewModelKt")

package com.atlassian.mobilekit.module.engagekit

import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent

fun EngagementMessageComponent.toViewModel(): ComponentViewModel = when (this) {
    is EngagementMessageComponent.ModalDialogComponentEngagement ->
        ComponentViewModel(
            messageId,
            variationId,
            index,
            title,
            body,
            primaryAction,
            secondaryAction,
            imageURL?.toString()
        )
}
