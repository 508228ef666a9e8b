package com.atlassian.mobilekit.deviceintegrity.provider

/**
 * Outcome of an attestation: [AttestationSuccess] or [SafetyNetApiException].
 */
internal sealed class AttestationResult
