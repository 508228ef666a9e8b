package com.atlassian.mobilekit.module.engagekit.data.implementation

/**
 * A message whose start or stop must now be sent to the platform.
 */
sealed class MessageStatusResponse {
    abstract val messageId: String

    data class Starting(override val messageId: String) : MessageStatusResponse()

    data class Stopping(override val messageId: String) : MessageStatusResponse()
}
