package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.BlockingStreamStore
import com.atlassian.mobilekit.module.datakit.ObservableStore
import com.atlassian.mobilekit.module.datakit.TemporaryFileProvider

/**
 * A file store that provides blocking operations.
 */
interface BlockingFileStore :
    BaseStore,
    BlockingStreamStore,
    TemporaryFileProvider,
    ObservableStore
