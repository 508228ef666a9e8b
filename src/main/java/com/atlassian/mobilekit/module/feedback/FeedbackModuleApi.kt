/*
 * Declares the operations a feedback module offers its screens: opening the feedback screen,
 * reading the email and contact presets, switching shake-for-feedback, looking up and releasing
 * stored files by resource key, and sending feedback. Send listeners are registered and
 * unregistered here, and notifySendCompleted takes the result of a send.
 */
package com.atlassian.mobilekit.module.feedback

import com.atlassian.mobilekit.module.feedback.model.FeedbackResult
import com.atlassian.mobilekit.module.feedback.model.FeedbackUiConfig
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import java.io.File

interface FeedbackModuleApi {
    /**
     * Callers that leave out launchSource get FeedbackLaunchSource.Settings.
     */
    fun showFeedbackScreen(includeScreenshot: Boolean, launchSource: FeedbackLaunchSource = FeedbackLaunchSource.Settings)
    fun cachedUiEmail(): String?
    fun isEmailProvided(): Boolean
    fun isEmailFieldAlwaysOn(): Boolean
    fun canBeContacted(): Boolean
    fun setShakeForFeedback(enable: Boolean)
    fun isShakeForFeedbackEnabled(): Boolean
    fun getFeedbackUiConfig(): FeedbackUiConfig
    fun getExperienceTracker(): FeedbackExperienceTracker?
    fun setEnableDialogDisplayed()
    /**
     * May return null, in which case FeedbackViewModel adds no screenshot.
     */
    fun getThumbnailFile(resourceKey: String): File?
    fun releaseResource(resourceKey: String)
    fun sendFeedback(message: String, consentToContact: Boolean, attachments: List<MediaUri>?, uiProvidedEmail: String?, issueType: JiraIssueType)
    fun registerSendFeedbackListener(sendFeedbackListener: SendFeedbackListener)
    fun unregisterSendFeedbackListener(sendFeedbackListener: SendFeedbackListener)
    fun notifySendCompleted(result: FeedbackResult)
    fun notificationStarted()
}
