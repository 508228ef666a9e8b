/*
 * Attachment kinds for analytics; media that matches no other kind maps to UNKNOWN.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal enum class AttachmentType {
    SCREENSHOT, IMAGE, VIDEO, UNKNOWN
}
