/*
 * A SecureStoreException subtype that passes its message and cause straight through.
 */
package com.atlassian.mobilekit.module.datakit

class SecureStoreKeySetException(message: String?, cause: Throwable?) :
    SecureStoreException(message, cause)
