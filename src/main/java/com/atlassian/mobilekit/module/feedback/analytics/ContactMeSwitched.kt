/*
 * Track event that sends the contact-me switch's new Boolean value under "state".
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class ContactMeSwitched(isSelected: Boolean) : FeedbackEvent.Track("switched", "contactMe", mapOf("state" to isSelected))
