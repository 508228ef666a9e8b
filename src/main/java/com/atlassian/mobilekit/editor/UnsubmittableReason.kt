package com.atlassian.mobilekit.editor

/**
 * Reasons why a document may not be submittable.
 */
enum class UnsubmittableReason {
    UPLOAD_ERROR,
    UPLOAD_PENDING,
    /**
     * Covers any blocking reason other than a failed or pending upload.
     */
    OTHER
}
