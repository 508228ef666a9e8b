/*
 * Stores one quick-access header and its item rows in SQLite through Room, and exposes each
 * operation as a suspend-style method that takes a Continuation. The two insertion adapters write
 * rows with INSERT OR REPLACE, and the shared DELETE statement empties the item table. Each write
 * runs inside its own transaction. The read method loads the header rows and gathers their ids
 * into a map. It then fills that map with matching items in batched IN queries and joins the first
 * header with its list. The combined insert runs the interface's default body inside one Room
 * transaction.
 */
package com.atlassian.android.jira.core.features.home.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickAccessDao_Impl implements QuickAccessDao {
  // Every adapter and statement below is compiled against this database, and every public method
  // runs its work through it.
  private final RoomDatabase db;

  // Reusable insert for header rows; each call binds one DbQuickAccess into the compiled statement
  // from createQuery.
  private final EntityInsertionAdapter<DbQuickAccess> __insertionAdapterOfDbQuickAccess;

  // Reusable insert for item rows, with the nested attributes object spread over flat columns.
  private final EntityInsertionAdapter<DbQuickAccessItem> __insertionAdapterOfDbQuickAccessItem;

  // Pooled compiled DELETE; callers must pair acquire with release so the statement returns to the
  // pool.
  private final SharedSQLiteStatement __preparedStmtOfClearQuickAccessItem;

  public QuickAccessDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbQuickAccess = new EntityInsertionAdapter<DbQuickAccess>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a primary key or unique constraint, SQLite deletes the old row and
        // inserts this one, so writing a header twice overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `quickaccess` (`id`,`name`,`viewAllTitle`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbQuickAccess value) {
        // Placeholders are 1-based and follow the column order in the query. Android's bindString
        // rejects null, so each nullable field is bound as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getViewAllTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewAllTitle());
        }
      }
    };
    this.__insertionAdapterOfDbQuickAccessItem = new EntityInsertionAdapter<DbQuickAccessItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbQuickAccessItem` (`id`,`quickAccessId`,`avatarUrl`,`favourite`,`metadata`,`viewTimeAgo`,`title`,`type`,`url`,`attributes_containerId`,`attributes_containerName`,`attributes_nextgen`,`attributes_parentType`,`attributes_projectKey`,`attributes_projectType`,`attributes_projectId`,`attributes_queuesLabel`,`attributes_queuesCategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbQuickAccessItem value) {
        // The id is a primitive, so it is bound directly with no null check.
        stmt.bindLong(1, value.getId());
        if (value.getQuickAccessId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuickAccessId());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path turns
        // any non-zero value back into true.
        _tmp = value.getFavourite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getMetadata() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetadata());
        }
        // viewTimeAgo is a primitive long and is always bound, never NULL.
        stmt.bindLong(6, value.getViewTimeAgo());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        // The attributes object occupies columns 10 to 18. A null attributes object writes NULL
        // into all nine columns.
        final DbQuickAccessAttributes _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getContainerId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttributes.getContainerId());
          }
          if (_tmpAttributes.getContainerName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttributes.getContainerName());
          }
          if (_tmpAttributes.getNextgen() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAttributes.getNextgen());
          }
          if (_tmpAttributes.getParentType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAttributes.getParentType());
          }
          if (_tmpAttributes.getProjectKey() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAttributes.getProjectKey());
          }
          if (_tmpAttributes.getProjectType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAttributes.getProjectType());
          }
          if (_tmpAttributes.getProjectId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAttributes.getProjectId());
          }
          if (_tmpAttributes.getQueuesLabel() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAttributes.getQueuesLabel());
          }
          if (_tmpAttributes.getQueuesCategory() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAttributes.getQueuesCategory());
          }
        } else {
          // On reading, a row whose nine attribute columns are all NULL gets null attributes. So
          // an attributes object whose fields are all null also comes back as null, not as an
          // empty object.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__preparedStmtOfClearQuickAccessItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every item row is removed whatever its quickAccessId;
        // header rows in quickaccess are not touched.
        final String _query = "DELETE FROM DbQuickAccessItem";
        return _query;
      }
    };
  }

  @Override
  public Object insertDbQuickAccess(final DbQuickAccess dbQuickAccess,
      Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional for Room's dispatcher. The callable runs off
    // the caller's thread, and the continuation resumes with Unit once it returns.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfDbQuickAccess.insert(dbQuickAccess);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertDbQuickAccessItem(final DbQuickAccessItem dbQuickAccessItem,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbQuickAccessItem.insert(dbQuickAccessItem);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertDbQuickAccessAndItems(final DbQuickAccess dbQuickAccess,
      final List<DbQuickAccessItem> items, Continuation<? super Unit> continuation) {
    // withTransaction opens one transaction around the default body. The begin and end calls
    // inside the single-row inserts then nest in it and commit or roll back together.
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        // Passing this makes the default body call back into this class's methods, so its writes
        // go through the adapters above.
        return QuickAccessDao.DefaultImpls.insertDbQuickAccessAndItems(QuickAccessDao_Impl.this, dbQuickAccess, items, transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public Object clearQuickAccessItem(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuickAccessItem.acquire();
        db.beginTransaction();
        try {
          // The affected-row count that executeUpdateDelete returns is discarded.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClearQuickAccessItem.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getQuickAccessWithItems(
      Continuation<? super DbQuickAccessWithItems> continuation) {
    // Selects every header row, but only the first one reaches the result.
    final String _sql = "SELECT * FROM quickaccess";
    // The pooled query has zero bind arguments; it is released in the inner finally block once the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<DbQuickAccessWithItems>() {
      @Override
      public DbQuickAccessWithItems call() throws Exception {
        // The header read and the item fetch share one transaction, so both see the same database
        // state.
        db.beginTransaction();
        try {
          Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfViewAllTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "viewAllTitle");
            // Keys are header ids and values are item lists. The lists are created here and filled
            // in place by the fetch helper.
            final ArrayMap<String, ArrayList<DbQuickAccessItem>> _collectionItems = new ArrayMap<String, ArrayList<DbQuickAccessItem>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A duplicate header id reuses the same list. A NULL id becomes a null key, which
              // ArrayMap allows.
              if (!_collectionItems.containsKey(_tmpKey)) {
                _collectionItems.put(_tmpKey, new ArrayList<DbQuickAccessItem>());
              }
            }
            // The first pass consumed the cursor, so it is rewound before the rows are read again.
            _cursor.moveToPosition(-1);
            // One call loads items for every gathered id, which avoids one query per header.
            fetchDbQuickAccessItemsByQuickAccessId(_collectionItems);
            final DbQuickAccessWithItems _result;
            // An empty quickaccess table gives a null result. With several rows, only the first is
            // mapped.
            if (_cursor.moveToFirst()) {
              final DbQuickAccess _tmpQuickAccess;
              // The header is null only when all three columns are NULL; its item list is still
              // looked up and returned.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfViewAllTitle))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpViewAllTitle;
                if (_cursor.isNull(_cursorIndexOfViewAllTitle)) {
                  _tmpViewAllTitle = null;
                } else {
                  _tmpViewAllTitle = _cursor.getString(_cursorIndexOfViewAllTitle);
                }
                _tmpQuickAccess = new DbQuickAccess(_tmpId,_tmpName,_tmpViewAllTitle);
              } else {
                _tmpQuickAccess = null;
              }
              final ArrayList<DbQuickAccessItem> _tmpItemsCollection;
              final String _tmpKey_1;
              // Every id seen in the first pass has a map entry, so the lookup normally finds a
              // list. The fallback below still guarantees a non-null list.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
              final ArrayList<DbQuickAccessItem> _tmpItems;
              if(_tmpItemsCollection == null) {
                _tmpItems = new ArrayList<DbQuickAccessItem>();
              } else {
                _tmpItems = _tmpItemsCollection;
              }
              _result = new DbQuickAccessWithItems(_tmpQuickAccess,_tmpItems);
            } else {
              _result = null;
            }
            // Success is marked before returning. The cursor and query are then released in the
            // inner finally block before endTransaction runs.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because none of these entities need type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in the map the items whose quickAccessId equals its key, and ignores rows
  // whose key is not in the map. For example, keys {"a","b"} produce the query WHERE quickAccessId
  // IN (?,?).
  private void fetchDbQuickAccessItemsByQuickAccessId(
      final ArrayMap<String, ArrayList<DbQuickAccessItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns early, so no query with an empty IN () list is ever built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bind parameters, so large key sets are fetched in batches
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied into chunks of at most MAX_BIND_PARAMETER_CNT, and each chunk is fetched
      // recursively. With N as the cap and 2N+5 keys, the result is three calls of N, N and 5
      // keys. Each chunk holds the outer map's own lists, so items added during recursion land in
      // the caller's map.
      ArrayMap<String, ArrayList<DbQuickAccessItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<DbQuickAccessItem>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed at once, and a fresh map starts the next one.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchDbQuickAccessItemsByQuickAccessId(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DbQuickAccessItem>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining partial chunk; a key count that divides exactly by the cap leaves
      // nothing here.
      if(_tmpIndex > 0) {
        fetchDbQuickAccessItemsByQuickAccessId(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`quickAccessId`,`avatarUrl`,`favourite`,`metadata`,`viewTimeAgo`,`title`,`type`,`url`,`attributes_containerId`,`attributes_containerName`,`attributes_nextgen`,`attributes_parentType`,`attributes_projectKey`,`attributes_projectType`,`attributes_projectId`,`attributes_queuesLabel`,`attributes_queuesCategory` FROM `DbQuickAccessItem` WHERE `quickAccessId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one comma-separated ? for each key, so the placeholder count matches the bind loop
    // below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in the key set's iteration order, starting at index 1. A null key is
    // bound as NULL, and IN (NULL) matches no rows, so its list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This query is run without a cancellation signal, and the false flag means the cursor is used
    // as the database returns it.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent. The method then returns with the
      // lists unchanged, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quickAccessId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the column order of the SELECT above; reordering that column
      // list means renumbering all eighteen.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfQuickAccessId = 1;
      final int _cursorIndexOfAvatarUrl = 2;
      final int _cursorIndexOfFavourite = 3;
      final int _cursorIndexOfMetadata = 4;
      final int _cursorIndexOfViewTimeAgo = 5;
      final int _cursorIndexOfTitle = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfUrl = 8;
      final int _cursorIndexOfAttributesContainerId = 9;
      final int _cursorIndexOfAttributesContainerName = 10;
      final int _cursorIndexOfAttributesNextgen = 11;
      final int _cursorIndexOfAttributesParentType = 12;
      final int _cursorIndexOfAttributesProjectKey = 13;
      final int _cursorIndexOfAttributesProjectType = 14;
      final int _cursorIndexOfAttributesProjectId = 15;
      final int _cursorIndexOfAttributesQueuesLabel = 16;
      final int _cursorIndexOfAttributesQueuesCategory = 17;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose key has no entry in the map is skipped.
        final ArrayList<DbQuickAccessItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DbQuickAccessItem _item_1;
          final int _tmpId;
          // The id column is read with getInt, though the insert binds it with bindLong.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpQuickAccessId;
          if (_cursor.isNull(_cursorIndexOfQuickAccessId)) {
            _tmpQuickAccessId = null;
          } else {
            _tmpQuickAccessId = _cursor.getString(_cursorIndexOfQuickAccessId);
          }
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final boolean _tmpFavourite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFavourite);
          // Any non-zero stored value reads as true, matching the 1 and 0 the insert writes.
          _tmpFavourite = _tmp != 0;
          final String _tmpMetadata;
          if (_cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
          }
          final long _tmpViewTimeAgo;
          // viewTimeAgo is read as a long, matching the bindLong used on insert.
          _tmpViewTimeAgo = _cursor.getLong(_cursorIndexOfViewTimeAgo);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final DbQuickAccessAttributes _tmpAttributes;
          // The attributes object is built when at least one of its nine columns is non-NULL, and
          // is null otherwise. This is the read side of the all-NULL binding in the insert
          // adapter.
          if (!(_cursor.isNull(_cursorIndexOfAttributesContainerId) && _cursor.isNull(_cursorIndexOfAttributesContainerName) && _cursor.isNull(_cursorIndexOfAttributesNextgen) && _cursor.isNull(_cursorIndexOfAttributesParentType) && _cursor.isNull(_cursorIndexOfAttributesProjectKey) && _cursor.isNull(_cursorIndexOfAttributesProjectType) && _cursor.isNull(_cursorIndexOfAttributesProjectId) && _cursor.isNull(_cursorIndexOfAttributesQueuesLabel) && _cursor.isNull(_cursorIndexOfAttributesQueuesCategory))) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfAttributesContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfAttributesContainerId);
            }
            final String _tmpContainerName;
            if (_cursor.isNull(_cursorIndexOfAttributesContainerName)) {
              _tmpContainerName = null;
            } else {
              _tmpContainerName = _cursor.getString(_cursorIndexOfAttributesContainerName);
            }
            final String _tmpNextgen;
            if (_cursor.isNull(_cursorIndexOfAttributesNextgen)) {
              _tmpNextgen = null;
            } else {
              _tmpNextgen = _cursor.getString(_cursorIndexOfAttributesNextgen);
            }
            final String _tmpParentType;
            if (_cursor.isNull(_cursorIndexOfAttributesParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfAttributesParentType);
            }
            final String _tmpProjectKey;
            if (_cursor.isNull(_cursorIndexOfAttributesProjectKey)) {
              _tmpProjectKey = null;
            } else {
              _tmpProjectKey = _cursor.getString(_cursorIndexOfAttributesProjectKey);
            }
            final String _tmpProjectType;
            if (_cursor.isNull(_cursorIndexOfAttributesProjectType)) {
              _tmpProjectType = null;
            } else {
              _tmpProjectType = _cursor.getString(_cursorIndexOfAttributesProjectType);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfAttributesProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfAttributesProjectId);
            }
            final String _tmpQueuesLabel;
            if (_cursor.isNull(_cursorIndexOfAttributesQueuesLabel)) {
              _tmpQueuesLabel = null;
            } else {
              _tmpQueuesLabel = _cursor.getString(_cursorIndexOfAttributesQueuesLabel);
            }
            final String _tmpQueuesCategory;
            if (_cursor.isNull(_cursorIndexOfAttributesQueuesCategory)) {
              _tmpQueuesCategory = null;
            } else {
              _tmpQueuesCategory = _cursor.getString(_cursorIndexOfAttributesQueuesCategory);
            }
            _tmpAttributes = new DbQuickAccessAttributes(_tmpContainerId,_tmpContainerName,_tmpNextgen,_tmpParentType,_tmpProjectKey,_tmpProjectType,_tmpProjectId,_tmpQueuesLabel,_tmpQueuesCategory);
          } else {
            _tmpAttributes = null;
          }
          // The constructor takes its arguments in a different order from the columns: attributes
          // comes second, straight after id.
          _item_1 = new DbQuickAccessItem(_tmpId,_tmpAttributes,_tmpQuickAccessId,_tmpAvatarUrl,_tmpFavourite,_tmpMetadata,_tmpViewTimeAgo,_tmpTitle,_tmpType,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor closes whether the loop ends normally, throws, or leaves through the early
      // return.
      _cursor.close();
    }
  }
}
