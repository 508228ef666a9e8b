/*
 * The tag list every FeedbackEvent carries, since no subtype passes other tags.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal val PRODUCT_TAG = listOf("mobilekit")
