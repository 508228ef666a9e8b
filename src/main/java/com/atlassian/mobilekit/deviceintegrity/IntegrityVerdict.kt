package com.atlassian.mobilekit.deviceintegrity

/**
 * The device's integrity as last stored: [Safe], [Compromised] or, before any verdict, [Unknown].
 */
sealed class IntegrityVerdict

object Safe : IntegrityVerdict()

object Unknown : IntegrityVerdict()
