/*
 * Opens the store's database at store.db inside the store directory once, when the provider is
 * constructed, and hands out its DAO. reset clears every table but keeps the same database
 * instance.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDatabase
import java.io.File

internal class FileStoreDaoProviderImpl(private val context: Context, storeDirectory: File) : FileStoreDaoProvider {
    private val storeDatabaseFile: File = File(storeDirectory, "store.db")
    private var fileStoreDb: FileStoreDatabase = provideFileStoreDatabase()

    override fun provideFileStoreDao(): FileStoreDao = fileStoreDb.fileStoreDao()

    override fun reset() {
        fileStoreDb.clearAllTables()
    }

    private fun provideFileStoreDatabase(): FileStoreDatabase {
        return FileStoreDatabase.newInstance(context.applicationContext, storeDatabaseFile)
    }
}
