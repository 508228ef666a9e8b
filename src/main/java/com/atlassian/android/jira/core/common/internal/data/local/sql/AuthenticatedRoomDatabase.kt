/*
 * Defines the per-account Room database that caches worklogs, projects, quick access, boards,
 * history, development info, key-value entries, recent issues, backlogs, sprints, versions and
 * incidents, and exposes one DAO per area. initDb names the file from the account's sanitised
 * unique id, so each account gets its own database file. The schema version comes from
 * AUTHENTICATED_ROOM_DATABASE_VERSION, and a version change with no registered migration makes
 * Room drop and recreate every table, losing cached data. wipeData empties all tables but keeps
 * the file and schema.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueEntity
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueEntityDao
import com.atlassian.android.jira.core.common.internal.util.`object`.sanitisedUniqueId
import com.atlassian.android.jira.core.features.backlog.data.local.BacklogDao
import com.atlassian.android.jira.core.features.backlog.data.local.DbBacklog
import com.atlassian.android.jira.core.features.backlog.data.local.DbBacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.local.DbBacklogIssuesCrossRef
import com.atlassian.android.jira.core.features.backlog.data.local.DbBoardIssuesCrossRef
import com.atlassian.android.jira.core.features.backlog.data.local.DbBoardSprintsCrossRef
import com.atlassian.android.jira.core.features.backlog.data.local.DbSprint
import com.atlassian.android.jira.core.features.backlog.data.local.DbSprintIssuesCrossRef
import com.atlassian.android.jira.core.features.board.data.local.BoardDao
import com.atlassian.android.jira.core.features.board.data.local.DbBoard
import com.atlassian.android.jira.core.features.board.data.local.DbBoardColumn
import com.atlassian.android.jira.core.features.board.data.local.DbBoardIssue
import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao
import com.atlassian.android.jira.core.features.home.data.DbActivities
import com.atlassian.android.jira.core.features.home.data.DbRecentIssues
import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao
import com.atlassian.android.jira.core.features.home.data.local.DbQuickAccess
import com.atlassian.android.jira.core.features.home.data.local.DbQuickAccessItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.HistoryDao
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.DbHistory
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.WorklogDao
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.DbWorklog
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.DbWorklogCount
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoDao
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DbDevInfo
import com.atlassian.android.jira.core.features.project.data.local.DbUserProject
import com.atlassian.android.jira.core.features.project.data.local.UserProjectDao
import com.atlassian.android.jira.core.features.releases.data.VersionsDao
import com.atlassian.android.jira.core.features.releases.data.local.DbVersion
import com.atlassian.android.jira.core.features.releases.data.local.VersionFilter
import com.atlassian.android.jira.core.features.releases.data.local.VersionFilterCrossRef
import com.atlassian.android.jira.core.incidents.data.local.IncidentsDao
import com.atlassian.android.jira.core.incidents.data.local.DbConfiguration
import com.atlassian.android.jira.core.incidents.data.local.DbIncidentsSummary
import com.atlassian.android.jira.core.incidents.data.local.DbIssueChatChannel
import com.atlassian.android.jira.core.incidents.data.local.DbIssueIncident
import com.atlassian.android.jira.core.incidents.data.local.DbProjectIncident
import rx.Completable

/**
 * Every entity whose table lives in this database must be listed here for Room to create it.
 * exportSchema is off, so no schema file is written at build time.
 */
@Database(entities = [
    DbWorklog::class,
    DbWorklogCount::class,
    DbUserProject::class,
    DbQuickAccess::class,
    DbQuickAccessItem::class,
    DbBoard::class,
    DbBoardColumn::class,
    DbBoardIssue::class,
    DbHistory::class,
    DbDevInfo::class,
    KeyValueEntity::class,
    DbRecentIssues::class,
    DbActivities::class,
    DbBacklog::class,
    DbSprint::class,
    DbBacklogIssue::class,
    DbBacklogIssuesCrossRef::class,
    DbBoardIssuesCrossRef::class,
    DbBoardSprintsCrossRef::class,
    DbSprintIssuesCrossRef::class,
    DbVersion::class,
    VersionFilter::class,
    VersionFilterCrossRef::class,
    DbIncidentsSummary::class,
    DbProjectIncident::class,
    DbIssueIncident::class,
    DbIssueChatChannel::class,
    DbConfiguration::class
], exportSchema = false, version = AUTHENTICATED_ROOM_DATABASE_VERSION)
/**
 * Room generates the concrete subclass and the DAO implementations behind each abstract member.
 */
abstract class AuthenticatedRoomDatabase : RoomDatabase() {
    abstract val worklogDao: WorklogDao
    abstract val userProjectsDao: UserProjectDao
    /**
     * Declared as a function rather than a property; Room implements both forms the same way.
     */
    abstract fun getQuickAccessDao(): QuickAccessDao
    abstract val boardDao: BoardDao
    abstract val historyDao: HistoryDao
    abstract val devInfoDao: DevInfoDao
    /**
     * Key-value entries live in this per-account file, so they are separate for each account and
     * are emptied by wipeData.
     */
    abstract val keyValueEntityDao: KeyValueEntityDao
    abstract fun getRecentIssuesDao(): RecentIssuesDao
    abstract val backlogDao: BacklogDao
    abstract val versionDao: VersionsDao
    abstract val incidentsDao: IncidentsDao

    /**
     * Nothing is cleared until the Completable is subscribed. Room rejects clearAllTables on the
     * main thread, so subscribe on a background scheduler.
     */
    fun wipeData(): Completable = Completable.fromAction {
        // Deletes the rows of every entity table. The tables, schema version and file remain.
        clearAllTables()
    }

    companion object {
        /**
         * The file name is this prefix followed directly by the sanitised account id, with no
         * separator.
         */
        private const val ACCOUNT_DB_PREFIX = "account"

        /**
         * Each call builds a new instance with its own connections and change tracking, so streams
         * from one instance don't see writes made through another. The application context is used
         * so the database never holds an Activity.
         */
        fun initDb(account: Account, context: Context): AuthenticatedRoomDatabase =
                Room.databaseBuilder(context.applicationContext, AuthenticatedRoomDatabase::class.java, "$ACCOUNT_DB_PREFIX${account.sanitisedUniqueId()}")
                        .fallbackToDestructiveMigration()
                        .build()
    }
}
