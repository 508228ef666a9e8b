package com.atlassian.mobilekit.module.datakit

/**
 * A value could not be encrypted, decrypted or written by the secure store.
 */
open class SecureStoreException(message: String? = null, cause: Throwable? = null) :
    DatakitException(message, cause)
