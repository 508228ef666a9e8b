/*
 * Maps one issue type row to an immutable object and back. CREATE and write() use the same column
 * constants. IssueTypeMapper reads every column except ID under different, prefixed names, so its
 * cursor must come from a query that aliases the columns to those names. Unlike attachments, the
 * object carries its ID and writes it with the other values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.atlassian.android.common.db.utils.DbUtils;
import com.atlassian.android.common.db.utils.Mapper;
import com.atlassian.android.common.db.utils.SchemaHelper;
import com.atlassian.android.common.db.utils.Writeable;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

public class DbIssueType implements Writeable {
    public static final String ID = "issue_type_id";
    public static final String NAME = "name";
    public static final String SUBTASK = "subtask";
    public static final String DESCRIPTION = "description";
    public static final String ICON = "icon";
    public static final String RECEIVED_DATE = "received_date";

    public static final String TABLE = "issue_type";
    public static final String CREATE = new SchemaHelper(TABLE)
            .primaryKey(ID)
            .textColumn(NAME)
            .boolColumn(SUBTASK)
            .textColumn(DESCRIPTION)
            .nullableTextColumn(ICON)
            .textColumn(RECEIVED_DATE)
            .build();

    /**
     * Matches the six values write() puts and is used to size the ContentValues up front; change
     * it together with write().
     */
    private static final int FIELD_COUNT = 6;

    public static final IssueTypeMapper MAPPER = new IssueTypeMapper();

    private final Long id;
    private final String name;
    private final boolean subtask;
    private final String description;
    private final String icon;
    private final String receivedDate;

    /**
     * Only ID is read under its table column name; the other five come from aliases such as
     * issue_type_name, so a cursor over the plain issue_type table would not supply them.
     */
    public static class IssueTypeMapper implements Mapper<DbIssueType> {
        @Override
        public DbIssueType read(Cursor cursor) {
            return new DbIssueType(
                    DbUtils.getLong(cursor, ID),
                    DbUtils.getString(cursor, "issue_type_name"),
                    DbUtils.getBool(cursor, "issue_type_subtask"),
                    DbUtils.getString(cursor, "issue_type_desc"),
                    DbUtils.getString(cursor, "issue_type_icon"),
                    DbUtils.getString(cursor, "issue_type_received"));
        }
    }

    /**
     * All arguments except icon go through StateUtils.checkNotNull; icon may be null, matching its
     * nullable column in CREATE.
     */
    public DbIssueType(Long id, String name, boolean subtask, String description, String icon, String receivedDate) {
        this.id = StateUtils.checkNotNull(id, "DbIssueType::<init> id cannot be null");
        this.name = StateUtils.checkNotNull(name, "DbIssueType::<init> name cannot be null");
        this.subtask = StateUtils.checkNotNull(subtask, "DbIssueType::<init> subtask cannot be null");
        this.description = StateUtils.checkNotNull(description, "DbIssueType::<init> description cannot be null");
        this.icon = icon;
        this.receivedDate = StateUtils.checkNotNull(receivedDate, "DbIssueType::<init> receivedDate cannot be null");
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSubtask() {
        return subtask;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    @Override
    public ContentValues write() {
        // ID is put along with the other five values, so the stored key is the one the object was
        // built with, not one chosen by the table.
        ContentValues cv = new ContentValues(FIELD_COUNT);
        cv.put(ID, id);
        cv.put(NAME, name);
        cv.put(SUBTASK, subtask);
        cv.put(DESCRIPTION, description);
        cv.put(ICON, icon);
        cv.put(RECEIVED_DATE, receivedDate);
        return cv;
    }
}
