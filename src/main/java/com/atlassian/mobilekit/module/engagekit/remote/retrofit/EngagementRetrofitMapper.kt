/*
 * Converts Retrofit DTOs from the engagement service into domain messages and drops anything it
 * can't represent. Each message must hold exactly one component. That component must be a modal
 * dialog with a valid primary action and at least one trigger. Its buttons become Action values.
 * The fetch Result is converted last, so network failures pass through unchanged in kind, while a
 * success carries only the messages that survived mapping.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.engagekit.remote.Action
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.RemoteServiceError
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

/**
 * mapNotNull drops every message that maps to null, so the output can be shorter than the input,
 * or empty.
 */
internal fun List<RetrofitResponse.RestEngagementMessage>.toCloudObject(): List<EngagementMessage> {
    return this.mapNotNull { it.toCloudObject() }
}

internal fun RetrofitResponse.RestEngagementMessage.toCloudObject(): EngagementMessage? {
    // A null component list, or a count other than one, yields null without any log; the logged
    // branch below runs only when the single component fails to map.
    return this.components?.takeIf { it.size == 1 }
        ?.let { components ->
            components.firstOrNull()
                ?.toCloudObject(this.messageId, this.variationId, 0, holdout = this.holdout)
                ?.takeIf { it is EngagementMessageComponent.ModalDialogComponentEngagement }
                ?.let { EngagementMessage(messageId, variationId, listOf(it), this.holdout) }
                ?: run {
                    Sawyer.safe.e(
                        "EngagementRetrofitMapper",
                        "Engagekit: unsupported component type found"
                    )
                    null
                }
        }
}

internal fun RetrofitResponse.RestEngagementMessageComponent.toCloudObject(
    msgId: String,
    variationId: String,
    index: Int,
    holdout: Boolean
): EngagementMessageComponent? {
    return if (this.componentType == "modalDialog") {
        val primaryAction = this.primaryButton.toCloudObject(this.primaryText)
        val triggers = triggers.map { it.toCloudObject() }
        // A dialog needs at least one trigger and a primary button of a known action type; an
        // invalid secondary button only leaves the secondary action null.
        if (triggers.isNotEmpty() && primaryAction != null) {
            EngagementMessageComponent.ModalDialogComponentEngagement(
                msgId,
                variationId,
                index,
                this.title,
                this.body,
                primaryAction,
                this.secondaryButton?.let { safeSecondaryButton ->
                    this.secondaryText?.let {
                        // The secondary action exists only when both the button and its text are
                        // present.
                        safeSecondaryButton.toCloudObject(
                            it
                        )
                    }
                },
                this.imageSrc,
                triggers,
                holdout
            )
        } else {
            Sawyer.safe.e("EngagementRetrofitMapper", "Engagekit: invalid component error")
            null
        }
    } else {
        Sawyer.safe.e(
            "EngagementRetrofitMapper",
            "Engagekit: unsupported component type $componentType found"
        )
        null
    }
}

internal fun RetrofitResponse.RestComponentAction.toCloudObject(text: String): Action? {
    // For example, type "link" with null data falls through to the log branch and returns null,
    // just like an unknown type.
    return if (this.type == "dismiss") {
        Action.Dismiss(text)
    } else if (this.type == "link" && this.data != null) {
        Action.Link(this.data!!.url, text)
    } else {
        Sawyer.safe.e("EngagementRetrofitMapper", "Engagekit: Invalid action type found")
        null
    }
}

internal fun Map<String, Any>.toCloudObject(): Trigger {
    return Trigger.fromMap(this)
}

// Returns a response that contains list of EngagementMessages
internal fun Result<List<RetrofitResponse.RestEngagementMessage>>.toCloudObject(): Result<List<EngagementMessage>> {
    return when (this) {
        is Result.Success -> {
            // If mapping throws RemoteServiceError, the message list becomes empty and the result
            // is still a Success with zero messages.
            val engagementMessages = try {
                this.value.toCloudObject()
            } catch (remoteServiceError: RemoteServiceError) {
                Sawyer.safe.i("Engagekit: RemoteService", "Fetch messages error $remoteServiceError")
                Result.Error(remoteServiceError)
                emptyList()
            }
            Sawyer.safe.i("Engagekit: RemoteService", "${engagementMessages.size} messages loaded!")

            Result.Success(engagementMessages)
        }
        is NetworkError -> {
            // Cause and HTTP code are copied, so callers still see the status code.
            NetworkError(this.cause, this.code)
        }
        is Result.Error -> Result.Error(this.cause)
    }
}
