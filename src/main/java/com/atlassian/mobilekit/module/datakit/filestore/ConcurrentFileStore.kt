package com.atlassian.mobilekit.module.datakit.filestore

/**
 * Wraps the blocking store and exposes it only through the FileStore interface.
 */
fun BlockingFileStore.toConcurrentFileStore(): FileStore = ConcurrentFileStore(this)
