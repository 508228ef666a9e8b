/*
 * Checks that SharedPreferenceStore persists plain values and data classes in a named preference
 * file, lists identifiers, and removes entries. Expirable values read as Found, Expired or
 * NotFound, and removeAllExpired purges the expired ones. Every call builds a new store of the
 * same name, so each read goes through a store that did not make the write. Synchronous writes
 * make each put visible to the next store.
 */
package com.atlassian.mobilekit.module.datakit

import org.robolectric.RuntimeEnvironment
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStoreTest {

    /**
     * Data class equality lets the read-back object be compared field by field, including the
     * list.
     */
    private data class Draft(val title: String, val lines: List<String>)

    private fun store() =
        SharedPreferenceStore(RuntimeEnvironment.getApplication(), "test_store", asynchronousWrite = false)

    @Test
    fun valuesAreReadBackByANewStoreOfTheSameName() {
        store().put(Key("name", String::class.java), "Ada")
        store().put(Key("draft", Draft::class.java), Draft("t", listOf("a", "b")))

        assertEquals("Ada", store().get(Key("name", String::class.java)))
        assertEquals(Draft("t", listOf("a", "b")), store().get(Key("draft", Draft::class.java)))
        assertEquals(setOf("name", "draft"), store().getKeyIdentifiers().toSet())

        store().remove(Key("name", String::class.java))
        assertNull(store().get(Key("name", String::class.java)))
    }

    @Test
    fun expirableValuesAgeFromFoundToExpiredAndArePurged() {
        val fresh = ExpirableKey("fresh", String::class.java)
        val old = ExpirableKey("old", String::class.java)
        // Both bounds are far above the 5 ms the test waits, so "fresh" still reads as Found.
        store().put(fresh, "f", Expiration(60_000, 120_000))
        // Bounds of 1 ms are passed by the 5 ms sleep below, so "old" reads as Expired.
        store().put(old, "o", Expiration(1, 1))
        Thread.sleep(5)

        assertEquals(Expirable.Found("f"), store().get(fresh))
        assertEquals(Expirable.Expired, store().get(old))
        assertEquals(Expirable.NotFound, store().get(ExpirableKey("none", String::class.java)))

        store().removeAllExpired()
        // Only "fresh" is left: the expired "old" was removed, and "none" was never written.
        assertEquals(listOf("fresh"), store().getKeyIdentifiers())
    }

    @Test
    fun expirationBoundsAreChecked() {
        // A zero first bound fails, and so does a second bound below the first.
        assertTrue(runCatching { Expiration(0, 10) }.isFailure)
        assertTrue(runCatching { Expiration(10, 5) }.isFailure)
    }
}
