/*
 * Stores release versions, version filters and the cross-reference rows that place versions in a
 * filter in order, in a Room SQLite database, and reads them back as entity objects. Writes go
 * through three INSERT OR REPLACE adapters and three whole-table DELETE statements, all built once
 * in the constructor; reads bind their arguments into a pooled query, map cursor columns by name
 * and release the query in a finally block. Every instance method uses the one RoomDatabase, and
 * each except searchVersions wraps its work in a transaction that commits only after
 * setTransactionSuccessful. The two version inserts return deferred Completables that write on
 * subscription, while every other method blocks the calling thread. Paging runs through the
 * cross-reference table: a filter id selects its rows, sequence orders them, and the join brings
 * in the matching versions.
 */
package com.atlassian.android.jira.core.features.releases.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.jira.core.features.releases.data.local.DbIssuesStatusForFixVersion;
import com.atlassian.android.jira.core.features.releases.data.local.DbVersion;
import com.atlassian.android.jira.core.features.releases.data.local.VersionFilter;
import com.atlassian.android.jira.core.features.releases.data.local.VersionFilterCrossRef;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Backs each VersionsDao operation with fixed SQL against the single RoomDatabase given to the
 * constructor; the adapters and shared statements built there are reused by every later call
 * rather than rebuilt per call.
 */
public final class VersionsDao_Impl implements VersionsDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against, and whose
   * beginTransaction and endTransaction calls bracket the work of each method.
   */
  private final RoomDatabase __db;

  /**
   * Writes DbVersion rows; insertVersion and insertVersions both use it, the only difference being
   * one object or a list.
   */
  private final EntityInsertionAdapter<DbVersion> __insertionAdapterOfDbVersion;

  /**
   * Writes VersionFilter rows for insertVersionFilter; see the nullif handling of the id in its
   * query.
   */
  private final EntityInsertionAdapter<VersionFilter> __insertionAdapterOfVersionFilter;

  /**
   * Writes the rows linking a version to a filter; the sequence it stores is what
   * getVersionsInFilter sorts by and what getLatestSequence takes the maximum of.
   */
  private final EntityInsertionAdapter<VersionFilterCrossRef> __insertionAdapterOfVersionFilterCrossRef;

  /**
   * This and the next two fields are DELETE statements with no WHERE clause, one per table, so
   * each empties its whole table when the matching delete method runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVersions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVersionsCrossRef;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVersionsFilter;

  /**
   * Only builds the adapters and statements; their SQL is supplied through createQuery when a
   * statement is first needed, so nothing is sent to the database here.
   */
  public VersionsDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDbVersion = new EntityInsertionAdapter<DbVersion>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a write that collides with an existing row on a unique or
        // primary key delete that row and insert this one, so saving a version again overwrites it
        // instead of failing. The eighteen placeholders are filled by position in bind below, so
        // the column list and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `DbVersion` (`versionId`,`archived`,`description`,`expand`,`name`,`overdue`,`projectId`,`releaseDate`,`released`,`self`,`startDate`,`userReleaseDate`,`userStartDate`,`lastUpdated`,`done`,`inProgress`,`toDo`,`unmapped`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbVersion value) {
        // Nullable strings are bound as SQL NULL rather than an empty string, and the cursor reads
        // turn NULL back into null, so a null field comes back as null.
        if (value.getVersionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVersionId());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the reads treat any non-zero
        // value as true.
        _tmp = value.getArchived() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getExpand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpand());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // overdue is a nullable Boolean and keeps three states: null is stored as NULL, false as 0
        // and true as 1, and the reads map them back the same way.
        final Integer _tmp_1;
        if (value.getOverdue() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOverdue() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // projectId and lastUpdated are bound with no null branch, so these two columns always
        // receive a number from this adapter.
        stmt.bindLong(7, value.getProjectId());
        if (value.getReleaseDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReleaseDate());
        }
        final int _tmp_2;
        _tmp_2 = value.getReleased() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getSelf() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSelf());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartDate());
        }
        if (value.getUserReleaseDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserReleaseDate());
        }
        if (value.getUserStartDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserStartDate());
        }
        // lastUpdated is bound with bindLong and read back with getLong, so its full long range is
        // kept.
        stmt.bindLong(14, value.getLastUpdated());
        final DbIssuesStatusForFixVersion _tmpIssuesStatusForFixVersion = value.getIssuesStatusForFixVersion();
        if (_tmpIssuesStatusForFixVersion != null) {
          stmt.bindLong(15, _tmpIssuesStatusForFixVersion.getDone());
          stmt.bindLong(16, _tmpIssuesStatusForFixVersion.getInProgress());
          stmt.bindLong(17, _tmpIssuesStatusForFixVersion.getToDo());
          stmt.bindLong(18, _tmpIssuesStatusForFixVersion.getUnmapped());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__insertionAdapterOfVersionFilter = new EntityInsertionAdapter<VersionFilter>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of the bound id when that id is 0, so an object whose
        // id is still 0 does not write a literal 0 key; any other id passes through unchanged. The
        // row id that insertAndReturnId reads back is what insertVersionFilter returns to the
        // caller.
        return "INSERT OR REPLACE INTO `VersionFilter` (`versionFilterId`,`projectId`,`filters`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersionFilter value) {
        stmt.bindLong(1, value.getVersionFilterId());
        stmt.bindLong(2, value.getProjectId());
        if (value.getFilters() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilters());
        }
      }
    };
    this.__insertionAdapterOfVersionFilterCrossRef = new EntityInsertionAdapter<VersionFilterCrossRef>(db) {
      @Override
      public String createQuery() {
        // Unlike VersionFilter, every value here is bound directly, so a versionFilterId of 0 is
        // stored as 0 rather than being turned into NULL.
        return "INSERT OR REPLACE INTO `VersionFilterCrossRef` (`versionId`,`versionFilterId`,`sequence`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersionFilterCrossRef value) {
        stmt.bindLong(1, value.getVersionId());
        stmt.bindLong(2, value.getVersionFilterId());
        // sequence is the sort key that getVersionsInFilter pages by, in ascending order.
        stmt.bindLong(3, value.getSequence());
      }
    };
    // Each SharedSQLiteStatement compiles its DELETE once and hands it out through acquire; the
    // method using it must release it afterwards so the next call can reuse it.
    this.__preparedStmtOfDeleteVersions = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbVersion";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVersionsCrossRef = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VersionFilterCrossRef";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVersionsFilter = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VersionFilter";
        return _query;
      }
    };
  }

  /**
   * Nothing is written when this is called: fromCallable defers the insert until the Completable
   * is subscribed, runs it on the subscribing thread or scheduler, and delivers any exception from
   * the insert or commit as onError. Each new subscription repeats the insert.
   */
  @Override
  public Completable insertVersion(final DbVersion version) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Because the insert sits between beginTransaction and an endTransaction in finally, a
        // failed insert is rolled back; only the setTransactionSuccessful call, reached after the
        // insert returns, lets endTransaction commit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbVersion.insert(version);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on success and failure alike, so the transaction opened above is always ended on
          // this thread even when the insert throws.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Same deferred behaviour as insertVersion, but the whole list is written in one transaction: if
   * any row fails, rows already inserted from the list are rolled back too, and an empty list
   * commits nothing and completes normally.
   */
  @Override
  public Completable insertVersions(final List<DbVersion> versions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs its compiled statement once per element in list order; with INSERT OR
          // REPLACE, two elements that share a key leave the later one in the table.
          __insertionAdapterOfDbVersion.insert(versions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns the row id of the written row.
   * assertNotSuspendingTransaction is Room's check that this blocking call is not made inside a
   * coroutine transaction on this thread, and it throws when it is.
   */
  @Override
  public long insertVersionFilter(final VersionFilter versionFilter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVersionFilter.insertAndReturnId(versionFilter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking like insertVersionFilter; the returned value is the SQLite row id of the written row,
   * not the versionId, versionFilterId or sequence that the row carries.
   */
  @Override
  public long insertVersionFilterCrossRef(final VersionFilterCrossRef versionFilterCrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVersionFilterCrossRef.insertAndReturnId(versionFilterCrossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body, reached through DefaultImpls, inside one transaction opened
   * here, so whatever writes that body makes commit together or, if any of them throws, are all
   * rolled back. Transactions begun by the methods it calls nest inside this one.
   */
  @Override
  public void clearVersionEntities() {
    __db.beginTransaction();
    try {
      VersionsDao.DefaultImpls.clearVersionEntities(VersionsDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the DbVersion table in one statement. The shared statement is acquired before the
   * transaction opens and released in the same finally after endTransaction, so it goes back for
   * reuse even when the delete throws.
   */
  @Override
  public void deleteVersions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVersions.release(_stmt);
    }
  }

  /**
   * Empties the cross-reference table with the same acquire, transaction and release order as
   * deleteVersions.
   */
  @Override
  public void deleteVersionsCrossRef() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersionsCrossRef.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVersionsCrossRef.release(_stmt);
    }
  }

  /**
   * Empties the VersionFilter table with the same acquire, transaction and release order as
   * deleteVersions.
   */
  @Override
  public void deleteVersionsFilter() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersionsFilter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVersionsFilter.release(_stmt);
    }
  }

  /**
   * Looks up one version by its string id and returns null when no row matches. A null id is bound
   * as NULL, and versionId == NULL is never true in SQL, so a null id also returns null. The read
   * is wrapped in a transaction that is marked successful before the method returns.
   */
  @Override
  public DbVersion getVersion(final String id) {
    final String _sql = "SELECT * FROM DbVersion WHERE versionId == ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; release in the
    // inner finally hands it back to the pool, so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false asks for the cursor as the query returns it rather than a copied one, and null
      // passes no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indices are resolved by column name once, before any row is read, and
        // getColumnIndexOrThrow throws when the result lacks a column, so a renamed column fails
        // here rather than filling the wrong field.
        final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
        final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
        final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
        final int _cursorIndexOfReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "released");
        final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfUserReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userReleaseDate");
        final int _cursorIndexOfUserStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userStartDate");
        final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
        final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
        final int _cursorIndexOfToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "toDo");
        final int _cursorIndexOfUnmapped = CursorUtil.getColumnIndexOrThrow(_cursor, "unmapped");
        final DbVersion _result;
        // Only the first row is used; moveToFirst returns false on an empty result, which becomes
        // null.
        if(_cursor.moveToFirst()) {
          final String _tmpVersionId;
          if (_cursor.isNull(_cursorIndexOfVersionId)) {
            _tmpVersionId = null;
          } else {
            _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
          }
          final boolean _tmpArchived;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfArchived);
          // Any non-zero stored value reads as true, so 1 and 7 both give true and only 0 gives
          // false.
          _tmpArchived = _tmp != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpExpand;
          if (_cursor.isNull(_cursorIndexOfExpand)) {
            _tmpExpand = null;
          } else {
            _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final Boolean _tmpOverdue;
          final Integer _tmp_1;
          // The nullable overdue column is checked for NULL before getInt, so NULL stays null
          // rather than becoming false: NULL gives null, 0 gives false and 1 gives true.
          if (_cursor.isNull(_cursorIndexOfOverdue)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfOverdue);
          }
          if (_tmp_1 == null) {
            _tmpOverdue = null;
          } else {
            _tmpOverdue = _tmp_1 != 0;
          }
          final int _tmpProjectId;
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
          final String _tmpReleaseDate;
          if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
            _tmpReleaseDate = null;
          } else {
            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
          }
          final boolean _tmpReleased;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfReleased);
          _tmpReleased = _tmp_2 != 0;
          final String _tmpSelf;
          if (_cursor.isNull(_cursorIndexOfSelf)) {
            _tmpSelf = null;
          } else {
            _tmpSelf = _cursor.getString(_cursorIndexOfSelf);
          }
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpUserReleaseDate;
          if (_cursor.isNull(_cursorIndexOfUserReleaseDate)) {
            _tmpUserReleaseDate = null;
          } else {
            _tmpUserReleaseDate = _cursor.getString(_cursorIndexOfUserReleaseDate);
          }
          final String _tmpUserStartDate;
          if (_cursor.isNull(_cursorIndexOfUserStartDate)) {
            _tmpUserStartDate = null;
          } else {
            _tmpUserStartDate = _cursor.getString(_cursorIndexOfUserStartDate);
          }
          final long _tmpLastUpdated;
          _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          final DbIssuesStatusForFixVersion _tmpIssuesStatusForFixVersion;
          // The issue counts are rebuilt unless all four columns are NULL, which is the pattern
          // bind writes for a null object; a row with any one of them set gets an object built
          // from all four getInt reads.
          if (!(_cursor.isNull(_cursorIndexOfDone) && _cursor.isNull(_cursorIndexOfInProgress) && _cursor.isNull(_cursorIndexOfToDo) && _cursor.isNull(_cursorIndexOfUnmapped))) {
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final int _tmpInProgress;
            _tmpInProgress = _cursor.getInt(_cursorIndexOfInProgress);
            final int _tmpToDo;
            _tmpToDo = _cursor.getInt(_cursorIndexOfToDo);
            final int _tmpUnmapped;
            _tmpUnmapped = _cursor.getInt(_cursorIndexOfUnmapped);
            _tmpIssuesStatusForFixVersion = new DbIssuesStatusForFixVersion(_tmpDone,_tmpInProgress,_tmpToDo,_tmpUnmapped);
          }  else  {
            _tmpIssuesStatusForFixVersion = null;
          }
          // The constructor takes the issue counts as its second argument, so the argument order
          // here follows DbVersion's constructor rather than the table's column order.
          _result = new DbVersion(_tmpVersionId,_tmpIssuesStatusForFixVersion,_tmpArchived,_tmpDescription,_tmpExpand,_tmpName,_tmpOverdue,_tmpProjectId,_tmpReleaseDate,_tmpReleased,_tmpSelf,_tmpStartDate,_tmpUserReleaseDate,_tmpUserStartDate,_tmpLastUpdated);
        } else {
          _result = null;
        }
        // Marked successful only after the row is mapped; if mapping throws, the cursor and query
        // are released in the inner finally, then endTransaction in the outer finally rolls back
        // and the exception propagates.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every version of one project whose name or description matches query under SQL LIKE.
   * The same string fills both LIKE placeholders and no wildcards are added, so a substring search
   * needs a value such as %beta%, which matches a name of Beta 2 because SQLite LIKE ignores ASCII
   * case by default; a plain beta matches only the whole text. Unlike the other reads, no
   * transaction is opened here.
   */
  @Override
  public List<DbVersion> searchVersions(final long projectId, final String query) {
    final String _sql = "SELECT * FROM DbVersion WHERE projectId == ? AND (name LIKE ? OR description LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    // A null query makes both LIKE tests NULL, so no row passes the WHERE clause and the list
    // comes back empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "released");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfUserReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userReleaseDate");
      final int _cursorIndexOfUserStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userStartDate");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
      final int _cursorIndexOfToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "toDo");
      final int _cursorIndexOfUnmapped = CursorUtil.getColumnIndexOrThrow(_cursor, "unmapped");
      // getCount only presizes the list; an empty result gives an empty list, not null.
      final List<DbVersion> _result = new ArrayList<DbVersion>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once; the query has no
      // ORDER BY, so the order of the returned list is not fixed.
      while(_cursor.moveToNext()) {
        final DbVersion _item;
        final String _tmpVersionId;
        if (_cursor.isNull(_cursorIndexOfVersionId)) {
          _tmpVersionId = null;
        } else {
          _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
        }
        final boolean _tmpArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpExpand;
        if (_cursor.isNull(_cursorIndexOfExpand)) {
          _tmpExpand = null;
        } else {
          _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpOverdue;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOverdue)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOverdue);
        }
        if (_tmp_1 == null) {
          _tmpOverdue = null;
        } else {
          _tmpOverdue = _tmp_1 != 0;
        }
        final int _tmpProjectId;
        _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final boolean _tmpReleased;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReleased);
        _tmpReleased = _tmp_2 != 0;
        final String _tmpSelf;
        if (_cursor.isNull(_cursorIndexOfSelf)) {
          _tmpSelf = null;
        } else {
          _tmpSelf = _cursor.getString(_cursorIndexOfSelf);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpUserReleaseDate;
        if (_cursor.isNull(_cursorIndexOfUserReleaseDate)) {
          _tmpUserReleaseDate = null;
        } else {
          _tmpUserReleaseDate = _cursor.getString(_cursorIndexOfUserReleaseDate);
        }
        final String _tmpUserStartDate;
        if (_cursor.isNull(_cursorIndexOfUserStartDate)) {
          _tmpUserStartDate = null;
        } else {
          _tmpUserStartDate = _cursor.getString(_cursorIndexOfUserStartDate);
        }
        final long _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        final DbIssuesStatusForFixVersion _tmpIssuesStatusForFixVersion;
        // Same all-four-NULL rule as in getVersion: one set count column is enough to build the
        // object.
        if (!(_cursor.isNull(_cursorIndexOfDone) && _cursor.isNull(_cursorIndexOfInProgress) && _cursor.isNull(_cursorIndexOfToDo) && _cursor.isNull(_cursorIndexOfUnmapped))) {
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          final int _tmpInProgress;
          _tmpInProgress = _cursor.getInt(_cursorIndexOfInProgress);
          final int _tmpToDo;
          _tmpToDo = _cursor.getInt(_cursorIndexOfToDo);
          final int _tmpUnmapped;
          _tmpUnmapped = _cursor.getInt(_cursorIndexOfUnmapped);
          _tmpIssuesStatusForFixVersion = new DbIssuesStatusForFixVersion(_tmpDone,_tmpInProgress,_tmpToDo,_tmpUnmapped);
        }  else  {
          _tmpIssuesStatusForFixVersion = null;
        }
        _item = new DbVersion(_tmpVersionId,_tmpIssuesStatusForFixVersion,_tmpArchived,_tmpDescription,_tmpExpand,_tmpName,_tmpOverdue,_tmpProjectId,_tmpReleaseDate,_tmpReleased,_tmpSelf,_tmpStartDate,_tmpUserReleaseDate,_tmpUserStartDate,_tmpLastUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the filter stored for a project under an exact filters string; == compares the whole
   * text, so the same filters written in a different form form a different row. A null filters
   * never matches and, like no match at all, returns null.
   */
  @Override
  public VersionFilter getVersionFilter(final long projectId, final String filters) {
    final String _sql = "SELECT * FROM VersionFilter WHERE projectId == ? AND filters == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    if (filters == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filters);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfVersionFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionFilterId");
        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
        final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
        final VersionFilter _result;
        // Only the first matching row is used; if several rows share a project and filters string,
        // the query does not fix which one comes first.
        if(_cursor.moveToFirst()) {
          final long _tmpVersionFilterId;
          _tmpVersionFilterId = _cursor.getLong(_cursorIndexOfVersionFilterId);
          final long _tmpProjectId;
          _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
          final String _tmpFilters;
          if (_cursor.isNull(_cursorIndexOfFilters)) {
            _tmpFilters = null;
          } else {
            _tmpFilters = _cursor.getString(_cursorIndexOfFilters);
          }
          _result = new VersionFilter(_tmpVersionFilterId,_tmpProjectId,_tmpFilters);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the link between one filter and one version, or null if that version has no row for
   * that filter; when several rows match, only the first is returned.
   */
  @Override
  public VersionFilterCrossRef getVersionFilterCrossRef(final long versionFilterId, final int versionId) {
    final String _sql = "SELECT * FROM VersionFilterCrossRef WHERE versionFilterId == ? AND versionId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, versionFilterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, versionId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
        final int _cursorIndexOfVersionFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionFilterId");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
        final VersionFilterCrossRef _result;
        if(_cursor.moveToFirst()) {
          final int _tmpVersionId;
          _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
          final long _tmpVersionFilterId;
          _tmpVersionFilterId = _cursor.getLong(_cursorIndexOfVersionFilterId);
          final int _tmpSequence;
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
          _result = new VersionFilterCrossRef(_tmpVersionId,_tmpVersionFilterId,_tmpSequence);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one page of the versions linked to a filter, in ascending sequence. The inner join
   * drops any version without a cross-reference row for this filter, and any cross-reference whose
   * versionId has no DbVersion row. With startAt 20 and maxResults 10, the first 20 linked rows by
   * sequence are skipped and up to the next 10, the 21st to the 30th, are returned.
   */
  @Override
  public List<DbVersion> getVersionsInFilter(final long versionFilterId, final int startAt,
      final int maxResults) {
    // versionFilterId is unqualified, but only VersionFilterCrossRef has that column, so the test
    // applies to the cross-reference side; for an inner join, placing it in the ON clause filters
    // the same way a WHERE clause would.
    final String _sql = "SELECT * FROM DbVersion INNER JOIN VersionFilterCrossRef ON DbVersion.versionId == VersionFilterCrossRef.versionId AND versionFilterId == ? ORDER BY VersionFilterCrossRef.sequence LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, versionFilterId);
    // Bind order follows the SQL text, LIMIT before OFFSET, so maxResults goes to slot 2 and
    // startAt to slot 3 even though the parameters arrive in the other order. In SQLite a negative
    // LIMIT means no upper bound.
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxResults);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startAt);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
        final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
        final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
        final int _cursorIndexOfReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "released");
        final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfUserReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userReleaseDate");
        final int _cursorIndexOfUserStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userStartDate");
        final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
        final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
        final int _cursorIndexOfToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "toDo");
        final int _cursorIndexOfUnmapped = CursorUtil.getColumnIndexOrThrow(_cursor, "unmapped");
        // the join repeats the versionId column of VersionFilterCrossRef
        final int _cursorIndexOfVersionId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
        final List<DbVersion> _result = new ArrayList<DbVersion>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DbVersion _item;
          final String _tmpVersionId;
          if (_cursor.isNull(_cursorIndexOfVersionId)) {
            _tmpVersionId = null;
          } else {
            _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
          }
          final boolean _tmpArchived;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfArchived);
          _tmpArchived = _tmp != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpExpand;
          if (_cursor.isNull(_cursorIndexOfExpand)) {
            _tmpExpand = null;
          } else {
            _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final Boolean _tmpOverdue;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfOverdue)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfOverdue);
          }
          if (_tmp_1 == null) {
            _tmpOverdue = null;
          } else {
            _tmpOverdue = _tmp_1 != 0;
          }
          final int _tmpProjectId;
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
          final String _tmpReleaseDate;
          if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
            _tmpReleaseDate = null;
          } else {
            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
          }
          final boolean _tmpReleased;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfReleased);
          _tmpReleased = _tmp_2 != 0;
          final String _tmpSelf;
          if (_cursor.isNull(_cursorIndexOfSelf)) {
            _tmpSelf = null;
          } else {
            _tmpSelf = _cursor.getString(_cursorIndexOfSelf);
          }
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpUserReleaseDate;
          if (_cursor.isNull(_cursorIndexOfUserReleaseDate)) {
            _tmpUserReleaseDate = null;
          } else {
            _tmpUserReleaseDate = _cursor.getString(_cursorIndexOfUserReleaseDate);
          }
          final String _tmpUserStartDate;
          if (_cursor.isNull(_cursorIndexOfUserStartDate)) {
            _tmpUserStartDate = null;
          } else {
            _tmpUserStartDate = _cursor.getString(_cursorIndexOfUserStartDate);
          }
          final long _tmpLastUpdated;
          _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          if (!_cursor.isNull(_cursorIndexOfVersionId_1)) {
            _cursor.getString(_cursorIndexOfVersionId_1);
          }
          final DbIssuesStatusForFixVersion _tmpIssuesStatusForFixVersion;
          if (!(_cursor.isNull(_cursorIndexOfDone) && _cursor.isNull(_cursorIndexOfInProgress) && _cursor.isNull(_cursorIndexOfToDo) && _cursor.isNull(_cursorIndexOfUnmapped))) {
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final int _tmpInProgress;
            _tmpInProgress = _cursor.getInt(_cursorIndexOfInProgress);
            final int _tmpToDo;
            _tmpToDo = _cursor.getInt(_cursorIndexOfToDo);
            final int _tmpUnmapped;
            _tmpUnmapped = _cursor.getInt(_cursorIndexOfUnmapped);
            _tmpIssuesStatusForFixVersion = new DbIssuesStatusForFixVersion(_tmpDone,_tmpInProgress,_tmpToDo,_tmpUnmapped);
          }  else  {
            _tmpIssuesStatusForFixVersion = null;
          }
          _item = new DbVersion(_tmpVersionId,_tmpIssuesStatusForFixVersion,_tmpArchived,_tmpDescription,_tmpExpand,_tmpName,_tmpOverdue,_tmpProjectId,_tmpReleaseDate,_tmpReleased,_tmpSelf,_tmpStartDate,_tmpUserReleaseDate,_tmpUserStartDate,_tmpLastUpdated);
          _result.add(_item);
        }
        // Only the version columns of each joined row become part of the result; sequence decides
        // the order inside SQL and is not itself returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the largest sequence stored for a filter; sequences 1, 2 and 5 give 5. MAX over no
   * matching rows still yields one row whose value is NULL, so an empty filter also takes the
   * moveToFirst branch and returns what getInt gives for NULL; the 0 fallback covers only a cursor
   * with no row at all.
   */
  @Override
  public int getLatestSequence(final long versionFilterId) {
    final String _sql = "SELECT MAX(sequence) FROM VersionFilterCrossRef WHERE versionFilterId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, versionFilterId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if(_cursor.moveToFirst()) {
          // Column 0 is the single MAX expression, so there is no column name to look up.
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the type converters this DAO relies on. The list is empty because every field is bound
   * and read with the cursor's own string, int and long calls, and booleans are turned into 0 and
   * 1 inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
