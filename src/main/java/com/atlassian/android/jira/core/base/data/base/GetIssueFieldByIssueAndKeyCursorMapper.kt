/*
 * Reads one row of the field-by-issue-and-key query into a value built by the supplied mapper.
 * Twenty-one columns are taken by index. The action type in column 3 and the operations list in
 * column 8 are decoded from strings via adapters reached through impl's database. Four integer
 * columns become booleans.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldActionType
import com.squareup.sqldelight.db.SqlCursor

/**
 * impl gives invoke access to the database's dbIssueField adapters and is not used for anything
 * else here.
 */
internal class GetIssueFieldByIssueAndKeyCursorMapper<out T : Any> (
    private val mapper: (
        id: String,
        source_id: Long?,
        `key`: String,
        action_type: DbIssueFieldActionType,
        is_required: Boolean,
        is_hidden: Boolean,
        is_readonly: Boolean,
        default: String?,
        operations: List<String>,
        position: Int,
        type: String?,
        custom_type_uri: String?,
        custom_type_customId: String?,
        name: String?,
        icon_url: String?,
        referrer: String?,
        min: Long?,
        max: Long?,
        received_date: String,
        is_error: Boolean,
        error_json_serialized: String?
    ) -> T,
    private val impl: DbIssueQueriesImpl
) : Function1<SqlCursor, T> {
    /**
     * The query must yield columns 0 to 20 in this sequence. Columns 4, 5, 6 and 19 are true only
     * for a stored 1, so a stored 0 or 5 reads as false. Column 9 is cut to Int by keeping the low
     * 32 bits. Columns asserted with !! throw if null, while 1, 7, 10 to 17 and 20 allow null.
     */
    override fun invoke(cursor: SqlCursor): T = mapper(
        cursor.getString(0)!!,
        cursor.getLong(1),
        cursor.getString(2)!!,
        impl.database.dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getString(3)!!),
        cursor.getLong(4)!! == 1L,
        cursor.getLong(5)!! == 1L,
        cursor.getLong(6)!! == 1L,
        cursor.getString(7),
        impl.database.dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
        cursor.getLong(9)!!.toInt(),
        cursor.getString(10),
        cursor.getString(11),
        cursor.getString(12),
        cursor.getString(13),
        cursor.getString(14),
        cursor.getString(15),
        cursor.getLong(16),
        cursor.getLong(17),
        cursor.getString(18)!!,
        cursor.getLong(19)!! == 1L,
        cursor.getString(20)
    )
}
