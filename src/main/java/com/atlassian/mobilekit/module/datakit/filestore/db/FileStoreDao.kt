package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for the persisted_files table
 */
@Dao
internal interface FileStoreDao {
    /**
     * An entry with the same id is replaced, as a put of a key that the store holds replaces its
     * value; the returned value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileStoreEntry: FileStoreEntry): Long

    @Query("SELECT * from persisted_files where persisted_files.id = :id LIMIT 1")
    fun getById(id: String): FileStoreEntry?

    @Query("SELECT * from persisted_files")
    fun getAll(): List<FileStoreEntry>

    @Query("SELECT * from persisted_files WHERE expiration IS NOT NULL")
    fun getAllWithExpiration(): List<FileStoreEntry>

    @Query("SELECT id, expiration from persisted_files")
    fun getAllIdExpiration(): List<FileStoreIdExpiration>

    @Query("SELECT id from persisted_files")
    fun getAllIdentifiers(): List<String>

    /**
     * Returns the number of rows deleted, 0 when the id is absent.
     */
    @Query("DELETE from persisted_files WHERE id = :id")
    fun deleteById(id: String): Int

    @Query("DELETE from persisted_files WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>): Int
}
