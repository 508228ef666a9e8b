package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result

/**
 * A subtype of [Result.Error] for wrapping [IllegalStateException]s
 * thrown by [javax.crypto.Cipher].
 */
public open class CipherWrongStateError(override val cause: IllegalStateException) : Result.Error(cause)
