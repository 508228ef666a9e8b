/*
 * Checks that SecureStore encrypts values before handing them to a SharedPreferenceStore, decrypts
 * them on read, and refuses stored bytes whose identifier or key no longer match. The engine
 * writes synchronously, so a test can read the raw bytes straight back from it after a put.
 * MemoryKeyInventory supplies the key, and a test can swap that key to simulate a changed key.
 * resetStore is the path the tests use to recover a store whose key changed.
 */
package com.atlassian.mobilekit.module.datakit

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.datakit.securestore.SecureStore
import com.atlassian.mobilekit.module.datakit.security.CryptoKeyInventory
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureStoreTest {

    /** A key kept in memory, as the platform key store is not there under test. */
    private class MemoryKeyInventory : CryptoKeyInventory {
        /**
         * A var so that a test can replace the key after a put; each inventory starts with a fresh
         * 256-bit AES key.
         */
        var key: SecretKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        /**
         * The alias is ignored, so every alias gets the same current key.
         */
        override fun getCryptoKey(customKeyAlias: String?): Result<SecretKey> = Result.Success(key)
        override fun removeCryptoKey(customKeyAlias: String?) = Unit
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Synchronous writes make each put visible to an immediate engine.get of the raw bytes.
     */
    private val engine = SharedPreferenceStore(context, "secure_test", asynchronousWrite = false)
    private val keys = MemoryKeyInventory()
    private val store = SecureStore(ioEngine = engine, context = context, keyInventory = keys)

    @Test
    fun valuesAreStoredEncryptedAndReadBack() {
        store.put(Key("token", String::class.java), "secret-value")

        assertEquals("secret-value", store.get(Key("token", String::class.java)))
        // Reading the same identifier as ByteArray from the engine returns the stored bytes
        // without decryption.
        val raw = engine.get(Key("token", ByteArray::class.java))!!
        // ISO_8859_1 maps each byte to exactly one char, so plaintext bytes stored as they are
        // would show up as this substring.
        assertFalse(String(raw, Charsets.ISO_8859_1).contains("secret-value"))

        store.remove(Key("token", String::class.java))
        assertNull(store.get(Key("token", String::class.java)))
    }

    @Test
    fun bytesMovedUnderAnotherIdentifierAreRejected() {
        store.put(Key("a", String::class.java), "x")
        // The ciphertext of "a" is copied unchanged under "b"; the store must notice that the
        // bytes were written for another identifier.
        engine.put(Key("b", ByteArray::class.java), engine.get(Key("a", ByteArray::class.java))!!)

        assertThrows(SecureStoreKeyMismatchException::class.java) { store.get(Key("b", String::class.java)) }
    }

    @Test
    fun aChangedKeyFailsTheStabilityCheck() {
        store.put(Key("a", String::class.java), "x")
        // The stored value was encrypted under the old key, which the inventory no longer returns.
        keys.key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

        assertThrows(SecureStoreStabilityException::class.java) { store.get(Key("a", String::class.java)) }
    }

    @Test
    fun aStoreWhoseKeyChangedIsClearedByAReset() {
        store.put(Key("a", String::class.java), "x")
        keys.key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

        // After the reset the old raw entry is gone, and writes and reads under the new key work
        // again.
        store.resetStore()

        assertNull(engine.get(Key("a", ByteArray::class.java)))
        store.put(Key("a", String::class.java), "y")
        assertEquals("y", store.get(Key("a", String::class.java)))
    }
}
