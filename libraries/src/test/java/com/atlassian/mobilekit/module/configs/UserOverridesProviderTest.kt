/*
 * Checks UserOverridesProvider's insert, query and delete, with the provider built by Robolectric.
 * The test reads the stored override through the column names of the returned cursor, not through
 * its rows.
 */
package com.atlassian.mobilekit.module.configs

import android.content.ContentValues
import android.net.Uri
import com.atlassian.mobilekit.module.configs.provider.UserOverridesProvider
import com.atlassian.mobilekit.module.configs.state.ConfigsState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserOverridesProviderTest {

    private val provider = Robolectric.setupContentProvider(UserOverridesProvider::class.java)
    private val key = ConfigsState.USER_OVERRIDES_KEY.identifier

    @Test
    fun overridesAreStoredReadBackAndCleared() {
        // The JSON override is stored under the user-overrides key.
        provider.insert(Uri.EMPTY, ContentValues().apply { put(key, """{"flag":true}""") })
        // The cursor's column names carry the stored value, followed by a null.
        assertArrayEquals(arrayOf("""{"flag":true}""", null), provider.query(Uri.EMPTY, null, key, null, null)!!.columnNames)

        provider.delete(Uri.EMPTY, null, null)
        // After delete, both entries are null.
        assertArrayEquals(arrayOf<String?>(null, null), provider.query(Uri.EMPTY, null, key, null, null)!!.columnNames)
        // A query with no selection key returns no cursor.
        assertNull(provider.query(Uri.EMPTY, null, null, null, null))
    }
}
