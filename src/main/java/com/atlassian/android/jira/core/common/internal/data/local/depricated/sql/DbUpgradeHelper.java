/*
 * Static helpers for database upgrades: dropping tables or indexes whose names match per-user
 * patterns, adding a column to push_registration, removing accounts without a cloud session token,
 * and listing account unique ids. The four drop methods all funnel into dropUserTablesOrIndexes,
 * which looks up matching names in sqlite_master and issues one DROP ... IF EXISTS per match.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.atlassian.android.common.db.utils.DbUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@Instrumented
public class DbUpgradeHelper {
    private static final String TABLE = "table";
    private static final String INDEX = "index";

    private static final String WILDCARD = "%";

    private static final String DROP = "DROP TABLE IF EXISTS \"%1$s\"";
    private static final String DROP_INDEX = "DROP INDEX IF EXISTS \"%1$s\"";

    private DbUpgradeHelper() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    public static void dropUserSpecificTables(
            final SQLiteDatabase db,
            final String uniqueUserId,
            final String... tables) {
        dropUserTablesOrIndexes(db, TABLE, uniqueUserId, tables);
    }

    public static void dropUserSpecificIndexes(
            final SQLiteDatabase db,
            final String uniqueUserId,
            final String... tables) {
        dropUserTablesOrIndexes(db, INDEX, uniqueUserId, tables);
    }

    /**
     * Passes "%" as the user id; since matching uses LIKE, that character in the pattern matches
     * any text, so the drop is not limited to one user.
     */
    public static void dropUserTables(final SQLiteDatabase db, final String... tables) {
        dropUserTablesOrIndexes(db, TABLE, WILDCARD, tables);
    }

    public static void dropUserIndexes(final SQLiteDatabase db, final String... indexes) {
        dropUserTablesOrIndexes(db, INDEX, WILDCARD, indexes);
    }

    // Drops every entry of the given type in sqlite_master whose name matches the user-specific name pattern.
    public static void dropUserTablesOrIndexes(
            final SQLiteDatabase db,
            final String type,
            final String userId,
            final String... tablesOrIndexes) {

        StateUtils.checkNotNull(db, "DbUpgradeHelper::dropUserTablesOrIndexes() db cannot be null");
        StateUtils.checkNotNull(type, "DbUpgradeHelper::dropUserTablesOrIndexes() type cannot be null");
        StateUtils.checkNotNull(userId, "DbUpgradeHelper::dropUserTablesOrIndexes() userId cannot be null");
        StateUtils.checkNotNull(tablesOrIndexes, "DbUpgradeHelper::dropUserTablesOrIndexes() tablesOrIndexes cannot be null");

        // Only the exact type "index" selects DROP INDEX; every other type gets DROP TABLE.
        final String dropStatement = INDEX.equals(type) ? DROP_INDEX : DROP;

        for (final String tableOrIndex : tablesOrIndexes)
        {
            final String[] QUERY_PROJECTION = new String[] { "name" };
            final String QUERY_SELECTION = "type = ? and name like ?";

            // Double quotes are stripped because sqlite_master stores names unquoted, and the
            // pattern is matched with LIKE, where % and _ act as wildcards.
            final String[] selectionArgs = new String[] { type, DbUtils.asUser(tableOrIndex, userId).replaceAll("\"", "") };
            final Cursor cursor = !(db instanceof SQLiteDatabase) ? db.query("sqlite_master", QUERY_PROJECTION, QUERY_SELECTION, selectionArgs, null, null, null) : SQLiteInstrumentation.query(db, "sqlite_master", QUERY_PROJECTION, QUERY_SELECTION, selectionArgs, null, null, null);

            while (cursor.moveToNext()) {
                // The format wraps the name in double quotes, so a name such as items_u1 becomes
                // DROP TABLE IF EXISTS "items_u1"; IF EXISTS keeps the drop from failing when an
                // earlier drop already removed that object.
                final String sql = String.format(dropStatement, DbUtils.getString(cursor, "name"));
                if (db instanceof SQLiteDatabase)
                {
                    SQLiteInstrumentation.execSQL(db, sql);
                }
                else
                {
                    db.execSQL(sql);
                }
            }
            cursor.close();
        }
    }

    public static void addLastActivityDateColumnToPushRegistrationTable(final SQLiteDatabase db) {
        StateUtils.checkNotNull(db, "DbUpgradeHelper::addLastActivityDateColumnToPushRegistrationTable() db cannot be null");
        // SQLite accepts ADD COLUMN NOT NULL only with a non-null default, so every existing row
        // gets the moment of the upgrade, in DateTime's text form, as its lastActivityDate.
        final String ALTER_TABLE = "ALTER TABLE push_registration ADD COLUMN lastActivityDate TEXT NOT NULL DEFAULT '" + DateTime.now().toString() + "'";

        if(db instanceof SQLiteDatabase)
        {
            SQLiteInstrumentation.execSQL(db, ALTER_TABLE);
        }
        else
        {
            db.execSQL(ALTER_TABLE);
        }
    }

    public static int deleteNonCloudSessionTokenAccounts(final SQLiteDatabase db) {
        StateUtils.checkNotNull(db, "DbUpgradeHelper::deleteNonAtlassianAccountUsers() db cannot be null");
        // A row whose cookie is NULL makes NOT LIKE evaluate to NULL, so such rows are kept; the
        // return value is the number of deleted rows.
        final String WHERE = "cookie NOT LIKE '%cloud.session.token%'";
        return !(db instanceof SQLiteDatabase) ? db.delete("accounts", WHERE, null) : SQLiteInstrumentation.delete(db, "accounts", WHERE, null);
    }

    /**
     * Returns unique_id from every accounts row in query order, duplicates included, and an empty
     * list when the table is empty.
     */
    public static List<String> getAccountUniqueIds(final SQLiteDatabase db) {
        final String SELECT = "SELECT unique_id FROM accounts";
        final Cursor cursor = !(db instanceof SQLiteDatabase) ? db.rawQuery(SELECT, null) : SQLiteInstrumentation.rawQuery(db, SELECT, null);

        final List<String> ids = new ArrayList<String>();
        while (cursor.moveToNext()) {
            ids.add(DbUtils.getString(cursor, "unique_id"));
        }
        cursor.close();

        return ids;
    }
}
