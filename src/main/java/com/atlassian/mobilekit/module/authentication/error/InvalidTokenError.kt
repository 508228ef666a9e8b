package com.atlassian.mobilekit.module.authentication.error

/** An account's token was refused by the identity service (wrong credentials). */
class InvalidTokenError(message: String) : Exception(message)
