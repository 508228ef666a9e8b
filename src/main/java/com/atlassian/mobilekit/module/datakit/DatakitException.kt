package com.atlassian.mobilekit.module.datakit

/**
 * Generic top level exception from the module to wrap all exceptions internally generated.
 */
open class DatakitException(override val message: String? = null, override val cause: Throwable? = null) : RuntimeException(message, cause)
