/*
 * Shows the software features of a project's first board and lets the user switch them on or off.
 * Features come from the store, are turned into per-feature UI state, and are grouped into line
 * items for the view; all rendering goes through setStateAndRender, which keeps the current state
 * and, for server-derived states, the latest network state. A switch change is shown at once, then
 * sent to the server, and an atomic request counter lets only the newest update's result replace
 * the state. Features without mobile support are listed after a web-only header.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.features.data.BoardFeatures
import com.atlassian.android.jira.core.features.board.features.data.BoardFeaturesStore
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import retrofit2.HttpException
import rx.Scheduler
import java.util.concurrent.atomic.AtomicInteger

class BoardFeaturesPresenter @AssistedInject constructor(
    private val boardFeaturesStore: BoardFeaturesStore,
    private val updateBoardFeature: UpdateBoardFeature,
    @ScreenTracker
    override var analytics: JiraUserEventTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted private val projectInfo: ProjectInfo
) : AuthenticatedPresenter<BoardFeaturesPresenter.BoardFeatureMvpView>() {

    /**
     * Last state stored with fromNetwork set; it holds no optimistic switch change, so it is the
     * fallback when recovering from a failed update.
     */
    private var latestNetworkState: BoardFeaturesState? = null
    /**
     * Starts as Loading, so the first resume always fetches.
     */
    private var state: BoardFeaturesState = BoardFeaturesState.Loading
    /**
     * Each switch change takes the next id; callbacks compare it with the current value to drop
     * stale results. Example: toggling twice issues ids 1 and 2, so when request 1 answers the
     * counter reads 2 and its result is ignored.
     */
    private val updateRequestId = AtomicInteger(0)

    init {
        changeProductTracking(ProductFamily.SOFTWARE)
    }

    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    /**
     * Feature keys that can be toggled on mobile; any other key is shown without a switch and
     * grouped under the web-only header.
     */
    private fun getSupportedMobileFeatures() = sequence {
        yield("jsw.agility.backlog")
        yield("jsw.agility.sprints")
        yield("jsw.agility.simple-roadmap")
        yield("jsw.agility.estimation")
        yield("jsw.agility.reports")
        yield("jsw.agility.releases")
    }.toList()

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)
        // Re-fetches and re-tracks the screen only while no features are loaded; a resume that
        // already has features, such as after a configuration change, just re-renders the held
        // state.
        if (state !is BoardFeaturesState.Features) {
            analytics.trackScreenWithAttributes(
                AnalyticsScreenTypes.SoftwareFeaturesScreen, mapOf(
                    "projectId" to projectInfo.id.toLong(),
                    "projectType" to projectInfo.projectType,
                    "simplified" to projectInfo.simplified
                )
            )
            // Uses only the first board, and first() throws if the project has no boards. Loading
            // is emitted before the result and any error becomes FetchError; all three are stored
            // as network states.
            boardFeaturesStore.getBoardFeatures(projectInfo.boards.first().id)
                .toObservable()
                .map<BoardFeaturesState> { BoardFeaturesState.Features(it.toState()) }
                .startWith(BoardFeaturesState.Loading)
                .onErrorReturn { BoardFeaturesState.FetchError }
                .withDefaultBindings(this)
                .subscribeWithNoErrorHandling {
                    setStateAndRender(it, true)
                }
        } else {
            setStateAndRender(state)
        }
    }

    fun onSeeMoreClicked(boardFeatureState: BoardFeatureState) {
        analytics.trackEvent("board.features.see.more")
        view.openSeeMore(boardFeatureState.boardFeature.learnMoreLink)
    }

    fun onSwitchClicked(boardFeatureState: BoardFeatureState) {
        analytics.trackEvent("board.features.tooltip.show")
        // Marks only the tapped feature to show its tooltip; this has no effect while the state is
        // not Features.
        setStateAndRender(state.withFeature(boardFeatureState.boardFeature.feature) {
            it.copy(hasRequiredFeatureTooltip = true)
        })
    }

    fun onTooltipDismissed(boardFeatureState: BoardFeatureState) {
        analytics.trackEvent("board.features.tooltip.dismiss")
        setStateAndRender(state.withFeature(boardFeatureState.boardFeature.feature) {
            it.copy(hasRequiredFeatureTooltip = false)
        })
    }

    fun onSwitchChecked(boardFeatureState: BoardFeatureState, enabling: Boolean) {
        analytics.trackEvent(
            if (enabling) "board.features.feature.enabled"
            else "board.features.feature.disabled"
        )
        // Flips the switch before the server answers. It is not marked as a network state, so
        // latestNetworkState still holds the value before the change.
        setStateAndRender(state.withFeature(boardFeatureState.boardFeature.feature) {
            it.copy(isSwitchOn = enabling)
        })

        // The id is taken before the request starts, so any later switch change makes this request
        // stale.
        val requestId = updateRequestId.incrementAndGet()
        val boardInfo = projectInfo.boards.first()
        updateBoardFeature
            .execute(
                BoardIdentifier(boardInfo.id, boardInfo.moduleKey),
                boardFeatureState.boardFeature.feature,
                enabling
            )
            .withDefaultBindings(this)
            .subscribe({
                // Analytics run for every response, including stale ones; only the state update
                // below is gated by the request id.
                analytics.trackEvent(
                    if (enabling) "board.features.feature.enabled.success"
                    else "board.features.feature.disabled.success"
                )
                analytics.trackEvent(
                    AnalyticsScreenTypes.SoftwareFeaturesScreen,
                    AnalyticAction.Updated(AnalyticSubject.BOARD_FEATURE)
                )
                if (updateRequestId.get() == requestId) {
                    // The server's returned feature list replaces the optimistic state and becomes
                    // the new network state.
                    setStateAndRender(BoardFeaturesState.Features(it.toState()), true)
                }
            }, {
                analytics.trackEvent(
                    if (enabling) "board.features.feature.enabled.failure"
                    else "board.features.feature.disabled.failure"
                )
                analytics.trackOperationalEvent(
                    AnalyticsScreenTypes.SoftwareFeaturesScreen,
                    AnalyticAction.Updated(
                        AnalyticSubject.BOARD_FEATURE,
                        analyticErrorType(it)
                    )
                )
                // If no newer update has been requested, fetch the features
                // returned by the server.
                if (updateRequestId.get() == requestId) {
                    // Reloads the board's features so the failed optimistic change is replaced by
                    // the server's values.
                    boardFeaturesStore
                        .getBoardFeatures(projectInfo.boards.first().id)
                        .map { BoardFeaturesState.Features(it.toState()) }
                        .withDefaultBindings(this)
                        .subscribe({
                            setStateAndRender(it, true)
                        }, {
                            // If the reload also fails, falls back to the last network state,
                            // which undoes the flip; with none recorded, the current state is
                            // re-rendered as it is.
                            setStateAndRender(latestNetworkState ?: state)
                        })
                }
                /**
                 * Show an error for any failure, except HTTP 409, which fails silently.
                 */
                if (it is HttpException && it.code() == 409) {
                    // no-op
                } else {
                    // Shown even when a newer update has superseded this request.
                    view.showError(it)
                }
            })
    }

    /**
     * Local changes such as tooltips and optimistic switches use the default false, so they never
     * overwrite latestNetworkState.
     */
    private fun setStateAndRender(state: BoardFeaturesState, fromNetwork: Boolean = false) {
        if (fromNetwork) {
            latestNetworkState = state
        }
        this.state = state
        view.render(state.toViewState())
    }

    /**
     * Prerequisite ids are resolved to localised names from the same list, and ids with no match
     * are dropped. A supported feature gets a switch only when its state is ENABLED or DISABLED; a
     * supported COMING_SOON feature shows no switch but sets isComingSoon. Unsupported features
     * are never locked, and tooltips always start hidden.
     */
    private fun BoardFeatures.toState() = this.features.map {
        val supportedMobile = it.feature in getSupportedMobileFeatures()
        BoardFeatureState(
            boardFeature = it,
            namedPrerequisites = it.prerequisites
                .mapNotNull { prerequisiteId ->
                    this.features.find { it.feature == prerequisiteId }?.localisedName
                },
            isSupportedInMobile = supportedMobile,
            isSwitchDisplayed = it.state in listOf("ENABLED", "DISABLED") && supportedMobile,
            isSwitchLocked = it.isToggleLocked && supportedMobile,
            isSwitchOn = it.state == "ENABLED",
            isComingSoon = it.state == "COMING_SOON",
            hasLearnMoreLink = it.learnMoreLink.isNotEmpty(),
            hasRequiredFeatureTooltip = false
        )
    }

    /**
     * Applies the transform to every entry whose key matches and keeps the others; a Loading or
     * FetchError state is returned unchanged.
     */
    private fun BoardFeaturesState.withFeature(
        feature: String,
        transform: (BoardFeatureState) -> BoardFeatureState
    ) =
        when (this) {
            is BoardFeaturesState.Features -> {
                BoardFeaturesState.Features(this.features.map { boardFeatureState ->
                    if (boardFeatureState.boardFeature.feature == feature) {
                        transform(boardFeatureState)
                    } else {
                        boardFeatureState
                    }
                })
            }
            else -> this
        }

    /**
     * The when is exhaustive, so a new state type must be mapped here before it compiles.
     */
    private fun BoardFeaturesState.toViewState(): BoardFeaturesViewState = when (this) {
        is BoardFeaturesState.Features -> BoardFeaturesViewState.Features(this.features.toLineItems())
        BoardFeaturesState.Loading -> BoardFeaturesViewState.Loading
        BoardFeaturesState.FetchError -> BoardFeaturesViewState.FetchError
    }

    /**
     * Supported items come first, then unsupported ones, each group in its original order.
     * Example: [A supported, B unsupported, C supported] becomes [A, C, header, B].
     */
    private fun List<BoardFeatureState>.toLineItems(): List<BoardFeatureItem> {
        val supported = this
            .map { BoardFeatureItem.FeatureItem(it) }
            .filter { it.boardFeatureState.isSupportedInMobile }
        val unsupportedInMobile = this
            .map { BoardFeatureItem.FeatureItem(it) }
            .filterNot { it.boardFeatureState.isSupportedInMobile }
        // The header is added only when at least one unsupported feature exists.
        return if (unsupportedInMobile.isEmpty()) {
            supported
        } else {
            supported + BoardFeatureItem.WebOnlyFeaturesHeader + unsupportedInMobile
        }
    }

    /**
     * Contract the presenter renders through; openSeeMore receives the feature's learn-more link
     * as given.
     */
    interface BoardFeatureMvpView : MvpView {
        fun render(state: BoardFeaturesViewState)
        fun openSeeMore(url: String)
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only projectInfo is given at creation; every other constructor argument comes from
         * dependency injection.
         */
        fun newInstance(projectInfo: ProjectInfo): BoardFeaturesPresenter
    }
}
