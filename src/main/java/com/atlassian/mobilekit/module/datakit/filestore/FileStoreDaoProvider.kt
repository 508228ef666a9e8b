package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao

/**
 * Gives the store's metadata DAO, and empties the metadata on reset.
 */
internal interface FileStoreDaoProvider {
    fun provideFileStoreDao(): FileStoreDao
    fun reset()
}
