/*
 * Screen event whose "source" attribute is the launch source's string form.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class FeedbackScreen(source: FeedbackScreenSource) :
    FeedbackEvent.Screen(mapOf("source" to source.toString()))
