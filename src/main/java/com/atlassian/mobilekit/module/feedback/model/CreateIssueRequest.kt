package com.atlassian.mobilekit.module.feedback.model

/**
 * One piece of feedback with the app and device it was sent from.
 */
data class CreateIssueRequest(
    val summary: String,
    val description: String,
    val consentToContact: Boolean,
    val appName: String,
    val appId: String,
    val appVersion: String,
    val systemVersion: String,
    val systemName: String,
    val deviceName: String,
    val model: String,
    val language: String
)
