package com.atlassian.android.jira.core.common.external.mobilekit.authentication

/*
 * Failures of the account calls to the sign-in library, logged with their safe message.
 */

internal class MobileKitRefreshFailed(message: String) : RuntimeException(message)

internal class MobileKitLogoutError(message: String) : RuntimeException(message)

internal class MobileKitLogoutNoSuchAccount : RuntimeException()

internal class MobileKitLogoutRemovalFailed : RuntimeException()

internal class MobileKitAuthAccountNotFound : RuntimeException()

internal class MobileKitAuthSiteNotFound : RuntimeException()
