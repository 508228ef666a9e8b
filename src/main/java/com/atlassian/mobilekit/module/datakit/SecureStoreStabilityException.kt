/*
 * A DatakitException whose message and cause are its own overridden properties.
 */
package com.atlassian.mobilekit.module.datakit

class SecureStoreStabilityException(override val message: String? = null, override val cause: Throwable? = null) :
    DatakitException()
