/*
 * Keeps push registrations in one database table through BriteDatabase. Rows are mapped with
 * DbPushRegistration.read and written through DbUtils or the database directly. Updates select
 * rows by registration id, by user id plus REST URL, or by a token mismatch, and the dirty flag is
 * stored as 1 or 0.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.local

import android.content.ContentValues
import com.atlassian.android.common.db.utils.DbUtils
import com.squareup.sqlbrite.BriteDatabase
import org.joda.time.DateTime

class DefaultDbPushRegistrationClient(private val db: BriteDatabase) : DbPushRegistrationClient {

    override fun getRegistrations(): List<DbPushRegistration> {
        val cursor = db.query(SELECT_REGISTRATIONS)
        return cursor.use {
            // The sequence ends at the first null, which comes when moveToNext returns false.
            // toList drains it before use closes the cursor, so an empty table gives an empty
            // list.
            generateSequence {
                if (it.moveToNext()) {
                    DbPushRegistration.read(it)
                } else {
                    null
                }
            }.toList()
        }
    }

    override fun save(pushRegistration: DbPushRegistration) {
        DbUtils.write(db, PUSH_REGISTRATION_TABLE, pushRegistration)
    }

    override fun setDirty(registrationId: String, isDirty: Boolean) {
        DbUtils.update(
            db,
            PUSH_REGISTRATION_TABLE,
            getDirtyContentValues(isDirty),
            WHERE_REGISTRATION_ID,
            registrationId
        )
    }

    override fun updateLastActivityDate(registrationId: String, dateTime: DateTime) {
        // The date is stored as the text of DateTime.toString(), in ISO-8601 form.
        val values = ContentValues(1)
            .apply { put("lastActivityDate", dateTime.toString()) }

        DbUtils.update(db, PUSH_REGISTRATION_TABLE, values, WHERE_REGISTRATION_ID, registrationId)
    }

    override fun getRegistration(registrationId: String): DbPushRegistration {
        return db.query(SELECT_REGISTRATION, registrationId).use {
            // Throws NoSuchElementException when no row matches. If several rows match, only the
            // first is read.
            if (it.moveToFirst()) DbPushRegistration.read(it) else throw NoSuchElementException()
        }
    }

    override fun setDirty(userId: String, restUrl: String, isDirty: Boolean) {
        // The two arguments bind in order to the userId and restUrl placeholders.
        db.update(
            PUSH_REGISTRATION_TABLE,
            getDirtyContentValues(isDirty),
            WHERE_USER_ID_AND_REST_URL,
            userId,
            restUrl
        )
    }

    override fun delete(registrationId: String) {
        db.delete(PUSH_REGISTRATION_TABLE, WHERE_REGISTRATION_ID, registrationId)
    }

    override fun markNonMatchingTokenAsDirty(token: String) {
        // Every row whose token differs becomes dirty, and rows holding this token are left
        // unchanged. Under SQL rules, a row with a NULL token matches neither way.
        db.update(PUSH_REGISTRATION_TABLE, DIRTY_CONTENT_VALUES, WHERE_TOKEN_NOT, token)
    }

    private fun getDirtyContentValues(isDirty: Boolean): ContentValues {
        return ContentValues(1).apply { put("dirty", if (isDirty) 1 else 0) }

    }
}

private const val SELECT_REGISTRATION =
    "SELECT * FROM $PUSH_REGISTRATION_TABLE WHERE registrationId = ?"

private const val SELECT_REGISTRATIONS =
    "SELECT * FROM $PUSH_REGISTRATION_TABLE"

private const val WHERE_REGISTRATION_ID =
    "registrationId = ?"
private const val WHERE_USER_ID_AND_REST_URL = "userId = ? AND restUrl = ?"

private const val WHERE_TOKEN_NOT = "token != ?"

/**
 * One prebuilt instance that sets dirty to 1, the same values as getDirtyContentValues(true),
 * shared by every call.
 */
private val DIRTY_CONTENT_VALUES = ContentValues(1).apply { put("dirty", 1) }
