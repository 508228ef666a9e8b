/*
 * Maps one transition field of an issue to and from a row of the transition_fields table. write()
 * flattens the properties into ContentValues, and the companion's read() rebuilds an instance from
 * a cursor row using the same column-name constants. CREATE holds the matching table schema. The
 * field type is stored as two columns, its type id and its original schema JSON, and is put back
 * together on read.
 */
package com.atlassian.android.jira.core.features.issue.view.transition.data.local

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Mapper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.jira.core.common.internal.data.local.sql.Column
import com.atlassian.android.jira.core.common.internal.data.local.sql.SchemaHelper
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType

data class DbTransitionField(
    val issueId: Long,
    val transitionId: Long,
    val key: String,
    val name: String,
    val required: Boolean,
    val fieldType: DbIssueFieldType,
    val allowedValues: String? = null,
    val autoCompleteUrl: String? = null
) : Writeable {

    /**
     * The field type is split into its typeId and originalSchema columns. The nullable
     * allowedValues and autoCompleteUrl are put as they are, so a null property becomes a null
     * column value.
     */
    override fun write() = ContentValues().apply {
        put(ISSUE_ID, issueId)
        put(TRANSITION_ID, transitionId)
        put(KEY, key)
        put(NAME, name)
        put(REQUIRED, required)
        put(ALLOWED_VALUES, allowedValues)
        put(AUTOCOMPLETE_URL, autoCompleteUrl)
        put(FIELD_TYPE_ID, fieldType.typeId)
        put(ORIGINAL_SCHEMA_JSON, fieldType.originalSchema)
    }

    companion object : Mapper<DbTransitionField> {
        const val TABLE = "transition_fields"
        const val ISSUE_ID = "issue_id"
        const val TRANSITION_ID = "transition_id"
        const val KEY = "key"
        const val NAME = "name"
        const val REQUIRED = "required"
        const val ALLOWED_VALUES = "allowed_values"
        const val FIELD_TYPE_ID = "field_type"
        const val AUTOCOMPLETE_URL = "autocomplete_url"
        const val ORIGINAL_SCHEMA_JSON = "schema_json"

        /**
         * The composite primary key allows one row per field key for each issue and transition
         * pair, so a second row with the same triple conflicts. Only the key columns and name are
         * NOT NULL.
         */
        val CREATE = SchemaHelper(TABLE)
            .intColumn(ISSUE_ID, Column::notNull)
            .intColumn(TRANSITION_ID, Column::notNull)
            .textColumn(KEY, Column::notNull)
            .textColumn(NAME, Column::notNull)
            .boolColumn(REQUIRED)
            .textColumn(ALLOWED_VALUES)
            .textColumn(FIELD_TYPE_ID)
            .textColumn(AUTOCOMPLETE_URL)
            .textColumn(ORIGINAL_SCHEMA_JSON)
            .primaryKey(ISSUE_ID, TRANSITION_ID, KEY)
            .build()

        /**
         * Expects a cursor positioned on a row that holds every column named here. The nullable
         * columns are read with getNullableString, so stored nulls come back as null properties.
         * The field type is rebuilt from the stored type id and schema JSON, mirroring write().
         */
        override fun read(cursor: Cursor): DbTransitionField = DbTransitionField(
            issueId = DbUtils.getLong(cursor, ISSUE_ID),
            transitionId = DbUtils.getLong(cursor, TRANSITION_ID),
            key = DbUtils.getString(cursor, KEY),
            name = DbUtils.getString(cursor, NAME),
            required = DbUtils.getBool(cursor, REQUIRED),
            fieldType = DbIssueFieldType(
                DbUtils.getInt(cursor, FIELD_TYPE_ID),
                originalSchema = DbUtils.getNullableString(cursor, ORIGINAL_SCHEMA_JSON)
            ),
            allowedValues = DbUtils.getNullableString(cursor, ALLOWED_VALUES),
            autoCompleteUrl = DbUtils.getNullableString(cursor, AUTOCOMPLETE_URL)
        )
    }
}
