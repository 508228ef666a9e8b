/*
 * Turns one row of an attachments query cursor into a value of the caller's choosing by reading
 * six columns in order and handing them to the supplied mapper.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlCursor

internal class GetAttachmentsCursorMapper<out T : Any> (
    private val mapper: (
        _id: Long,
        issue_id: Long,
        content_uri: String,
        filename: String,
        size: String?,
        creation_date: String
    ) -> T
) : Function1<SqlCursor, T> {
    /**
     * Columns are read by position 0 to 5, so the query must return them in this order; only
     * column 4 (size) may be null, and a null anywhere else throws at its !! assertion.
     */
    override fun invoke(cursor: SqlCursor): T = mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5)!!
    )
}
