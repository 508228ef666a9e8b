package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.AsyncDataPurger
import com.atlassian.mobilekit.module.datakit.AsyncStore
import com.atlassian.mobilekit.module.datakit.AsyncStreamStore
import com.atlassian.mobilekit.module.datakit.AsyncTemporaryFileProvider

/**
 * A file store that provides asynchronous operations.
 */
interface AsyncFileStore :
    AsyncStore,
    AsyncStreamStore,
    AsyncDataPurger,
    AsyncTemporaryFileProvider
