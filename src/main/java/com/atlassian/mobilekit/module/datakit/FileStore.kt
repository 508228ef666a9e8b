package com.atlassian.mobilekit.module.datakit

/**
 * A file store.
 */
interface FileStore : BlockingFileStore, AsyncStore, AsyncStreamStore, AsyncTemporaryFileProvider
