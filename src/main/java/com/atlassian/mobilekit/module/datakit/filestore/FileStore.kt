package com.atlassian.mobilekit.module.datakit.filestore

/**
 * A file store with both blocking and suspending operations.
 */
interface FileStore : BlockingFileStore, AsyncFileStore, com.atlassian.mobilekit.module.datakit.FileStore
