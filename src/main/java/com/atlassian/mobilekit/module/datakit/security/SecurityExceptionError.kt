package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result
import java.security.GeneralSecurityException

/**
 * A subtype of [Result.Error] for wrapping [GeneralSecurityException]s
 * thrown by [java.security.KeyStore] and elsewhere.
 */
public open class SecurityExceptionError(override val cause: GeneralSecurityException) : Result.Error(cause)
