/*
 * Room data access for incidents: chat channels of an issue, incidents attached to a project or an
 * issue, and a per-project configuration row and open-incident summary. Writes go through INSERT
 * OR REPLACE adapters built once in the constructor, each run inside a transaction by
 * CoroutinesRoom.execute, which suspends the caller until the work finishes. Reads bind their
 * arguments to a RoomSQLiteQuery, run it on the same database, and map each cursor row back into
 * Db* objects. Project and issue incidents share one 14-column incident layout: __bindIncident
 * writes it from column 2 and __queryIncidents reads it back by column name. Text-encoded times go
 * through TypeConversions, while configuration and summary timestamps are stored as numbers
 * through the shared DateTimeConverter.
 */
package com.atlassian.android.jira.core.incidents.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.jira.core.common.internal.data.DateTimeConverter;
import com.atlassian.android.jira.core.incidents.data.IncidentPriority;
import com.atlassian.android.jira.core.incidents.data.IncidentStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IncidentsDao_Impl extends IncidentsDao {
  // Every adapter, shared statement and query in this class runs against this database, and every
  // transaction begins and ends on it.
  private final RoomDatabase __db;

  // Compiled once and reused for each write; INSERT OR REPLACE means a row that clashes with an
  // existing unique key is replaced rather than failing the insert.
  private final EntityInsertionAdapter<DbIssueChatChannel> __insertionAdapterOfDbIssueChatChannel;

  private final EntityInsertionAdapter<DbProjectIncident> __insertionAdapterOfDbProjectIncident;

  private final EntityInsertionAdapter<DbIssueIncident> __insertionAdapterOfDbIssueIncident;

  private final EntityInsertionAdapter<DbConfiguration> __insertionAdapterOfDbConfiguration;

  private final EntityInsertionAdapter<DbIncidentsSummary> __insertionAdapterOfDbIncidentsSummary;

  // Used only for the configuration and summary timestamps, which are stored as Long columns;
  // incident and chat channel times are stored as text through TypeConversions instead.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Fixed-SQL delete that is acquired and released per call, so the compiled statement can be
  // reused instead of recompiled.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIssueIncidents;

  public IncidentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the issue id first and then the embedded chat channel's ten fields. A null chat
    // channel writes NULL into columns 2 to 11, leaving a row that holds only its issueId.
    this.__insertionAdapterOfDbIssueChatChannel = new EntityInsertionAdapter<DbIssueChatChannel>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow the column list left to right, so bind index 1 is issueId
        // and index 11 is timestamp; a new column must be added at the same position in both.
        return "INSERT OR REPLACE INTO `issue_chat_channels_rel` (`issueId`,`connectionId`,`workspaceId`,`issuerId`,`externalChannelId`,`name`,`active`,`chatType`,`description`,`channelLink`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbIssueChatChannel value) {
        stmt.bindLong(1, value.getIssueId());
        final DbChatChannel _tmpChatChannel = value.getChatChannel();
        if(_tmpChatChannel != null) {
          stmt.bindString(2, _tmpChatChannel.getConnectionId());
          stmt.bindString(3, _tmpChatChannel.getWorkspaceId());
          stmt.bindString(4, _tmpChatChannel.getIssuerId());
          stmt.bindString(5, _tmpChatChannel.getExternalChannelId());
          stmt.bindString(6, _tmpChatChannel.getName());
          final int _tmp;
          // Booleans are stored as 1 or 0; getIssueChatChannels turns any nonzero value back into
          // true.
          _tmp = _tmpChatChannel.getActive() ? 1 : 0;
          stmt.bindLong(7, _tmp);
          stmt.bindString(8, _tmpChatChannel.getChatType());
          // Description is the only chat channel field checked for null here, matching the isNull
          // check on read.
          if (_tmpChatChannel.getDescription() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpChatChannel.getDescription());
          }
          stmt.bindString(10, _tmpChatChannel.getChannelLink());
          // Stored as text; getIssueChatChannels reverses it with TypeConversions.toDateTime.
          stmt.bindString(11, TypeConversions.fromDateTime(_tmpChatChannel.getTimestamp()));
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__insertionAdapterOfDbProjectIncident = new EntityInsertionAdapter<DbProjectIncident>(__db) {
      @Override
      public String createQuery() {
        // Column 1 is the owning projectId; columns 2 to 15 are the incident layout filled by
        // __bindIncident.
        return "INSERT OR REPLACE INTO `project_incidents_rel` (`projectId`,`id`,`key`,`priority`,`message`,`link`,`status`,`createdAt`,`timestamp`,`service_id`,`service_name`,`service_description`,`team_id`,`team_name`,`team_description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProjectIncident value) {
        stmt.bindString(1, value.getProjectId());
        // Starting the incident at index 2 puts id at 2 and team_description at 15, the last of
        // the fifteen placeholders.
        __bindIncident(stmt, 2, value.getIncident());
      }
    };
    this.__insertionAdapterOfDbIssueIncident = new EntityInsertionAdapter<DbIssueIncident>(__db) {
      @Override
      public String createQuery() {
        // Same incident layout as the project table, with a numeric issueId as the parent key in
        // column 1.
        return "INSERT OR REPLACE INTO `issue_incidents_rel` (`issueId`,`id`,`key`,`priority`,`message`,`link`,`status`,`createdAt`,`timestamp`,`service_id`,`service_name`,`service_description`,`team_id`,`team_name`,`team_description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbIssueIncident value) {
        // The issue id is bound as a long, while the project variant binds its projectId as a
        // string.
        stmt.bindLong(1, value.getIssueId());
        __bindIncident(stmt, 2, value.getIncident());
      }
    };
    this.__insertionAdapterOfDbConfiguration = new EntityInsertionAdapter<DbConfiguration>(__db) {
      @Override
      public String createQuery() {
        // One row per projectId; writing again for the same project replaces the earlier row.
        return "INSERT OR REPLACE INTO `INCIDENT_CONFIGURATION` (`projectId`,`isOpsgenieIncidentEnabled`,`isOpsgenieLinked`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbConfiguration value) {
        stmt.bindString(1, value.getProjectId());
        final int _tmp;
        // Both flags go in as 1 or 0 and getConfiguration reads them back with a nonzero test.
        _tmp = value.isOpsgenieIncidentEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpsgenieLinked() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final Long _tmp_2;
        // The converter turns the DateTime into a Long; a null result is stored as SQL NULL, which
        // getConfiguration maps back through the same converter.
        _tmp_2 = __dateTimeConverter.from(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfDbIncidentsSummary = new EntityInsertionAdapter<DbIncidentsSummary>(__db) {
      @Override
      public String createQuery() {
        // Open count and timestamp per project; a new write for the same project replaces the old
        // summary.
        return "INSERT OR REPLACE INTO `ops_summary` (`projectId`,`open`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbIncidentsSummary value) {
        stmt.bindString(1, value.getProjectId());
        stmt.bindLong(2, value.getOpen());
        final Long _tmp;
        _tmp = __dateTimeConverter.from(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteIssueIncidents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every incident attached to one issue, whatever its status.
        final String _query = "DELETE FROM issue_incidents_rel WHERE issueId = ?";
        return _query;
      }
    };
  }

  // Writes the 14 incident columns at offsets _first to _first+13, in the order the incident
  // INSERT lists them. Callers pass the index right after their parent key; for example, _first =
  // 2 binds id at 2, status at 7, service_id at 10 and team_description at 15.
  private void __bindIncident(final SupportSQLiteStatement stmt, final int _first,
      final DbIncident _tmpIncident) {
    stmt.bindString(_first, _tmpIncident.getId());
    stmt.bindString(_first + 1, _tmpIncident.getKey());
    // Priority and status are stored as the strings TypeConversions produces, so any query that
    // filters by status must bind fromIncidentStatus values the same way.
    stmt.bindString(_first + 2, TypeConversions.fromIncidentPriority(_tmpIncident.getPriority()));
    stmt.bindString(_first + 3, _tmpIncident.getMessage());
    stmt.bindString(_first + 4, _tmpIncident.getLink());
    stmt.bindString(_first + 5, TypeConversions.fromIncidentStatus(_tmpIncident.getStatus()));
    stmt.bindString(_first + 6, TypeConversions.fromDateTime(_tmpIncident.getCreatedAt()));
    stmt.bindString(_first + 7, TypeConversions.fromDateTime(_tmpIncident.getTimestamp()));
    final DbService _tmpService = _tmpIncident.getService();
    // A missing service writes NULL into all three service columns. __queryIncidents restores a
    // service only when at least one of those columns is not NULL, so the round trip keeps a null
    // service null.
    if(_tmpService != null) {
      stmt.bindString(_first + 8, _tmpService.getId());
      stmt.bindString(_first + 9, _tmpService.getName());
      stmt.bindString(_first + 10, _tmpService.getDescription());
    } else {
      stmt.bindNull(_first + 8);
      stmt.bindNull(_first + 9);
      stmt.bindNull(_first + 10);
    }
    final DbTeam _tmpTeam = _tmpIncident.getTeam();
    // Team follows the same all-NULL rule as service, in the last three columns of the layout.
    if(_tmpTeam != null) {
      stmt.bindString(_first + 11, _tmpTeam.getId());
      stmt.bindString(_first + 12, _tmpTeam.getName());
      stmt.bindString(_first + 13, _tmpTeam.getDescription());
    } else {
      stmt.bindNull(_first + 11);
      stmt.bindNull(_first + 12);
      stmt.bindNull(_first + 13);
    }
  }

  // All chat channels in the list are inserted in one write transaction, so either the whole batch
  // commits or none of it does; an empty list commits an empty transaction.
  @Override
  public Object writeIssueChatChannels(final List<DbIssueChatChannel> chatChannels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbIssueChatChannel.insert(chatChannels);
          // Marked successful only after the insert returns; if the insert throws, this is skipped
          // and endTransaction in the finally block rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Batch insert of project incidents in one transaction; a row clashing with an existing key
  // replaces it.
  @Override
  public Object writeProjectIncidents(final List<DbProjectIncident> incidents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbProjectIncident.insert(incidents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Batch insert of issue incidents in one transaction, with the same replace-on-conflict rule.
  @Override
  public Object writeIssueIncidents(final List<DbIssueIncident> incidents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbIssueIncident.insert(incidents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Stores or replaces the single configuration row for its project inside a transaction.
  @Override
  public Object writeConfiguration(final DbConfiguration configuration,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbConfiguration.insert(configuration);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Stores or replaces the project's summary row inside a transaction.
  @Override
  public Object writeIncidentSummary(final DbIncidentsSummary summary,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbIncidentsSummary.insert(summary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Binds the issue id before opening the transaction, then deletes every incident row for that
  // issue.
  @Override
  public Object deleteIssueIncidents(final long issueId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIssueIncidents.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, issueId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in the finally block, so the shared statement goes back
          // for reuse even when the delete throws.
          __preparedStmtOfDeleteIssueIncidents.release(_stmt);
        }
      }
    }, continuation);
  }

  // The SQL is built on each call because the IN list needs one placeholder per status. For a set
  // of two statuses it becomes "... WHERE projectId = ? AND status IN (?,?)", with projectId at
  // index 1 and the statuses at 2 and 3.
  @Override
  public Object deleteProjectIncidentsWithStatus(final String projectId,
      final Set<? extends IncidentStatus> status, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM project_incidents_rel WHERE projectId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND status IN (");
        final int _inputSize = status.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than taken from a shared statement, since its text
        // depends on the set size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, projectId);
        _argIndex = 2;
        // Statuses are bound in the set's iteration order; the order does not matter for IN, only
        // that the count equals the number of placeholders.
        for (IncidentStatus _item : status) {
          _stmt.bindString(_argIndex, TypeConversions.fromIncidentStatus(_item));
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes only the listed incident ids of one issue, building one IN placeholder per id. For
  // issue 7 and ids ["a","b"], 7 binds at index 1 and the ids at 2 and 3.
  @Override
  public Object deleteIssueIncident(final long issueId, final List<String> incidentIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM issue_incidents_rel WHERE issueId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id IN (");
        final int _inputSize = incidentIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, issueId);
        _argIndex = 2;
        for (String _item : incidentIds) {
          // A null id is bound as NULL; under SQL comparison rules, id IN (NULL) is never true, so
          // a null entry removes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reads without a transaction and with a cancellation signal. The query is acquired and bound on
  // the calling thread and released inside the callable once the cursor is done; issueId is not
  // read, so the returned channels do not carry it.
  @Override
  public Object getIssueChatChannels(final long issueId,
      final Continuation<? super List<DbChatChannel>> continuation) {
    final String _sql = "SELECT rel.* FROM issue_chat_channels_rel AS rel WHERE rel.issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbChatChannel>>() {
      @Override
      public List<DbChatChannel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
          final int _cursorIndexOfWorkspaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceId");
          final int _cursorIndexOfIssuerId = CursorUtil.getColumnIndexOrThrow(_cursor, "issuerId");
          final int _cursorIndexOfExternalChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalChannelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChannelLink = CursorUtil.getColumnIndexOrThrow(_cursor, "channelLink");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized from the row count; an issue with no channels yields an empty list, not null.
          final List<DbChatChannel> _result = new ArrayList<DbChatChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbChatChannel _item;
            final String _tmpConnectionId;
            _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
            final String _tmpWorkspaceId;
            _tmpWorkspaceId = _cursor.getString(_cursorIndexOfWorkspaceId);
            final String _tmpIssuerId;
            _tmpIssuerId = _cursor.getString(_cursorIndexOfIssuerId);
            final String _tmpExternalChannelId;
            _tmpExternalChannelId = _cursor.getString(_cursorIndexOfExternalChannelId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final String _tmpChatType;
            _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
            final String _tmpDescription;
            // Only description is null-checked; the other string columns are read directly.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpChannelLink;
            _tmpChannelLink = _cursor.getString(_cursorIndexOfChannelLink);
            final DateTime _tmpTimestamp;
            // Reverses the text encoding written by TypeConversions.fromDateTime in the insert
            // adapter.
            _tmpTimestamp = TypeConversions.toDateTime(_cursor.getString(_cursorIndexOfTimestamp));
            _item = new DbChatChannel(_tmpConnectionId,_tmpWorkspaceId,_tmpIssuerId,_tmpExternalChannelId,_tmpName,_tmpActive,_tmpChatType,_tmpDescription,_tmpChannelLink,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Builds the IN list from the status set, binds projectId then each status string, and hands the
  // query to __queryIncidents, which returns the project's incidents ordered by createdAt
  // descending.
  @Override
  public Object getProjectIncidentsWithStatus(final String projectId,
      final Set<? extends IncidentStatus> status,
      final Continuation<? super List<DbIncident>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT inc.* FROM project_incidents_rel AS inc WHERE inc.projectId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND inc.status IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")ORDER BY inc.createdAt DESC");
    final String _sql = _stringBuilder.toString();
    // One argument for projectId plus one per status; for three statuses RoomSQLiteQuery is
    // acquired with room for 4 bindings.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, projectId);
    _argIndex = 2;
    for (IncidentStatus _item : status) {
      _statement.bindString(_argIndex, TypeConversions.fromIncidentStatus(_item));
      _argIndex ++;
    }
    // Shares the row mapping with getIssueIncidents; __queryIncidents also takes ownership of
    // releasing the statement.
    return __queryIncidents(_statement, continuation);
  }

  @Override
  public Object getIssueIncidents(final long issueId,
      final Continuation<? super List<DbIncident>> continuation) {
    // The issue counterpart of the project query, with the same newest-first ordering by
    // createdAt.
    final String _sql = "SELECT inc.* FROM issue_incidents_rel AS inc WHERE inc.issueId = ? ORDER BY inc.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    return __queryIncidents(_statement, continuation);
  }

  // Runs the prepared query inside a transaction and maps each row into a DbIncident. Columns are
  // found by name, so it works for both the project and the issue tables and ignores their parent
  // key column. The cursor and statement are released in the inner finally, then endTransaction
  // runs in the outer one.
  private Object __queryIncidents(final RoomSQLiteQuery _statement,
      final Continuation<? super List<DbIncident>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbIncident>>() {
      @Override
      public List<DbIncident> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
            final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
            final int _cursorIndexOfServiceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "service_description");
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
            final int _cursorIndexOfTeamDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "team_description");
            // An empty result gives an empty list.
            final List<DbIncident> _result = new ArrayList<DbIncident>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DbIncident _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              final IncidentPriority _tmpPriority;
              _tmpPriority = TypeConversions.toIncidentPriority(_cursor.getString(_cursorIndexOfPriority));
              final String _tmpMessage;
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              final String _tmpLink;
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
              final IncidentStatus _tmpStatus;
              _tmpStatus = TypeConversions.toIncidentStatus(_cursor.getString(_cursorIndexOfStatus));
              final DateTime _tmpCreatedAt;
              _tmpCreatedAt = TypeConversions.toDateTime(_cursor.getString(_cursorIndexOfCreatedAt));
              final DateTime _tmpTimestamp;
              _tmpTimestamp = TypeConversions.toDateTime(_cursor.getString(_cursorIndexOfTimestamp));
              final DbService _tmpService;
              // A service is built unless all three service columns are NULL, which mirrors how
              // __bindIncident stores a null service.
              if (!(_cursor.isNull(_cursorIndexOfServiceId) && _cursor.isNull(_cursorIndexOfServiceName) && _cursor.isNull(_cursorIndexOfServiceDescription))) {
                _tmpService = new DbService(_cursor.getString(_cursorIndexOfServiceId),_cursor.getString(_cursorIndexOfServiceName),_cursor.getString(_cursorIndexOfServiceDescription));
              } else {
                _tmpService = null;
              }
              final DbTeam _tmpTeam;
              if (!(_cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfTeamName) && _cursor.isNull(_cursorIndexOfTeamDescription))) {
                _tmpTeam = new DbTeam(_cursor.getString(_cursorIndexOfTeamId),_cursor.getString(_cursorIndexOfTeamName),_cursor.getString(_cursorIndexOfTeamDescription));
              } else {
                _tmpTeam = null;
              }
              // The constructor takes service and team right after link, before status and the two
              // times, which differs from the column order.
              _item = new DbIncident(_tmpId,_tmpKey,_tmpPriority,_tmpMessage,_tmpLink,_tmpService,_tmpTeam,_tmpStatus,_tmpCreatedAt,_tmpTimestamp);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped; an exception during mapping
            // skips this, and the transaction is rolled back.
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
    }, continuation);
  }

  // Reads the configuration row for a project without a transaction. Only the first row is used,
  // and a project with no stored row gives null.
  @Override
  public Object getConfiguration(final String projectId,
      final Continuation<? super DbConfiguration> continuation) {
    final String _sql = "SELECT * FROM INCIDENT_CONFIGURATION WHERE projectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbConfiguration>() {
      @Override
      public DbConfiguration call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfIsOpsgenieIncidentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpsgenieIncidentEnabled");
          final int _cursorIndexOfIsOpsgenieLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpsgenieLinked");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final DbConfiguration _result;
          if(_cursor.moveToFirst()) {
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            final boolean _tmpIsOpsgenieIncidentEnabled;
            _tmpIsOpsgenieIncidentEnabled = _cursor.getInt(_cursorIndexOfIsOpsgenieIncidentEnabled) != 0;
            final boolean _tmpIsOpsgenieLinked;
            _tmpIsOpsgenieLinked = _cursor.getInt(_cursorIndexOfIsOpsgenieLinked) != 0;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final DateTime _tmpTimestamp;
            // The same converter that wrote the timestamp turns the stored Long (or null) back
            // into a DateTime.
            _tmpTimestamp = __dateTimeConverter.from(_tmp);
            _result = new DbConfiguration(_tmpProjectId,_tmpIsOpsgenieIncidentEnabled,_tmpIsOpsgenieLinked,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getIncidentSummary(final String projectId,
      final Continuation<? super DbIncidentsSummary> continuation) {
    // Columns are selected in a different order from the table, which is harmless because each
    // index is looked up by name.
    final String _sql = "SELECT open, timestamp, projectId FROM ops_summary WHERE projectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbIncidentsSummary>() {
      @Override
      public DbIncidentsSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final DbIncidentsSummary _result;
          // No summary row for the project yields null rather than a zero count.
          if(_cursor.moveToFirst()) {
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            final int _tmpOpen;
            _tmpOpen = _cursor.getInt(_cursorIndexOfOpen);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final DateTime _tmpTimestamp;
            _tmpTimestamp = __dateTimeConverter.from(_tmp);
            _result = new DbIncidentsSummary(_tmpProjectId,_tmpOpen,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports no required converter classes; conversions in this class use TypeConversions' static
  // methods and its own DateTimeConverter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
