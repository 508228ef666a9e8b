package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.module.datakit.filestore.BlockingFileStoreImpl
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreDaoProvider
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.MemoryLruCache
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreIdExpiration
import com.atlassian.mobilekit.module.datakit.filestore.toConcurrentFileStore
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileStoreTest {

    /** The store's metadata table, kept in memory in place of its database. */
    private class MemoryDao : FileStoreDao {
        val rows = linkedMapOf<String, FileStoreEntry>()
        override fun insert(fileStoreEntry: FileStoreEntry): Long {
            rows[fileStoreEntry.id] = fileStoreEntry
            return rows.size.toLong()
        }
        override fun getById(id: String) = rows[id]
        override fun getAll() = rows.values.toList()
        override fun getAllWithExpiration() = rows.values.filter { it.expiration != null }
        override fun getAllIdExpiration() = rows.values.map { FileStoreIdExpiration(it.id, it.expiration) }
        override fun getAllIdentifiers() = rows.keys.toList()
        override fun deleteById(id: String) = if (rows.remove(id) != null) 1 else 0
        override fun deleteByIds(ids: List<String>) = ids.count { rows.remove(it) != null }
    }

    private val dir = Files.createTempDirectory("filestore").toFile()
    private val dao = MemoryDao()
    private val store = BlockingFileStoreImpl(
        MemoryLruCache(10),
        DiskPersistentCache(dir.resolve("files")),
        DiskPersistentCache(dir.resolve("tmp")),
        CompositeMapper(),
        object : FileStoreDaoProvider {
            override fun provideFileStoreDao(): FileStoreDao = dao
            override fun reset() = dao.rows.clear()
        }
    ).toConcurrentFileStore()

    @Test
    fun valuesAndTemporaryFilesAreWrittenAndReadBack() {
        store.put(Key("note", String::class.java), "hello")
        store.put(ExpirableKey("doc", String::class.java), "body", Expiration(60_000, 120_000))

        assertEquals("hello", store.get(Key("note", String::class.java)))
        assertEquals(Expirable.Found("body"), store.get(ExpirableKey("doc", String::class.java)))
        val file = store.makeTemporaryFile(Key("note", String::class.java), "note.txt")
        assertEquals("hello", file.readText())

        store.removeAll()
        assertNull(store.get(Key("note", String::class.java)))
    }

    @Test
    fun aValueReadUnderAnotherTypeFails() {
        store.put(Key("n", String::class.java), "1")

        assertThrows(MappingFailedException::class.java) { store.get(Key("n", Int::class.javaObjectType)) }
    }

    @Test
    fun hardExpiredValuesReadAsExpiredAndArePurged() {
        store.put(ExpirableKey("old", String::class.java), "o", Expiration(1, 1))
        Thread.sleep(5)

        assertEquals(Expirable.Expired, store.get(ExpirableKey("old", String::class.java)))
        store.removeAllExpired()
        assertEquals(emptyList<String>(), store.getKeyIdentifiers())
    }
}
