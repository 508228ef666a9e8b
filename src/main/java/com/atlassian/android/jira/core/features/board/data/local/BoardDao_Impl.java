/*
 * Stores boards, their columns and their issues in three SQLite tables (board, board_column,
 * board_issue) through Room, and reads them back as nested DbBoardWithColumns objects. Each write
 * overload binds one entity's fields into an INSERT OR REPLACE statement. Lists, sets and nested
 * objects become text through DbBoardTypeConverters, and booleans become 0 or 1. Reads run the
 * board query inside a transaction, then load the columns for the board ids found and the issues
 * for the column ids found, so all three levels come from one consistent snapshot. getBoard
 * answers once per subscription, while boardUpdates runs the same read again whenever any of the
 * three tables changes.
 */
package com.atlassian.android.jira.core.features.board.data.local;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.jira.core.common.internal.data.DateTimeConverter;
import com.atlassian.android.jira.core.features.board.data.DbBoardSwimlane;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Concrete BoardDao bound to the RoomDatabase given to the constructor. The single-entity writes,
 * the delete and both reads are implemented here. The combined write of a board with its columns
 * keeps the parent class's logic and only wraps it in a transaction.
 */
@SuppressWarnings("unchecked")
public final class BoardDao_Impl extends BoardDao {
  /**
   * Every statement, cursor and transaction below runs against this database. The insertion
   * adapters and the shared delete statement are tied to it when the constructor runs.
   */
  private final RoomDatabase __db;

  /**
   * Turns the board timestamp into the Long stored in the timestamp column and back again. One
   * instance serves both the insert binder and the two read paths, so stored and loaded values go
   * through the same conversion.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * Each insertion adapter pairs one INSERT OR REPLACE statement with a bind method that copies an
   * entity's getters into the placeholders. The bind indices follow the column order of that
   * statement.
   */
  private final EntityInsertionAdapter<DbBoard> __insertionAdapterOfDbBoard;

  private final EntityInsertionAdapter<DbBoardColumn> __insertionAdapterOfDbBoardColumn;

  private final EntityInsertionAdapter<DbBoardIssue> __insertionAdapterOfDbBoardIssue;

  /**
   * A single reusable DELETE statement. Every acquire must be matched by a release, or later
   * callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBoard;

  /**
   * Builds the three insert adapters and the delete statement once per DAO. Their SQL is only
   * prepared against the database when a write or delete first acquires it.
   */
  public BoardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbBoard = new EntityInsertionAdapter<DbBoard>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, writing a row whose key already exists deletes the old row and inserts
        // the new one instead of failing with a constraint error. The 27 column names here must
        // stay in the same order as bind indices 1 to 27 below, or values would land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `board` (`timestamp`,`id`,`type`,`name`,`moduleKey`,`isRankable`,`rankingCustomField`,`sprintCustomField`,`people`,`projects`,`boardSprints`,`quickFilterInfoList`,`activeSprintFilters`,`activeQuickFilters`,`issueTypes`,`canEdit`,`capabilities`,`features`,`swimlaneInfo`,`swimlanes`,`issueParents`,`issueChildren`,`subTaskParents`,`epicIssues`,`labels`,`inlineColumnEdit`,`inlineCreateEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBoard value) {
        final Long _tmp;
        // The timestamp passes through DateTimeConverter first. If the converter yields null, the
        // column gets NULL rather than zero.
        _tmp = __dateTimeConverter.from(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        // id is a primitive long, so it is always bound and has no null branch.
        stmt.bindLong(2, value.getId());
        final String _tmp_1;
        // The board type is stored as the string that fromBoardType produces. The read paths
        // decode it with toBoardType, so the two methods must remain inverses of each other.
        _tmp_1 = DbBoardTypeConverters.INSTANCE.fromBoardType(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getModuleKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModuleKey());
        }
        final int _tmp_2;
        // Booleans are stored as 1 for true and 0 for false. The readers treat any non-zero
        // integer as true.
        _tmp_2 = value.isRankable() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        if (value.getRankingCustomField() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRankingCustomField());
        }
        if (value.getSprintCustomField() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSprintCustomField());
        }
        final String _tmp_3;
        // From here down to labels, each list or nested object is serialized into a single text
        // column by its from... converter. The matching to... converter in the read paths has to
        // parse exactly what the from... converter writes.
        _tmp_3 = DbBoardTypeConverters.INSTANCE.fromBoardPeople(value.getPeople());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = DbBoardTypeConverters.INSTANCE.fromBoardProjects(value.getProjects());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = DbBoardTypeConverters.INSTANCE.fromBoardSprints(value.getBoardSprints());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = DbBoardTypeConverters.INSTANCE.fromBoardQuickFilterInfo(value.getQuickFilterInfoList());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7;
        // The active sprint filters and active quick filters both go through fromIds, so they
        // share one text format and are both decoded with toIds.
        _tmp_7 = DbBoardTypeConverters.INSTANCE.fromIds(value.getActiveSprintFilters());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = DbBoardTypeConverters.INSTANCE.fromIds(value.getActiveQuickFilters());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = DbBoardTypeConverters.INSTANCE.fromDbIssueTypes(value.getIssueTypes());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        final int _tmp_10;
        // canEdit is a primitive boolean and is always bound as 0 or 1, never as NULL.
        _tmp_10 = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        final String _tmp_11;
        _tmp_11 = DbBoardTypeConverters.INSTANCE.fromBoardCapabilities(value.getCapabilities());
        if (_tmp_11 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = DbBoardTypeConverters.INSTANCE.fromDbBoardFeature(value.getFeatures());
        if (_tmp_12 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_12);
        }
        final String _tmp_13;
        // The swimlane info is a single object, not a list, but it is still stored as text through
        // its own converter pair.
        _tmp_13 = DbBoardTypeConverters.INSTANCE.fromDbSwimlaneInfo(value.getSwimlaneInfo());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = DbBoardTypeConverters.INSTANCE.fromSwimlanes(value.getSwimlanes());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = DbBoardTypeConverters.INSTANCE.fromIssueParents(value.getIssueParents());
        if (_tmp_15 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = DbBoardTypeConverters.INSTANCE.fromIssueChildren(value.getIssueChildren());
        if (_tmp_16 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = DbBoardTypeConverters.INSTANCE.fromSubTaskParents(value.getSubTaskParents());
        if (_tmp_17 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = DbBoardTypeConverters.INSTANCE.fromEpicIssues(value.getEpicIssues());
        if (_tmp_18 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_18);
        }
        final String _tmp_19;
        // Board labels are a set of strings. fromSetOfStrings also serializes issue labels, so
        // both tables store label sets in the same form.
        _tmp_19 = DbBoardTypeConverters.INSTANCE.fromSetOfStrings(value.getLabels());
        if (_tmp_19 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_19);
        }
        final int _tmp_20;
        // The two inline flags fill indices 26 and 27, the last two entries of the column list.
        _tmp_20 = value.getInlineColumnEdit() ? 1 : 0;
        stmt.bindLong(26, _tmp_20);
        final int _tmp_21;
        _tmp_21 = value.getInlineCreateEnabled() ? 1 : 0;
        stmt.bindLong(27, _tmp_21);
      }
    };
    this.__insertionAdapterOfDbBoardColumn = new EntityInsertionAdapter<DbBoardColumn>(__db) {
      @Override
      public String createQuery() {
        // A column row has two identifiers: the string id at index 1, and a nullable numeric
        // columnId at index 4. boardId is the long that the column relation helper matches against
        // board ids.
        return "INSERT OR REPLACE INTO `board_column` (`id`,`boardId`,`order`,`columnId`,`name`,`statusIds`,`statuses`,`maxLimit`,`minLimit`,`isInitial`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBoardColumn value) {
        // The string id is the key that issues point at through their own columnId. A column
        // stored with a null id therefore cannot be linked to any issue when the board is read.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // boardId and order are primitives and are always bound. The order value is stored with
        // the row, but no read below uses it for sorting.
        stmt.bindLong(2, value.getBoardId());
        stmt.bindLong(3, value.getOrder());
        // This nullable Long is separate from the string id bound at index 1. Issues are linked
        // through the string id, not through this number.
        if (value.getColumnId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getColumnId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final String _tmp;
        // The status id list is serialized with fromListOfStrings, and the statuses list with its
        // own converter. These two fields are stored and decoded independently of each other.
        _tmp = DbBoardTypeConverters.INSTANCE.fromListOfStrings(value.getStatusIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DbBoardTypeConverters.INSTANCE.fromBoardStatus(value.getStatuses());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Both limits are optional Integers. An absent limit is stored as NULL rather than 0, so a
        // reader can tell no limit apart from a limit of zero.
        if (value.getMaxLimit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMaxLimit());
        }
        if (value.getMinLimit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMinLimit());
        }
        final int _tmp_2;
        // isInitial is a primitive boolean, so it is always bound as 0 or 1.
        _tmp_2 = value.isInitial() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__insertionAdapterOfDbBoardIssue = new EntityInsertionAdapter<DbBoardIssue>(__db) {
      @Override
      public String createQuery() {
        // There are 25 columns, bound at indices 1 to 25 in this same order. As with boards, a row
        // with an existing key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `board_issue` (`id`,`columnId`,`order`,`issueId`,`key`,`summary`,`issueType`,`projectId`,`statusId`,`flagged`,`assignee`,`epic`,`storyPoints`,`estimation`,`parent`,`childMetadata`,`subTaskParent`,`labels`,`cardColor`,`priority`,`dueDate`,`daysInColumn`,`isDone`,`devStatus`,`extraFields`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBoardIssue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // columnId holds the string id of the owning board_column row. An issue stored with a null
        // columnId is never loaded by the issue relation query, because SQL IN never matches NULL.
        if (value.getColumnId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColumnId());
        }
        stmt.bindLong(3, value.getOrder());
        // order and issueId are primitives and are always bound. The string id at index 1 and this
        // numeric issueId are separate fields.
        stmt.bindLong(4, value.getIssueId());
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSummary());
        }
        final String _tmp;
        // The issue type is stored as text through fromDbIssueType. The read path decodes it with
        // toDbIssueType.
        _tmp = DbBoardTypeConverters.INSTANCE.fromDbIssueType(value.getIssueType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProjectId());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatusId());
        }
        final int _tmp_1;
        _tmp_1 = value.getFlagged() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final String _tmp_2;
        // The assignee and the epic are single nested objects, each serialized to one text column.
        // A null from either converter binds NULL.
        _tmp_2 = DbBoardTypeConverters.INSTANCE.fromBoardPerson(value.getAssignee());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = DbBoardTypeConverters.INSTANCE.fromBoardEpic(value.getEpic());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // Story points are a nullable Float, widened to double for binding. The read path narrows
        // the value again with getFloat, so a stored value comes back as the same float.
        if (value.getStoryPoints() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getStoryPoints());
        }
        if (value.getEstimation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEstimation());
        }
        final String _tmp_4;
        _tmp_4 = DbBoardTypeConverters.INSTANCE.fromBoardIssueParent(value.getParent());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = DbBoardTypeConverters.INSTANCE.fromBoardChildMetadata(value.getChildMetadata());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = DbBoardTypeConverters.INSTANCE.fromSubTaskParent(value.getSubTaskParent());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = DbBoardTypeConverters.INSTANCE.fromSetOfStrings(value.getLabels());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // The card colour is a nullable integer and is stored as NULL when absent, not as 0.
        if (value.getCardColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCardColor());
        }
        final String _tmp_8;
        _tmp_8 = DbBoardTypeConverters.INSTANCE.fromBoardIssuePriority(value.getPriority());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_8);
        }
        // The due date is kept as raw text. No date conversion happens on either write or read.
        if (value.getDueDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDueDate());
        }
        // daysInColumn is nullable, so a missing count is stored as NULL, which is distinct from
        // zero days.
        if (value.getDaysInColumn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDaysInColumn());
        }
        final Integer _tmp_9;
        // isDone is a nullable Boolean with three states: NULL when unknown, 1 for true and 0 for
        // false. The issue read path keeps NULL as null instead of turning it into false.
        if (value.isDone() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isDone() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_9);
        }
        if (value.getDevStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDevStatus());
        }
        final String _tmp_10;
        // Extra fields are a list serialized into the last column, index 25. The read path decodes
        // them with toBoardIssueExtraField.
        _tmp_10 = DbBoardTypeConverters.INSTANCE.fromBoardIssueExtraField(value.getExtraFields());
        if (_tmp_10 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_10);
        }
      }
    };
    // The statement removes only board rows with the given id. Nothing in it touches board_column
    // or board_issue rows.
    this.__preparedStmtOfDeleteBoard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM board WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  protected void write(final DbBoard board) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBoard.insert(board);
      // Only a successful insert reaches this line. If insert throws, endTransaction in the
      // finally block runs without the success mark and rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void write(final DbBoardColumn column) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBoardColumn.insert(column);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void write(final DbBoardIssue issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBoardIssue.insert(issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void write(final DbBoardWithColumns board) {
    __db.beginTransaction();
    try {
      super.write(board);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteBoard(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. The release happens last,
    // after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoard.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBoard.release(_stmt);
    }
  }

  @Override
  public Maybe<DbBoardWithColumns> getBoard(final long id) {
    final String _sql = "SELECT * FROM board WHERE id = ?";
    // The query is taken from Room's statement pool and bound once for each getBoard call. It goes
    // back to the pool only in finalize below, so repeated subscriptions to the same Maybe reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<DbBoardWithColumns>() {
      @Override
      public DbBoardWithColumns call() throws Exception {
        // The board query and the two relation queries run inside one transaction. This keeps a
        // column or issue from changing between them, so the returned tree is consistent.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The query is SELECT *, so column positions are found by name. A column missing from
            // the table throws here instead of silently reading the wrong field.
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfModuleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleKey");
            final int _cursorIndexOfIsRankable = CursorUtil.getColumnIndexOrThrow(_cursor, "isRankable");
            final int _cursorIndexOfRankingCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingCustomField");
            final int _cursorIndexOfSprintCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "sprintCustomField");
            final int _cursorIndexOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "people");
            final int _cursorIndexOfProjects = CursorUtil.getColumnIndexOrThrow(_cursor, "projects");
            final int _cursorIndexOfBoardSprints = CursorUtil.getColumnIndexOrThrow(_cursor, "boardSprints");
            final int _cursorIndexOfQuickFilterInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "quickFilterInfoList");
            final int _cursorIndexOfActiveSprintFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "activeSprintFilters");
            final int _cursorIndexOfActiveQuickFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "activeQuickFilters");
            final int _cursorIndexOfIssueTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTypes");
            final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
            final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
            final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
            final int _cursorIndexOfSwimlaneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "swimlaneInfo");
            final int _cursorIndexOfSwimlanes = CursorUtil.getColumnIndexOrThrow(_cursor, "swimlanes");
            final int _cursorIndexOfIssueParents = CursorUtil.getColumnIndexOrThrow(_cursor, "issueParents");
            final int _cursorIndexOfIssueChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "issueChildren");
            final int _cursorIndexOfSubTaskParents = CursorUtil.getColumnIndexOrThrow(_cursor, "subTaskParents");
            final int _cursorIndexOfEpicIssues = CursorUtil.getColumnIndexOrThrow(_cursor, "epicIssues");
            final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
            final int _cursorIndexOfInlineColumnEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineColumnEdit");
            final int _cursorIndexOfInlineCreateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineCreateEnabled");
            // First pass over the cursor: each board id found gets an empty list of columns, keyed
            // by that id. Repeated ids share one list, so their columns are loaded only once.
            final LongSparseArray<ArrayList<DbBoardColumnWithIssues>> _collectionBoardColumn = new LongSparseArray<ArrayList<DbBoardColumnWithIssues>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DbBoardColumnWithIssues> _tmpBoardColumnCollection = _collectionBoardColumn.get(_tmpKey);
              if (_tmpBoardColumnCollection == null) {
                _tmpBoardColumnCollection = new ArrayList<DbBoardColumnWithIssues>();
                _collectionBoardColumn.put(_tmpKey, _tmpBoardColumnCollection);
              }
            }
            // Rewinds to before the first row, so the board rows can be read again once the
            // relation helper has filled the lists.
            _cursor.moveToPosition(-1);
            // Fills each board id's list with its columns, each column already carrying its
            // issues. All of this happens before any DbBoard is built from the cursor.
            __fetchRelationshipboardColumnAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardColumnWithIssues(_collectionBoardColumn);
            final DbBoardWithColumns _result;
            // Only the first row is turned into a result. An empty cursor gives null, which the
            // Maybe reports as an empty completion.
            if (_cursor.moveToFirst()) {
              final DbBoard _tmpBoard;
              // A DbBoard is built unless all 27 selected columns are NULL. In that case the board
              // part is null, but the wrapper is still returned with its column list.
              if (!(_cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfModuleKey) && _cursor.isNull(_cursorIndexOfIsRankable) && _cursor.isNull(_cursorIndexOfRankingCustomField) && _cursor.isNull(_cursorIndexOfSprintCustomField) && _cursor.isNull(_cursorIndexOfPeople) && _cursor.isNull(_cursorIndexOfProjects) && _cursor.isNull(_cursorIndexOfBoardSprints) && _cursor.isNull(_cursorIndexOfQuickFilterInfoList) && _cursor.isNull(_cursorIndexOfActiveSprintFilters) && _cursor.isNull(_cursorIndexOfActiveQuickFilters) && _cursor.isNull(_cursorIndexOfIssueTypes) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCapabilities) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfSwimlaneInfo) && _cursor.isNull(_cursorIndexOfSwimlanes) && _cursor.isNull(_cursorIndexOfIssueParents) && _cursor.isNull(_cursorIndexOfIssueChildren) && _cursor.isNull(_cursorIndexOfSubTaskParents) && _cursor.isNull(_cursorIndexOfEpicIssues) && _cursor.isNull(_cursorIndexOfLabels) && _cursor.isNull(_cursorIndexOfInlineColumnEdit) && _cursor.isNull(_cursorIndexOfInlineCreateEnabled))) {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final DateTime _tmpTimestamp;
                // The stored Long, or null, goes back through the same converter that produced it
                // on write.
                _tmpTimestamp = __dateTimeConverter.from(_tmp);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final DbBoardType _tmpType;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                // A NULL type column is passed to toBoardType as null. What that becomes is up to
                // the converter.
                _tmpType = DbBoardTypeConverters.INSTANCE.toBoardType(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpModuleKey;
                if (_cursor.isNull(_cursorIndexOfModuleKey)) {
                  _tmpModuleKey = null;
                } else {
                  _tmpModuleKey = _cursor.getString(_cursorIndexOfModuleKey);
                }
                final boolean _tmpIsRankable;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRankable);
                // Any non-zero integer reads as true, matching the 1 or 0 that the insert binder
                // writes.
                _tmpIsRankable = _tmp_2 != 0;
                final String _tmpRankingCustomField;
                if (_cursor.isNull(_cursorIndexOfRankingCustomField)) {
                  _tmpRankingCustomField = null;
                } else {
                  _tmpRankingCustomField = _cursor.getString(_cursorIndexOfRankingCustomField);
                }
                final String _tmpSprintCustomField;
                if (_cursor.isNull(_cursorIndexOfSprintCustomField)) {
                  _tmpSprintCustomField = null;
                } else {
                  _tmpSprintCustomField = _cursor.getString(_cursorIndexOfSprintCustomField);
                }
                final List<DbBoardPerson> _tmpPeople;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPeople)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfPeople);
                }
                // Each serialized column is read as text, or as null when the column is NULL, and
                // handed to its to... converter. The converter decides what an absent value
                // becomes.
                _tmpPeople = DbBoardTypeConverters.INSTANCE.toBoardPeople(_tmp_3);
                final List<DbBoardProject> _tmpProjects;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfProjects)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfProjects);
                }
                _tmpProjects = DbBoardTypeConverters.INSTANCE.toBoardProjects(_tmp_4);
                final List<DbBoardSprint> _tmpBoardSprints;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfBoardSprints)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfBoardSprints);
                }
                _tmpBoardSprints = DbBoardTypeConverters.INSTANCE.toBoardSprints(_tmp_5);
                final List<DbBoardQuickFilterInfo> _tmpQuickFilterInfoList;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQuickFilterInfoList)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfQuickFilterInfoList);
                }
                _tmpQuickFilterInfoList = DbBoardTypeConverters.INSTANCE.toBoardQuickFilterInfo(_tmp_6);
                final List<Long> _tmpActiveSprintFilters;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfActiveSprintFilters)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfActiveSprintFilters);
                }
                // Both filter id lists are decoded with toIds, the mirror of the fromIds calls in
                // the insert binder.
                _tmpActiveSprintFilters = DbBoardTypeConverters.INSTANCE.toIds(_tmp_7);
                final List<Long> _tmpActiveQuickFilters;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfActiveQuickFilters)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfActiveQuickFilters);
                }
                _tmpActiveQuickFilters = DbBoardTypeConverters.INSTANCE.toIds(_tmp_8);
                final List<DbBoardIssueType> _tmpIssueTypes;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfIssueTypes)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfIssueTypes);
                }
                _tmpIssueTypes = DbBoardTypeConverters.INSTANCE.toDbIssueTypes(_tmp_9);
                final boolean _tmpCanEdit;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfCanEdit);
                _tmpCanEdit = _tmp_10 != 0;
                final List<DbCapability> _tmpCapabilities;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfCapabilities)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = _cursor.getString(_cursorIndexOfCapabilities);
                }
                _tmpCapabilities = DbBoardTypeConverters.INSTANCE.toBoardCapabilities(_tmp_11);
                final List<DbBoardFeature> _tmpFeatures;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = _cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpFeatures = DbBoardTypeConverters.INSTANCE.toDbBoardFeature(_tmp_12);
                final DbSwimlaneInfo _tmpSwimlaneInfo;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfSwimlaneInfo)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfSwimlaneInfo);
                }
                _tmpSwimlaneInfo = DbBoardTypeConverters.INSTANCE.toDbSwimlaneInfo(_tmp_13);
                final List<DbBoardSwimlane> _tmpSwimlanes;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfSwimlanes)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfSwimlanes);
                }
                _tmpSwimlanes = DbBoardTypeConverters.INSTANCE.toSwimlanes(_tmp_14);
                final List<DbBoardIssueParent> _tmpIssueParents;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfIssueParents)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfIssueParents);
                }
                _tmpIssueParents = DbBoardTypeConverters.INSTANCE.toIssueParents(_tmp_15);
                final List<DbBoardIssueChild> _tmpIssueChildren;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfIssueChildren)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfIssueChildren);
                }
                _tmpIssueChildren = DbBoardTypeConverters.INSTANCE.toIssueChildren(_tmp_16);
                final List<DbBoardSubtaskParent> _tmpSubTaskParents;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfSubTaskParents)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfSubTaskParents);
                }
                _tmpSubTaskParents = DbBoardTypeConverters.INSTANCE.toSubTaskParents(_tmp_17);
                final List<DbBoardEpicIssue> _tmpEpicIssues;
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfEpicIssues)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfEpicIssues);
                }
                _tmpEpicIssues = DbBoardTypeConverters.INSTANCE.toEpicIssues(_tmp_18);
                final Set<String> _tmpLabels;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfLabels)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfLabels);
                }
                // Board labels come back as a set through toSetOfStrings, the same decoder the
                // issue read uses.
                _tmpLabels = DbBoardTypeConverters.INSTANCE.toSetOfStrings(_tmp_19);
                final boolean _tmpInlineColumnEdit;
                final int _tmp_20;
                _tmp_20 = _cursor.getInt(_cursorIndexOfInlineColumnEdit);
                _tmpInlineColumnEdit = _tmp_20 != 0;
                final boolean _tmpInlineCreateEnabled;
                final int _tmp_21;
                _tmp_21 = _cursor.getInt(_cursorIndexOfInlineCreateEnabled);
                _tmpInlineCreateEnabled = _tmp_21 != 0;
                // The arguments are positional, so their order must match DbBoard's constructor.
                // Adding a field means changing this call, the SELECT mapping and the insert
                // binder together.
                _tmpBoard = new DbBoard(_tmpTimestamp,_tmpId,_tmpType,_tmpName,_tmpModuleKey,_tmpIsRankable,_tmpRankingCustomField,_tmpSprintCustomField,_tmpPeople,_tmpProjects,_tmpBoardSprints,_tmpQuickFilterInfoList,_tmpActiveSprintFilters,_tmpActiveQuickFilters,_tmpIssueTypes,_tmpCanEdit,_tmpCapabilities,_tmpFeatures,_tmpSwimlaneInfo,_tmpSwimlanes,_tmpIssueParents,_tmpIssueChildren,_tmpSubTaskParents,_tmpEpicIssues,_tmpLabels,_tmpInlineColumnEdit,_tmpInlineCreateEnabled);
              }  else  {
                _tmpBoard = null;
              }
              // Takes the list the relation helper filled for this board id. The empty-list
              // fallback means the wrapper never holds a null column list.
              ArrayList<DbBoardColumnWithIssues> _tmpColumns = _collectionBoardColumn.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpColumns == null) {
                _tmpColumns = new ArrayList<DbBoardColumnWithIssues>();
              }
              _result = new DbBoardWithColumns(_tmpBoard,_tmpColumns);
            } else {
              _result = null;
            }
            // Marks the read transaction successful so that endTransaction commits instead of
            // rolling back. The cursor is closed in the inner finally before the transaction ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DbBoardWithColumns>> boardUpdates(final long id) {
    final String _sql = "SELECT * FROM board WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // These three table names are the only ones watched for changes. A table missing from this
    // array would not trigger a new query when it is modified.
    return RxRoom.createFlowable(__db, true, new String[]{"board_issue","board_column","board"}, new Callable<List<DbBoardWithColumns>>() {
      @Override
      public List<DbBoardWithColumns> call() throws Exception {
        // Each re-run opens its own transaction, so every emission is one consistent snapshot of a
        // board, its columns and their issues.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfModuleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleKey");
            final int _cursorIndexOfIsRankable = CursorUtil.getColumnIndexOrThrow(_cursor, "isRankable");
            final int _cursorIndexOfRankingCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingCustomField");
            final int _cursorIndexOfSprintCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "sprintCustomField");
            final int _cursorIndexOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "people");
            final int _cursorIndexOfProjects = CursorUtil.getColumnIndexOrThrow(_cursor, "projects");
            final int _cursorIndexOfBoardSprints = CursorUtil.getColumnIndexOrThrow(_cursor, "boardSprints");
            final int _cursorIndexOfQuickFilterInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "quickFilterInfoList");
            final int _cursorIndexOfActiveSprintFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "activeSprintFilters");
            final int _cursorIndexOfActiveQuickFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "activeQuickFilters");
            final int _cursorIndexOfIssueTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTypes");
            final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
            final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
            final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
            final int _cursorIndexOfSwimlaneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "swimlaneInfo");
            final int _cursorIndexOfSwimlanes = CursorUtil.getColumnIndexOrThrow(_cursor, "swimlanes");
            final int _cursorIndexOfIssueParents = CursorUtil.getColumnIndexOrThrow(_cursor, "issueParents");
            final int _cursorIndexOfIssueChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "issueChildren");
            final int _cursorIndexOfSubTaskParents = CursorUtil.getColumnIndexOrThrow(_cursor, "subTaskParents");
            final int _cursorIndexOfEpicIssues = CursorUtil.getColumnIndexOrThrow(_cursor, "epicIssues");
            final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
            final int _cursorIndexOfInlineColumnEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineColumnEdit");
            final int _cursorIndexOfInlineCreateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineCreateEnabled");
            // Same keying pass as in getBoard: each board id found maps to an empty column list
            // that the relation helper fills.
            final LongSparseArray<ArrayList<DbBoardColumnWithIssues>> _collectionBoardColumn = new LongSparseArray<ArrayList<DbBoardColumnWithIssues>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DbBoardColumnWithIssues> _tmpBoardColumnCollection = _collectionBoardColumn.get(_tmpKey);
              if (_tmpBoardColumnCollection == null) {
                _tmpBoardColumnCollection = new ArrayList<DbBoardColumnWithIssues>();
                _collectionBoardColumn.put(_tmpKey, _tmpBoardColumnCollection);
              }
            }
            // Rewinds the cursor so the row loop below starts from the first board row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipboardColumnAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardColumnWithIssues(_collectionBoardColumn);
            // The list is presized to the row count. Each row becomes one item, in the order the
            // cursor returns them.
            final List<DbBoardWithColumns> _result = new ArrayList<DbBoardWithColumns>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbBoardWithColumns _item;
              final DbBoard _tmpBoard;
              // As in getBoard, a row whose 27 columns are all NULL gives a null board inside a
              // wrapper that still carries its column list.
              if (!(_cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfModuleKey) && _cursor.isNull(_cursorIndexOfIsRankable) && _cursor.isNull(_cursorIndexOfRankingCustomField) && _cursor.isNull(_cursorIndexOfSprintCustomField) && _cursor.isNull(_cursorIndexOfPeople) && _cursor.isNull(_cursorIndexOfProjects) && _cursor.isNull(_cursorIndexOfBoardSprints) && _cursor.isNull(_cursorIndexOfQuickFilterInfoList) && _cursor.isNull(_cursorIndexOfActiveSprintFilters) && _cursor.isNull(_cursorIndexOfActiveQuickFilters) && _cursor.isNull(_cursorIndexOfIssueTypes) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCapabilities) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfSwimlaneInfo) && _cursor.isNull(_cursorIndexOfSwimlanes) && _cursor.isNull(_cursorIndexOfIssueParents) && _cursor.isNull(_cursorIndexOfIssueChildren) && _cursor.isNull(_cursorIndexOfSubTaskParents) && _cursor.isNull(_cursorIndexOfEpicIssues) && _cursor.isNull(_cursorIndexOfLabels) && _cursor.isNull(_cursorIndexOfInlineColumnEdit) && _cursor.isNull(_cursorIndexOfInlineCreateEnabled))) {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final DateTime _tmpTimestamp;
                _tmpTimestamp = __dateTimeConverter.from(_tmp);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final DbBoardType _tmpType;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = DbBoardTypeConverters.INSTANCE.toBoardType(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpModuleKey;
                if (_cursor.isNull(_cursorIndexOfModuleKey)) {
                  _tmpModuleKey = null;
                } else {
                  _tmpModuleKey = _cursor.getString(_cursorIndexOfModuleKey);
                }
                final boolean _tmpIsRankable;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRankable);
                _tmpIsRankable = _tmp_2 != 0;
                final String _tmpRankingCustomField;
                if (_cursor.isNull(_cursorIndexOfRankingCustomField)) {
                  _tmpRankingCustomField = null;
                } else {
                  _tmpRankingCustomField = _cursor.getString(_cursorIndexOfRankingCustomField);
                }
                final String _tmpSprintCustomField;
                if (_cursor.isNull(_cursorIndexOfSprintCustomField)) {
                  _tmpSprintCustomField = null;
                } else {
                  _tmpSprintCustomField = _cursor.getString(_cursorIndexOfSprintCustomField);
                }
                final List<DbBoardPerson> _tmpPeople;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPeople)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfPeople);
                }
                _tmpPeople = DbBoardTypeConverters.INSTANCE.toBoardPeople(_tmp_3);
                final List<DbBoardProject> _tmpProjects;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfProjects)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfProjects);
                }
                _tmpProjects = DbBoardTypeConverters.INSTANCE.toBoardProjects(_tmp_4);
                final List<DbBoardSprint> _tmpBoardSprints;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfBoardSprints)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfBoardSprints);
                }
                _tmpBoardSprints = DbBoardTypeConverters.INSTANCE.toBoardSprints(_tmp_5);
                final List<DbBoardQuickFilterInfo> _tmpQuickFilterInfoList;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQuickFilterInfoList)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfQuickFilterInfoList);
                }
                _tmpQuickFilterInfoList = DbBoardTypeConverters.INSTANCE.toBoardQuickFilterInfo(_tmp_6);
                final List<Long> _tmpActiveSprintFilters;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfActiveSprintFilters)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfActiveSprintFilters);
                }
                _tmpActiveSprintFilters = DbBoardTypeConverters.INSTANCE.toIds(_tmp_7);
                final List<Long> _tmpActiveQuickFilters;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfActiveQuickFilters)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfActiveQuickFilters);
                }
                _tmpActiveQuickFilters = DbBoardTypeConverters.INSTANCE.toIds(_tmp_8);
                final List<DbBoardIssueType> _tmpIssueTypes;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfIssueTypes)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfIssueTypes);
                }
                _tmpIssueTypes = DbBoardTypeConverters.INSTANCE.toDbIssueTypes(_tmp_9);
                final boolean _tmpCanEdit;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfCanEdit);
                _tmpCanEdit = _tmp_10 != 0;
                final List<DbCapability> _tmpCapabilities;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfCapabilities)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = _cursor.getString(_cursorIndexOfCapabilities);
                }
                _tmpCapabilities = DbBoardTypeConverters.INSTANCE.toBoardCapabilities(_tmp_11);
                final List<DbBoardFeature> _tmpFeatures;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = _cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpFeatures = DbBoardTypeConverters.INSTANCE.toDbBoardFeature(_tmp_12);
                final DbSwimlaneInfo _tmpSwimlaneInfo;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfSwimlaneInfo)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfSwimlaneInfo);
                }
                _tmpSwimlaneInfo = DbBoardTypeConverters.INSTANCE.toDbSwimlaneInfo(_tmp_13);
                final List<DbBoardSwimlane> _tmpSwimlanes;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfSwimlanes)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfSwimlanes);
                }
                _tmpSwimlanes = DbBoardTypeConverters.INSTANCE.toSwimlanes(_tmp_14);
                final List<DbBoardIssueParent> _tmpIssueParents;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfIssueParents)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfIssueParents);
                }
                _tmpIssueParents = DbBoardTypeConverters.INSTANCE.toIssueParents(_tmp_15);
                final List<DbBoardIssueChild> _tmpIssueChildren;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfIssueChildren)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfIssueChildren);
                }
                _tmpIssueChildren = DbBoardTypeConverters.INSTANCE.toIssueChildren(_tmp_16);
                final List<DbBoardSubtaskParent> _tmpSubTaskParents;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfSubTaskParents)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfSubTaskParents);
                }
                _tmpSubTaskParents = DbBoardTypeConverters.INSTANCE.toSubTaskParents(_tmp_17);
                final List<DbBoardEpicIssue> _tmpEpicIssues;
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfEpicIssues)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfEpicIssues);
                }
                _tmpEpicIssues = DbBoardTypeConverters.INSTANCE.toEpicIssues(_tmp_18);
                final Set<String> _tmpLabels;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfLabels)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfLabels);
                }
                _tmpLabels = DbBoardTypeConverters.INSTANCE.toSetOfStrings(_tmp_19);
                final boolean _tmpInlineColumnEdit;
                final int _tmp_20;
                _tmp_20 = _cursor.getInt(_cursorIndexOfInlineColumnEdit);
                _tmpInlineColumnEdit = _tmp_20 != 0;
                final boolean _tmpInlineCreateEnabled;
                final int _tmp_21;
                _tmp_21 = _cursor.getInt(_cursorIndexOfInlineCreateEnabled);
                _tmpInlineCreateEnabled = _tmp_21 != 0;
                // The arguments are positional and must stay in the same order as in getBoard and
                // in DbBoard's constructor.
                _tmpBoard = new DbBoard(_tmpTimestamp,_tmpId,_tmpType,_tmpName,_tmpModuleKey,_tmpIsRankable,_tmpRankingCustomField,_tmpSprintCustomField,_tmpPeople,_tmpProjects,_tmpBoardSprints,_tmpQuickFilterInfoList,_tmpActiveSprintFilters,_tmpActiveQuickFilters,_tmpIssueTypes,_tmpCanEdit,_tmpCapabilities,_tmpFeatures,_tmpSwimlaneInfo,_tmpSwimlanes,_tmpIssueParents,_tmpIssueChildren,_tmpSubTaskParents,_tmpEpicIssues,_tmpLabels,_tmpInlineColumnEdit,_tmpInlineCreateEnabled);
              }  else  {
                _tmpBoard = null;
              }
              // A board id that somehow had no list gets a fresh empty one, so no item carries a
              // null column list.
              ArrayList<DbBoardColumnWithIssues> _tmpColumns = _collectionBoardColumn.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpColumns == null) {
                _tmpColumns = new ArrayList<DbBoardColumnWithIssues>();
              }
              _item = new DbBoardWithColumns(_tmpBoard,_tmpColumns);
              _result.add(_item);
            }
            // Commits the read so the transaction ends cleanly. The list is returned, and RxRoom
            // emits it to the subscribers.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converter classes have to be supplied from outside. DbBoardTypeConverters is reached
   * through its INSTANCE, and DateTimeConverter is created as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Appends to each list in the map every board_issue row whose columnId equals that list's key.
   * The keys are string ids of board_column rows. A row whose columnId matches no key is skipped.
   * Lists are only appended to, never cleared, so calling this twice for the same map would add
   * each issue twice.
   */
  private void __fetchRelationshipboardIssueAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardIssue(
      final ArrayMap<String, ArrayList<DbBoardIssue>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, so no statement is built or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind, and its long-standing default is
    // 999, so larger maps are split into chunks. For example, 2500 keys become calls with 999, 999
    // and 502 keys. Each call goes through the query branch below.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DbBoardIssue>> _tmpInnerMap = new ArrayMap<String, ArrayList<DbBoardIssue>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _map.size()) {
        // The chunk holds the caller's own list objects, so issues loaded for a chunk land
        // directly in the original map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipboardIssueAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardIssue(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DbBoardIssue>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of 999, _tmpIndex is
      // 0 here and nothing extra is queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipboardIssueAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardIssue(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so issues are appended in whatever order SQLite returns them. The
    // order column is loaded with each issue but not used for sorting.
    _stringBuilder.append("SELECT `id`,`columnId`,`order`,`issueId`,`key`,`summary`,`issueType`,`projectId`,`statusId`,`flagged`,`assignee`,`epic`,`storyPoints`,`estimation`,`parent`,`childMetadata`,`subTaskParent`,`labels`,`cardColor`,`priority`,`dueDate`,`daysInColumn`,`isDone`,`devStatus`,`extraFields` FROM `board_issue` WHERE `columnId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, separated by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The only bound arguments are the keys, so the statement takes exactly _inputSize parameters.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. A null key binds NULL, and since IN never
    // matches NULL, any issue for that key is not found.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs on the caller's thread, inside whatever transaction the caller already holds. This
    // helper opens no transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // columnId is located by name, and the other fields are read at fixed positions 0 to 24 that
      // follow the SELECT list above. If columnId cannot be found, the method returns without
      // filling any list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "columnId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfColumnId = 1;
      final int _cursorIndexOfOrder = 2;
      final int _cursorIndexOfIssueId = 3;
      final int _cursorIndexOfKey = 4;
      final int _cursorIndexOfSummary = 5;
      final int _cursorIndexOfIssueType = 6;
      final int _cursorIndexOfProjectId = 7;
      final int _cursorIndexOfStatusId = 8;
      final int _cursorIndexOfFlagged = 9;
      final int _cursorIndexOfAssignee = 10;
      final int _cursorIndexOfEpic = 11;
      final int _cursorIndexOfStoryPoints = 12;
      final int _cursorIndexOfEstimation = 13;
      final int _cursorIndexOfParent = 14;
      final int _cursorIndexOfChildMetadata = 15;
      final int _cursorIndexOfSubTaskParent = 16;
      final int _cursorIndexOfLabels = 17;
      final int _cursorIndexOfCardColor = 18;
      final int _cursorIndexOfPriority = 19;
      final int _cursorIndexOfDueDate = 20;
      final int _cursorIndexOfDaysInColumn = 21;
      final int _cursorIndexOfIsDone = 22;
      final int _cursorIndexOfDevStatus = 23;
      final int _cursorIndexOfExtraFields = 24;
      while (_cursor.moveToNext()) {
        // The row's columnId picks the list it belongs to. A null result means the row belongs to
        // no requested column and is left out.
        final ArrayList<DbBoardIssue> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final DbBoardIssue _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpColumnId;
          if (_cursor.isNull(_cursorIndexOfColumnId)) {
            _tmpColumnId = null;
          } else {
            _tmpColumnId = _cursor.getString(_cursorIndexOfColumnId);
          }
          final int _tmpOrder;
          // order and issueId are read without a null check, matching the primitives the insert
          // binder writes.
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final long _tmpIssueId;
          _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpSummary;
          if (_cursor.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
          }
          final DbBoardIssueType _tmpIssueType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfIssueType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfIssueType);
          }
          _tmpIssueType = DbBoardTypeConverters.INSTANCE.toDbIssueType(_tmp);
          final String _tmpProjectId;
          if (_cursor.isNull(_cursorIndexOfProjectId)) {
            _tmpProjectId = null;
          } else {
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
          }
          final String _tmpStatusId;
          if (_cursor.isNull(_cursorIndexOfStatusId)) {
            _tmpStatusId = null;
          } else {
            _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
          }
          final boolean _tmpFlagged;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
          _tmpFlagged = _tmp_1 != 0;
          final DbBoardPerson _tmpAssignee;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAssignee);
          }
          _tmpAssignee = DbBoardTypeConverters.INSTANCE.toBoardPerson(_tmp_2);
          final DbBoardEpic _tmpEpic;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfEpic)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfEpic);
          }
          _tmpEpic = DbBoardTypeConverters.INSTANCE.toBoardEpic(_tmp_3);
          final Float _tmpStoryPoints;
          if (_cursor.isNull(_cursorIndexOfStoryPoints)) {
            _tmpStoryPoints = null;
          } else {
            // Read with getFloat to match the Float field, undoing the widening to double done at
            // bind time.
            _tmpStoryPoints = _cursor.getFloat(_cursorIndexOfStoryPoints);
          }
          final String _tmpEstimation;
          if (_cursor.isNull(_cursorIndexOfEstimation)) {
            _tmpEstimation = null;
          } else {
            _tmpEstimation = _cursor.getString(_cursorIndexOfEstimation);
          }
          final DbBoardIssueParent _tmpParent;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfParent);
          }
          _tmpParent = DbBoardTypeConverters.INSTANCE.toBoardIssueParent(_tmp_4);
          final DbBoardChildMetadata _tmpChildMetadata;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfChildMetadata)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfChildMetadata);
          }
          _tmpChildMetadata = DbBoardTypeConverters.INSTANCE.toBoardChildMetadata(_tmp_5);
          final DbBoardSubtaskParent _tmpSubTaskParent;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfSubTaskParent)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfSubTaskParent);
          }
          _tmpSubTaskParent = DbBoardTypeConverters.INSTANCE.toSubTaskParent(_tmp_6);
          final Set<String> _tmpLabels;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfLabels)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfLabels);
          }
          _tmpLabels = DbBoardTypeConverters.INSTANCE.toSetOfStrings(_tmp_7);
          final Integer _tmpCardColor;
          if (_cursor.isNull(_cursorIndexOfCardColor)) {
            _tmpCardColor = null;
          } else {
            _tmpCardColor = _cursor.getInt(_cursorIndexOfCardColor);
          }
          final DbBoardIssuePriority _tmpPriority;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPriority);
          }
          _tmpPriority = DbBoardTypeConverters.INSTANCE.toBoardIssuePriority(_tmp_8);
          final String _tmpDueDate;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmpDueDate = null;
          } else {
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
          }
          final Integer _tmpDaysInColumn;
          if (_cursor.isNull(_cursorIndexOfDaysInColumn)) {
            _tmpDaysInColumn = null;
          } else {
            _tmpDaysInColumn = _cursor.getInt(_cursorIndexOfDaysInColumn);
          }
          final Boolean _tmpIsDone;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfIsDone)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDone);
          }
          // Restores the three-state isDone: a NULL column gives null, and any other value gives
          // true when non-zero.
          _tmpIsDone = _tmp_9 == null ? null : _tmp_9 != 0;
          final String _tmpDevStatus;
          if (_cursor.isNull(_cursorIndexOfDevStatus)) {
            _tmpDevStatus = null;
          } else {
            _tmpDevStatus = _cursor.getString(_cursorIndexOfDevStatus);
          }
          final List<DbBoardIssueExtraField> _tmpExtraFields;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfExtraFields)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfExtraFields);
          }
          _tmpExtraFields = DbBoardTypeConverters.INSTANCE.toBoardIssueExtraField(_tmp_10);
          // The arguments are positional, so this call, the fixed indices above and the SELECT
          // list must all change together.
          _item_1 = new DbBoardIssue(_tmpId,_tmpColumnId,_tmpOrder,_tmpIssueId,_tmpKey,_tmpSummary,_tmpIssueType,_tmpProjectId,_tmpStatusId,_tmpFlagged,_tmpAssignee,_tmpEpic,_tmpStoryPoints,_tmpEstimation,_tmpParent,_tmpChildMetadata,_tmpSubTaskParent,_tmpLabels,_tmpCardColor,_tmpPriority,_tmpDueDate,_tmpDaysInColumn,_tmpIsDone,_tmpDevStatus,_tmpExtraFields);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds to each board's list one DbBoardColumnWithIssues for every board_column row whose boardId
   * equals that list's key, loading those columns' issues first through the issue helper. It is
   * the middle level of the board to column to issue chain. This level is keyed by long board id;
   * the issue level is keyed by string column id.
   */
  private void __fetchRelationshipboardColumnAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardColumnWithIssues(
      final LongSparseArray<ArrayList<DbBoardColumnWithIssues>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Uses the same 999-key chunking as the issue helper. Each chunk query also triggers its own
    // batched issue lookup.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<DbBoardColumnWithIssues>> _tmpInnerMap = new LongSparseArray<ArrayList<DbBoardColumnWithIssues>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipboardColumnAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardColumnWithIssues(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DbBoardColumnWithIssues>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipboardColumnAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardColumnWithIssues(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are not sorted here either. Each column's order value travels inside its
    // DbBoardColumn.
    _stringBuilder.append("SELECT `id`,`boardId`,`order`,`columnId`,`name`,`statusIds`,`statuses`,`maxLimit`,`minLimit`,`isInitial` FROM `board_column` WHERE `boardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so the board ids are bound in ascending order, one
    // per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex ++;
    }
    // Runs on the caller's thread and inside the caller's transaction, the same as the issue
    // helper.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // boardId is found by name and decides which board list each column joins. The other fields
      // come from fixed positions 0 to 9, in SELECT order.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "boardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBoardId = 1;
      final int _cursorIndexOfOrder = 2;
      final int _cursorIndexOfColumnId = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfStatusIds = 5;
      final int _cursorIndexOfStatuses = 6;
      final int _cursorIndexOfMaxLimit = 7;
      final int _cursorIndexOfMinLimit = 8;
      final int _cursorIndexOfIsInitial = 9;
      // First pass: each column's string id becomes a key with an empty issue list. Repeated ids
      // share a single list.
      final ArrayMap<String, ArrayList<DbBoardIssue>> _collectionBoardIssue = new ArrayMap<String, ArrayList<DbBoardIssue>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (_collectionBoardIssue.get(_tmpKey) == null) {
          _collectionBoardIssue.put(_tmpKey, new ArrayList<DbBoardIssue>());
        }
      }
      // Rewinds the cursor so the column rows can be read a second time once their issues are
      // loaded.
      _cursor.moveToPosition(-1);
      // Loads the issues for every column found in one batched query, split into chunks of 999
      // when needed, before any column object is built.
      __fetchRelationshipboardIssueAscomAtlassianAndroidJiraCoreFeaturesBoardDataLocalDbBoardIssue(_collectionBoardIssue);
      while (_cursor.moveToNext()) {
        // Finds the list for this row's board. Rows whose boardId has no list in the map are
        // skipped.
        final ArrayList<DbBoardColumnWithIssues> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final DbBoardColumnWithIssues _item;
          final DbBoardColumn _tmpColumn;
          // A DbBoardColumn is built unless all ten selected columns are NULL. In that case the
          // column is null, but its issue list is still attached.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBoardId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfColumnId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStatusIds) && _cursor.isNull(_cursorIndexOfStatuses) && _cursor.isNull(_cursorIndexOfMaxLimit) && _cursor.isNull(_cursorIndexOfMinLimit) && _cursor.isNull(_cursorIndexOfIsInitial))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpBoardId;
            _tmpBoardId = _cursor.getLong(_cursorIndexOfBoardId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final Long _tmpColumnId;
            if (_cursor.isNull(_cursorIndexOfColumnId)) {
              _tmpColumnId = null;
            } else {
              _tmpColumnId = _cursor.getLong(_cursorIndexOfColumnId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpStatusIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatusIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatusIds);
            }
            // Status ids and statuses are decoded by separate converters, the mirror of how the
            // insert binder stored them.
            _tmpStatusIds = DbBoardTypeConverters.INSTANCE.toListOfStrings(_tmp);
            final List<DbBoardStatus> _tmpStatuses;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatuses)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatuses);
            }
            _tmpStatuses = DbBoardTypeConverters.INSTANCE.toBoardStatus(_tmp_1);
            final Integer _tmpMaxLimit;
            if (_cursor.isNull(_cursorIndexOfMaxLimit)) {
              _tmpMaxLimit = null;
            } else {
              _tmpMaxLimit = _cursor.getInt(_cursorIndexOfMaxLimit);
            }
            final Integer _tmpMinLimit;
            if (_cursor.isNull(_cursorIndexOfMinLimit)) {
              _tmpMinLimit = null;
            } else {
              _tmpMinLimit = _cursor.getInt(_cursorIndexOfMinLimit);
            }
            final boolean _tmpIsInitial;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInitial);
            // Any non-zero stored value reads as true for isInitial.
            _tmpIsInitial = _tmp_2 != 0;
            // The arguments are positional and must match DbBoardColumn's constructor and the
            // ten-column SELECT order.
            _tmpColumn = new DbBoardColumn(_tmpId,_tmpBoardId,_tmpOrder,_tmpColumnId,_tmpName,_tmpStatusIds,_tmpStatuses,_tmpMaxLimit,_tmpMinLimit,_tmpIsInitial);
          }  else  {
            _tmpColumn = null;
          }
          // Issues are looked up by the column's string id, the same key used when filling
          // _collectionBoardIssue. A column without issues gets a new empty list rather than null.
          ArrayList<DbBoardIssue> _tmpIssuesCollection = _collectionBoardIssue.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpIssuesCollection == null) {
            _tmpIssuesCollection = new ArrayList<DbBoardIssue>();
          }
          _item = new DbBoardColumnWithIssues(_tmpColumn,_tmpIssuesCollection);
          // Appends to the board's list, which is the same list object getBoard and boardUpdates
          // read after this helper returns.
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
