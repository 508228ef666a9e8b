/*
 * Checks DefaultFileStoreFactory's persistent store: values and expirable values survive reopening
 * and can be copied to temporary files, removeAll clears them, reading under the wrong type fails,
 * and hard-expired entries read as Expired and are purged. Each test runs its body on a worker
 * thread, and each openStore call opens the same store files.
 */
package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileStoreTest {

    /** A store over its Room database; each call opens the same files anew. */
    private fun openStore() = DefaultFileStoreFactory().createFileStore(
        RuntimeEnvironment.getApplication(), "notes", "test", MemoryCacheType.LRU(10), DiskCacheType.Persistent(Storage.INTERNAL)
    )

    /**
     * Shared by the tests; the test bodies also open further instances over the same files and
     * compare them.
     */
    private val store = openStore()

    /** Room refuses the main thread, as the code's own callers never use it. */
    private fun offMain(body: () -> Unit) {
        // get() blocks until the body finishes and rethrows any failure wrapped in an
        // ExecutionException, so a failed assertion still fails the test.
        Executors.newSingleThreadExecutor().submit(Callable { body() }).get()
    }

    @Test
    fun valuesAndTemporaryFilesAreWrittenAndReadBack() = offMain {
        store.put(Key("note", String::class.java), "hello")
        // An expirable value with 60 000 and 120 000 ms limits, long enough to still be Found when
        // read.
        store.put(ExpirableKey("doc", String::class.java), "body", Expiration(60_000, 120_000))

        // A second instance over the same files, so the reads below come from storage and not from
        // this instance's LRU cache.
        val reopened = openStore()
        assertEquals("hello", reopened.get(Key("note", String::class.java)))
        assertEquals(Expirable.Found("body"), reopened.get(ExpirableKey("doc", String::class.java)))
        // The temporary file holds the value stored under the key.
        val file = reopened.makeTemporaryFile(Key("note", String::class.java), "note.txt")
        assertEquals("hello", file.readText())

        reopened.removeAll()
        assertNull(reopened.get(Key("note", String::class.java)))
        // The original instance sees the removal too, because both share the underlying files.
        assertEquals(emptyList<String>(), store.getKeyIdentifiers())
    }

    @Test
    fun aValueReadUnderAnotherTypeFails() = offMain {
        store.put(Key("n", String::class.java), "1")

        // The value was stored as a String; reading it as Int throws MappingFailedException and
        // returns no value.
        assertThrows(MappingFailedException::class.java) { store.get(Key("n", Int::class.javaObjectType)) }
    }

    @Test
    fun hardExpiredValuesReadAsExpiredAndArePurged() = offMain {
        // Limits of 1 ms, so the 5 ms sleep below puts the entry past both.
        store.put(ExpirableKey("old", String::class.java), "o", Expiration(1, 1))
        store.put(Key("kept", String::class.java), "k")
        Thread.sleep(5)

        // The expired entry still exists and reads as Expired, not as missing.
        assertEquals(Expirable.Expired, store.get(ExpirableKey("old", String::class.java)))
        store.removeAllExpired()
        // Only the non-expirable key is left, checked on a freshly opened instance.
        assertEquals(listOf("kept"), openStore().getKeyIdentifiers())
    }
}
