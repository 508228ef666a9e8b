package com.atlassian.mobilekit.module.authentication.processverifyemail

/** The verify email link's host is not an identity host the app knows. */
class UnexpectedVerifyEmailDomainException : Exception("Unexpected verify email domain")

/**
 * The link verifies another address than the account that device policy enforces,
 * [enforceLoginAccount].
 */
class VerifyEmailMismatchException(val enforceLoginAccount: String? = null) :
    Exception("Verify email address does not match the enforced login account")

/** The link's token was refused while email validation is soft: the account goes on unverified. */
class SoftVerifyEmailTokenException : Exception("Verify email token refused under soft validation")

/** The verify email link's token has expired. */
class VerifyEmailExpiredException : Exception("Verify email link expired")
