package com.atlassian.mobilekit.module.authentication.createsite

/**
 * The consents a new site is created with, as given in the consent form of [locale].
 */
data class ProvisioningConsent(
    val locale: String,
    val productKey: String,
    val applicationUrl: String,
    val consents: List<Consent>,
)

/**
 * One consent of the form: [value] is the text the user agreed to, [isConsentGiven] the answer.
 */
data class Consent(
    val id: String,
    val value: String,
    val isConsentGiven: Boolean,
)
