package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result
import java.security.KeyException

/**
 * A subtype of [Result.Error] for wrapping [KeyException]s
 * thrown by [javax.crypto.Cipher].
 */
public open class KeyExceptionError(override val cause: KeyException) : Result.Error(cause)
