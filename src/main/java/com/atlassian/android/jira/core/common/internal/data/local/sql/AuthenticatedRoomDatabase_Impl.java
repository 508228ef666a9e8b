/*
 * Builds and maintains the on-device SQLite schema behind AuthenticatedRoomDatabase and hands out
 * the DAO objects that read and write it. createOpenHelper wraps a RoomOpenHelper delegate whose
 * methods create, drop, open and check the 28 tables, their indexes and four ordering views. Each
 * execSQL statement goes either through SQLiteInstrumentation or through plain execSQL, depending
 * on the runtime type of the database object. createInvalidationTracker registers the same table
 * names plus a view-to-table map so observers hear of writes. clearAllTables empties every table
 * in one transaction, and each DAO getter builds its implementation once and caches it.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueEntityDao;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueEntityDao_Impl;
import com.atlassian.android.jira.core.features.backlog.data.local.BacklogDao;
import com.atlassian.android.jira.core.features.backlog.data.local.BacklogDao_Impl;
import com.atlassian.android.jira.core.features.board.data.local.BoardDao;
import com.atlassian.android.jira.core.features.board.data.local.BoardDao_Impl;
import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao;
import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao_Impl;
import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao;
import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao_Impl;
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.HistoryDao;
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.HistoryDao_Impl;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.WorklogDao;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.WorklogDao_Impl;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoDao;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoDao_Impl;
import com.atlassian.android.jira.core.features.project.data.local.UserProjectDao;
import com.atlassian.android.jira.core.features.project.data.local.UserProjectDao_Impl;
import com.atlassian.android.jira.core.features.releases.data.VersionsDao;
import com.atlassian.android.jira.core.features.releases.data.VersionsDao_Impl;
import com.atlassian.android.jira.core.incidents.data.local.IncidentsDao;
import com.atlassian.android.jira.core.incidents.data.local.IncidentsDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthenticatedRoomDatabase_Impl extends AuthenticatedRoomDatabase {
  // Each DAO field starts null and is assigned at most once, by its getter, while holding the lock
  // on this database object. Declaring the fields volatile lets the unlocked first read in each
  // getter see a fully constructed DAO, so all callers end up sharing one instance per database
  // object. The same pattern holds for every field below.
  private volatile KeyValueEntityDao _keyValueEntityDao;

  // Filled by getVersionDao; the getter name and the field name differ, so search by type when
  // tracing uses.
  private volatile VersionsDao _versionsDao;

  private volatile IncidentsDao _incidentsDao;

  private volatile DevInfoDao _devInfoDao;

  private volatile BoardDao _boardDao;

  // Filled by getUserProjectsDao, whose plural name differs from this singular field name.
  private volatile UserProjectDao _userProjectDao;

  private volatile BacklogDao _backlogDao;

  private volatile WorklogDao _worklogDao;

  private volatile HistoryDao _historyDao;

  private volatile RecentIssuesDao _recentIssuesDao;

  private volatile QuickAccessDao _quickAccessDao;

  // Assembles the object that actually opens the file: a RoomOpenHelper callback built around the
  // anonymous delegate below, wrapped in a SupportSQLiteOpenHelper.Configuration and handed to the
  // factory taken from the configuration. Nothing is opened here; RoomOpenHelper later decides
  // which delegate method runs, based on whether the file is new, older, or current when a
  // connection is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the version 108 given to this delegate with the version stored in
    // the file. A new file leads to createAllTables then onCreate; an older one leads to
    // migrations or, when none apply and destructive fallback is allowed, to dropAllTables then
    // createAllTables. The two hash strings passed after the delegate are checked against the
    // value held in room_master_table when the file is opened, and the first must equal the one
    // inserted at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(108) {
      // Runs on an empty or freshly dropped database and creates every table, index and view, then
      // records the identity hash. Tables and indexes use IF NOT EXISTS, but the four views are
      // created with a plain CREATE VIEW, so this method relies on those views being absent, as
      // they are in a new file or after dropAllTables. Parent tables such as board, sprint,
      // backlog and backlog_issue are created before the tables whose foreign keys point at them.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Framework databases are routed through the New Relic instrumentation wrapper.
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          // key is the only primary key column, so the table holds at most one row per key; both
          // columns are NOT NULL, so SQLite rejects an attempt to store a null value.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `keyValue` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        } else {
          // Both branches must carry the same SQL text, and that text must agree with the expected
          // TableInfo in onValidateSchema; editing one copy alone would make later validation
          // fail.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `keyValue` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        }
        if (!_isSqliteDatabase) {
          // One row per projectId. open and timestamp are INTEGER here, while the incident tables
          // below store their timestamp as TEXT, so the two kinds of timestamp are not
          // interchangeable in queries.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ops_summary` (`projectId` TEXT NOT NULL, `open` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ops_summary` (`projectId` TEXT NOT NULL, `open` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        }
        if (!_isSqliteDatabase) {
          // The primary key is the pair (projectId, id), so the same incident id may appear once
          // under each of several projects, but twice under one project is rejected. The service_
          // and team_ groups are the only nullable columns, so a row can leave either group empty.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `project_incidents_rel` (`projectId` TEXT NOT NULL, `id` TEXT NOT NULL, `key` TEXT NOT NULL, `priority` TEXT NOT NULL, `message` TEXT NOT NULL, `link` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `service_id` TEXT, `service_name` TEXT, `service_description` TEXT, `team_id` TEXT, `team_name` TEXT, `team_description` TEXT, PRIMARY KEY(`projectId`, `id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `project_incidents_rel` (`projectId` TEXT NOT NULL, `id` TEXT NOT NULL, `key` TEXT NOT NULL, `priority` TEXT NOT NULL, `message` TEXT NOT NULL, `link` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `service_id` TEXT, `service_name` TEXT, `service_description` TEXT, `team_id` TEXT, `team_name` TEXT, `team_description` TEXT, PRIMARY KEY(`projectId`, `id`))");
        }
        if (!_isSqliteDatabase) {
          // Same column set as project_incidents_rel, except that the first key column is issueId
          // stored as INTEGER; the pair (issueId, id) is unique, so one incident can be linked to
          // many issues.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_incidents_rel` (`issueId` INTEGER NOT NULL, `id` TEXT NOT NULL, `key` TEXT NOT NULL, `priority` TEXT NOT NULL, `message` TEXT NOT NULL, `link` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `service_id` TEXT, `service_name` TEXT, `service_description` TEXT, `team_id` TEXT, `team_name` TEXT, `team_description` TEXT, PRIMARY KEY(`issueId`, `id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `issue_incidents_rel` (`issueId` INTEGER NOT NULL, `id` TEXT NOT NULL, `key` TEXT NOT NULL, `priority` TEXT NOT NULL, `message` TEXT NOT NULL, `link` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `service_id` TEXT, `service_name` TEXT, `service_description` TEXT, `team_id` TEXT, `team_name` TEXT, `team_description` TEXT, PRIMARY KEY(`issueId`, `id`))");
        }
        if (!_isSqliteDatabase) {
          // Keyed by (issueId, externalChannelId), so an issue can list several channels but each
          // external channel only once; description is the single nullable column.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_chat_channels_rel` (`issueId` INTEGER NOT NULL, `connectionId` TEXT NOT NULL, `workspaceId` TEXT NOT NULL, `issuerId` TEXT NOT NULL, `externalChannelId` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `chatType` TEXT NOT NULL, `description` TEXT, `channelLink` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`issueId`, `externalChannelId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `issue_chat_channels_rel` (`issueId` INTEGER NOT NULL, `connectionId` TEXT NOT NULL, `workspaceId` TEXT NOT NULL, `issuerId` TEXT NOT NULL, `externalChannelId` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `chatType` TEXT NOT NULL, `description` TEXT, `channelLink` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`issueId`, `externalChannelId`))");
        }
        if (!_isSqliteDatabase) {
          // One row per projectId with two INTEGER NOT NULL flag columns and an INTEGER timestamp;
          // the upper-case table name is kept exactly in validation and in the tracker list.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `INCIDENT_CONFIGURATION` (`projectId` TEXT NOT NULL, `isOpsgenieIncidentEnabled` INTEGER NOT NULL, `isOpsgenieLinked` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `INCIDENT_CONFIGURATION` (`projectId` TEXT NOT NULL, `isOpsgenieIncidentEnabled` INTEGER NOT NULL, `isOpsgenieLinked` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        }
        if (!_isSqliteDatabase) {
          // versionId is the TEXT primary key; overdue is the only nullable INTEGER column. No
          // foreign key links VersionFilterCrossRef to this table, so deleting a version row
          // leaves any cross-reference rows that name it untouched.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `DbVersion` (`versionId` TEXT NOT NULL, `archived` INTEGER NOT NULL, `description` TEXT, `expand` TEXT, `name` TEXT NOT NULL, `overdue` INTEGER, `projectId` INTEGER NOT NULL, `releaseDate` TEXT, `released` INTEGER NOT NULL, `self` TEXT NOT NULL, `startDate` TEXT, `userReleaseDate` TEXT, `userStartDate` TEXT, `lastUpdated` INTEGER NOT NULL, `done` INTEGER NOT NULL, `inProgress` INTEGER NOT NULL, `toDo` INTEGER NOT NULL, `unmapped` INTEGER NOT NULL, PRIMARY KEY(`versionId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `DbVersion` (`versionId` TEXT NOT NULL, `archived` INTEGER NOT NULL, `description` TEXT, `expand` TEXT, `name` TEXT NOT NULL, `overdue` INTEGER, `projectId` INTEGER NOT NULL, `releaseDate` TEXT, `released` INTEGER NOT NULL, `self` TEXT NOT NULL, `startDate` TEXT, `userReleaseDate` TEXT, `userStartDate` TEXT, `lastUpdated` INTEGER NOT NULL, `done` INTEGER NOT NULL, `inProgress` INTEGER NOT NULL, `toDo` INTEGER NOT NULL, `unmapped` INTEGER NOT NULL, PRIMARY KEY(`versionId`))");
        }
        if (!_isSqliteDatabase) {
          // One row per issueId; the two TEXT columns are NOT NULL, so an issue without data on
          // one side still needs a non-null string there.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `DEV_INFO` (`issueId` INTEGER NOT NULL, `authorizedInstancesJson` TEXT NOT NULL, `unauthorizedInstancesJson` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`issueId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `DEV_INFO` (`issueId` INTEGER NOT NULL, `authorizedInstancesJson` TEXT NOT NULL, `unauthorizedInstancesJson` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`issueId`))");
        }
        if (!_isSqliteDatabase) {
          // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign ids and never reuse one,
          // tracking the highest in sqlite_sequence. DELETE FROM in clearAllTables does not reset
          // that counter: if ids 1 to 3 were used, the next row after clearing still gets 4.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionFilter` (`versionFilterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `filters` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `VersionFilter` (`versionFilterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `filters` TEXT NOT NULL)");
        }
        if (!_isSqliteDatabase) {
          // One row per (versionId, versionFilterId) pair, with sequence carrying the position.
          // There are no foreign keys, so deleting a VersionFilter row does not remove its
          // cross-reference rows.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionFilterCrossRef` (`versionId` INTEGER NOT NULL, `versionFilterId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`versionId`, `versionFilterId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `VersionFilterCrossRef` (`versionId` INTEGER NOT NULL, `versionFilterId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`versionId`, `versionFilterId`))");
        }
        if (!_isSqliteDatabase) {
          // Keyed by the INTEGER id; the 27 columns must match the 27 expected columns in
          // onValidateSchema. Only rankingCustomField and sprintCustomField may be null, so every
          // other TEXT column needs a value, even if that value is an empty string.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `board` (`timestamp` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `moduleKey` TEXT NOT NULL, `isRankable` INTEGER NOT NULL, `rankingCustomField` TEXT, `sprintCustomField` TEXT, `people` TEXT NOT NULL, `projects` TEXT NOT NULL, `boardSprints` TEXT NOT NULL, `quickFilterInfoList` TEXT NOT NULL, `activeSprintFilters` TEXT NOT NULL, `activeQuickFilters` TEXT NOT NULL, `issueTypes` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `capabilities` TEXT NOT NULL, `features` TEXT NOT NULL, `swimlaneInfo` TEXT NOT NULL, `swimlanes` TEXT NOT NULL, `issueParents` TEXT NOT NULL, `issueChildren` TEXT NOT NULL, `subTaskParents` TEXT NOT NULL, `epicIssues` TEXT NOT NULL, `labels` TEXT NOT NULL, `inlineColumnEdit` INTEGER NOT NULL, `inlineCreateEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `board` (`timestamp` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `moduleKey` TEXT NOT NULL, `isRankable` INTEGER NOT NULL, `rankingCustomField` TEXT, `sprintCustomField` TEXT, `people` TEXT NOT NULL, `projects` TEXT NOT NULL, `boardSprints` TEXT NOT NULL, `quickFilterInfoList` TEXT NOT NULL, `activeSprintFilters` TEXT NOT NULL, `activeQuickFilters` TEXT NOT NULL, `issueTypes` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `capabilities` TEXT NOT NULL, `features` TEXT NOT NULL, `swimlaneInfo` TEXT NOT NULL, `swimlanes` TEXT NOT NULL, `issueParents` TEXT NOT NULL, `issueChildren` TEXT NOT NULL, `subTaskParents` TEXT NOT NULL, `epicIssues` TEXT NOT NULL, `labels` TEXT NOT NULL, `inlineColumnEdit` INTEGER NOT NULL, `inlineCreateEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Deleting a board row cascades to its columns. DEFERRABLE INITIALLY DEFERRED postpones
          // the reference check to commit, so within one transaction a column row may be written
          // before its board row. None of this is enforced unless onOpen has switched foreign keys
          // on; `order` is back-quoted because it is an SQL keyword.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `board_column` (`id` TEXT NOT NULL, `boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `columnId` INTEGER, `name` TEXT NOT NULL, `statusIds` TEXT NOT NULL, `statuses` TEXT NOT NULL, `maxLimit` INTEGER, `minLimit` INTEGER, `isInitial` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`boardId`) REFERENCES `board`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `board_column` (`id` TEXT NOT NULL, `boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `columnId` INTEGER, `name` TEXT NOT NULL, `statusIds` TEXT NOT NULL, `statuses` TEXT NOT NULL, `maxLimit` INTEGER, `minLimit` INTEGER, `isInitial` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`boardId`) REFERENCES `board`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        }
        if (!_isSqliteDatabase) {
          // Indexes the child side of the board foreign key so that cascades and per-board lookups
          // need not scan the whole table; onValidateSchema expects this exact index name.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_board_column_boardId` ON `board_column` (`boardId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_board_column_boardId` ON `board_column` (`boardId`)");
        }
        if (!_isSqliteDatabase) {
          // columnId refers to board_column.id (TEXT), not to board_column.columnId (INTEGER).
          // Together with the previous foreign key this gives a two-level cascade: deleting board
          // 7 removes its columns, and removing each column removes the issues placed in it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `board_issue` (`id` TEXT NOT NULL, `columnId` TEXT NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `key` TEXT NOT NULL, `summary` TEXT NOT NULL, `issueType` TEXT NOT NULL, `projectId` TEXT NOT NULL, `statusId` TEXT NOT NULL, `flagged` INTEGER NOT NULL, `assignee` TEXT, `epic` TEXT, `storyPoints` REAL, `estimation` TEXT, `parent` TEXT, `childMetadata` TEXT, `subTaskParent` TEXT, `labels` TEXT NOT NULL, `cardColor` INTEGER, `priority` TEXT, `dueDate` TEXT, `daysInColumn` INTEGER, `isDone` INTEGER, `devStatus` TEXT, `extraFields` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`columnId`) REFERENCES `board_column`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `board_issue` (`id` TEXT NOT NULL, `columnId` TEXT NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `key` TEXT NOT NULL, `summary` TEXT NOT NULL, `issueType` TEXT NOT NULL, `projectId` TEXT NOT NULL, `statusId` TEXT NOT NULL, `flagged` INTEGER NOT NULL, `assignee` TEXT, `epic` TEXT, `storyPoints` REAL, `estimation` TEXT, `parent` TEXT, `childMetadata` TEXT, `subTaskParent` TEXT, `labels` TEXT NOT NULL, `cardColor` INTEGER, `priority` TEXT, `dueDate` TEXT, `daysInColumn` INTEGER, `isDone` INTEGER, `devStatus` TEXT, `extraFields` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`columnId`) REFERENCES `board_column`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        }
        if (!_isSqliteDatabase) {
          // Child-side index for the board_column foreign key; its name must match the Index
          // expected in onValidateSchema.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_board_issue_columnId` ON `board_issue` (`columnId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_board_issue_columnId` ON `board_issue` (`columnId`)");
        }
        if (!_isSqliteDatabase) {
          // key, not id, is the primary key, so two rows with different keys may share an id. The
          // four projx columns are the only nullable ones.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `allprojects` (`id` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `projectTypeKey` TEXT NOT NULL, `simplified` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `projx16` TEXT, `projx24` TEXT, `projx32` TEXT, `projx48` TEXT, `projcanEdit` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `allprojects` (`id` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `projectTypeKey` TEXT NOT NULL, `simplified` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `projx16` TEXT, `projx24` TEXT, `projx32` TEXT, `projx48` TEXT, `projcanEdit` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        }
        if (!_isSqliteDatabase) {
          // Keyed by id; originBoardId is a plain column without a foreign key. Sprint rows are
          // parents for backlog_sprint_issues_x_ref and board_sprints_x_ref, so deleting one
          // cascades into both.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `sprint` (`id` INTEGER NOT NULL, `state` TEXT NOT NULL, `name` TEXT NOT NULL, `receivedDate` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `originBoardId` INTEGER NOT NULL, `goal` TEXT, `canUpdateSprint` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `sprint` (`id` INTEGER NOT NULL, `state` TEXT NOT NULL, `name` TEXT NOT NULL, `receivedDate` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `originBoardId` INTEGER NOT NULL, `goal` TEXT, `canUpdateSprint` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // One row per boardId. This table, not board, is the parent that the three board-level
          // cross-reference tables point at, so clearing or deleting board rows does not touch
          // backlog links.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `backlog` (`boardId` INTEGER NOT NULL, `receivedDate` TEXT NOT NULL, `estimationFieldId` TEXT, PRIMARY KEY(`boardId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `backlog` (`boardId` INTEGER NOT NULL, `receivedDate` TEXT NOT NULL, `estimationFieldId` TEXT, PRIMARY KEY(`boardId`))");
        }
        if (!_isSqliteDatabase) {
          // Keyed by id, with issueId indexed below for per-issue lookups; the four time columns
          // are INTEGER NOT NULL, while author and comment may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `worklog_table` (`id` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `timeSpent` TEXT NOT NULL, `timeSpentSeconds` INTEGER NOT NULL, `created` INTEGER NOT NULL, `started` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `receivedDate` INTEGER NOT NULL, `author` TEXT, `comment` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `worklog_table` (`id` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `timeSpent` TEXT NOT NULL, `timeSpentSeconds` INTEGER NOT NULL, `created` INTEGER NOT NULL, `started` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `receivedDate` INTEGER NOT NULL, `author` TEXT, `comment` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Non-unique index on issueId; one issue may own many worklog rows.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_worklog_table_issueId` ON `worklog_table` (`issueId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_worklog_table_issueId` ON `worklog_table` (`issueId`)");
        }
        if (!_isSqliteDatabase) {
          // issueId is the primary key, so each issue has at most one count row.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `worklog_count_table` (`issueId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `receivedDate` INTEGER NOT NULL, PRIMARY KEY(`issueId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `worklog_count_table` (`issueId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `receivedDate` INTEGER NOT NULL, PRIMARY KEY(`issueId`))");
        }
        if (!_isSqliteDatabase) {
          // Declared in addition to the primary key on the same column. onValidateSchema expects
          // it under this exact name, so dropping it here alone would fail validation.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_worklog_count_table_issueId` ON `worklog_count_table` (`issueId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_worklog_count_table_issueId` ON `worklog_count_table` (`issueId`)");
        }
        if (!_isSqliteDatabase) {
          // `from` and `to` are back-quoted because they are SQL keywords. issue_id is the only
          // snake-case key column in the schema and is nullable, unlike the issueId columns
          // elsewhere.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`id` TEXT NOT NULL, `issue_id` INTEGER, `actor` TEXT, `from` TEXT, `to` TEXT, `timestamp` INTEGER NOT NULL, `i18nDescription` TEXT NOT NULL, `receivedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `history_table` (`id` TEXT NOT NULL, `issue_id` INTEGER, `actor` TEXT, `from` TEXT, `to` TEXT, `timestamp` INTEGER NOT NULL, `i18nDescription` TEXT NOT NULL, `receivedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Index on the nullable issue_id column; rows with a null issue_id are still indexed.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_history_table_issue_id` ON `history_table` (`issue_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_history_table_issue_id` ON `history_table` (`issue_id`)");
        }
        if (!_isSqliteDatabase) {
          // AUTOINCREMENT id, so row ids keep growing across deletes as described for
          // VersionFilter; the other three columns are TEXT NOT NULL.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `DbRecentIssues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cursor` TEXT NOT NULL, `issue` TEXT NOT NULL, `timestamp` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `DbRecentIssues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cursor` TEXT NOT NULL, `issue` TEXT NOT NULL, `timestamp` TEXT NOT NULL)");
        }
        if (!_isSqliteDatabase) {
          // Keyed by an INTEGER id with a single hasNextPage flag and an INTEGER timestamp.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `DbActivities` (`id` INTEGER NOT NULL, `hasNextPage` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `DbActivities` (`id` INTEGER NOT NULL, `hasNextPage` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Keyed by a TEXT id; DbQuickAccessItem stores a quickAccessId of the same type but no
          // foreign key joins them.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `quickaccess` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `viewAllTitle` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `quickaccess` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `viewAllTitle` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Keyed by an INTEGER id; every attributes_ column is nullable, as are avatarUrl and
          // metadata.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `DbQuickAccessItem` (`id` INTEGER NOT NULL, `quickAccessId` TEXT NOT NULL, `avatarUrl` TEXT, `favourite` INTEGER NOT NULL, `metadata` TEXT, `viewTimeAgo` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `attributes_containerId` TEXT, `attributes_containerName` TEXT, `attributes_nextgen` TEXT, `attributes_parentType` TEXT, `attributes_projectKey` TEXT, `attributes_projectType` TEXT, `attributes_projectId` TEXT, `attributes_queuesLabel` TEXT, `attributes_queuesCategory` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `DbQuickAccessItem` (`id` INTEGER NOT NULL, `quickAccessId` TEXT NOT NULL, `avatarUrl` TEXT, `favourite` INTEGER NOT NULL, `metadata` TEXT, `viewTimeAgo` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `attributes_containerId` TEXT, `attributes_containerName` TEXT, `attributes_nextgen` TEXT, `attributes_parentType` TEXT, `attributes_projectKey` TEXT, `attributes_projectType` TEXT, `attributes_projectId` TEXT, `attributes_queuesLabel` TEXT, `attributes_queuesCategory` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // The prefixed groups (issueType, project, epic, status, assignee) are flattened into
          // columns with no separator, as in issueTypeid. Status and issue-type fields are NOT
          // NULL while the epic and assignee groups may be entirely null. This row is the parent
          // for all three issue cross-reference tables.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `backlog_issue` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `summary` TEXT, `estimation` REAL, `labels` TEXT NOT NULL, `priorityiconUrl` TEXT, `issueTypeid` INTEGER NOT NULL, `issueTypename` TEXT NOT NULL, `issueTypeisSubtask` INTEGER NOT NULL, `issueTypeicon` TEXT, `projectid` INTEGER NOT NULL, `projectname` TEXT NOT NULL, `projectkey` TEXT NOT NULL, `projectavatar` TEXT, `projectprojectType` TEXT NOT NULL, `epicid` TEXT, `epickey` TEXT, `epicname` TEXT, `epiccolor` TEXT, `statusid` TEXT NOT NULL, `statusname` TEXT NOT NULL, `statuscategory` TEXT NOT NULL, `assigneename` TEXT, `assigneeprofilePicture` TEXT, `assigneeaccountId` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `backlog_issue` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `summary` TEXT, `estimation` REAL, `labels` TEXT NOT NULL, `priorityiconUrl` TEXT, `issueTypeid` INTEGER NOT NULL, `issueTypename` TEXT NOT NULL, `issueTypeisSubtask` INTEGER NOT NULL, `issueTypeicon` TEXT, `projectid` INTEGER NOT NULL, `projectname` TEXT NOT NULL, `projectkey` TEXT NOT NULL, `projectavatar` TEXT, `projectprojectType` TEXT NOT NULL, `epicid` TEXT, `epickey` TEXT, `epicname` TEXT, `epiccolor` TEXT, `statusid` TEXT NOT NULL, `statusname` TEXT NOT NULL, `statuscategory` TEXT NOT NULL, `assigneename` TEXT, `assigneeprofilePicture` TEXT, `assigneeaccountId` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSqliteDatabase) {
          // Keyed by (sprintId, issueId), so an issue appears at most once per sprint, and `order`
          // holds its position. Both foreign keys cascade and are not deferred, so a row can only
          // be inserted once its sprint and backlog_issue rows exist. Deleting sprint 5 removes
          // every (5, issueId) row; deleting an issue removes it from every sprint.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `backlog_sprint_issues_x_ref` (`sprintId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, PRIMARY KEY(`sprintId`, `issueId`), FOREIGN KEY(`sprintId`) REFERENCES `sprint`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`issueId`) REFERENCES `backlog_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `backlog_sprint_issues_x_ref` (`sprintId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, PRIMARY KEY(`sprintId`, `issueId`), FOREIGN KEY(`sprintId`) REFERENCES `sprint`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`issueId`) REFERENCES `backlog_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!_isSqliteDatabase) {
          // Index on the sprint side of the cross reference, used by cascades from sprint and by
          // per-sprint reads.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_backlog_sprint_issues_x_ref_sprintId` ON `backlog_sprint_issues_x_ref` (`sprintId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_backlog_sprint_issues_x_ref_sprintId` ON `backlog_sprint_issues_x_ref` (`sprintId`)");
        }
        if (!_isSqliteDatabase) {
          // Index on the issue side, used when a backlog_issue row is deleted and SQLite must find
          // its links.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_backlog_sprint_issues_x_ref_issueId` ON `backlog_sprint_issues_x_ref` (`issueId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_backlog_sprint_issues_x_ref_issueId` ON `backlog_sprint_issues_x_ref` (`issueId`)");
        }
        if (!_isSqliteDatabase) {
          // Links a backlog board to its issues: boardId refers to backlog.boardId, not to
          // board.id, and issueId refers to backlog_issue.id. Both references cascade immediately,
          // and the pair is unique.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `backlog_issues_x_ref` (`boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, PRIMARY KEY(`boardId`, `issueId`), FOREIGN KEY(`boardId`) REFERENCES `backlog`(`boardId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`issueId`) REFERENCES `backlog_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `backlog_issues_x_ref` (`boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, PRIMARY KEY(`boardId`, `issueId`), FOREIGN KEY(`boardId`) REFERENCES `backlog`(`boardId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`issueId`) REFERENCES `backlog_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!_isSqliteDatabase) {
          // Child-side index for the backlog reference; its name must match onValidateSchema.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_backlog_issues_x_ref_boardId` ON `backlog_issues_x_ref` (`boardId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_backlog_issues_x_ref_boardId` ON `backlog_issues_x_ref` (`boardId`)");
        }
        if (!_isSqliteDatabase) {
          // Child-side index for the backlog_issue reference.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_backlog_issues_x_ref_issueId` ON `backlog_issues_x_ref` (`issueId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_backlog_issues_x_ref_issueId` ON `backlog_issues_x_ref` (`issueId`)");
        }
        if (!_isSqliteDatabase) {
          // Same shape and foreign keys as backlog_issues_x_ref but a separate table, so a board
          // can hold two independent ordered issue lists, each with at most one row per issue.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `backlog_board_issues_x_ref` (`boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, PRIMARY KEY(`boardId`, `issueId`), FOREIGN KEY(`boardId`) REFERENCES `backlog`(`boardId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`issueId`) REFERENCES `backlog_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `backlog_board_issues_x_ref` (`boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, PRIMARY KEY(`boardId`, `issueId`), FOREIGN KEY(`boardId`) REFERENCES `backlog`(`boardId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`issueId`) REFERENCES `backlog_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!_isSqliteDatabase) {
          // Child-side index for the backlog reference of this second list.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_backlog_board_issues_x_ref_boardId` ON `backlog_board_issues_x_ref` (`boardId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_backlog_board_issues_x_ref_boardId` ON `backlog_board_issues_x_ref` (`boardId`)");
        }
        if (!_isSqliteDatabase) {
          // Child-side index for the backlog_issue reference of this second list.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_backlog_board_issues_x_ref_issueId` ON `backlog_board_issues_x_ref` (`issueId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_backlog_board_issues_x_ref_issueId` ON `backlog_board_issues_x_ref` (`issueId`)");
        }
        if (!_isSqliteDatabase) {
          // Orders sprints per backlog board; boardId points at backlog.boardId and sprintId at
          // sprint.id, both with immediate cascade, so removing either parent removes the link.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `board_sprints_x_ref` (`boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `sprintId` INTEGER NOT NULL, PRIMARY KEY(`boardId`, `sprintId`), FOREIGN KEY(`boardId`) REFERENCES `backlog`(`boardId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sprintId`) REFERENCES `sprint`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `board_sprints_x_ref` (`boardId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `sprintId` INTEGER NOT NULL, PRIMARY KEY(`boardId`, `sprintId`), FOREIGN KEY(`boardId`) REFERENCES `backlog`(`boardId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sprintId`) REFERENCES `sprint`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!_isSqliteDatabase) {
          // Index for lookups and cascades by boardId.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_board_sprints_x_ref_boardId` ON `board_sprints_x_ref` (`boardId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_board_sprints_x_ref_boardId` ON `board_sprints_x_ref` (`boardId`)");
        }
        if (!_isSqliteDatabase) {
          // Index for lookups and cascades by sprintId.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_board_sprints_x_ref_sprintId` ON `board_sprints_x_ref` (`sprintId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_board_sprints_x_ref_sprintId` ON `board_sprints_x_ref` (`sprintId`)");
        }
        if (!_isSqliteDatabase) {
          // Exposes (sprintId, issueId) pairs sorted by `order` ascending while leaving the order
          // column out. The SQL text must be identical to the string given to ViewInfo in
          // onValidateSchema, because validation compares the stored statement text.
          _db.execSQL("CREATE VIEW `backlog_sprint_issues_x_ref_ordered` AS SELECT sprintId, issueId FROM backlog_sprint_issues_x_ref ORDER BY `order` ASC");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE VIEW `backlog_sprint_issues_x_ref_ordered` AS SELECT sprintId, issueId FROM backlog_sprint_issues_x_ref ORDER BY `order` ASC");
        }
        if (!_isSqliteDatabase) {
          // Ordered (boardId, issueId) view over backlog_issues_x_ref, validated by exact text as
          // above.
          _db.execSQL("CREATE VIEW `backlog_issues_x_ref_ordered` AS SELECT boardId, issueId FROM backlog_issues_x_ref ORDER BY `order` ASC");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE VIEW `backlog_issues_x_ref_ordered` AS SELECT boardId, issueId FROM backlog_issues_x_ref ORDER BY `order` ASC");
        }
        if (!_isSqliteDatabase) {
          // Ordered (boardId, issueId) view over backlog_board_issues_x_ref, validated by exact
          // text.
          _db.execSQL("CREATE VIEW `backlog_board_issues_x_ref_ordered` AS SELECT boardId, issueId FROM backlog_board_issues_x_ref ORDER BY `order` ASC");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE VIEW `backlog_board_issues_x_ref_ordered` AS SELECT boardId, issueId FROM backlog_board_issues_x_ref ORDER BY `order` ASC");
        }
        if (!_isSqliteDatabase) {
          // Ordered (boardId, sprintId) view over board_sprints_x_ref; it is the last object
          // created before the identity table.
          _db.execSQL("CREATE VIEW `board_sprints_x_ref_ordered` AS SELECT boardId, sprintId FROM board_sprints_x_ref ORDER BY `order` ASC");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE VIEW `board_sprints_x_ref_ordered` AS SELECT boardId, sprintId FROM board_sprints_x_ref ORDER BY `order` ASC");
        }
        if (!_isSqliteDatabase) {
          // Holds the identity hash in a single row; dropAllTables leaves this table in place.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSqliteDatabase) {
          // INSERT OR REPLACE overwrites the same fixed-id row rather than adding a second one.
          // The hash stored here must equal the first hash passed to RoomOpenHelper, which reads
          // it back on later opens and rejects the file when they differ.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f058cbb41baccf96346a808d2856959')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f058cbb41baccf96346a808d2856959')");
        }
      }

      // Runs on a destructive migration before createAllTables rebuilds the schema, dropping every
      // table and then every view, each with IF EXISTS so a partial or older schema does not stop
      // it. SQLite allows dropping a table that a view reads from, so leaving the views for last
      // does not fail.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `keyValue`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `keyValue`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `ops_summary`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ops_summary`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `project_incidents_rel`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `project_incidents_rel`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `issue_incidents_rel`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `issue_incidents_rel`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `issue_chat_channels_rel`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `issue_chat_channels_rel`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `INCIDENT_CONFIGURATION`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `INCIDENT_CONFIGURATION`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `DbVersion`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `DbVersion`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `DEV_INFO`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `DEV_INFO`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `VersionFilter`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `VersionFilter`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `VersionFilterCrossRef`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `VersionFilterCrossRef`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `board`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `board`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `board_column`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `board_column`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `board_issue`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `board_issue`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `allprojects`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `allprojects`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `sprint`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `sprint`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `backlog`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `backlog`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `worklog_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `worklog_table`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `worklog_count_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `worklog_count_table`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `history_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `history_table`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `DbRecentIssues`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `DbRecentIssues`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `DbActivities`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `DbActivities`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `quickaccess`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `quickaccess`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `DbQuickAccessItem`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `DbQuickAccessItem`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `backlog_issue`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `backlog_issue`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `backlog_sprint_issues_x_ref`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `backlog_sprint_issues_x_ref`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `backlog_issues_x_ref`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `backlog_issues_x_ref`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `backlog_board_issues_x_ref`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `backlog_board_issues_x_ref`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `board_sprints_x_ref`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `board_sprints_x_ref`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP VIEW IF EXISTS `backlog_sprint_issues_x_ref_ordered`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP VIEW IF EXISTS `backlog_sprint_issues_x_ref_ordered`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP VIEW IF EXISTS `backlog_issues_x_ref_ordered`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP VIEW IF EXISTS `backlog_issues_x_ref_ordered`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP VIEW IF EXISTS `backlog_board_issues_x_ref_ordered`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP VIEW IF EXISTS `backlog_board_issues_x_ref_ordered`");
        }
        if (!_isSqliteDatabase) {
          _db.execSQL("DROP VIEW IF EXISTS `board_sprints_x_ref_ordered`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP VIEW IF EXISTS `board_sprints_x_ref_ordered`");
        }
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. Each one is told of the destructive migration in list order, after all
        // drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once after createAllTables on a new file; its only work is forwarding the event to
      // the registered callbacks, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened. mDatabase is assigned first so that the tracker
      // setup and callbacks see the open database; foreign keys are switched on next; the
      // invalidation tracker is then initialised, and callbacks are notified last.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        }
        // Prepares the invalidation tracker on this connection so that table writes can be
        // reported to observers registered through createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before any migration runs, so migrations can alter
      // tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table and view, reads the actual one from the
      // file, and returns a failed result for the first mismatch, with both versions in the
      // message. Tables are checked in the same order as createAllTables, then the four views.
      // RoomOpenHelper calls this after migrations and refuses to open a schema that does not
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is only a sizing hint equal to the column count. Each Column gives
        // name, SQL type, NOT NULL flag, 1-based position in the primary key (0 when the column is
        // not part of it), default value and origin; here key is position 1 and value is 0.
        final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table has neither foreign keys nor indexes; adding either in
        // createAllTables requires matching entries here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValue = new TableInfo("keyValue", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
        final TableInfo _existingKeyValue = TableInfo.read(_db, "keyValue");
        if (!_infoKeyValue.equals(_existingKeyValue)) {
          // The text in parentheses names the entity class and serves only as diagnostic text in
          // the failure message.
          return new RoomOpenHelper.ValidationResult(false, "keyValue(com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueEntity).\n"
                  + " Expected:\n" + _infoKeyValue + "\n"
                  + " Found:\n" + _existingKeyValue);
        }
        // The local names say INCIDENTSUMMARY, but only the string "ops_summary" passed to
        // TableInfo is compared against the file.
        final HashMap<String, TableInfo.Column> _columnsINCIDENTSUMMARY = new HashMap<String, TableInfo.Column>(3);
        _columnsINCIDENTSUMMARY.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTSUMMARY.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTSUMMARY.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINCIDENTSUMMARY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINCIDENTSUMMARY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINCIDENTSUMMARY = new TableInfo("ops_summary", _columnsINCIDENTSUMMARY, _foreignKeysINCIDENTSUMMARY, _indicesINCIDENTSUMMARY);
        final TableInfo _existingINCIDENTSUMMARY = TableInfo.read(_db, "ops_summary");
        if (!_infoINCIDENTSUMMARY.equals(_existingINCIDENTSUMMARY)) {
          return new RoomOpenHelper.ValidationResult(false, "ops_summary(com.atlassian.android.jira.core.incidents.data.local.DbIncidentsSummary).\n"
                  + " Expected:\n" + _infoINCIDENTSUMMARY + "\n"
                  + " Found:\n" + _existingINCIDENTSUMMARY);
        }
        // Primary key positions follow the PRIMARY KEY clause: projectId is 1 and id is 2.
        // Swapping their order here or in the CREATE statement, but not in both, makes the
        // comparison fail.
        final HashMap<String, TableInfo.Column> _columnsINCIDENTPROJECTINCIDENT = new HashMap<String, TableInfo.Column>(15);
        _columnsINCIDENTPROJECTINCIDENT.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Passing false for the NOT NULL flag matches the columns declared without NOT NULL; every
        // service_ and team_ column is like this.
        _columnsINCIDENTPROJECTINCIDENT.put("service_id", new TableInfo.Column("service_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("service_name", new TableInfo.Column("service_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("service_description", new TableInfo.Column("service_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("team_id", new TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTPROJECTINCIDENT.put("team_description", new TableInfo.Column("team_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINCIDENTPROJECTINCIDENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINCIDENTPROJECTINCIDENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINCIDENTPROJECTINCIDENT = new TableInfo("project_incidents_rel", _columnsINCIDENTPROJECTINCIDENT, _foreignKeysINCIDENTPROJECTINCIDENT, _indicesINCIDENTPROJECTINCIDENT);
        final TableInfo _existingINCIDENTPROJECTINCIDENT = TableInfo.read(_db, "project_incidents_rel");
        if (!_infoINCIDENTPROJECTINCIDENT.equals(_existingINCIDENTPROJECTINCIDENT)) {
          return new RoomOpenHelper.ValidationResult(false, "project_incidents_rel(com.atlassian.android.jira.core.incidents.data.local.DbProjectIncident).\n"
                  + " Expected:\n" + _infoINCIDENTPROJECTINCIDENT + "\n"
                  + " Found:\n" + _existingINCIDENTPROJECTINCIDENT);
        }
        // Same layout as the project incident check, with issueId as INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsINCIDENTISSUEINCIDENT = new HashMap<String, TableInfo.Column>(15);
        _columnsINCIDENTISSUEINCIDENT.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("service_id", new TableInfo.Column("service_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("service_name", new TableInfo.Column("service_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("service_description", new TableInfo.Column("service_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("team_id", new TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTISSUEINCIDENT.put("team_description", new TableInfo.Column("team_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINCIDENTISSUEINCIDENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINCIDENTISSUEINCIDENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINCIDENTISSUEINCIDENT = new TableInfo("issue_incidents_rel", _columnsINCIDENTISSUEINCIDENT, _foreignKeysINCIDENTISSUEINCIDENT, _indicesINCIDENTISSUEINCIDENT);
        final TableInfo _existingINCIDENTISSUEINCIDENT = TableInfo.read(_db, "issue_incidents_rel");
        if (!_infoINCIDENTISSUEINCIDENT.equals(_existingINCIDENTISSUEINCIDENT)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_incidents_rel(com.atlassian.android.jira.core.incidents.data.local.DbIssueIncident).\n"
                  + " Expected:\n" + _infoINCIDENTISSUEINCIDENT + "\n"
                  + " Found:\n" + _existingINCIDENTISSUEINCIDENT);
        }
        // externalChannelId is the fifth column but has key position 2, because positions come
        // from the PRIMARY KEY clause, not from column order.
        final HashMap<String, TableInfo.Column> _columnsISSUECHATCHANNEL = new HashMap<String, TableInfo.Column>(11);
        _columnsISSUECHATCHANNEL.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("connectionId", new TableInfo.Column("connectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("workspaceId", new TableInfo.Column("workspaceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("issuerId", new TableInfo.Column("issuerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("externalChannelId", new TableInfo.Column("externalChannelId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("channelLink", new TableInfo.Column("channelLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUECHATCHANNEL.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysISSUECHATCHANNEL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesISSUECHATCHANNEL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoISSUECHATCHANNEL = new TableInfo("issue_chat_channels_rel", _columnsISSUECHATCHANNEL, _foreignKeysISSUECHATCHANNEL, _indicesISSUECHATCHANNEL);
        final TableInfo _existingISSUECHATCHANNEL = TableInfo.read(_db, "issue_chat_channels_rel");
        if (!_infoISSUECHATCHANNEL.equals(_existingISSUECHATCHANNEL)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_chat_channels_rel(com.atlassian.android.jira.core.incidents.data.local.DbIssueChatChannel).\n"
                  + " Expected:\n" + _infoISSUECHATCHANNEL + "\n"
                  + " Found:\n" + _existingISSUECHATCHANNEL);
        }
        // Four columns: projectId at key position 1 and three INTEGER NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsINCIDENTCONFIGURATION = new HashMap<String, TableInfo.Column>(4);
        _columnsINCIDENTCONFIGURATION.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTCONFIGURATION.put("isOpsgenieIncidentEnabled", new TableInfo.Column("isOpsgenieIncidentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTCONFIGURATION.put("isOpsgenieLinked", new TableInfo.Column("isOpsgenieLinked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCIDENTCONFIGURATION.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINCIDENTCONFIGURATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINCIDENTCONFIGURATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINCIDENTCONFIGURATION = new TableInfo("INCIDENT_CONFIGURATION", _columnsINCIDENTCONFIGURATION, _foreignKeysINCIDENTCONFIGURATION, _indicesINCIDENTCONFIGURATION);
        final TableInfo _existingINCIDENTCONFIGURATION = TableInfo.read(_db, "INCIDENT_CONFIGURATION");
        if (!_infoINCIDENTCONFIGURATION.equals(_existingINCIDENTCONFIGURATION)) {
          return new RoomOpenHelper.ValidationResult(false, "INCIDENT_CONFIGURATION(com.atlassian.android.jira.core.incidents.data.local.DbConfiguration).\n"
                  + " Expected:\n" + _infoINCIDENTCONFIGURATION + "\n"
                  + " Found:\n" + _existingINCIDENTCONFIGURATION);
        }
        // Eighteen columns. overdue is the only nullable INTEGER, and the TEXT date columns may
        // all be null.
        final HashMap<String, TableInfo.Column> _columnsDbVersion = new HashMap<String, TableInfo.Column>(18);
        _columnsDbVersion.put("versionId", new TableInfo.Column("versionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("expand", new TableInfo.Column("expand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("overdue", new TableInfo.Column("overdue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("released", new TableInfo.Column("released", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("self", new TableInfo.Column("self", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("userReleaseDate", new TableInfo.Column("userReleaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("userStartDate", new TableInfo.Column("userStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("inProgress", new TableInfo.Column("inProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("toDo", new TableInfo.Column("toDo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbVersion.put("unmapped", new TableInfo.Column("unmapped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbVersion = new TableInfo("DbVersion", _columnsDbVersion, _foreignKeysDbVersion, _indicesDbVersion);
        final TableInfo _existingDbVersion = TableInfo.read(_db, "DbVersion");
        if (!_infoDbVersion.equals(_existingDbVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "DbVersion(com.atlassian.android.jira.core.features.releases.data.local.DbVersion).\n"
                  + " Expected:\n" + _infoDbVersion + "\n"
                  + " Found:\n" + _existingDbVersion);
        }
        // Four columns keyed by issueId; both TEXT columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDEVINFO = new HashMap<String, TableInfo.Column>(4);
        _columnsDEVINFO.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDEVINFO.put("authorizedInstancesJson", new TableInfo.Column("authorizedInstancesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDEVINFO.put("unauthorizedInstancesJson", new TableInfo.Column("unauthorizedInstancesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDEVINFO.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDEVINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDEVINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDEVINFO = new TableInfo("DEV_INFO", _columnsDEVINFO, _foreignKeysDEVINFO, _indicesDEVINFO);
        final TableInfo _existingDEVINFO = TableInfo.read(_db, "DEV_INFO");
        if (!_infoDEVINFO.equals(_existingDEVINFO)) {
          return new RoomOpenHelper.ValidationResult(false, "DEV_INFO(com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DbDevInfo).\n"
                  + " Expected:\n" + _infoDEVINFO + "\n"
                  + " Found:\n" + _existingDEVINFO);
        }
        // Column descriptions carry no AUTOINCREMENT marker, so this check confirms the key column
        // but not whether the keyword is present.
        final HashMap<String, TableInfo.Column> _columnsVersionFilter = new HashMap<String, TableInfo.Column>(3);
        _columnsVersionFilter.put("versionFilterId", new TableInfo.Column("versionFilterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionFilter.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionFilter.put("filters", new TableInfo.Column("filters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionFilter = new TableInfo("VersionFilter", _columnsVersionFilter, _foreignKeysVersionFilter, _indicesVersionFilter);
        final TableInfo _existingVersionFilter = TableInfo.read(_db, "VersionFilter");
        if (!_infoVersionFilter.equals(_existingVersionFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionFilter(com.atlassian.android.jira.core.features.releases.data.local.VersionFilter).\n"
                  + " Expected:\n" + _infoVersionFilter + "\n"
                  + " Found:\n" + _existingVersionFilter);
        }
        // Composite key versionId at position 1 and versionFilterId at position 2, with sequence
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsVersionFilterCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsVersionFilterCrossRef.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionFilterCrossRef.put("versionFilterId", new TableInfo.Column("versionFilterId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionFilterCrossRef.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionFilterCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionFilterCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionFilterCrossRef = new TableInfo("VersionFilterCrossRef", _columnsVersionFilterCrossRef, _foreignKeysVersionFilterCrossRef, _indicesVersionFilterCrossRef);
        final TableInfo _existingVersionFilterCrossRef = TableInfo.read(_db, "VersionFilterCrossRef");
        if (!_infoVersionFilterCrossRef.equals(_existingVersionFilterCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionFilterCrossRef(com.atlassian.android.jira.core.features.releases.data.local.VersionFilterCrossRef).\n"
                  + " Expected:\n" + _infoVersionFilterCrossRef + "\n"
                  + " Found:\n" + _existingVersionFilterCrossRef);
        }
        // Twenty-seven columns. timestamp comes first in the CREATE statement but is not in the
        // key, while id has position 1. Insertion order into the map has no effect, since columns
        // are matched by name.
        final HashMap<String, TableInfo.Column> _columnsBoard = new HashMap<String, TableInfo.Column>(27);
        _columnsBoard.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("moduleKey", new TableInfo.Column("moduleKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("isRankable", new TableInfo.Column("isRankable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("rankingCustomField", new TableInfo.Column("rankingCustomField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("sprintCustomField", new TableInfo.Column("sprintCustomField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("people", new TableInfo.Column("people", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("projects", new TableInfo.Column("projects", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("boardSprints", new TableInfo.Column("boardSprints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("quickFilterInfoList", new TableInfo.Column("quickFilterInfoList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("activeSprintFilters", new TableInfo.Column("activeSprintFilters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("activeQuickFilters", new TableInfo.Column("activeQuickFilters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("issueTypes", new TableInfo.Column("issueTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("capabilities", new TableInfo.Column("capabilities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("swimlaneInfo", new TableInfo.Column("swimlaneInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("swimlanes", new TableInfo.Column("swimlanes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("issueParents", new TableInfo.Column("issueParents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("issueChildren", new TableInfo.Column("issueChildren", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("subTaskParents", new TableInfo.Column("subTaskParents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("epicIssues", new TableInfo.Column("epicIssues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("labels", new TableInfo.Column("labels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("inlineColumnEdit", new TableInfo.Column("inlineColumnEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("inlineCreateEnabled", new TableInfo.Column("inlineCreateEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoard = new TableInfo("board", _columnsBoard, _foreignKeysBoard, _indicesBoard);
        final TableInfo _existingBoard = TableInfo.read(_db, "board");
        if (!_infoBoard.equals(_existingBoard)) {
          return new RoomOpenHelper.ValidationResult(false, "board(com.atlassian.android.jira.core.features.board.data.local.DbBoard).\n"
                  + " Expected:\n" + _infoBoard + "\n"
                  + " Found:\n" + _existingBoard);
        }
        final HashMap<String, TableInfo.Column> _columnsBoardColumn = new HashMap<String, TableInfo.Column>(10);
        _columnsBoardColumn.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("boardId", new TableInfo.Column("boardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("columnId", new TableInfo.Column("columnId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("statusIds", new TableInfo.Column("statusIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("statuses", new TableInfo.Column("statuses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("maxLimit", new TableInfo.Column("maxLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("minLimit", new TableInfo.Column("minLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardColumn.put("isInitial", new TableInfo.Column("isInitial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Arguments run: referenced table, ON DELETE action, ON UPDATE action, local columns,
        // referenced columns. The DEFERRABLE clause is not part of this description, so validation
        // does not distinguish deferred from immediate checking.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardColumn = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBoardColumn.add(new TableInfo.ForeignKey("board", "CASCADE", "NO ACTION", Arrays.asList("boardId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBoardColumn = new HashSet<TableInfo.Index>(1);
        // Arguments run: index name, unique flag (false here), indexed columns, and sort order per
        // column.
        _indicesBoardColumn.add(new TableInfo.Index("index_board_column_boardId", false, Arrays.asList("boardId"), Arrays.asList("ASC")));
        final TableInfo _infoBoardColumn = new TableInfo("board_column", _columnsBoardColumn, _foreignKeysBoardColumn, _indicesBoardColumn);
        final TableInfo _existingBoardColumn = TableInfo.read(_db, "board_column");
        if (!_infoBoardColumn.equals(_existingBoardColumn)) {
          return new RoomOpenHelper.ValidationResult(false, "board_column(com.atlassian.android.jira.core.features.board.data.local.DbBoardColumn).\n"
                  + " Expected:\n" + _infoBoardColumn + "\n"
                  + " Found:\n" + _existingBoardColumn);
        }
        // Twenty-five columns. storyPoints is the only REAL column, and every column from assignee
        // onward except labels may be null.
        final HashMap<String, TableInfo.Column> _columnsBoardIssue = new HashMap<String, TableInfo.Column>(25);
        _columnsBoardIssue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("columnId", new TableInfo.Column("columnId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("issueType", new TableInfo.Column("issueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("statusId", new TableInfo.Column("statusId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("flagged", new TableInfo.Column("flagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("assignee", new TableInfo.Column("assignee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("epic", new TableInfo.Column("epic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("storyPoints", new TableInfo.Column("storyPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("estimation", new TableInfo.Column("estimation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("childMetadata", new TableInfo.Column("childMetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("subTaskParent", new TableInfo.Column("subTaskParent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("labels", new TableInfo.Column("labels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("cardColor", new TableInfo.Column("cardColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("daysInColumn", new TableInfo.Column("daysInColumn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("isDone", new TableInfo.Column("isDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("devStatus", new TableInfo.Column("devStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardIssue.put("extraFields", new TableInfo.Column("extraFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardIssue = new HashSet<TableInfo.ForeignKey>(1);
        // Expected cascade from board_column.id to board_issue.columnId, matching the CREATE
        // statement.
        _foreignKeysBoardIssue.add(new TableInfo.ForeignKey("board_column", "CASCADE", "NO ACTION", Arrays.asList("columnId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBoardIssue = new HashSet<TableInfo.Index>(1);
        _indicesBoardIssue.add(new TableInfo.Index("index_board_issue_columnId", false, Arrays.asList("columnId"), Arrays.asList("ASC")));
        final TableInfo _infoBoardIssue = new TableInfo("board_issue", _columnsBoardIssue, _foreignKeysBoardIssue, _indicesBoardIssue);
        final TableInfo _existingBoardIssue = TableInfo.read(_db, "board_issue");
        if (!_infoBoardIssue.equals(_existingBoardIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "board_issue(com.atlassian.android.jira.core.features.board.data.local.DbBoardIssue).\n"
                  + " Expected:\n" + _infoBoardIssue + "\n"
                  + " Found:\n" + _existingBoardIssue);
        }
        // key has position 1 and id has 0, matching PRIMARY KEY(`key`); an id-based key would need
        // both places changed.
        final HashMap<String, TableInfo.Column> _columnsAllprojects = new HashMap<String, TableInfo.Column>(12);
        _columnsAllprojects.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("projectTypeKey", new TableInfo.Column("projectTypeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("simplified", new TableInfo.Column("simplified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("projx16", new TableInfo.Column("projx16", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("projx24", new TableInfo.Column("projx24", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("projx32", new TableInfo.Column("projx32", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("projx48", new TableInfo.Column("projx48", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllprojects.put("projcanEdit", new TableInfo.Column("projcanEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllprojects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllprojects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllprojects = new TableInfo("allprojects", _columnsAllprojects, _foreignKeysAllprojects, _indicesAllprojects);
        final TableInfo _existingAllprojects = TableInfo.read(_db, "allprojects");
        if (!_infoAllprojects.equals(_existingAllprojects)) {
          return new RoomOpenHelper.ValidationResult(false, "allprojects(com.atlassian.android.jira.core.features.project.data.local.DbUserProject).\n"
                  + " Expected:\n" + _infoAllprojects + "\n"
                  + " Found:\n" + _existingAllprojects);
        }
        // Nine columns keyed by id; startDate, endDate and goal are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsSprint = new HashMap<String, TableInfo.Column>(9);
        _columnsSprint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("receivedDate", new TableInfo.Column("receivedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("originBoardId", new TableInfo.Column("originBoardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("goal", new TableInfo.Column("goal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSprint.put("canUpdateSprint", new TableInfo.Column("canUpdateSprint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSprint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSprint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSprint = new TableInfo("sprint", _columnsSprint, _foreignKeysSprint, _indicesSprint);
        final TableInfo _existingSprint = TableInfo.read(_db, "sprint");
        if (!_infoSprint.equals(_existingSprint)) {
          return new RoomOpenHelper.ValidationResult(false, "sprint(com.atlassian.android.jira.core.features.backlog.data.local.DbSprint).\n"
                  + " Expected:\n" + _infoSprint + "\n"
                  + " Found:\n" + _existingSprint);
        }
        // Three columns keyed by boardId; only estimationFieldId may be null.
        final HashMap<String, TableInfo.Column> _columnsBacklog = new HashMap<String, TableInfo.Column>(3);
        _columnsBacklog.put("boardId", new TableInfo.Column("boardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("receivedDate", new TableInfo.Column("receivedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("estimationFieldId", new TableInfo.Column("estimationFieldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBacklog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBacklog = new TableInfo("backlog", _columnsBacklog, _foreignKeysBacklog, _indicesBacklog);
        final TableInfo _existingBacklog = TableInfo.read(_db, "backlog");
        if (!_infoBacklog.equals(_existingBacklog)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog(com.atlassian.android.jira.core.features.backlog.data.local.DbBacklog).\n"
                  + " Expected:\n" + _infoBacklog + "\n"
                  + " Found:\n" + _existingBacklog);
        }
        // Ten columns keyed by id; author and comment are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsWorklogTable = new HashMap<String, TableInfo.Column>(10);
        _columnsWorklogTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("timeSpent", new TableInfo.Column("timeSpent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("timeSpentSeconds", new TableInfo.Column("timeSpentSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("receivedDate", new TableInfo.Column("receivedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorklogTable = new HashSet<TableInfo.ForeignKey>(0);
        // Single expected index on issueId, named as in createAllTables.
        final HashSet<TableInfo.Index> _indicesWorklogTable = new HashSet<TableInfo.Index>(1);
        _indicesWorklogTable.add(new TableInfo.Index("index_worklog_table_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoWorklogTable = new TableInfo("worklog_table", _columnsWorklogTable, _foreignKeysWorklogTable, _indicesWorklogTable);
        final TableInfo _existingWorklogTable = TableInfo.read(_db, "worklog_table");
        if (!_infoWorklogTable.equals(_existingWorklogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "worklog_table(com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.DbWorklog).\n"
                  + " Expected:\n" + _infoWorklogTable + "\n"
                  + " Found:\n" + _existingWorklogTable);
        }
        // issueId at key position 1 also appears in its own index below, matching the extra CREATE
        // INDEX.
        final HashMap<String, TableInfo.Column> _columnsWorklogCountTable = new HashMap<String, TableInfo.Column>(3);
        _columnsWorklogCountTable.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogCountTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorklogCountTable.put("receivedDate", new TableInfo.Column("receivedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorklogCountTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorklogCountTable = new HashSet<TableInfo.Index>(1);
        _indicesWorklogCountTable.add(new TableInfo.Index("index_worklog_count_table_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoWorklogCountTable = new TableInfo("worklog_count_table", _columnsWorklogCountTable, _foreignKeysWorklogCountTable, _indicesWorklogCountTable);
        final TableInfo _existingWorklogCountTable = TableInfo.read(_db, "worklog_count_table");
        if (!_infoWorklogCountTable.equals(_existingWorklogCountTable)) {
          return new RoomOpenHelper.ValidationResult(false, "worklog_count_table(com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.DbWorklogCount).\n"
                  + " Expected:\n" + _infoWorklogCountTable + "\n"
                  + " Found:\n" + _existingWorklogCountTable);
        }
        // issue_id is expected nullable (false) and sits outside the key, so rows without an issue
        // pass validation.
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(8);
        _columnsHistoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("issue_id", new TableInfo.Column("issue_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("actor", new TableInfo.Column("actor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("i18nDescription", new TableInfo.Column("i18nDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("receivedDate", new TableInfo.Column("receivedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(1);
        _indicesHistoryTable.add(new TableInfo.Index("index_history_table_issue_id", false, Arrays.asList("issue_id"), Arrays.asList("ASC")));
        final TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final TableInfo _existingHistoryTable = TableInfo.read(_db, "history_table");
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_table(com.atlassian.android.jira.core.features.issue.common.field.history.data.local.DbHistory).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        // AUTOINCREMENT on id is not visible to this check, as noted for VersionFilter.
        final HashMap<String, TableInfo.Column> _columnsDbRecentIssues = new HashMap<String, TableInfo.Column>(4);
        _columnsDbRecentIssues.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbRecentIssues.put("cursor", new TableInfo.Column("cursor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbRecentIssues.put("issue", new TableInfo.Column("issue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbRecentIssues.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbRecentIssues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbRecentIssues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbRecentIssues = new TableInfo("DbRecentIssues", _columnsDbRecentIssues, _foreignKeysDbRecentIssues, _indicesDbRecentIssues);
        final TableInfo _existingDbRecentIssues = TableInfo.read(_db, "DbRecentIssues");
        if (!_infoDbRecentIssues.equals(_existingDbRecentIssues)) {
          return new RoomOpenHelper.ValidationResult(false, "DbRecentIssues(com.atlassian.android.jira.core.features.home.data.DbRecentIssues).\n"
                  + " Expected:\n" + _infoDbRecentIssues + "\n"
                  + " Found:\n" + _existingDbRecentIssues);
        }
        // Three INTEGER columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsDbActivities = new HashMap<String, TableInfo.Column>(3);
        _columnsDbActivities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbActivities.put("hasNextPage", new TableInfo.Column("hasNextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbActivities.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbActivities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbActivities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbActivities = new TableInfo("DbActivities", _columnsDbActivities, _foreignKeysDbActivities, _indicesDbActivities);
        final TableInfo _existingDbActivities = TableInfo.read(_db, "DbActivities");
        if (!_infoDbActivities.equals(_existingDbActivities)) {
          return new RoomOpenHelper.ValidationResult(false, "DbActivities(com.atlassian.android.jira.core.features.home.data.DbActivities).\n"
                  + " Expected:\n" + _infoDbActivities + "\n"
                  + " Found:\n" + _existingDbActivities);
        }
        // Three TEXT NOT NULL columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsQuickaccess = new HashMap<String, TableInfo.Column>(3);
        _columnsQuickaccess.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickaccess.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickaccess.put("viewAllTitle", new TableInfo.Column("viewAllTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickaccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickaccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickaccess = new TableInfo("quickaccess", _columnsQuickaccess, _foreignKeysQuickaccess, _indicesQuickaccess);
        final TableInfo _existingQuickaccess = TableInfo.read(_db, "quickaccess");
        if (!_infoQuickaccess.equals(_existingQuickaccess)) {
          return new RoomOpenHelper.ValidationResult(false, "quickaccess(com.atlassian.android.jira.core.features.home.data.local.DbQuickAccess).\n"
                  + " Expected:\n" + _infoQuickaccess + "\n"
                  + " Found:\n" + _existingQuickaccess);
        }
        // Eighteen columns; the nine attributes_ columns, avatarUrl and metadata are expected
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsDbQuickAccessItem = new HashMap<String, TableInfo.Column>(18);
        _columnsDbQuickAccessItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("quickAccessId", new TableInfo.Column("quickAccessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("viewTimeAgo", new TableInfo.Column("viewTimeAgo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_containerId", new TableInfo.Column("attributes_containerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_containerName", new TableInfo.Column("attributes_containerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_nextgen", new TableInfo.Column("attributes_nextgen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_parentType", new TableInfo.Column("attributes_parentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_projectKey", new TableInfo.Column("attributes_projectKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_projectType", new TableInfo.Column("attributes_projectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_projectId", new TableInfo.Column("attributes_projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_queuesLabel", new TableInfo.Column("attributes_queuesLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbQuickAccessItem.put("attributes_queuesCategory", new TableInfo.Column("attributes_queuesCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbQuickAccessItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbQuickAccessItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbQuickAccessItem = new TableInfo("DbQuickAccessItem", _columnsDbQuickAccessItem, _foreignKeysDbQuickAccessItem, _indicesDbQuickAccessItem);
        final TableInfo _existingDbQuickAccessItem = TableInfo.read(_db, "DbQuickAccessItem");
        if (!_infoDbQuickAccessItem.equals(_existingDbQuickAccessItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DbQuickAccessItem(com.atlassian.android.jira.core.features.home.data.local.DbQuickAccessItem).\n"
                  + " Expected:\n" + _infoDbQuickAccessItem + "\n"
                  + " Found:\n" + _existingDbQuickAccessItem);
        }
        // Twenty-five flattened columns; each prefixed name must stay exactly as in the CREATE
        // statement, including the missing separator.
        final HashMap<String, TableInfo.Column> _columnsBacklogIssue = new HashMap<String, TableInfo.Column>(25);
        _columnsBacklogIssue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("estimation", new TableInfo.Column("estimation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("labels", new TableInfo.Column("labels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("priorityiconUrl", new TableInfo.Column("priorityiconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("issueTypeid", new TableInfo.Column("issueTypeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("issueTypename", new TableInfo.Column("issueTypename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("issueTypeisSubtask", new TableInfo.Column("issueTypeisSubtask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("issueTypeicon", new TableInfo.Column("issueTypeicon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("projectid", new TableInfo.Column("projectid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("projectname", new TableInfo.Column("projectname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("projectkey", new TableInfo.Column("projectkey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("projectavatar", new TableInfo.Column("projectavatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("projectprojectType", new TableInfo.Column("projectprojectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("epicid", new TableInfo.Column("epicid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("epickey", new TableInfo.Column("epickey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("epicname", new TableInfo.Column("epicname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("epiccolor", new TableInfo.Column("epiccolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("statusid", new TableInfo.Column("statusid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("statusname", new TableInfo.Column("statusname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("statuscategory", new TableInfo.Column("statuscategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("assigneename", new TableInfo.Column("assigneename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("assigneeprofilePicture", new TableInfo.Column("assigneeprofilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssue.put("assigneeaccountId", new TableInfo.Column("assigneeaccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogIssue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBacklogIssue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBacklogIssue = new TableInfo("backlog_issue", _columnsBacklogIssue, _foreignKeysBacklogIssue, _indicesBacklogIssue);
        final TableInfo _existingBacklogIssue = TableInfo.read(_db, "backlog_issue");
        if (!_infoBacklogIssue.equals(_existingBacklogIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog_issue(com.atlassian.android.jira.core.features.backlog.data.local.DbBacklogIssue).\n"
                  + " Expected:\n" + _infoBacklogIssue + "\n"
                  + " Found:\n" + _existingBacklogIssue);
        }
        // sprintId at key position 1 and issueId at position 2, matching PRIMARY KEY(`sprintId`,
        // `issueId`); order is outside the key.
        final HashMap<String, TableInfo.Column> _columnsBacklogSprintIssuesXRef = new HashMap<String, TableInfo.Column>(3);
        _columnsBacklogSprintIssuesXRef.put("sprintId", new TableInfo.Column("sprintId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogSprintIssuesXRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogSprintIssuesXRef.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogSprintIssuesXRef = new HashSet<TableInfo.ForeignKey>(2);
        // Both foreign keys of this table must be listed; leaving one out makes the set comparison
        // fail.
        _foreignKeysBacklogSprintIssuesXRef.add(new TableInfo.ForeignKey("sprint", "CASCADE", "NO ACTION", Arrays.asList("sprintId"), Arrays.asList("id")));
        _foreignKeysBacklogSprintIssuesXRef.add(new TableInfo.ForeignKey("backlog_issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBacklogSprintIssuesXRef = new HashSet<TableInfo.Index>(2);
        _indicesBacklogSprintIssuesXRef.add(new TableInfo.Index("index_backlog_sprint_issues_x_ref_sprintId", false, Arrays.asList("sprintId"), Arrays.asList("ASC")));
        _indicesBacklogSprintIssuesXRef.add(new TableInfo.Index("index_backlog_sprint_issues_x_ref_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoBacklogSprintIssuesXRef = new TableInfo("backlog_sprint_issues_x_ref", _columnsBacklogSprintIssuesXRef, _foreignKeysBacklogSprintIssuesXRef, _indicesBacklogSprintIssuesXRef);
        final TableInfo _existingBacklogSprintIssuesXRef = TableInfo.read(_db, "backlog_sprint_issues_x_ref");
        if (!_infoBacklogSprintIssuesXRef.equals(_existingBacklogSprintIssuesXRef)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog_sprint_issues_x_ref(com.atlassian.android.jira.core.features.backlog.data.local.DbSprintIssuesCrossRef).\n"
                  + " Expected:\n" + _infoBacklogSprintIssuesXRef + "\n"
                  + " Found:\n" + _existingBacklogSprintIssuesXRef);
        }
        // Same check for the backlog board issue list, with boardId pointing at backlog.boardId.
        final HashMap<String, TableInfo.Column> _columnsBacklogIssuesXRef = new HashMap<String, TableInfo.Column>(3);
        _columnsBacklogIssuesXRef.put("boardId", new TableInfo.Column("boardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssuesXRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogIssuesXRef.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogIssuesXRef = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBacklogIssuesXRef.add(new TableInfo.ForeignKey("backlog", "CASCADE", "NO ACTION", Arrays.asList("boardId"), Arrays.asList("boardId")));
        _foreignKeysBacklogIssuesXRef.add(new TableInfo.ForeignKey("backlog_issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBacklogIssuesXRef = new HashSet<TableInfo.Index>(2);
        _indicesBacklogIssuesXRef.add(new TableInfo.Index("index_backlog_issues_x_ref_boardId", false, Arrays.asList("boardId"), Arrays.asList("ASC")));
        _indicesBacklogIssuesXRef.add(new TableInfo.Index("index_backlog_issues_x_ref_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoBacklogIssuesXRef = new TableInfo("backlog_issues_x_ref", _columnsBacklogIssuesXRef, _foreignKeysBacklogIssuesXRef, _indicesBacklogIssuesXRef);
        final TableInfo _existingBacklogIssuesXRef = TableInfo.read(_db, "backlog_issues_x_ref");
        if (!_infoBacklogIssuesXRef.equals(_existingBacklogIssuesXRef)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog_issues_x_ref(com.atlassian.android.jira.core.features.backlog.data.local.DbBacklogIssuesCrossRef).\n"
                  + " Expected:\n" + _infoBacklogIssuesXRef + "\n"
                  + " Found:\n" + _existingBacklogIssuesXRef);
        }
        // Identical structure to the previous table under a different name and index names.
        final HashMap<String, TableInfo.Column> _columnsBacklogBoardIssuesXRef = new HashMap<String, TableInfo.Column>(3);
        _columnsBacklogBoardIssuesXRef.put("boardId", new TableInfo.Column("boardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogBoardIssuesXRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogBoardIssuesXRef.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogBoardIssuesXRef = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBacklogBoardIssuesXRef.add(new TableInfo.ForeignKey("backlog", "CASCADE", "NO ACTION", Arrays.asList("boardId"), Arrays.asList("boardId")));
        _foreignKeysBacklogBoardIssuesXRef.add(new TableInfo.ForeignKey("backlog_issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBacklogBoardIssuesXRef = new HashSet<TableInfo.Index>(2);
        _indicesBacklogBoardIssuesXRef.add(new TableInfo.Index("index_backlog_board_issues_x_ref_boardId", false, Arrays.asList("boardId"), Arrays.asList("ASC")));
        _indicesBacklogBoardIssuesXRef.add(new TableInfo.Index("index_backlog_board_issues_x_ref_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoBacklogBoardIssuesXRef = new TableInfo("backlog_board_issues_x_ref", _columnsBacklogBoardIssuesXRef, _foreignKeysBacklogBoardIssuesXRef, _indicesBacklogBoardIssuesXRef);
        final TableInfo _existingBacklogBoardIssuesXRef = TableInfo.read(_db, "backlog_board_issues_x_ref");
        if (!_infoBacklogBoardIssuesXRef.equals(_existingBacklogBoardIssuesXRef)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog_board_issues_x_ref(com.atlassian.android.jira.core.features.backlog.data.local.DbBoardIssuesCrossRef).\n"
                  + " Expected:\n" + _infoBacklogBoardIssuesXRef + "\n"
                  + " Found:\n" + _existingBacklogBoardIssuesXRef);
        }
        // boardId at key position 1 and sprintId at position 2, with foreign keys to backlog and
        // sprint.
        final HashMap<String, TableInfo.Column> _columnsBoardSprintsXRef = new HashMap<String, TableInfo.Column>(3);
        _columnsBoardSprintsXRef.put("boardId", new TableInfo.Column("boardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardSprintsXRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardSprintsXRef.put("sprintId", new TableInfo.Column("sprintId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardSprintsXRef = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBoardSprintsXRef.add(new TableInfo.ForeignKey("backlog", "CASCADE", "NO ACTION", Arrays.asList("boardId"), Arrays.asList("boardId")));
        _foreignKeysBoardSprintsXRef.add(new TableInfo.ForeignKey("sprint", "CASCADE", "NO ACTION", Arrays.asList("sprintId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBoardSprintsXRef = new HashSet<TableInfo.Index>(2);
        _indicesBoardSprintsXRef.add(new TableInfo.Index("index_board_sprints_x_ref_boardId", false, Arrays.asList("boardId"), Arrays.asList("ASC")));
        _indicesBoardSprintsXRef.add(new TableInfo.Index("index_board_sprints_x_ref_sprintId", false, Arrays.asList("sprintId"), Arrays.asList("ASC")));
        final TableInfo _infoBoardSprintsXRef = new TableInfo("board_sprints_x_ref", _columnsBoardSprintsXRef, _foreignKeysBoardSprintsXRef, _indicesBoardSprintsXRef);
        final TableInfo _existingBoardSprintsXRef = TableInfo.read(_db, "board_sprints_x_ref");
        if (!_infoBoardSprintsXRef.equals(_existingBoardSprintsXRef)) {
          return new RoomOpenHelper.ValidationResult(false, "board_sprints_x_ref(com.atlassian.android.jira.core.features.backlog.data.local.DbBoardSprintsCrossRef).\n"
                  + " Expected:\n" + _infoBoardSprintsXRef + "\n"
                  + " Found:\n" + _existingBoardSprintsXRef);
        }
        // A view is described only by its name and SQL text. ViewInfo.read fetches the stored
        // statement, so even a whitespace difference from the CREATE VIEW in createAllTables fails
        // validation.
        final ViewInfo _infoBacklogSprintIssuesXRefOrdered = new ViewInfo("backlog_sprint_issues_x_ref_ordered", "CREATE VIEW `backlog_sprint_issues_x_ref_ordered` AS SELECT sprintId, issueId FROM backlog_sprint_issues_x_ref ORDER BY `order` ASC");
        // When the view is missing, the read result carries no SQL and the comparison fails.
        final ViewInfo _existingBacklogSprintIssuesXRefOrdered = ViewInfo.read(_db, "backlog_sprint_issues_x_ref_ordered");
        if (!_infoBacklogSprintIssuesXRefOrdered.equals(_existingBacklogSprintIssuesXRefOrdered)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog_sprint_issues_x_ref_ordered(com.atlassian.android.jira.core.features.backlog.data.local.DbSprintIssuesCrossRefOrdered).\n"
                  + " Expected:\n" + _infoBacklogSprintIssuesXRefOrdered + "\n"
                  + " Found:\n" + _existingBacklogSprintIssuesXRefOrdered);
        }
        // Text must match the second CREATE VIEW exactly.
        final ViewInfo _infoBacklogIssuesXRefOrdered = new ViewInfo("backlog_issues_x_ref_ordered", "CREATE VIEW `backlog_issues_x_ref_ordered` AS SELECT boardId, issueId FROM backlog_issues_x_ref ORDER BY `order` ASC");
        final ViewInfo _existingBacklogIssuesXRefOrdered = ViewInfo.read(_db, "backlog_issues_x_ref_ordered");
        if (!_infoBacklogIssuesXRefOrdered.equals(_existingBacklogIssuesXRefOrdered)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog_issues_x_ref_ordered(com.atlassian.android.jira.core.features.backlog.data.local.DbBacklogIssuesCrossRefOrdered).\n"
                  + " Expected:\n" + _infoBacklogIssuesXRefOrdered + "\n"
                  + " Found:\n" + _existingBacklogIssuesXRefOrdered);
        }
        // Text must match the third CREATE VIEW exactly.
        final ViewInfo _infoBacklogBoardIssuesXRefOrdered = new ViewInfo("backlog_board_issues_x_ref_ordered", "CREATE VIEW `backlog_board_issues_x_ref_ordered` AS SELECT boardId, issueId FROM backlog_board_issues_x_ref ORDER BY `order` ASC");
        final ViewInfo _existingBacklogBoardIssuesXRefOrdered = ViewInfo.read(_db, "backlog_board_issues_x_ref_ordered");
        if (!_infoBacklogBoardIssuesXRefOrdered.equals(_existingBacklogBoardIssuesXRefOrdered)) {
          return new RoomOpenHelper.ValidationResult(false, "backlog_board_issues_x_ref_ordered(com.atlassian.android.jira.core.features.backlog.data.local.DbBoardIssuesCrossRefOrdered).\n"
                  + " Expected:\n" + _infoBacklogBoardIssuesXRefOrdered + "\n"
                  + " Found:\n" + _existingBacklogBoardIssuesXRefOrdered);
        }
        // Text must match the fourth CREATE VIEW exactly.
        final ViewInfo _infoBoardSprintsXRefOrdered = new ViewInfo("board_sprints_x_ref_ordered", "CREATE VIEW `board_sprints_x_ref_ordered` AS SELECT boardId, sprintId FROM board_sprints_x_ref ORDER BY `order` ASC");
        final ViewInfo _existingBoardSprintsXRefOrdered = ViewInfo.read(_db, "board_sprints_x_ref_ordered");
        if (!_infoBoardSprintsXRefOrdered.equals(_existingBoardSprintsXRefOrdered)) {
          return new RoomOpenHelper.ValidationResult(false, "board_sprints_x_ref_ordered(com.atlassian.android.jira.core.features.backlog.data.local.DbBoardSprintsCrossRefOrdered).\n"
                  + " Expected:\n" + _infoBoardSprintsXRefOrdered + "\n"
                  + " Found:\n" + _existingBoardSprintsXRefOrdered);
        }
        // Reached only when every table and view matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: after migrations there are no triggers to recreate, since onPreMigrate only
      // drops full-text-search ones.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "2f058cbb41baccf96346a808d2856959", "d5613814a770412a0c5d187efc30b0e7");
    // Context and file name come from the configuration; in SupportSQLiteOpenHelper a null name
    // means an in-memory database. The callback built above is what ties opening the file to the
    // delegate methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory returns a helper that has not opened anything yet; the file is opened, and the
    // delegate invoked, on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers which tables changed after a write. The shadow-table
  // map is empty, as the schema has no full-text-search tables. The view map lets an observer of a
  // view hear about writes to the table it reads; for example, a write to backlog_issues_x_ref
  // also notifies observers of backlog_issues_x_ref_ordered.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Four entries, one per view, each mapping to the single table that view selects from.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _backlogSprintIssuesXRef = new HashSet<String>(1);
    _backlogSprintIssuesXRef.add("backlog_sprint_issues_x_ref");
    _viewTables.put("backlog_sprint_issues_x_ref_ordered", _backlogSprintIssuesXRef);
    HashSet<String> _backlogIssuesXRef = new HashSet<String>(1);
    _backlogIssuesXRef.add("backlog_issues_x_ref");
    _viewTables.put("backlog_issues_x_ref_ordered", _backlogIssuesXRef);
    HashSet<String> _backlogBoardIssuesXRef = new HashSet<String>(1);
    _backlogBoardIssuesXRef.add("backlog_board_issues_x_ref");
    _viewTables.put("backlog_board_issues_x_ref_ordered", _backlogBoardIssuesXRef);
    HashSet<String> _boardSprintsXRef = new HashSet<String>(1);
    _boardSprintsXRef.add("board_sprints_x_ref");
    // Last of the view entries. The names passed to the tracker below are the 28 tables created in
    // createAllTables, without the views or room_master_table; a table created there but left out
    // here would never notify observers.
    _viewTables.put("board_sprints_x_ref_ordered", _boardSprintsXRef);
    // The table names must match the CREATE statements exactly, including case, for example
    // DEV_INFO and DbVersion.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "keyValue","ops_summary","project_incidents_rel","issue_incidents_rel","issue_chat_channels_rel","INCIDENT_CONFIGURATION","DbVersion","DEV_INFO","VersionFilter","VersionFilterCrossRef","board","board_column","board_issue","allprojects","sprint","backlog","worklog_table","worklog_count_table","history_table","DbRecentIssues","DbActivities","quickaccess","DbQuickAccessItem","backlog_issue","backlog_sprint_issues_x_ref","backlog_issues_x_ref","backlog_board_issues_x_ref","board_sprints_x_ref");
  }

  // Empties every table while keeping the schema. Foreign key checks are relaxed first (off before
  // the transaction on older releases, deferred inside it on API 21 and later). The deletes run in
  // one transaction, so either all tables are cleared or none are. Afterwards the WAL is
  // checkpointed and the file vacuumed.
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // LOLLIPOP is API level 21; below it the defer_foreign_keys route is not used, and foreign
    // keys are switched off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          _db.execSQL("PRAGMA foreign_keys = FALSE");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = FALSE");
        }
      }
      // The transaction is started through the RoomDatabase rather than on _db directly, so that
      // Room's own transaction handling applies to these deletes.
      super.beginTransaction();
      // defer_foreign_keys postpones every reference check to commit and switches itself off at
      // COMMIT or ROLLBACK, so the finally block needs no matching reset.
      if (_supportsDeferForeignKeys) {
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
        }
      }
      // Evaluated again in this scope for the delete statements; the value is the same as in the
      // blocks above.
      final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
      if (!_isSqliteDatabase) {
        // Deletes run in the same order as createAllTables. With foreign keys on, deleting a
        // parent cascades to its children, so later deletes on those child tables may find nothing
        // left.
        _db.execSQL("DELETE FROM `keyValue`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `keyValue`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `ops_summary`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ops_summary`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `project_incidents_rel`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `project_incidents_rel`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `issue_incidents_rel`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `issue_incidents_rel`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `issue_chat_channels_rel`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `issue_chat_channels_rel`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `INCIDENT_CONFIGURATION`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `INCIDENT_CONFIGURATION`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `DbVersion`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `DbVersion`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `DEV_INFO`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `DEV_INFO`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `VersionFilter`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `VersionFilter`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `VersionFilterCrossRef`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `VersionFilterCrossRef`");
      }
      // Deleting board rows cascades to board_column and from there to board_issue, so the next
      // two statements usually find empty tables when foreign keys are enforced.
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `board`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `board`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `board_column`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `board_column`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `board_issue`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `board_issue`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `allprojects`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `allprojects`");
      }
      if (!_isSqliteDatabase) {
        // Deleting sprints cascades into backlog_sprint_issues_x_ref and board_sprints_x_ref.
        _db.execSQL("DELETE FROM `sprint`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `sprint`");
      }
      if (!_isSqliteDatabase) {
        // Deleting backlog rows cascades into the three board-level cross-reference tables.
        _db.execSQL("DELETE FROM `backlog`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `backlog`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `worklog_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `worklog_table`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `worklog_count_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `worklog_count_table`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `history_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `history_table`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `DbRecentIssues`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `DbRecentIssues`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `DbActivities`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `DbActivities`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `quickaccess`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `quickaccess`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `DbQuickAccessItem`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `DbQuickAccessItem`");
      }
      if (!_isSqliteDatabase) {
        // Deleting backlog_issue rows cascades into all three issue cross-reference tables before
        // they are deleted explicitly below.
        _db.execSQL("DELETE FROM `backlog_issue`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `backlog_issue`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `backlog_sprint_issues_x_ref`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `backlog_sprint_issues_x_ref`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `backlog_issues_x_ref`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `backlog_issues_x_ref`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `backlog_board_issues_x_ref`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `backlog_board_issues_x_ref`");
      }
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `board_sprints_x_ref`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `board_sprints_x_ref`");
      }
      // Marks the transaction for commit; if any delete above throws, this is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Restores enforcement only on the older path, where it was switched off before the
      // transaction.
      if (!_supportsDeferForeignKeys) {
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          _db.execSQL("PRAGMA foreign_keys = TRUE");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = TRUE");
        }
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one. When it runs, it rebuilds the file to release the pages freed by the deletes.
      if (!_db.inTransaction()) {
        final boolean _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  // Maps each of the eleven DAO interfaces to the converter classes its implementation reports, so
  // Room can check that the converters it was given cover what each DAO needs; the entries line up
  // one to one with the DAO fields.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KeyValueEntityDao.class, KeyValueEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionsDao.class, VersionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IncidentsDao.class, IncidentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DevInfoDao.class, DevInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoardDao.class, BoardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProjectDao.class, UserProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogDao.class, BacklogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorklogDao.class, WorklogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentIssuesDao.class, RecentIssuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuickAccessDao.class, QuickAccessDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, because no auto-migration spec classes are needed.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no auto-migration contributes to upgrading a file with an older
  // schema version.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read serves the common case once the DAO exists;
  // otherwise the lock on this database is taken, the field is checked again and, if still null,
  // set to a new implementation bound to this database.
  @Override
  public KeyValueEntityDao getKeyValueEntityDao() {
    // Fast path: after the first call this returns without taking the lock, which is correct only
    // because the field is volatile.
    if (_keyValueEntityDao != null) {
      return _keyValueEntityDao;
    } else {
      // Locks on the database object itself, a lock shared by every DAO getter here, so first-time
      // creation of different DAOs is serialised.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the unlocked read and entering this block.
        if(_keyValueEntityDao == null) {
          _keyValueEntityDao = new KeyValueEntityDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance just stored or the one another
        // thread stored first.
        return _keyValueEntityDao;
      }
    }
  }

  // Same lazy creation as getKeyValueEntityDao, storing into _versionsDao despite the singular
  // method name.
  @Override
  public VersionsDao getVersionDao() {
    if (_versionsDao != null) {
      return _versionsDao;
    } else {
      synchronized(this) {
        if(_versionsDao == null) {
          _versionsDao = new VersionsDao_Impl(this);
        }
        return _versionsDao;
      }
    }
  }

  // Same lazy creation, caching the IncidentsDao implementation in _incidentsDao.
  @Override
  public IncidentsDao getIncidentsDao() {
    if (_incidentsDao != null) {
      return _incidentsDao;
    } else {
      synchronized(this) {
        if(_incidentsDao == null) {
          _incidentsDao = new IncidentsDao_Impl(this);
        }
        return _incidentsDao;
      }
    }
  }

  // Same lazy creation, caching the DevInfoDao implementation in _devInfoDao.
  @Override
  public DevInfoDao getDevInfoDao() {
    if (_devInfoDao != null) {
      return _devInfoDao;
    } else {
      synchronized(this) {
        if(_devInfoDao == null) {
          _devInfoDao = new DevInfoDao_Impl(this);
        }
        return _devInfoDao;
      }
    }
  }

  // Same lazy creation, caching the BoardDao implementation in _boardDao.
  @Override
  public BoardDao getBoardDao() {
    if (_boardDao != null) {
      return _boardDao;
    } else {
      synchronized(this) {
        if(_boardDao == null) {
          _boardDao = new BoardDao_Impl(this);
        }
        return _boardDao;
      }
    }
  }

  // Same lazy creation, storing into _userProjectDao although the method name is plural.
  @Override
  public UserProjectDao getUserProjectsDao() {
    if (_userProjectDao != null) {
      return _userProjectDao;
    } else {
      synchronized(this) {
        if(_userProjectDao == null) {
          _userProjectDao = new UserProjectDao_Impl(this);
        }
        return _userProjectDao;
      }
    }
  }

  // Same lazy creation, caching the BacklogDao implementation in _backlogDao.
  @Override
  public BacklogDao getBacklogDao() {
    if (_backlogDao != null) {
      return _backlogDao;
    } else {
      synchronized(this) {
        if(_backlogDao == null) {
          _backlogDao = new BacklogDao_Impl(this);
        }
        return _backlogDao;
      }
    }
  }

  // Same lazy creation, caching the WorklogDao implementation in _worklogDao.
  @Override
  public WorklogDao getWorklogDao() {
    if (_worklogDao != null) {
      return _worklogDao;
    } else {
      synchronized(this) {
        if(_worklogDao == null) {
          _worklogDao = new WorklogDao_Impl(this);
        }
        return _worklogDao;
      }
    }
  }

  // Same lazy creation, caching the HistoryDao implementation in _historyDao.
  @Override
  public HistoryDao getHistoryDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  // Same lazy creation, caching the RecentIssuesDao implementation in _recentIssuesDao.
  @Override
  public RecentIssuesDao getRecentIssuesDao() {
    if (_recentIssuesDao != null) {
      return _recentIssuesDao;
    } else {
      synchronized(this) {
        if(_recentIssuesDao == null) {
          _recentIssuesDao = new RecentIssuesDao_Impl(this);
        }
        return _recentIssuesDao;
      }
    }
  }

  // Last of the getters, with the same double-checked creation, caching the QuickAccessDao
  // implementation in _quickAccessDao.
  @Override
  public QuickAccessDao getQuickAccessDao() {
    if (_quickAccessDao != null) {
      return _quickAccessDao;
    } else {
      synchronized(this) {
        if(_quickAccessDao == null) {
          _quickAccessDao = new QuickAccessDao_Impl(this);
        }
        return _quickAccessDao;
      }
    }
  }
}
