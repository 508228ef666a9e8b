package com.atlassian.mobilekit.module.datakit

/**
 * A file store.
 */
interface BlockingFileStore : BaseStore, BlockingStreamStore, TemporaryFileProvider
