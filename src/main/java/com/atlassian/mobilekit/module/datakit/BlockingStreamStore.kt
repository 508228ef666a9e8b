/*
 * Blocking write under a Key, where the action writes to an OutputStream.
 */
package com.atlassian.mobilekit.module.datakit

import java.io.OutputStream

interface BlockingStreamStore {
    fun writeStream(key: Key<Unit>, action: (OutputStream) -> Unit): Unit
}
