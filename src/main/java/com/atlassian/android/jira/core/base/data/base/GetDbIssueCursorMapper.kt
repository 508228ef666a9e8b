/*
 * Reads one issue row from a cursor, five columns by position, and passes them to the supplied
 * mapper to build the result.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlCursor

internal class GetDbIssueCursorMapper<out T : Any> (
    private val mapper: (
        _id: Long,
        is_local: Boolean,
        `key`: String,
        received_date: String,
        has_display_fields: Long?
    ) -> T
) : Function1<SqlCursor, T> {
    /**
     * is_local is true only for a stored 1, so any other integer reads as false. Only column 4 may
     * be null, and nulls elsewhere throw at !!.
     */
    override fun invoke(cursor: SqlCursor): T = mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!! == 1L,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getLong(4)
    )
}
