/*
 * Exposes stored user overrides through a content provider backed by a preference store named
 * "configs_storage". Insert writes the overrides string, delete removes it, and query reads a
 * selected value together with the config types, while update and getType throw.
 */
package com.atlassian.mobilekit.module.configs.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.atlassian.mobilekit.module.configs.state.ConfigsState
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class UserOverridesProvider : ContentProvider() {

    /**
     * Built on first use rather than at construction, so the context is read only when an
     * operation runs.
     */
    private val stateStore: PreferenceStore by lazy {
        SharedPreferenceStore(
            context!!,
            "configs_storage"
        )
    }

    override fun onCreate(): Boolean = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Null or empty values are ignored, and otherwise only the entry under the overrides key's
        // identifier is stored.
        if (values != null && values.size() > 0) {
            stateStore.put(
                ConfigsState.USER_OVERRIDES_KEY,
                values.getAsString(ConfigsState.USER_OVERRIDES_KEY.identifier)
            )
        }
        return Uri.EMPTY
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // The selection is used as a key identifier, so without one there is nothing to look up
        // and null is returned.
        return if (selection != null) {
            val columns = arrayOf(
                stateStore.get(Key(identifier = selection, String::class)),
                stateStore.get(ConfigsState.CONFIG_TYPES_KEY)
            )
            // The two stored values become the column names of a cursor that has no rows.
            MatrixCursor(columns)
        } else {
            null
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException("Update operation is not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        stateStore.remove(ConfigsState.USER_OVERRIDES_KEY)
        return 0
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
