package com.atlassian.mobilekit.module.authentication.error

/**
 * No account on the device has the asked-for id.
 */
class AccountNotFoundError(message: String) : Exception(message)
