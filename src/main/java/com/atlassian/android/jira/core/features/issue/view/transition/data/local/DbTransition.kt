/*
 * Stores an issue's workflow transitions as rows of a local SQL table and rebuilds them from query
 * results. Each transition's status and that status's category are flattened into prefixed columns
 * of the same row, so no join is needed. The column-name constants are shared by the table
 * definition, the cursor reader and the ContentValues writer, so renaming or adding a column means
 * changing all three together. The field list is not persisted, so a round trip through the table
 * returns a transition with no fields.
 */
package com.atlassian.android.jira.core.features.issue.view.transition.data.local

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Mapper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.jira.core.common.internal.data.local.sql.Column
import com.atlassian.android.jira.core.common.internal.data.local.sql.SchemaHelper
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local.DbStatus
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local.DbStatusCategory

/**
 * A transition as cached for one issue; issueId and id together identify a row, so the same
 * transition id can be stored once per issue.
 */
data class DbTransition(
    val issueId: Long,
    val receivedDate: String,
    val id: Long,
    val name: String,
    val hasScreen: Boolean,
    val isGlobal: Boolean,
    val isInitial: Boolean,
    val status: DbStatus,
    val fields: List<DbTransitionField> = emptyList()
) : Writeable {

    /**
     * The companion acts as the row mapper, turning cursor rows back into transitions.
     */
    companion object : Mapper<DbTransition> {

        /**
         * Column names written here must match those declared in CREATE and read in read, or reads
         * will not find the written values.
         */
        const val TABLE = "transitions"
        const val ISSUE_ID = "issue_id"
        const val RECEIVED_DATE = "received_date"
        const val NAME = "name"
        const val ID = "id"
        const val HAS_SCREEN = "hasScreen"
        const val IS_GLOBAL = "is_global"
        const val IS_INITIAL = "is_initial"
        const val STATUS_ID = "status_id"
        const val STATUS_NAME = "status_name"
        const val STATUS_DESCRIPTION = "status_description"
        const val STATUS_ICON_URL = "status_icon_url"
        const val STATUS_CATEGORY_KEY = "status_category_key"
        const val STATUS_CATEGORY_COLOR_NAME = "status_category_color_name"
        const val STATUS_CATEGORY_NAME = "status_category_name"

        /**
         * Initial capacity for the ContentValues in write, matching its 14 puts: 7 transition
         * columns plus 7 status and category columns.
         */
        private const val FIELD_COUNT = 14

        /**
         * Apart from the three flags, the status icon URL is the only column without a not-null
         * constraint, because a status may have no icon.
         */
        val CREATE: String = SchemaHelper(TABLE)
            .intColumn(ISSUE_ID, Column::notNull)
            .textColumn(RECEIVED_DATE, Column::notNull)
            .intColumn(ID, Column::notNull)
            .textColumn(NAME, Column::notNull)
            .boolColumn(HAS_SCREEN)
            .boolColumn(IS_GLOBAL)
            .boolColumn(IS_INITIAL)
            .textColumn(STATUS_ID, Column::notNull)
            .textColumn(STATUS_NAME, Column::notNull)
            .textColumn(STATUS_DESCRIPTION, Column::notNull)
            .textColumn(STATUS_ICON_URL)
            .textColumn(STATUS_CATEGORY_KEY, Column::notNull)
            .textColumn(STATUS_CATEGORY_COLOR_NAME, Column::notNull)
            .textColumn(STATUS_CATEGORY_NAME, Column::notNull)
            .primaryKey(ISSUE_ID, ID)
            .build()

        /**
         * Builds a transition from the cursor's current row, which must include every column named
         * here; fields keeps its empty default.
         */
        override fun read(cursor: Cursor): DbTransition {
            return DbTransition(
                issueId = DbUtils.getLong(cursor, ISSUE_ID),
                receivedDate = DbUtils.getString(cursor, RECEIVED_DATE),
                name = DbUtils.getString(cursor, NAME),
                id = DbUtils.getLong(cursor, ID),
                hasScreen = DbUtils.getBool(cursor, HAS_SCREEN),
                isGlobal = DbUtils.getBool(cursor, IS_GLOBAL),
                isInitial = DbUtils.getBool(cursor, IS_INITIAL),
                status = DbStatus(
                    id = DbUtils.getString(cursor, STATUS_ID),
                    name = DbUtils.getString(cursor, STATUS_NAME),
                    description = DbUtils.getString(cursor, STATUS_DESCRIPTION),
                    category = DbStatusCategory(
                        key = DbUtils.getString(cursor, STATUS_CATEGORY_KEY),
                        colorName = DbUtils.getString(cursor, STATUS_CATEGORY_COLOR_NAME),
                        name = DbUtils.getString(cursor, STATUS_CATEGORY_NAME)
                    ),
                    iconUrl = DbUtils.getNullableString(cursor, STATUS_ICON_URL)
                )
            )
        }
    }

    /**
     * Writes one value per table column; fields is not written.
     */
    override fun write(): ContentValues {
        return ContentValues(FIELD_COUNT).apply {
            put(ISSUE_ID, issueId)
            put(RECEIVED_DATE, receivedDate)
            put(NAME, name)
            put(ID, id)
            put(HAS_SCREEN, hasScreen)
            put(IS_GLOBAL, isGlobal)
            put(IS_INITIAL, isInitial)
            put(STATUS_ID, status.id)
            put(STATUS_NAME, status.name)
            put(STATUS_DESCRIPTION, status.description)
            // May be null, which the nullable icon column accepts.
            put(STATUS_ICON_URL, status.iconUrl)
            put(STATUS_CATEGORY_KEY, status.category.key)
            put(STATUS_CATEGORY_COLOR_NAME, status.category.colorName)
            put(STATUS_CATEGORY_NAME, status.category.name)
        }
    }
}
