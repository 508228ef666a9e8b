/*
 * Stores and loads a board's backlog in a Room SQLite database: backlog rows, sprints, issues, and
 * the cross-reference tables that give each issue a position in a backlog, on a board or in a
 * sprint, and each sprint a position on a board, through an `order` column. Writes go through
 * insert-or-replace adapters and shared prepared statements that the constructor builds once and
 * every call then reuses. Each write method runs in its own transaction, and the overrides that
 * delegate to the parent class wrap the whole inherited body in one transaction, so nested
 * transactions inside it commit or roll back together. getBacklog reads the backlog row and then
 * fills its sprint, backlog-issue and board-issue lists through batched relation queries; the
 * sprint query in turn loads each sprint's issues. The two removals return deferred Completables
 * and getBacklog returns a Single, while the other methods do their work on the calling thread.
 */
package com.atlassian.android.jira.core.features.backlog.data.local;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds one database handle, one insertion adapter per written table and one shared statement per
 * fixed write. All of them are created in the constructor and reused for the life of the DAO.
 */
@SuppressWarnings("unchecked")
public final class BacklogDao_Impl extends BacklogDao {
  /**
   * Database that every adapter, statement and query below runs against. It also owns the
   * transactions that each method begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter holds one compiled INSERT OR REPLACE. A row that clashes with an
   * existing primary key or unique constraint is replaced rather than rejected, so writing the
   * same entity again overwrites it instead of throwing.
   */
  private final EntityInsertionAdapter<DbBacklog> __insertionAdapterOfDbBacklog;

  private final EntityInsertionAdapter<DbSprint> __insertionAdapterOfDbSprint;

  private final EntityInsertionAdapter<DbBacklogIssue> __insertionAdapterOfDbBacklogIssue;

  private final EntityInsertionAdapter<DbBacklogIssuesCrossRef> __insertionAdapterOfDbBacklogIssuesCrossRef;

  private final EntityInsertionAdapter<DbBoardIssuesCrossRef> __insertionAdapterOfDbBoardIssuesCrossRef;

  private final EntityInsertionAdapter<DbBoardSprintsCrossRef> __insertionAdapterOfDbBoardSprintsCrossRef;

  private final EntityInsertionAdapter<DbSprintIssuesCrossRef> __insertionAdapterOfDbSprintIssuesCrossRef;

  /**
   * Shared statements are reused between calls. acquire hands out the cached compiled statement
   * when it is free, and every acquire must be followed by release, which is why each method below
   * releases in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFromSprint;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFromBacklog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBacklogIssues;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBoardIssues;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSprintIssue;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSprints;

  private final SharedSQLiteStatement __preparedStmtOfShiftOrderInBoard;

  private final SharedSQLiteStatement __preparedStmtOfShiftOrderInBacklog;

  private final SharedSQLiteStatement __preparedStmtOfShiftOrderInSprints;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBoardIssueOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBacklogIssueOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSprintIssueOrder;

  /**
   * Builds every adapter and statement up front. Their SQL text is compiled only when a statement
   * is first acquired, so constructing the DAO does not touch the database.
   */
  public BacklogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbBacklog = new EntityInsertionAdapter<DbBacklog>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indexes below must stay in step: index 1 is boardId, 2 is
        // receivedDate and 3 is estimationFieldId.
        return "INSERT OR REPLACE INTO `backlog` (`boardId`,`receivedDate`,`estimationFieldId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBacklog value) {
        // boardId is a primitive long and is always bound. The two strings bind SQL NULL when
        // absent instead of passing null to bindString.
        stmt.bindLong(1, value.getBoardId());
        if (value.getReceivedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReceivedDate());
        }
        if (value.getEstimationFieldId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEstimationFieldId());
        }
      }
    };
    this.__insertionAdapterOfDbSprint = new EntityInsertionAdapter<DbSprint>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders for nine columns. Dates are stored as the strings the entity holds,
        // with no parsing or formatting here.
        return "INSERT OR REPLACE INTO `sprint` (`id`,`state`,`name`,`receivedDate`,`startDate`,`endDate`,`originBoardId`,`goal`,`canUpdateSprint`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSprint value) {
        stmt.bindLong(1, value.getId());
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getReceivedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceivedDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        // originBoardId is primitive, so it is bound directly with no null branch and is never
        // NULL in a row written here.
        stmt.bindLong(7, value.getOriginBoardId());
        if (value.getGoal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGoal());
        }
        final int _tmp;
        // SQLite has no boolean type, so canUpdateSprint is stored as 1 for true and 0 for false.
        // The sprint reader turns any non-zero value back into true.
        _tmp = value.getCanUpdateSprint() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__insertionAdapterOfDbBacklogIssue = new EntityInsertionAdapter<DbBacklogIssue>(__db) {
      @Override
      public String createQuery() {
        // The issue is flattened into 25 columns: first its own scalar fields, then the embedded
        // priority, issue type, project, epic, status and assignee, each spread over columns named
        // with that object's prefix.
        return "INSERT OR REPLACE INTO `backlog_issue` (`id`,`key`,`summary`,`estimation`,`labels`,`priorityiconUrl`,`issueTypeid`,`issueTypename`,`issueTypeisSubtask`,`issueTypeicon`,`projectid`,`projectname`,`projectkey`,`projectavatar`,`projectprojectType`,`epicid`,`epickey`,`epicname`,`epiccolor`,`statusid`,`statusname`,`statuscategory`,`assigneename`,`assigneeprofilePicture`,`assigneeaccountId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBacklogIssue value) {
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        // estimation is a boxed Double, so a missing estimate stays NULL rather than becoming 0.0,
        // and the readers turn NULL back into a null Double.
        if (value.getEstimation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getEstimation());
        }
        final String _tmp;
        // Labels are a set stored in a single text column through DbBacklogIssueTypeConverters. If
        // the converter returns null, the column is bound NULL.
        _tmp = DbBacklogIssueTypeConverters.toString(value.getLabels());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Every embedded object follows the same pattern. If the object is null, all of its
        // columns are bound NULL; otherwise each nullable field is bound on its own. On read, an
        // object whose columns are all NULL comes back as null.
        final DbBacklogPriority _tmpPriority;
        _tmpPriority = value.getPriority();
        if (_tmpPriority != null) {
          if (_tmpPriority.getIconUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPriority.getIconUrl());
          }
        } else {
          stmt.bindNull(6);
        }
        final DbBacklogIssueType _tmpIssueType;
        _tmpIssueType = value.getIssueType();
        if (_tmpIssueType != null) {
          // The issue type id is primitive and always bound when an issue type exists. isSubtask
          // is stored as 1 or 0, like the other booleans.
          stmt.bindLong(7, _tmpIssueType.getId());
          if (_tmpIssueType.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpIssueType.getName());
          }
          final int _tmp_1;
          _tmp_1 = _tmpIssueType.isSubtask() ? 1 : 0;
          stmt.bindLong(9, _tmp_1);
          if (_tmpIssueType.getIcon() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpIssueType.getIcon());
          }
        } else {
          // All four issue-type columns become NULL. The readers treat that as the signal to
          // rebuild a null issue type.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        final DbBacklogIssueProject _tmpProject;
        _tmpProject = value.getProject();
        if (_tmpProject != null) {
          // The project id is primitive and always bound when a project exists. A present project
          // therefore never reads back as null, even when all of its text fields are null.
          stmt.bindLong(11, _tmpProject.getId());
          if (_tmpProject.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProject.getName());
          }
          if (_tmpProject.getKey() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProject.getKey());
          }
          if (_tmpProject.getAvatar() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProject.getAvatar());
          }
          if (_tmpProject.getProjectType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpProject.getProjectType());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final DbBacklogIssueEpic _tmpEpic;
        _tmpEpic = value.getEpic();
        // Every epic field is a nullable string. An epic whose four fields are all null is stored
        // as four NULLs and reads back as a null epic, not as an empty one.
        if (_tmpEpic != null) {
          if (_tmpEpic.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEpic.getId());
          }
          if (_tmpEpic.getKey() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpEpic.getKey());
          }
          if (_tmpEpic.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpEpic.getName());
          }
          if (_tmpEpic.getColor() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpEpic.getColor());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final DbBacklogIssueStatus _tmpStatus;
        _tmpStatus = value.getStatus();
        // As with the epic, a status whose id, name and category are all null cannot be told apart
        // from no status after it is written and read back.
        if (_tmpStatus != null) {
          if (_tmpStatus.getId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpStatus.getId());
          }
          if (_tmpStatus.getName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpStatus.getName());
          }
          if (_tmpStatus.getCategory() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpStatus.getCategory());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final DbBacklogIssueAssignee _tmpAssignee;
        _tmpAssignee = value.getAssignee();
        // The assignee uses bind positions 23 to 25 under the same rule: three NULLs read back as
        // no assignee.
        if (_tmpAssignee != null) {
          if (_tmpAssignee.getName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpAssignee.getName());
          }
          if (_tmpAssignee.getProfilePicture() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAssignee.getProfilePicture());
          }
          if (_tmpAssignee.getAccountId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAssignee.getAccountId());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    this.__insertionAdapterOfDbBacklogIssuesCrossRef = new EntityInsertionAdapter<DbBacklogIssuesCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Backlog membership rows carry boardId, order and issueId. The order column is quoted
        // with backticks because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `backlog_issues_x_ref` (`boardId`,`order`,`issueId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBacklogIssuesCrossRef value) {
        stmt.bindLong(1, value.getBoardId());
        stmt.bindLong(2, value.getOrder());
        stmt.bindLong(3, value.getIssueId());
      }
    };
    this.__insertionAdapterOfDbBoardIssuesCrossRef = new EntityInsertionAdapter<DbBoardIssuesCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the backlog cross-reference but in its own table, so an issue's board
        // position is stored apart from its backlog position.
        return "INSERT OR REPLACE INTO `backlog_board_issues_x_ref` (`boardId`,`order`,`issueId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBoardIssuesCrossRef value) {
        stmt.bindLong(1, value.getBoardId());
        stmt.bindLong(2, value.getOrder());
        stmt.bindLong(3, value.getIssueId());
      }
    };
    this.__insertionAdapterOfDbBoardSprintsCrossRef = new EntityInsertionAdapter<DbBoardSprintsCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Places a sprint on a board at a given order. The third bind reads the sprintId field
        // directly rather than through a getter.
        return "INSERT OR REPLACE INTO `board_sprints_x_ref` (`boardId`,`order`,`sprintId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBoardSprintsCrossRef value) {
        stmt.bindLong(1, value.getBoardId());
        stmt.bindLong(2, value.getOrder());
        stmt.bindLong(3, value.sprintId);
      }
    };
    this.__insertionAdapterOfDbSprintIssuesCrossRef = new EntityInsertionAdapter<DbSprintIssuesCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Places an issue in a sprint. Rows are keyed by sprintId instead of boardId, so sprint
        // membership does not record a board.
        return "INSERT OR REPLACE INTO `backlog_sprint_issues_x_ref` (`sprintId`,`order`,`issueId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSprintIssuesCrossRef value) {
        stmt.bindLong(1, value.sprintId);
        stmt.bindLong(2, value.getOrder());
        stmt.bindLong(3, value.getIssueId());
      }
    };
    this.__preparedStmtOfRemoveFromSprint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the membership row for this sprint and issue. The issue's row in
        // backlog_issue is kept.
        final String _query = "DELETE FROM backlog_sprint_issues_x_ref WHERE sprintId = ? AND issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFromBacklog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the backlog membership row for this board and issue. The issue row itself
        // stays in backlog_issue.
        final String _query = "DELETE FROM backlog_issues_x_ref WHERE boardId = ? AND issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBacklogIssues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the issue rows that the board's backlog cross-references point to, but leaves
        // those cross-reference rows in place. The subquery reads the cross-references, so it must
        // run while they still exist or it deletes nothing.
        final String _query = "DELETE FROM backlog_issue WHERE id IN (SELECT issueId FROM backlog_issues_x_ref WHERE boardId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBoardIssues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the issue rows that the board's board cross-references point to. The same rule
        // applies: if the backlog_board_issues_x_ref rows are gone first, no issue matches.
        final String _query = "DELETE FROM backlog_issue WHERE id IN (SELECT issueId FROM backlog_board_issues_x_ref WHERE boardId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSprintIssue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Joins sprint membership with board-sprint placement on sprintId, so the issues of every
        // sprint placed on the given board are deleted. This includes an issue that another sprint
        // also lists.
        final String _query = "\n"
                + "        DELETE FROM backlog_issue \n"
                + "        WHERE id IN (\n"
                + "            SELECT issueId FROM backlog_sprint_issues_x_ref bsi, board_sprints_x_ref bs \n"
                + "            WHERE bsi.sprintId == bs.sprintId and bs.boardId = ?\n"
                + "        )";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSprints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the sprints placed on the board. The board_sprints_x_ref rows are not touched,
        // and the subquery needs them, so this has to run before those rows are cleared.
        final String _query = "DELETE FROM sprint WHERE id IN (SELECT sprintId FROM board_sprints_x_ref WHERE boardId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfShiftOrderInBoard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Opens a gap at position `from` by adding 1 to every order at or above it, across all
        // rows of the table with no board filter. Orders 1, 2 and 3 with from = 2 become 1, 3 and
        // 4, leaving 2 free.
        final String _query = "UPDATE backlog_board_issues_x_ref SET `order` = `order` + 1 where `order` >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfShiftOrderInBacklog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shift applied to backlog positions, again across the whole table with no board
        // filter.
        final String _query = "UPDATE backlog_issues_x_ref SET `order` = `order` + 1 where `order` >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfShiftOrderInSprints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Shifts sprint positions on boards, not issue positions inside sprints. There is no
        // matching shift statement for backlog_sprint_issues_x_ref.
        final String _query = "UPDATE board_sprints_x_ref SET `order` = `order` + 1 where `order` >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBoardIssueOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the order of every board cross-reference row for this issue. The first placeholder
        // is the new order and the second is the issue id.
        final String _query = "UPDATE backlog_board_issues_x_ref SET `order` = ? WHERE issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBacklogIssueOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the backlog order of every backlog cross-reference row for this issue id, whichever
        // board the row belongs to.
        final String _query = "UPDATE backlog_issues_x_ref SET `order` = ? WHERE issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSprintIssueOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the order of every sprint membership row for this issue id, whichever sprint the
        // row belongs to.
        final String _query = "UPDATE backlog_sprint_issues_x_ref SET `order` = ? WHERE issueId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one backlog row in its own transaction. If the insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back. Inside an outer transaction it nests, and a rollback
   * here fails the outer transaction as well.
   */
  @Override
  public void insertBacklog(final DbBacklog backlog) {
    // Room's check that this blocking call is not being made from a coroutine context that has a
    // suspending transaction open elsewhere.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBacklog.insert(backlog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Insert-or-replace of one sprint, keyed as the sprint table defines it. An existing sprint with
   * the same key is overwritten in full.
   */
  @Override
  public void insertSprint(final DbSprint dbSprint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbSprint.insert(dbSprint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every issue is written or, if any row
   * fails, none is. An empty list commits without writing anything.
   */
  @Override
  public void writeIssues(final List<DbBacklogIssue> issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBacklogIssue.insert(issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all sprints in one transaction. Each existing sprint is replaced by the new row,
   * including its canUpdateSprint flag.
   */
  @Override
  public void writeSprints(final List<DbSprint> sprint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbSprint.insert(sprint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The four cross-reference writers behave alike: one transaction per list and insert-or-replace
   * per row. The order values are stored as given; existing rows are not shifted to make room.
   */
  @Override
  public void writeBacklogIssuesCrossRefs(final List<DbBacklogIssuesCrossRef> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBacklogIssuesCrossRef.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Board-position rows are written exactly as given. Callers that need a free slot must open it
   * first with shiftOrderInBoard.
   */
  @Override
  public void writeBoardIssuesCrossRefs(final List<DbBoardIssuesCrossRef> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBoardIssuesCrossRef.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sprint-on-board rows are written as given. Their positions can later be moved up as a group by
   * shiftOrderInSprints.
   */
  @Override
  public void writeBoardSprintsCrossRefs(final List<DbBoardSprintsCrossRef> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBoardSprintsCrossRef.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sprint membership rows for issues, written in one transaction. No shift statement exists for
   * this table.
   */
  @Override
  public void writeSprintIssuesCrossRefs(final List<DbSprintIssuesCrossRef> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbSprintIssuesCrossRef.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the parent's addToSprint inside one transaction. Its reads and writes, including any
   * nested transactions opened by methods it calls, commit together or are all rolled back if
   * anything throws.
   */
  @Override
  public void addToSprint(final long sprintId, final DbBacklogIssue issue) {
    __db.beginTransaction();
    try {
      super.addToSprint(sprintId, issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited addToBacklog in one transaction, so a failure part way through leaves
   * every table as it was before the call.
   */
  @Override
  public void addToBacklog(final long boardId, final DbBacklogIssue issue) {
    __db.beginTransaction();
    try {
      super.addToBacklog(boardId, issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited addToBoard in one transaction. A nested transaction that ends without
   * success makes the whole call roll back.
   */
  @Override
  public void addToBoard(final long boardId, final DbBacklogIssue issue) {
    __db.beginTransaction();
    try {
      super.addToBoard(boardId, issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole complete-backlog write runs as one unit. A failure part way through leaves the
   * tables as they were before the call.
   */
  @Override
  public void write(final DbCompleteBacklog backlog) {
    __db.beginTransaction();
    try {
      super.write(backlog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited addSprintToBacklog in one transaction, so every row it writes or moves
   * commits together or not at all.
   */
  @Override
  public void addSprintToBacklog(final long boardId, final DbSprint sprint) {
    __db.beginTransaction();
    try {
      super.addSprintToBacklog(boardId, sprint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Ranking runs in one transaction, so every order change it makes commits together or is rolled
   * back together.
   */
  @Override
  public void rankIssue(final long issueId, final Position position) {
    __db.beginTransaction();
    try {
      super.rankIssue(issueId, position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Completable that does nothing until subscribed. Each subscription acquires the
   * statement, deletes the membership row and releases the statement, and subscribing again
   * repeats the delete. It completes normally even when no row matched.
   */
  @Override
  public Completable removeFromSprint(final long issueId, final long sprintId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromSprint.acquire();
        int _argIndex = 1;
        // Arguments are bound in SQL order, sprintId then issueId, which is the reverse of the
        // method's parameter order.
        _stmt.bindLong(_argIndex, sprintId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, issueId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable ignores the callable's return value; null only satisfies the Void type.
          return null;
        } finally {
          // The transaction ends before the statement is released. Both happen even when the
          // delete throws, so the error reaches the subscriber with the statement returned.
          __db.endTransaction();
          __preparedStmtOfRemoveFromSprint.release(_stmt);
        }
      }
    });
  }

  /**
   * Uses the same deferred pattern as removeFromSprint. Here the parameters already arrive in
   * placeholder order, boardId then issueId.
   */
  @Override
  public Completable removeFromBacklog(final long boardId, final long issueId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromBacklog.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, boardId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, issueId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveFromBacklog.release(_stmt);
        }
      }
    });
  }

  /**
   * Binds the board id into the shared statement and runs it in its own transaction.
   * executeUpdateDelete returns a count of deleted rows, which is not used here.
   */
  @Override
  protected void deleteBacklogIssues(final long boardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBacklogIssues.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, boardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBacklogIssues.release(_stmt);
    }
  }

  /**
   * Same flow as deleteBacklogIssues, driven by the board cross-reference table instead of the
   * backlog one.
   */
  @Override
  protected void deleteBoardIssues(final long boardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoardIssues.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, boardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBoardIssues.release(_stmt);
    }
  }

  /**
   * Deletes sprint issues for a board in one statement. It depends on both sprint membership rows
   * and board-sprint rows still being present.
   */
  @Override
  protected void deleteSprintIssue(final long boardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSprintIssue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, boardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSprintIssue.release(_stmt);
    }
  }

  /**
   * Deletes the board's sprint rows. Calling it before deleteSprintIssue still leaves the join
   * table rows, so the issue delete keeps working in either order.
   */
  @Override
  protected void deleteSprints(final long boardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSprints.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, boardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSprints.release(_stmt);
    }
  }

  /**
   * Runs the board-position shift once. A caller inserting at position `from` must shift first and
   * write the new row afterwards, or the new row is shifted too.
   */
  @Override
  protected void shiftOrderInBoard(final long from) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfShiftOrderInBoard.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, from);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfShiftOrderInBoard.release(_stmt);
    }
  }

  /**
   * Backlog-position shift in its own transaction. With from = 0, every backlog row in every board
   * moves up by one.
   */
  @Override
  protected void shiftOrderInBacklog(final long from) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfShiftOrderInBacklog.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, from);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfShiftOrderInBacklog.release(_stmt);
    }
  }

  /**
   * Moves sprint positions at or above `from` up by one on all boards, in one transaction.
   */
  @Override
  protected void shiftOrderInSprints(final long from) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfShiftOrderInSprints.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, from);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfShiftOrderInSprints.release(_stmt);
    }
  }

  /**
   * Binds order first and issueId second to match the UPDATE. Both are longs, so swapping the
   * arguments would not fail; it would set the wrong row's position silently.
   */
  @Override
  protected void updateBoardIssueOrder(final long issueId, final long order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoardIssueOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBoardIssueOrder.release(_stmt);
    }
  }

  /**
   * Updates the backlog order for every backlog row of the issue. If the issue is in no backlog,
   * nothing changes and no error is raised.
   */
  @Override
  protected void updateBacklogIssueOrder(final long issueId, final long order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBacklogIssueOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBacklogIssueOrder.release(_stmt);
    }
  }

  /**
   * Updates the sprint-membership order for the issue, the same way as the board and backlog
   * variants.
   */
  @Override
  protected void updateSprintIssueOrder(final long issueId, final long order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSprintIssueOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSprintIssueOrder.release(_stmt);
    }
  }

  /**
   * Returns the highest order in the backlog table, not one past it, across every board. Rows with
   * orders 1, 4 and 7 give 7, and an empty table gives 0 because IFNULL turns MAX over no rows
   * into 0.
   */
  @Override
  protected long getNextBacklogIssueOrder() {
    final String _sql = "SELECT IFNULL(MAX(`order`), 0) FROM backlog_issues_x_ref";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments. The release in
    // the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without a transaction of its own. The false argument means the cursor is used as
    // returned, without copying.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query yields one row, so the 0 fallback is reached only if the cursor has
      // none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest board-position order, or 0 for an empty table. The caller receives the maximum itself,
   * not the next free value.
   */
  @Override
  protected long getNextBoardIssueOrder() {
    final String _sql = "SELECT IFNULL(MAX(`order`), 0) FROM backlog_board_issues_x_ref";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same maximum over sprint membership positions, counted across all sprints.
   */
  @Override
  protected long getNextSprintIssueOrder() {
    final String _sql = "SELECT IFNULL(MAX(`order`), 0) FROM backlog_sprint_issues_x_ref";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest sprint position over all boards. An empty board_sprints_x_ref gives 0.
   */
  @Override
  protected long getNextSprintOrder() {
    final String _sql = "SELECT IFNULL(MAX(`order`), 0) FROM board_sprints_x_ref";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query object is acquired and bound once, when getBacklog is called, and is shared by every
   * subscription to the returned Single. It is released only in the callable's finalize, when the
   * callable is garbage-collected.
   */
  @Override
  public Single<DbCompleteBacklog> getBacklog(final long boardId) {
    final String _sql = "SELECT * FROM backlog WHERE boardId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, boardId);
    // RxRoom.createSingle runs the callable on the subscribing thread each time the Single is
    // subscribed, and delivers its exceptions as errors. No work is done when getBacklog itself is
    // called.
    return RxRoom.createSingle(new Callable<DbCompleteBacklog>() {
      @Override
      public DbCompleteBacklog call() throws Exception {
        // One transaction spans the backlog query and the three relation fetches, so the lists are
        // read from the same database state as the backlog row. The transaction only reads.
        __db.beginTransaction();
        try {
          // true lets Room copy the result into memory when needed, because this cursor is walked
          // twice: once to collect keys and once to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardId");
            final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
            final int _cursorIndexOfEstimationFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "estimationFieldId");
            final LongSparseArray<ArrayList<DbSprintWithIssues>> _collectionSprintIssues = new LongSparseArray<ArrayList<DbSprintWithIssues>>();
            final LongSparseArray<ArrayList<DbBacklogIssue>> _collectionBacklogIssues = new LongSparseArray<ArrayList<DbBacklogIssue>>();
            final LongSparseArray<ArrayList<DbBacklogIssue>> _collectionBoardIssues = new LongSparseArray<ArrayList<DbBacklogIssue>>();
            // The first pass only records each backlog row's boardId as a key with an empty list,
            // in three maps: sprints, backlog issues and board issues. Each map reads the same
            // boardId column.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfBoardId);
              ArrayList<DbSprintWithIssues> _tmpSprintIssuesCollection = _collectionSprintIssues.get(_tmpKey);
              if (_tmpSprintIssuesCollection == null) {
                _tmpSprintIssuesCollection = new ArrayList<DbSprintWithIssues>();
                _collectionSprintIssues.put(_tmpKey, _tmpSprintIssuesCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfBoardId);
              ArrayList<DbBacklogIssue> _tmpBacklogIssuesCollection = _collectionBacklogIssues.get(_tmpKey_1);
              if (_tmpBacklogIssuesCollection == null) {
                _tmpBacklogIssuesCollection = new ArrayList<DbBacklogIssue>();
                _collectionBacklogIssues.put(_tmpKey_1, _tmpBacklogIssuesCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBoardId);
              ArrayList<DbBacklogIssue> _tmpBoardIssuesCollection = _collectionBoardIssues.get(_tmpKey_2);
              if (_tmpBoardIssuesCollection == null) {
                _tmpBoardIssuesCollection = new ArrayList<DbBacklogIssue>();
                _collectionBoardIssues.put(_tmpKey_2, _tmpBoardIssuesCollection);
              }
            }
            // Rewinds to before the first row. The relation fetches fill the empty lists in place,
            // so the lists already stored in the maps become the result's lists.
            _cursor.moveToPosition(-1);
            // Loads the sprints for the collected boards, each sprint carrying its own issues.
            __fetchRelationshipsprintAscomAtlassianAndroidJiraCoreFeaturesBacklogDataLocalDbSprintWithIssues(_collectionSprintIssues);
            // Loads the issues placed in each backlog, found through backlog_issues_x_ref_ordered.
            __fetchRelationship_junctionbacklog_issue(_collectionBacklogIssues);
            // Loads the issues placed on each board, found through
            // backlog_board_issues_x_ref_ordered.
            __fetchRelationship_junctionbacklog_issue_1(_collectionBoardIssues);
            final DbCompleteBacklog _result;
            // Only the first row is turned into a result. If the query matched more than one row,
            // the other rows only contributed keys.
            if (_cursor.moveToFirst()) {
              final DbBacklog _tmpBacklog;
              // The backlog object is null only when all three columns are NULL. Otherwise a NULL
              // boardId reads as 0 through getLong.
              if (! (_cursor.isNull(_cursorIndexOfBoardId) && _cursor.isNull(_cursorIndexOfReceivedDate) && _cursor.isNull(_cursorIndexOfEstimationFieldId))) {
                final long _tmpBoardId;
                _tmpBoardId = _cursor.getLong(_cursorIndexOfBoardId);
                final String _tmpReceivedDate;
                if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
                  _tmpReceivedDate = null;
                } else {
                  _tmpReceivedDate = _cursor.getString(_cursorIndexOfReceivedDate);
                }
                final String _tmpEstimationFieldId;
                if (_cursor.isNull(_cursorIndexOfEstimationFieldId)) {
                  _tmpEstimationFieldId = null;
                } else {
                  _tmpEstimationFieldId = _cursor.getString(_cursorIndexOfEstimationFieldId);
                }
                _tmpBacklog = new DbBacklog(_tmpBoardId,_tmpReceivedDate,_tmpEstimationFieldId);
              }  else  {
                _tmpBacklog = null;
              }
              // The look-ups fall back to a new empty list, so the result's lists are never null
              // even when a map has no entry.
              ArrayList<DbSprintWithIssues> _tmpSprintsCollection_1 = _collectionSprintIssues.get(_cursor.getLong(_cursorIndexOfBoardId));
              if (_tmpSprintsCollection_1 == null) {
                _tmpSprintsCollection_1 = new ArrayList<DbSprintWithIssues>();
              }
              ArrayList<DbBacklogIssue> _tmpSomeIssues_1 = _collectionBacklogIssues.get(_cursor.getLong(_cursorIndexOfBoardId));
              if (_tmpSomeIssues_1 == null) {
                _tmpSomeIssues_1 = new ArrayList<DbBacklogIssue>();
              }
              ArrayList<DbBacklogIssue> _tmpIssuesCollection_1 = _collectionBoardIssues.get(_cursor.getLong(_cursorIndexOfBoardId));
              if (_tmpIssuesCollection_1 == null) {
                _tmpIssuesCollection_1 = new ArrayList<DbBacklogIssue>();
              }
              // Arguments are passed in this order: backlog, its sprints with their issues,
              // backlog issues, board issues.
              _result = new DbCompleteBacklog(_tmpBacklog,_tmpSprintsCollection_1,_tmpSomeIssues_1,_tmpIssuesCollection_1);
            } else {
              _result = null;
            }
            // No matching backlog row means no result. The exception makes the Single fail with
            // EmptyResultSetException instead of emitting null, and the read-only transaction ends
            // without being marked successful.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends on every path, including the
            // exception path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query only when the callable is finalized by the garbage collector,
      // because a later subscription may still run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks the issue up by id alone. It returns the first row the cursor yields when the issue is
   * on several boards, and null when it is on none.
   */
  @Override
  protected DbBoardIssuesCrossRef getBoardIssueCrossRef(final long issueId) {
    final String _sql = "SELECT * FROM backlog_board_issues_x_ref WHERE issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws.
      final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final DbBoardIssuesCrossRef _result;
      if(_cursor.moveToFirst()) {
        final long _tmpBoardId;
        _tmpBoardId = _cursor.getLong(_cursorIndexOfBoardId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        final long _tmpIssueId;
        _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
        _result = new DbBoardIssuesCrossRef(_tmpBoardId,_tmpOrder,_tmpIssueId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Backlog counterpart of getBoardIssueCrossRef, with the same rules: first matching row, or null
   * when the issue is in no backlog.
   */
  @Override
  protected DbBacklogIssuesCrossRef getBacklogIssueCrossRef(final long issueId) {
    final String _sql = "SELECT * FROM backlog_issues_x_ref WHERE issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final DbBacklogIssuesCrossRef _result;
      if(_cursor.moveToFirst()) {
        final long _tmpBoardId;
        _tmpBoardId = _cursor.getLong(_cursorIndexOfBoardId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        final long _tmpIssueId;
        _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
        _result = new DbBacklogIssuesCrossRef(_tmpBoardId,_tmpOrder,_tmpIssueId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the issue's sprint membership row, reading sprintId instead of boardId. The result is
   * null when the issue is in no sprint.
   */
  @Override
  protected DbSprintIssuesCrossRef getSprintIssueCrossRef(final long issueId) {
    final String _sql = "SELECT * FROM backlog_sprint_issues_x_ref WHERE issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSprintId = CursorUtil.getColumnIndexOrThrow(_cursor, "sprintId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final DbSprintIssuesCrossRef _result;
      if(_cursor.moveToFirst()) {
        final long _tmpSprintId;
        _tmpSprintId = _cursor.getLong(_cursorIndexOfSprintId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        final long _tmpIssueId;
        _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
        _result = new DbSprintIssuesCrossRef(_tmpSprintId,_tmpOrder,_tmpIssueId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the converter classes Room must supply to this DAO. The labels converter is called
   * through static methods, so none are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each sprint's issue list for the sprint ids that are the map's keys, reading through
   * backlog_sprint_issues_x_ref_ordered. Lists are filled in place, so the caller's lists receive
   * the issues. An empty map returns at once without querying.
   */
  private void __fetchRelationship_junctionbacklog_issue_2(
      final LongSparseArray<ArrayList<DbBacklogIssue>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More keys than the bind-parameter limit allows are split into chunks of at most
    // MAX_BIND_PARAMETER_CNT and handled recursively. With a limit of 999 and 2100 keys, the calls
    // get 999, 999 and 102 keys. The chunks carry the same list objects, so filling a chunk fills
    // the original map's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DbBacklogIssue>> _tmpInnerMap = new LongSparseArray<ArrayList<DbBacklogIssue>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationship_junctionbacklog_issue_2(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DbBacklogIssue>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk. Without it the trailing keys would get no issues.
      if(_tmpIndex > 0) {
        __fetchRelationship_junctionbacklog_issue_2(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 25 issue columns in the order the code below indexes them, plus the junction's
    // sprintId. The IN list gets one placeholder per key.
    _stringBuilder.append("SELECT `backlog_issue`.`id` AS `id`,`backlog_issue`.`key` AS `key`,`backlog_issue`.`summary` AS `summary`,`backlog_issue`.`estimation` AS `estimation`,`backlog_issue`.`labels` AS `labels`,`backlog_issue`.`priorityiconUrl` AS `priorityiconUrl`,`backlog_issue`.`issueTypeid` AS `issueTypeid`,`backlog_issue`.`issueTypename` AS `issueTypename`,`backlog_issue`.`issueTypeisSubtask` AS `issueTypeisSubtask`,`backlog_issue`.`issueTypeicon` AS `issueTypeicon`,`backlog_issue`.`projectid` AS `projectid`,`backlog_issue`.`projectname` AS `projectname`,`backlog_issue`.`projectkey` AS `projectkey`,`backlog_issue`.`projectavatar` AS `projectavatar`,`backlog_issue`.`projectprojectType` AS `projectprojectType`,`backlog_issue`.`epicid` AS `epicid`,`backlog_issue`.`epickey` AS `epickey`,`backlog_issue`.`epicname` AS `epicname`,`backlog_issue`.`epiccolor` AS `epiccolor`,`backlog_issue`.`statusid` AS `statusid`,`backlog_issue`.`statusname` AS `statusname`,`backlog_issue`.`statuscategory` AS `statuscategory`,`backlog_issue`.`assigneename` AS `assigneename`,`backlog_issue`.`assigneeprofilePicture` AS `assigneeprofilePicture`,`backlog_issue`.`assigneeaccountId` AS `assigneeaccountId`,_junction.`sprintId` FROM `backlog_sprint_issues_x_ref_ordered` AS _junction INNER JOIN `backlog_issue` ON (_junction.`issueId` = `backlog_issue`.`id`) WHERE _junction.`sprintId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is walked once, so no copying is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Index 25 is the sprintId appended after the 25 issue columns, which are indexed 0 to 24.
      final int _itemKeyIndex = 25;
      while(_cursor.moveToNext()) {
        // Rows whose sprintId is not a key are skipped. An issue listed in several requested
        // sprints is built once per sprint, as separate objects.
        final ArrayList<DbBacklogIssue> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpKey;
          if (_cursor.isNull(1)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(1);
          }
          final String _tmpSummary;
          if (_cursor.isNull(2)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _cursor.getString(2);
          }
          final Double _tmpEstimation;
          if (_cursor.isNull(3)) {
            _tmpEstimation = null;
          } else {
            _tmpEstimation = _cursor.getDouble(3);
          }
          final Set<String> _tmpLabels;
          final String _tmp;
          if (_cursor.isNull(4)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(4);
          }
          // The converter receives null when the labels column is NULL; what it returns then
          // depends on the converter.
          _tmpLabels = DbBacklogIssueTypeConverters.toStringSet(_tmp);
          final DbBacklogPriority _tmpPriority;
          // Priority has a single column, so it is null exactly when its icon URL is NULL.
          if (! _cursor.isNull(5)) {
            final String _tmpIconUrl;
            if (_cursor.isNull(5)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(5);
            }
            _tmpPriority = new DbBacklogPriority(_tmpIconUrl);
          }  else  {
            _tmpPriority = null;
          }
          final DbBacklogIssueType _tmpIssueType;
          // The issue type is rebuilt when any of its four columns is non-NULL. A NULL id or
          // subtask flag then reads as 0 or false through getLong and getInt.
          if (! (_cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9))) {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(6);
            final String _tmpName;
            if (_cursor.isNull(7)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(7);
            }
            final boolean _tmpIsSubtask;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(8);
            _tmpIsSubtask = _tmp_1 != 0;
            final String _tmpIcon;
            if (_cursor.isNull(9)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(9);
            }
            _tmpIssueType = new DbBacklogIssueType(_tmpId_1,_tmpName,_tmpIsSubtask,_tmpIcon);
          }  else  {
            _tmpIssueType = null;
          }
          final DbBacklogIssueProject _tmpProject;
          // The project is rebuilt if any of its five columns is set. Because the writer always
          // binds the id for a present project, a stored project always comes back.
          if (! (_cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(10);
            final String _tmpName_1;
            if (_cursor.isNull(11)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(11);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(12)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(12);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(13)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(13);
            }
            final String _tmpProjectType;
            if (_cursor.isNull(14)) {
              _tmpProjectType = null;
            } else {
              _tmpProjectType = _cursor.getString(14);
            }
            _tmpProject = new DbBacklogIssueProject(_tmpId_2,_tmpName_1,_tmpKey_1,_tmpAvatar,_tmpProjectType);
          }  else  {
            _tmpProject = null;
          }
          final DbBacklogIssueEpic _tmpEpic;
          // The epic id is a string, unlike the project and issue-type ids, so here all four
          // values keep their NULLs instead of turning into 0.
          if (! (_cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18))) {
            final String _tmpId_3;
            if (_cursor.isNull(15)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(15);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(16)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(16);
            }
            final String _tmpName_2;
            if (_cursor.isNull(17)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(17);
            }
            final String _tmpColor;
            if (_cursor.isNull(18)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(18);
            }
            _tmpEpic = new DbBacklogIssueEpic(_tmpId_3,_tmpKey_2,_tmpName_2,_tmpColor);
          }  else  {
            _tmpEpic = null;
          }
          final DbBacklogIssueStatus _tmpStatus;
          if (! (_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21))) {
            final String _tmpId_4;
            if (_cursor.isNull(19)) {
              _tmpId_4 = null;
            } else {
              _tmpId_4 = _cursor.getString(19);
            }
            final String _tmpName_3;
            if (_cursor.isNull(20)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(20);
            }
            final String _tmpCategory;
            if (_cursor.isNull(21)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(21);
            }
            _tmpStatus = new DbBacklogIssueStatus(_tmpId_4,_tmpName_3,_tmpCategory);
          }  else  {
            _tmpStatus = null;
          }
          final DbBacklogIssueAssignee _tmpAssignee;
          if (! (_cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
            final String _tmpName_4;
            if (_cursor.isNull(22)) {
              _tmpName_4 = null;
            } else {
              _tmpName_4 = _cursor.getString(22);
            }
            final String _tmpProfilePicture;
            if (_cursor.isNull(23)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(23);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(24)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(24);
            }
            _tmpAssignee = new DbBacklogIssueAssignee(_tmpName_4,_tmpProfilePicture,_tmpAccountId);
          }  else  {
            _tmpAssignee = null;
          }
          // The constructor's argument order differs from the column order: the embedded objects
          // come before estimation and labels.
          _tmpRelation.add(new DbBacklogIssue(_tmpId,_tmpKey,_tmpSummary,_tmpPriority,_tmpIssueType,_tmpProject,_tmpEpic,_tmpStatus,_tmpAssignee,_tmpEstimation,_tmpLabels));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each board's sprint list for the board ids that are the map's keys, reading sprints
   * through board_sprints_x_ref_ordered. It then attaches the issues of every sprint it found.
   */
  private void __fetchRelationshipsprintAscomAtlassianAndroidJiraCoreFeaturesBacklogDataLocalDbSprintWithIssues(
      final LongSparseArray<ArrayList<DbSprintWithIssues>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the issue fetchers, keyed by board id. The chunks share the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DbSprintWithIssues>> _tmpInnerMap = new LongSparseArray<ArrayList<DbSprintWithIssues>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsprintAscomAtlassianAndroidJiraCoreFeaturesBacklogDataLocalDbSprintWithIssues(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DbSprintWithIssues>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsprintAscomAtlassianAndroidJiraCoreFeaturesBacklogDataLocalDbSprintWithIssues(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine sprint columns, indexed 0 to 8, followed by the junction's boardId at index 9.
    _stringBuilder.append("SELECT `sprint`.`id` AS `id`,`sprint`.`state` AS `state`,`sprint`.`name` AS `name`,`sprint`.`receivedDate` AS `receivedDate`,`sprint`.`startDate` AS `startDate`,`sprint`.`endDate` AS `endDate`,`sprint`.`originBoardId` AS `originBoardId`,`sprint`.`goal` AS `goal`,`sprint`.`canUpdateSprint` AS `canUpdateSprint`,_junction.`boardId` FROM `board_sprints_x_ref_ordered` AS _junction INNER JOIN `sprint` ON (_junction.`sprintId` = `sprint`.`id`) WHERE _junction.`boardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // true because the cursor is walked twice: once to collect sprint ids and once to build
    // sprints.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = 9;
      // Issues of each sprint are loaded first, keyed by sprint id
      final LongSparseArray<ArrayList<DbBacklogIssue>> _collectionIssues = new LongSparseArray<ArrayList<DbBacklogIssue>>();
      // Each sprint id from column 0 gets an empty issue list. A sprint placed on two requested
      // boards shares one list, and so one set of issues.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(0);
        ArrayList<DbBacklogIssue> _tmpIssuesCollection = _collectionIssues.get(_tmpKey);
        if (_tmpIssuesCollection == null) {
          _tmpIssuesCollection = new ArrayList<DbBacklogIssue>();
          _collectionIssues.put(_tmpKey, _tmpIssuesCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Runs the nested issue query for all collected sprint ids before any sprint object is
      // built, so each DbSprintWithIssues receives a list that is already filled.
      __fetchRelationship_junctionbacklog_issue_2(_collectionIssues);
      while(_cursor.moveToNext()) {
        // The row's boardId picks the board list the sprint is appended to, in cursor order.
        final ArrayList<DbSprintWithIssues> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final DbSprint _tmpSprint;
          // The sprint is null only when all nine of its columns are NULL.
          if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpState;
            if (_cursor.isNull(1)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(1);
            }
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final String _tmpReceivedDate;
            if (_cursor.isNull(3)) {
              _tmpReceivedDate = null;
            } else {
              _tmpReceivedDate = _cursor.getString(3);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(4)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(4);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(5)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(5);
            }
            final long _tmpOriginBoardId;
            _tmpOriginBoardId = _cursor.getLong(6);
            final String _tmpGoal;
            if (_cursor.isNull(7)) {
              _tmpGoal = null;
            } else {
              _tmpGoal = _cursor.getString(7);
            }
            final boolean _tmpCanUpdateSprint;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            // Any non-zero value reads as true, matching the 1 or 0 that the sprint adapter
            // stores.
            _tmpCanUpdateSprint = _tmp != 0;
            _tmpSprint = new DbSprint(_tmpId,_tmpState,_tmpName,_tmpReceivedDate,_tmpStartDate,_tmpEndDate,_tmpOriginBoardId,_tmpGoal,_tmpCanUpdateSprint);
          }  else  {
            _tmpSprint = null;
          }
          // Falls back to an empty list if the sprint id is missing from the collection, so a
          // sprint is never paired with null.
          ArrayList<DbBacklogIssue> _tmpIssuesCollection_1 = _collectionIssues.get(_cursor.getLong(0));
          if (_tmpIssuesCollection_1 == null) {
            _tmpIssuesCollection_1 = new ArrayList<DbBacklogIssue>();
          }
          _tmpRelation.add(new DbSprintWithIssues(_tmpSprint,_tmpIssuesCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Backlog-issue fetcher. It reads the same way as the sprint-issue fetcher but is keyed by
   * boardId through backlog_issues_x_ref_ordered. getBacklog passes it the backlog-issue map.
   */
  private void __fetchRelationship_junctionbacklog_issue(
      final LongSparseArray<ArrayList<DbBacklogIssue>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized key sets into chunks of at most MAX_BIND_PARAMETER_CNT board ids and
    // recurses on each chunk.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DbBacklogIssue>> _tmpInnerMap = new LongSparseArray<ArrayList<DbBacklogIssue>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationship_junctionbacklog_issue(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DbBacklogIssue>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationship_junctionbacklog_issue(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's boardId is appended as column 25. The query adds no ORDER BY, so list order
    // is whatever order the `_ordered` source yields.
    _stringBuilder.append("SELECT `backlog_issue`.`id` AS `id`,`backlog_issue`.`key` AS `key`,`backlog_issue`.`summary` AS `summary`,`backlog_issue`.`estimation` AS `estimation`,`backlog_issue`.`labels` AS `labels`,`backlog_issue`.`priorityiconUrl` AS `priorityiconUrl`,`backlog_issue`.`issueTypeid` AS `issueTypeid`,`backlog_issue`.`issueTypename` AS `issueTypename`,`backlog_issue`.`issueTypeisSubtask` AS `issueTypeisSubtask`,`backlog_issue`.`issueTypeicon` AS `issueTypeicon`,`backlog_issue`.`projectid` AS `projectid`,`backlog_issue`.`projectname` AS `projectname`,`backlog_issue`.`projectkey` AS `projectkey`,`backlog_issue`.`projectavatar` AS `projectavatar`,`backlog_issue`.`projectprojectType` AS `projectprojectType`,`backlog_issue`.`epicid` AS `epicid`,`backlog_issue`.`epickey` AS `epickey`,`backlog_issue`.`epicname` AS `epicname`,`backlog_issue`.`epiccolor` AS `epiccolor`,`backlog_issue`.`statusid` AS `statusid`,`backlog_issue`.`statusname` AS `statusname`,`backlog_issue`.`statuscategory` AS `statuscategory`,`backlog_issue`.`assigneename` AS `assigneename`,`backlog_issue`.`assigneeprofilePicture` AS `assigneeprofilePicture`,`backlog_issue`.`assigneeaccountId` AS `assigneeaccountId`,_junction.`boardId` FROM `backlog_issues_x_ref_ordered` AS _junction INNER JOIN `backlog_issue` ON (_junction.`issueId` = `backlog_issue`.`id`) WHERE _junction.`boardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Index 25 holds the boardId that routes each row to its board's list.
      final int _itemKeyIndex = 25;
      while(_cursor.moveToNext()) {
        // An issue in the backlogs of two requested boards is appended to both lists, as two
        // separate objects.
        final ArrayList<DbBacklogIssue> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpKey;
          if (_cursor.isNull(1)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(1);
          }
          final String _tmpSummary;
          if (_cursor.isNull(2)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _cursor.getString(2);
          }
          final Double _tmpEstimation;
          if (_cursor.isNull(3)) {
            _tmpEstimation = null;
          } else {
            _tmpEstimation = _cursor.getDouble(3);
          }
          final Set<String> _tmpLabels;
          final String _tmp;
          if (_cursor.isNull(4)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(4);
          }
          _tmpLabels = DbBacklogIssueTypeConverters.toStringSet(_tmp);
          final DbBacklogPriority _tmpPriority;
          if (! _cursor.isNull(5)) {
            final String _tmpIconUrl;
            if (_cursor.isNull(5)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(5);
            }
            _tmpPriority = new DbBacklogPriority(_tmpIconUrl);
          }  else  {
            _tmpPriority = null;
          }
          final DbBacklogIssueType _tmpIssueType;
          // Same rule as the other readers: the issue type is present when any of its columns is
          // non-NULL.
          if (! (_cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9))) {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(6);
            final String _tmpName;
            if (_cursor.isNull(7)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(7);
            }
            final boolean _tmpIsSubtask;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(8);
            _tmpIsSubtask = _tmp_1 != 0;
            final String _tmpIcon;
            if (_cursor.isNull(9)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(9);
            }
            _tmpIssueType = new DbBacklogIssueType(_tmpId_1,_tmpName,_tmpIsSubtask,_tmpIcon);
          }  else  {
            _tmpIssueType = null;
          }
          final DbBacklogIssueProject _tmpProject;
          if (! (_cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(10);
            final String _tmpName_1;
            if (_cursor.isNull(11)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(11);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(12)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(12);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(13)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(13);
            }
            final String _tmpProjectType;
            if (_cursor.isNull(14)) {
              _tmpProjectType = null;
            } else {
              _tmpProjectType = _cursor.getString(14);
            }
            _tmpProject = new DbBacklogIssueProject(_tmpId_2,_tmpName_1,_tmpKey_1,_tmpAvatar,_tmpProjectType);
          }  else  {
            _tmpProject = null;
          }
          final DbBacklogIssueEpic _tmpEpic;
          if (! (_cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18))) {
            final String _tmpId_3;
            if (_cursor.isNull(15)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(15);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(16)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(16);
            }
            final String _tmpName_2;
            if (_cursor.isNull(17)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(17);
            }
            final String _tmpColor;
            if (_cursor.isNull(18)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(18);
            }
            _tmpEpic = new DbBacklogIssueEpic(_tmpId_3,_tmpKey_2,_tmpName_2,_tmpColor);
          }  else  {
            _tmpEpic = null;
          }
          final DbBacklogIssueStatus _tmpStatus;
          if (! (_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21))) {
            final String _tmpId_4;
            if (_cursor.isNull(19)) {
              _tmpId_4 = null;
            } else {
              _tmpId_4 = _cursor.getString(19);
            }
            final String _tmpName_3;
            if (_cursor.isNull(20)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(20);
            }
            final String _tmpCategory;
            if (_cursor.isNull(21)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(21);
            }
            _tmpStatus = new DbBacklogIssueStatus(_tmpId_4,_tmpName_3,_tmpCategory);
          }  else  {
            _tmpStatus = null;
          }
          final DbBacklogIssueAssignee _tmpAssignee;
          if (! (_cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
            final String _tmpName_4;
            if (_cursor.isNull(22)) {
              _tmpName_4 = null;
            } else {
              _tmpName_4 = _cursor.getString(22);
            }
            final String _tmpProfilePicture;
            if (_cursor.isNull(23)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(23);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(24)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(24);
            }
            _tmpAssignee = new DbBacklogIssueAssignee(_tmpName_4,_tmpProfilePicture,_tmpAccountId);
          }  else  {
            _tmpAssignee = null;
          }
          // Each row produces a new issue object. Nothing is shared between lists even when the
          // same issue id appears twice.
          _tmpRelation.add(new DbBacklogIssue(_tmpId,_tmpKey,_tmpSummary,_tmpPriority,_tmpIssueType,_tmpProject,_tmpEpic,_tmpStatus,_tmpAssignee,_tmpEstimation,_tmpLabels));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Board-issue fetcher. It has the same column layout and reading as the backlog one, but its
   * source is backlog_board_issues_x_ref_ordered, so an issue's board position and backlog
   * position can differ.
   */
  private void __fetchRelationship_junctionbacklog_issue_1(
      final LongSparseArray<ArrayList<DbBacklogIssue>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks board ids above the bind-parameter limit, recursing with at most
    // MAX_BIND_PARAMETER_CNT keys per query.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DbBacklogIssue>> _tmpInnerMap = new LongSparseArray<ArrayList<DbBacklogIssue>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationship_junctionbacklog_issue_1(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DbBacklogIssue>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationship_junctionbacklog_issue_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 25 issue columns plus the junction's boardId. One placeholder is added per board
    // id in the map.
    _stringBuilder.append("SELECT `backlog_issue`.`id` AS `id`,`backlog_issue`.`key` AS `key`,`backlog_issue`.`summary` AS `summary`,`backlog_issue`.`estimation` AS `estimation`,`backlog_issue`.`labels` AS `labels`,`backlog_issue`.`priorityiconUrl` AS `priorityiconUrl`,`backlog_issue`.`issueTypeid` AS `issueTypeid`,`backlog_issue`.`issueTypename` AS `issueTypename`,`backlog_issue`.`issueTypeisSubtask` AS `issueTypeisSubtask`,`backlog_issue`.`issueTypeicon` AS `issueTypeicon`,`backlog_issue`.`projectid` AS `projectid`,`backlog_issue`.`projectname` AS `projectname`,`backlog_issue`.`projectkey` AS `projectkey`,`backlog_issue`.`projectavatar` AS `projectavatar`,`backlog_issue`.`projectprojectType` AS `projectprojectType`,`backlog_issue`.`epicid` AS `epicid`,`backlog_issue`.`epickey` AS `epickey`,`backlog_issue`.`epicname` AS `epicname`,`backlog_issue`.`epiccolor` AS `epiccolor`,`backlog_issue`.`statusid` AS `statusid`,`backlog_issue`.`statusname` AS `statusname`,`backlog_issue`.`statuscategory` AS `statuscategory`,`backlog_issue`.`assigneename` AS `assigneename`,`backlog_issue`.`assigneeprofilePicture` AS `assigneeprofilePicture`,`backlog_issue`.`assigneeaccountId` AS `assigneeaccountId`,_junction.`boardId` FROM `backlog_board_issues_x_ref_ordered` AS _junction INNER JOIN `backlog_issue` ON (_junction.`issueId` = `backlog_issue`.`id`) WHERE _junction.`boardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The boardId appended after the issue columns sits at index 25 and is used to find the
      // target list.
      final int _itemKeyIndex = 25;
      while(_cursor.moveToNext()) {
        // A null list means the row's board is not a requested key, and the row is skipped.
        final ArrayList<DbBacklogIssue> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpKey;
          if (_cursor.isNull(1)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(1);
          }
          final String _tmpSummary;
          if (_cursor.isNull(2)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _cursor.getString(2);
          }
          final Double _tmpEstimation;
          if (_cursor.isNull(3)) {
            _tmpEstimation = null;
          } else {
            _tmpEstimation = _cursor.getDouble(3);
          }
          final Set<String> _tmpLabels;
          final String _tmp;
          if (_cursor.isNull(4)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(4);
          }
          _tmpLabels = DbBacklogIssueTypeConverters.toStringSet(_tmp);
          final DbBacklogPriority _tmpPriority;
          if (! _cursor.isNull(5)) {
            final String _tmpIconUrl;
            if (_cursor.isNull(5)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(5);
            }
            _tmpPriority = new DbBacklogPriority(_tmpIconUrl);
          }  else  {
            _tmpPriority = null;
          }
          final DbBacklogIssueType _tmpIssueType;
          if (! (_cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9))) {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(6);
            final String _tmpName;
            if (_cursor.isNull(7)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(7);
            }
            final boolean _tmpIsSubtask;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(8);
            _tmpIsSubtask = _tmp_1 != 0;
            final String _tmpIcon;
            if (_cursor.isNull(9)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(9);
            }
            _tmpIssueType = new DbBacklogIssueType(_tmpId_1,_tmpName,_tmpIsSubtask,_tmpIcon);
          }  else  {
            _tmpIssueType = null;
          }
          final DbBacklogIssueProject _tmpProject;
          if (! (_cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(10);
            final String _tmpName_1;
            if (_cursor.isNull(11)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(11);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(12)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(12);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(13)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(13);
            }
            final String _tmpProjectType;
            if (_cursor.isNull(14)) {
              _tmpProjectType = null;
            } else {
              _tmpProjectType = _cursor.getString(14);
            }
            _tmpProject = new DbBacklogIssueProject(_tmpId_2,_tmpName_1,_tmpKey_1,_tmpAvatar,_tmpProjectType);
          }  else  {
            _tmpProject = null;
          }
          final DbBacklogIssueEpic _tmpEpic;
          if (! (_cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18))) {
            final String _tmpId_3;
            if (_cursor.isNull(15)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(15);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(16)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(16);
            }
            final String _tmpName_2;
            if (_cursor.isNull(17)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(17);
            }
            final String _tmpColor;
            if (_cursor.isNull(18)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(18);
            }
            _tmpEpic = new DbBacklogIssueEpic(_tmpId_3,_tmpKey_2,_tmpName_2,_tmpColor);
          }  else  {
            _tmpEpic = null;
          }
          final DbBacklogIssueStatus _tmpStatus;
          if (! (_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21))) {
            final String _tmpId_4;
            if (_cursor.isNull(19)) {
              _tmpId_4 = null;
            } else {
              _tmpId_4 = _cursor.getString(19);
            }
            final String _tmpName_3;
            if (_cursor.isNull(20)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(20);
            }
            final String _tmpCategory;
            if (_cursor.isNull(21)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(21);
            }
            _tmpStatus = new DbBacklogIssueStatus(_tmpId_4,_tmpName_3,_tmpCategory);
          }  else  {
            _tmpStatus = null;
          }
          final DbBacklogIssueAssignee _tmpAssignee;
          if (! (_cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
            final String _tmpName_4;
            if (_cursor.isNull(22)) {
              _tmpName_4 = null;
            } else {
              _tmpName_4 = _cursor.getString(22);
            }
            final String _tmpProfilePicture;
            if (_cursor.isNull(23)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(23);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(24)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(24);
            }
            _tmpAssignee = new DbBacklogIssueAssignee(_tmpName_4,_tmpProfilePicture,_tmpAccountId);
          }  else  {
            _tmpAssignee = null;
          }
          // Appends in cursor order. The caller's board-issue list for this board receives the
          // issue.
          _tmpRelation.add(new DbBacklogIssue(_tmpId,_tmpKey,_tmpSummary,_tmpPriority,_tmpIssueType,_tmpProject,_tmpEpic,_tmpStatus,_tmpAssignee,_tmpEstimation,_tmpLabels));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
