/*
 * UI event with action clicked, subject button and subject id privacyPolicy.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class PrivacyPolicyClicked : FeedbackEvent.UI("clicked", "button", "privacyPolicy")
