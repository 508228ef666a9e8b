package com.atlassian.mobilekit.module.authentication.passwordreset

/** The password reset link's [domain] is not an identity domain the app knows. */
class PasswordResetDomainException(val domain: String) : Exception("Unexpected password reset domain: $domain")
