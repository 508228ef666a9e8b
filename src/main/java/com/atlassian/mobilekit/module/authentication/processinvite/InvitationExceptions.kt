package com.atlassian.mobilekit.module.authentication.processinvite

/** The invitation link's host is not an identity host the app knows. */
class UnexpectedInvitationDomainException : Exception("Unexpected invitation domain")

/** The invitation's token has expired. */
class InvitationExpiredException : Exception("Invitation expired")

/**
 * The invitation was sent to another address than the account that device policy enforces,
 * [enforceLoginAccount].
 */
class InvitationEmailMismatchException(val enforceLoginAccount: String? = null) :
    Exception("Invitation email does not match the enforced login account")
