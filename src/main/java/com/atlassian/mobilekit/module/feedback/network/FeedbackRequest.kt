/*
 * Wraps a FeedbackBody in a single property named feedback.
 */
package com.atlassian.mobilekit.module.feedback.network

internal data class FeedbackRequest(val feedback: FeedbackBody)
