/*
 * Refreshes a user's cached data from the network in one pass and reports the outcome to
 * analytics. execute first runs the personal-data cleaner and sends a start event. It then runs
 * every fetch step from getDataToUpdate through mapParallel, wrapping each outcome in a Result.
 * Each step records start and end breadcrumbs with heap figures from getMemoryUsageData and
 * catches errors around its own call, so one failing source does not stop the others. The pass
 * ends with either a complete or an error event that carries the elapsed time.
 */
package com.atlassian.android.jira.core.peripheral.datasync

import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory
import com.atlassian.android.jira.core.features.board.data.BoardSearchRepository
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository
import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCase
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.mapParallel
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.kotlinx.coroutines.rx1.awaitFirst
import javax.inject.Inject
import kotlinx.coroutines.flow.single
import org.joda.time.DateTime

/**
 * A deferred fetch step: building one does no work until execute invokes it.
 */
private typealias SuspendFetch = suspend () -> Unit

@Suppress("LongMethod")
internal class DefaultFetchFreshData @Inject constructor(
    private val projectIssueRepository: ProjectIssueRepository,
    private val boardSearchRepository: BoardSearchRepository,
    private val boardRepositoryFactory: BoardRepositoryFactory,
    private val notificationRepository: NotificationRepository,
    private val projectRepository: ProjectRepository,
    private val mobileConfigProvider: MobileConfigProvider,
    private val analytics: JiraUserEventTracker,
    private val accountRepository: AccountRepository,
    private val mobileFeatures: MobileFeatures,
    private val allAccountsPIICleaner: AllAccountsPersonallyIdentifiableInformationCleaner,
    private val myselfProvider: MyselfProvider,
    private val getFiltersUseCase: GetFiltersUseCase,
) : FetchFreshData {

    override suspend fun execute() {
        // The start time is taken before the cleaner runs, so the reported processing time covers
        // cleanup, the start event and all fetches.
        val trackStart = System.currentTimeMillis()
        // An error from the cleaner goes through nonFatalOrThrow and, if that returns, is ignored,
        // so the fetches still run.
        try {
            allAccountsPIICleaner.clearIfNeeded(true)
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        analytics.trackEvent(
            "freshdatafetcher.start",
            mapOf(
                "timestamp" to DateTime.now().toString(),
            )
        )
        // Each step's outcome is kept as a Result instead of propagating, so one thrown step does
        // not end the rest. Each step already catches errors around its own call, so a failure
        // here comes only from a throwable that escapes those inner handlers, such as one that
        // nonFatalOrThrow throws or one raised while recording a breadcrumb.
        val results = getDataToUpdate().mapParallel { fetch ->
            try {
                Result.success(fetch())
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
        }
        // True only when no step failed. An empty list would also count as complete, but
        // getDataToUpdate always returns eight steps.
        val complete = results.none { it.isFailure }

        val name: String
        val propertiesAnalytics: Map<String, String>
        // Elapsed milliseconds, e.g. a start at 1000 and a current time of 4500 gives "3500" for
        // processing.time.ms.
        val timeProcessed = System.currentTimeMillis() - trackStart

        // Both branches send the same properties, so only the event name tells success from error.
        if (complete) {
            name = "freshdatafetcher.complete"
            propertiesAnalytics = mapOf(
                "timestamp" to DateTime.now().toString(),
                "processing.time.ms" to timeProcessed.toString()
            )
        } else {
            name = "freshdatafetcher.error"
            propertiesAnalytics = mapOf(
                "timestamp" to DateTime.now().toString(),
                "processing.time.ms" to timeProcessed.toString()
            )
        }

        analytics.trackEvent(name, propertiesAnalytics)
    }

    /**
     * The list order is the order in which steps reach mapParallel. A step that skips its work,
     * such as the account refresh when its flag is off, still yields a success result.
     */
    private fun getDataToUpdate(): List<SuspendFetch> = listOf(
        fetchProjects(),
        fetchRecentBoardsListAndBoards(),
        fetchFilters(),
        fetchNotifications(),
        fetchRecentProjectsAndUserCentricBoards(),
        fetchMobileConfig(),
        fetchMyself(),
        fetchMobileKitAuth()
    )

    private fun fetchFilters(): SuspendFetch = {
        ErrorEventLogger.recordBreadcrumb("fetch filters started", getMemoryUsageData())
        try {
            // single() waits for exactly one emission and throws if the flow emits none or more
            // than one; the inner catch handles that too.
            getFiltersUseCase.execute(networkOnly = true).single()
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        ErrorEventLogger.recordBreadcrumb("fetch filters terminated", getMemoryUsageData())
    }

    /**
     * Fetches the recent boards list, then loads up to [maxBoardsToFetch] of those boards in parallel.
     */
    private fun fetchRecentBoardsListAndBoards(
        maxBoardsToFetch: Int = MAX_BOARDS_TO_FETCH,
    ): SuspendFetch = {
        ErrorEventLogger.recordBreadcrumb("fetching recent boards list and boards started", getMemoryUsageData())
        try {
            // The Rx result is turned into a flow and its single emission is awaited. An error
            // here skips every board load, and the outer catch swallows it.
            val recentBoards = boardSearchRepository.getRecentBoards(ResultSource.NETWORK_ONLY).asFlow().single()
            // Only the first maxBoardsToFetch entries are loaded: with 8 recent boards the first 5
            // are fetched, with 3 all 3 are fetched, and with none nothing is fetched.
            recentBoards.take(maxBoardsToFetch).mapParallel { boardInfo ->
                ErrorEventLogger.recordBreadcrumb("get get board started", getMemoryUsageData())
                // Each board has its own catch, so one failing board does not stop the others. The
                // repository is chosen by the board's isNextGen flag, and markAsViewed = false is
                // passed for this background load.
                try {
                    boardRepositoryFactory.getRepository(boardInfo.isNextGen).getBoard(
                        boardIdentifier = BoardIdentifier(
                            boardId = boardInfo.id,
                            moduleKey = boardInfo.moduleKey
                        ),
                        source = ResultSource.NETWORK_ONLY,
                        markAsViewed = false
                    ).awaitFirst()
                } catch (e: Throwable) {
                    e.nonFatalOrThrow()
                }
                ErrorEventLogger.recordBreadcrumb("get get board terminated", getMemoryUsageData())
            }
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        ErrorEventLogger.recordBreadcrumb("fetching recent boards list and boards terminated", getMemoryUsageData())
    }

    private fun fetchProjects(): SuspendFetch = {
        ErrorEventLogger.recordBreadcrumb("fetch projects started", getMemoryUsageData())
        try {
            projectIssueRepository.getProjectsWithIssueTypes(ResultSource.NETWORK_ONLY).single()
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        ErrorEventLogger.recordBreadcrumb("fetch projects terminated", getMemoryUsageData())
    }

    private fun fetchNotifications(): SuspendFetch = {
        ErrorEventLogger.recordBreadcrumb("fetch notifications started", getMemoryUsageData())
        try {
            // await suspends until the Rx sync finishes, so the end breadcrumb is recorded only
            // after it.
            notificationRepository.sync().await()
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        ErrorEventLogger.recordBreadcrumb("fetch notifications terminated", getMemoryUsageData())
    }

    private fun fetchRecentProjectsAndUserCentricBoards(): SuspendFetch = {
        ErrorEventLogger.recordBreadcrumb("fetch recent project and user centric boards started", getMemoryUsageData())
        try {
            projectRepository.fetchRecentProjectsAndUserCentricBoards().await()
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        ErrorEventLogger.recordBreadcrumb("fetch recent project and user centric boards terminated", getMemoryUsageData())
    }

    private fun fetchMobileConfig(): SuspendFetch = {
        ErrorEventLogger.recordBreadcrumb("fetch mobile config started", getMemoryUsageData())
        try {
            // The config is requested with refresh = true, unlike a plain read.
            mobileConfigProvider.getConfig(refresh = true)
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        ErrorEventLogger.recordBreadcrumb("fetch mobile config terminated", getMemoryUsageData())
    }

    private fun fetchMobileKitAuth(): SuspendFetch = {
        if (mobileFeatures.recurringRefreshAuthSitesFetch) {
            ErrorEventLogger.recordBreadcrumb("refresh accounts started", getMemoryUsageData())
            try {
                accountRepository.refreshAccounts(true)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
            }
            ErrorEventLogger.recordBreadcrumb("refresh accounts terminated", getMemoryUsageData())
        }
    }

    private fun fetchMyself(): SuspendFetch = {
        ErrorEventLogger.recordBreadcrumb("get myself started", getMemoryUsageData())
        try {
            myselfProvider.getMyself(ResultSource.NETWORK_ONLY).single()
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
        ErrorEventLogger.recordBreadcrumb("get myself terminated", getMemoryUsageData())
    }

    companion object {
        /**
         * Caps the number of boards loaded in each pass; it is the default for
         * fetchRecentBoardsListAndBoards.
         */
        private const val MAX_BOARDS_TO_FETCH = 5
    }
}

/**
 * Reports heap use in whole megabytes, as strings for breadcrumbs. Used memory is total minus
 * free: 200 MB total with 50 MB free gives 150, and a 512 MB maximum then gives 362 available. The
 * division is on integers, so 150.9 MB reports as 150.
 */
private fun getMemoryUsageData(): Map<String, String> {
    val runtime = Runtime.getRuntime()

    val heapMemory = runtime.totalMemory() - runtime.freeMemory()
    val useMemory = heapMemory / BYTES_IN_MB
    val heapSize = runtime.maxMemory() / BYTES_IN_MB
    val availableHeapSize = heapSize - useMemory

    return mapOf(
        "use_memory_mb" to useMemory.toString(),
        "max_heap_size_mb" to heapSize.toString(),
        "available_heap_size" to availableHeapSize.toString()
    )
}

private const val BYTES_IN_MB = 1024 * 1024
