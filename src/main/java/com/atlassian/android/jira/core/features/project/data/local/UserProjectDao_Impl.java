/*
 * Stores and reads project rows in the Room table allprojects, with all work going through the
 * RoomDatabase held in __db. The constructor prepares an insert adapter that flattens a
 * DbUserProject, including its nested avatar URLs and permissions, into twelve columns, plus a
 * reusable DELETE statement. The insert methods return Completables that do nothing until
 * subscribed and then write inside a transaction. deleteAll runs at once on the calling thread.
 * The paged query returns a Single that reads rows sorted by name and rebuilds the nested objects,
 * turning NULL column groups back into null.
 */
package com.atlassian.android.jira.core.features.project.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserProjectDao_Impl implements UserProjectDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert. INSERT OR REPLACE means a row that clashes
     * with a unique or primary-key constraint replaces the stored row instead of raising a
     * conflict error.
     */
    private final EntityInsertionAdapter<DbUserProject> __insertionAdapterOfDbUserProject;

    /**
     * Hands out one cached compiled statement, so deleteAll must release it after each use for a
     * later call to reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserProjectDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbUserProject = new EntityInsertionAdapter<DbUserProject>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 12 used in bind(). Columns 8
                // to 11 hold the four avatar URLs and column 12 holds the edit permission, so
                // adding or moving a column means renumbering both places.
                return "INSERT OR REPLACE INTO `allprojects` (`id`,`isPrivate`,`key`,`name`,`projectTypeKey`,`simplified`,`favourite`,`projx16`,`projx24`,`projx32`,`projx48`,`projcanEdit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbUserProject value) {
                // Nullable strings take an explicit bindNull because bindString rejects null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                // SQLite has no boolean type, so flags are stored as 1 or 0. The read path treats
                // any non-zero value as true.
                _tmp = value.isPrivate() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getProjectTypeKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProjectTypeKey());
                }
                final int _tmp_1;
                _tmp_1 = value.getSimplified() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getFavourite() ? 1 : 0;
                stmt.bindLong(7, _tmp_2);
                // A null avatar object writes NULL to all four URL columns. A non-null object
                // whose four URLs are all null is stored the same way, so both cases read back as
                // null avatarUrls.
                final DbAvatarUrls tmp = value.getAvatarUrls();
                if (tmp != null) {
                    if (tmp.getX16() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, tmp.getX16());
                    }
                    if (tmp.getX24() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, tmp.getX24());
                    }
                    if (tmp.getX32() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, tmp.getX32());
                    }
                    if (tmp.getX48() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, tmp.getX48());
                    }
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
                // Missing permissions become NULL in column 12, which stays distinct from canEdit
                // false, stored as 0.
                final DbPermissions tmp_1 = value.getPermissions();
                if (tmp_1 != null) {
                    final int _tmp_3;
                    _tmp_3 = tmp_1.getCanEdit() ? 1 : 0;
                    stmt.bindLong(12, _tmp_3);
                } else {
                    stmt.bindNull(12);
                }
            }
        };
        // The statement takes no arguments, so one compiled instance can be reused across
        // deleteAll calls without rebinding.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM allprojects";
                return _query;
            }
        };
    }

    @Override
    public Completable insertUserProject(final DbUserProject dbUserProject) {
        // fromCallable defers the insert until subscription and repeats it for each subscription.
        // The thread that touches the database depends on the scheduler the subscriber uses. If
        // insert throws, the transaction rolls back and the Completable reports the error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDbUserProject.insert(dbUserProject);
                    // The transaction commits only if it is marked successful before
                    // endTransaction; when insert throws, this line is skipped and endTransaction
                    // rolls the change back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable insertUserProjects(final List<DbUserProject> dbUserProjects) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is written in one transaction, so if any row fails, none are
                    // kept. An empty list commits an empty transaction.
                    __insertionAdapterOfDbUserProject.insert(dbUserProjects);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void deleteAll() {
        // Unlike the inserts, this runs synchronously on the calling thread. Room's check here
        // throws if the call is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws, so
            // later calls can still acquire it.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Single<List<DbUserProject>> getUserProjectsFromSequence(int startAt, int sequenceCount) {
        final String _sql = "SELECT * FROM allprojects ORDER BY name COLLATE NOCASE ASC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // LIMIT takes the page size and OFFSET the start row, so slot 1 gets sequenceCount and
        // slot 2 gets startAt, the reverse of the parameter order. Example: startAt 20 and
        // sequenceCount 10 return the 21st to 30th rows by name, or fewer if the table holds under
        // 30.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sequenceCount);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startAt);
        // Arguments are bound once, when the Single is built, but the query runs again on each
        // subscription. The statement is released only in finalize, when this callable is
        // garbage-collected. A page past the end yields an empty list, not an error.
        return RxRoom.createSingle(new Callable<List<DbUserProject>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<DbUserProject> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query rather than once per
                    // row. getColumnIndexOrThrow throws if a column is absent, so a schema that no
                    // longer matches fails here before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfProjectTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "projectTypeKey");
                    final int _cursorIndexOfSimplified = CursorUtil.getColumnIndexOrThrow(_cursor, "simplified");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfProjx16 = CursorUtil.getColumnIndexOrThrow(_cursor, "projx16");
                    final int _cursorIndexOfProjx24 = CursorUtil.getColumnIndexOrThrow(_cursor, "projx24");
                    final int _cursorIndexOfProjx32 = CursorUtil.getColumnIndexOrThrow(_cursor, "projx32");
                    final int _cursorIndexOfProjx48 = CursorUtil.getColumnIndexOrThrow(_cursor, "projx48");
                    final int _cursorIndexOfProjcanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "projcanEdit");
                    // The list is sized to the cursor's row count, so it never has to grow while
                    // rows are added.
                    final List<DbUserProject> _result = new ArrayList<DbUserProject>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DbUserProject _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final boolean _tmpIsPrivate;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
                        // Any non-zero integer reads back as true, which matches the 1 or 0
                        // written by bind.
                        _tmpIsPrivate = _tmp != 0;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpProjectTypeKey;
                        if (_cursor.isNull(_cursorIndexOfProjectTypeKey)) {
                            _tmpProjectTypeKey = null;
                        } else {
                            _tmpProjectTypeKey = _cursor.getString(_cursorIndexOfProjectTypeKey);
                        }
                        final boolean _tmpSimplified;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSimplified);
                        _tmpSimplified = _tmp_1 != 0;
                        final boolean _tmpFavourite;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpFavourite = _tmp_2 != 0;
                        final DbAvatarUrls _tmpAvatarUrls;
                        // The avatar object is rebuilt if at least one of its four URL columns is
                        // non-null. When all four are NULL, avatarUrls is null rather than an
                        // object full of nulls.
                        if (((_cursor.isNull(_cursorIndexOfProjx16)) && (_cursor.isNull(_cursorIndexOfProjx24))) && ((_cursor.isNull(_cursorIndexOfProjx32)) && (_cursor.isNull(_cursorIndexOfProjx48)))) {
                            _tmpAvatarUrls = null;
                        } else {
                            final String _tmpX16;
                            if (_cursor.isNull(_cursorIndexOfProjx16)) {
                                _tmpX16 = null;
                            } else {
                                _tmpX16 = _cursor.getString(_cursorIndexOfProjx16);
                            }
                            final String _tmpX24;
                            if (_cursor.isNull(_cursorIndexOfProjx24)) {
                                _tmpX24 = null;
                            } else {
                                _tmpX24 = _cursor.getString(_cursorIndexOfProjx24);
                            }
                            final String _tmpX32;
                            if (_cursor.isNull(_cursorIndexOfProjx32)) {
                                _tmpX32 = null;
                            } else {
                                _tmpX32 = _cursor.getString(_cursorIndexOfProjx32);
                            }
                            final String _tmpX48;
                            if (_cursor.isNull(_cursorIndexOfProjx48)) {
                                _tmpX48 = null;
                            } else {
                                _tmpX48 = _cursor.getString(_cursorIndexOfProjx48);
                            }
                            _tmpAvatarUrls = new DbAvatarUrls(_tmpX16,_tmpX24,_tmpX32,_tmpX48);
                        }
                        final DbPermissions _tmpPermissions;
                        // Permissions exist whenever the single canEdit column is non-null. A
                        // stored 0 gives permissions with canEdit false, and NULL gives null
                        // permissions.
                        if (!(_cursor.isNull(_cursorIndexOfProjcanEdit))) {
                            final boolean _tmpCanEdit;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfProjcanEdit);
                            _tmpCanEdit = _tmp_3 != 0;
                            _tmpPermissions = new DbPermissions(_tmpCanEdit);
                        } else {
                            _tmpPermissions = null;
                        }
                        // The constructor's argument order differs from the column order: avatar
                        // URLs come first, and permissions come before favourite.
                        _item = new DbUserProject(_tmpAvatarUrls,_tmpId,_tmpIsPrivate,_tmpKey,_tmpName,_tmpProjectTypeKey,_tmpSimplified,_tmpPermissions,_tmpFavourite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even when a column lookup
                    // or row read throws.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * An empty list means this DAO relies on no type converters; the boolean and nested-object
     * mapping is written out inline above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
