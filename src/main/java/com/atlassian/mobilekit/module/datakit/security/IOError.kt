package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result
import java.io.IOException

/**
 * A subtype of [Result.Error] for wrapping [IOException]s
 * thrown by [javax.crypto.CipherOutputStream] and other IO errors
 */
public open class IOError(override val cause: IOException) : Result.Error(cause)
