/*
 * Checks that NotificationsDatabase opens an existing file written at schema version 1 and keeps
 * its rows. The test writes the file by hand with the notifications table, one row and Room's
 * master table, then opens it through getInstance and counts the rows.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationsDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun notificationsStoredAtTheDeclaredVersionSurviveReopening() {
        // Creates the databases directory, which may not exist yet in the test's app sandbox.
        val file = context.getDatabasePath("stored.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE notifications (id TEXT NOT NULL PRIMARY KEY)")
            db.execSQL("INSERT INTO notifications (id) VALUES ('n1')")
            // Room keeps its schema identity hash in room_master_table under id 42 and checks it
            // when the database is opened.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'e23d502a21d6ce30b39d8ae74349425e')")
            // Version 1 is the declared version; a lower version would make Room look for a
            // migration instead.
            db.version = 1
        }

        val database = NotificationsDatabase.getInstance(context, "account-1", null, "stored.db")

        // One row means the open neither wiped nor recreated the table.
        database.openHelper.readableDatabase.query("SELECT id FROM notifications").use { rows ->
            assertEquals(1, rows.count)
        }
    }
}
