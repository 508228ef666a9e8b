package com.atlassian.mobilekit.module.authentication.signup

/** A password reset link that cannot be handled. */
class AuthPasswordResetException(message: String) : Exception(message)
