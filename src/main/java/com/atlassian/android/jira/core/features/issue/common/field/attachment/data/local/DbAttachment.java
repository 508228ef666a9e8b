/*
 * Maps one row of the attachments table to an immutable Java object and back. The string constants
 * name the columns, and the CREATE schema, the CREATE_INDEX statement, write() and the cursor
 * mapper all share them, so a column renamed in one place must be renamed in all. write() turns an
 * instance into ContentValues for storing. MAPPER rebuilds an instance from a cursor positioned on
 * a row that holds these columns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.atlassian.android.common.db.utils.DbUtils;
import com.atlassian.android.common.db.utils.IndexHelper;
import com.atlassian.android.common.db.utils.Mapper;
import com.atlassian.android.common.db.utils.SchemaHelper;
import com.atlassian.android.common.db.utils.Writeable;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

public class DbAttachment implements Writeable {
    public static final String ID = "_id";
    public static final String ISSUE_ID = "issue_id";
    public static final String CONTENT_URI = "content_uri";
    public static final String FILE_NAME = "file_name";
    public static final String CREATION_DATE = "creation_date";
    public static final String AUTHOR = "author";

    public static final String INDEX = "attachment_index";
    public static final String TABLE = "attachments";
    /**
     * ID is the key column here, but write() never puts it and the mapper never reads it, so an
     * attachment object does not carry its row key.
     */
    public static final String CREATE = new SchemaHelper(TABLE)
            .autoPrimary()
            .intColumn(ISSUE_ID)
            .nullableTextColumn(CONTENT_URI)
            .textColumn(FILE_NAME)
            .nullableTextColumn(AUTHOR)
            .textColumn(CREATION_DATE)
            .build();

    /**
     * The index lists ISSUE_ID before FILE_NAME, which suits lookups of one issue's attachments,
     * optionally narrowed by file name.
     */
    public static final String CREATE_INDEX = new IndexHelper(TABLE, INDEX)
            .field(ISSUE_ID)
            .field(FILE_NAME)
            .build();

    public static Mapper<DbAttachment> MAPPER = new AttachmentMapper();

    private final Long issueId;
    private final String contentUri;
    private final String filename;
    private final String author;
    private final String creationDate;

    /**
     * Every argument except author goes through StateUtils.checkNotNull with a message naming it;
     * author may be null and is then put as a null column value.
     */
    public DbAttachment(Long issueId, String contentUri, String filename, String author, String creationDate) {
        this.issueId = StateUtils.checkNotNull(issueId, "DbAttachment::<init> issueId cannot be null");
        this.contentUri = StateUtils.checkNotNull(contentUri, "DbAttachment::<init> contentUri cannot be null");
        this.filename = StateUtils.checkNotNull(filename, "DbAttachment::<init> filename cannot be null");
        this.author = author;
        this.creationDate = StateUtils.checkNotNull(creationDate, "DbAttachment::<init> creationDate cannot be null");
    }

    public Long getIssueId() {
        return issueId;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getFilename() {
        return filename;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreationDate() {
        return creationDate;
    }

    @Override
    public ContentValues write() {
        ContentValues cv = new ContentValues();
        cv.put(ISSUE_ID, issueId);
        cv.put(CONTENT_URI, contentUri);
        cv.put(FILE_NAME, filename);
        cv.put(AUTHOR, author);
        cv.put(CREATION_DATE, creationDate);
        return cv;
    }

    private static class AttachmentMapper implements Mapper<DbAttachment> {
        @Override
        public DbAttachment read(Cursor cursor) {
            return new DbAttachment(
                    DbUtils.getLong(cursor, ISSUE_ID),
                    DbUtils.getString(cursor, CONTENT_URI),
                    DbUtils.getString(cursor, FILE_NAME),
                    DbUtils.getString(cursor, AUTHOR),
                    DbUtils.getString(cursor, CREATION_DATE));
        }
    }
}
