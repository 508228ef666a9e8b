/*
 * Keeps a local copy of each issue's worklogs and their total count in Room, and turns stored rows
 * into app models through DbWorklogTransformer. Each read runs a list query and the count query
 * together and combines them into a WorklogResult. It marks that result as LOCAL and passes it
 * through asStaleOrFound. Writes replace everything stored for the issue instead of merging with
 * it. The DAO's RxJava 2 types are converted to RxJava 1 so they fit the LocalWorklogDataSource
 * signatures.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.android.jira.core.common.internal.data.local.sql.defaultIfEmptyResult
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Single
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject
import rx.Completable
import rx.Single

/**
 * Coordinates Room and provides specific operations on the database
 */
class LocalWorklogDataSourceImpl @Inject constructor(
    private val worklogDao: WorklogDao,
    private val transformer: DbWorklogTransformer
) : LocalWorklogDataSource {

    override fun getAllWorklogs(issueId: Long): Single<Expirable<ExpirableResult<WorklogResult>>> {
        // zip emits only when both queries succeed, and the total comes from the count row rather
        // than from the list size. So a partly cached issue still reports the count that was last
        // saved; without a count row, DbWorklogCount(issueId) is used instead.
        return Single.zip(
            worklogDao.getAllWorklogsForIssue(issueId).toV1Single(),
            worklogDao.getWorklogCountForIssue(issueId).toV1Single().defaultIfEmptyResult(DbWorklogCount(issueId))
        ) { returnedWorklogs, totalWorklogCount ->
            ExpirableResult(
                data = with(transformer) {
                    // receivedDate is taken from the count row, so the data's age follows when the
                    // count was last written, not when any single worklog row was written.
                    WorklogResult(
                        totalWorklogCount.count,
                        returnedWorklogs.map { it.toAppModel() },
                        totalWorklogCount.receivedDate
                    )
                },
                resultType = ResultType.LOCAL
            ).asStaleOrFound()
        }
    }

    /**
     * Works like getAllWorklogs, but reads only one page of rows. For example, startAt 20 with
     * maxResults 10 returns the 21st to 30th rows in id order.
     */
    override fun getWorklogs(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Single<Expirable<ExpirableResult<WorklogResult>>> {
        return Single.zip(
            worklogDao.getWorklogs(issueId, startAt, maxResults).toV1Single(),
            worklogDao.getWorklogCountForIssue(issueId).toV1Single().defaultIfEmptyResult(DbWorklogCount(issueId))
        ) { returnedWorklogs, totalWorklogCount ->
            ExpirableResult(
                data = with(transformer) {
                    WorklogResult(
                        totalWorklogCount.count,
                        returnedWorklogs.map { it.toAppModel() },
                        totalWorklogCount.receivedDate
                    )
                },
                resultType = ResultType.LOCAL
            ).asStaleOrFound()
        }
    }

    /**
     * Deletes the issue's worklog rows first, then its count row, as two separate steps.
     */
    override fun deleteWorklogs(issueId: Long): Completable =
        Completable.fromAction { worklogDao.deleteWorklogsSynchronous(issueId) }
            .andThen(worklogDao.deleteWorklogCount(issueId).toV1Completable())

    /**
     * Replaces the issue's stored data with exactly what was passed in. Saving one page therefore
     * drops any pages cached earlier.
     */
    override fun saveWorklog(issueId: Long, worklogResult: ExpirableResult<WorklogResult>): Completable =
        Completable.fromAction {
            with(transformer) {
                // Deleting first ensures that rows missing from the new result do not survive the
                // save.
                worklogDao.deleteWorklogsSynchronous(issueId)
                worklogDao.saveWorklogs(worklogResult.data.returnedWorklogs.map { it.toDbModel() })
                // The count row is written last, holding the server's total and the time it was
                // received. Later reads return these values.
                worklogDao.writeWorklogCount(DbWorklogCount(issueId, worklogResult.data.totalWorklogs, worklogResult.data.receivedDate))
            }
        }
}
