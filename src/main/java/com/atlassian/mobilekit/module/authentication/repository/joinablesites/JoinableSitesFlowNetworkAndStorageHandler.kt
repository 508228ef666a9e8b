/*
 * Wraps the calls that list joinable sites, join a site and add or remove that site in a partial
 * account as RxJava streams, and logs analytics or errors along the way. A token comes from
 * authInternal first, then loginUseCase makes the request with the selected domain's
 * apiPrivateHost. Each stream is subscribed on the injected io scheduler and delivers results on
 * the main one. handleJoinableSiteTrackingStatus can run addJoiningSiteToPartialAccount before it
 * hands over to a joining-status stream the caller supplies, while
 * removeJoiningSiteFromPartialAccount subscribes itself and returns nothing.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_JOINABLE_SITES_SCREEN
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import kotlin.Pair
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Action1

/**
 * The three schedulers come in through qualifier annotations; computationScheduler is only handed
 * on to loginUseCase.joinSite.
 */
internal open class JoinableSitesFlowNetworkAndStorageHandler(
    private val authInternal: AuthInternalApi,
    private val loginUseCase: LoginUseCase,
    private val authConfig: AuthConfig,
    private val authAnalytics: AuthAnalytics,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Computation private val computationScheduler: Scheduler,
) {

    companion object {
        private const val LOG_TAG = "JoinableSitesFlowNetworkAndStorageHandler"
        private const val PERSIST_AUTH_SITE_ERROR = "Failed to persist auth site to state store"
        private const val REMOVE_SITE_FROM_PARTIAL_ACCOUNT_ERROR =
            "Unknown Error while removing the site from partial account"

        private const val PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR =
            "Failed to persist partial account during removal of auth site"

        private const val PERSIST_PARTIAL_SITE_ERROR = "Failed To Persist Partial Site"
    }

    /**
     * Emits the joinable sites sorted by display name; a null response body becomes an empty list
     * rather than an error.
     */
    open fun getJoinableSites(
        requestId: String,
        selectedDomain: DomainEntry,
    ): Single<List<JoinableSiteParcelable>> {
        // Recorded when this method is called, not when the returned Single is subscribed.
        authAnalytics.taskStart(AuthTaskId.JOINABLE_SITES_REST_API)
        // A null token command fails the chain with a NullPointerException from !!, which then
        // reaches doOnError and is recorded as a task failure.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(requestId)
            .flatMap { tokenCommand ->
                loginUseCase.getJoinableSites(
                    selectedDomain.apiPrivateHost,
                    tokenCommand!!,
                    authConfig.productIds.map { it.value },
                    useCaseContext =
                        UseCaseContext(
                            authScreen = MOBILE_JOINABLE_SITES_SCREEN,
                        ),
                ).map { response -> response?.let(::mapResponseToSortedJoinableSites).orEmpty() }
            }
            .doOnSuccess {
                authAnalytics.taskSuccess(AuthTaskId.JOINABLE_SITES_REST_API)
            }
            .doOnError { error ->
                authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_REST_API, error = error)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * On success, emits the same token that the join request used, not a new one.
     */
    open fun joinSite(
        requestId: String,
        workspace: AuthWorkspace,
        selectedDomain: DomainEntry,
    ): Single<AuthToken> {
        // Recorded at call time, like the start event in getJoinableSites.
        authAnalytics.taskStart(AuthTaskId.JOIN_SITE_REST_API)
        // andThen waits for the join Completable to finish before it emits tokenCommand, so an
        // error in the join skips the success analytics.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(requestId)
            .flatMap { tokenCommand ->
                loginUseCase.joinSite(
                    baseUrl = selectedDomain.apiPrivateHost,
                    authToken = tokenCommand!!,
                    cloudId = workspace.cloudId.value,
                    scheduler = computationScheduler,
                    useCaseContext =
                        UseCaseContext(
                            authScreen = MOBILE_JOIN_SITE_PROGRESS_SCREEN,
                        ),
                ).andThen(Single.just(tokenCommand))
            }
            .doOnSuccess {
                authAnalytics.taskSuccess(AuthTaskId.JOIN_SITE_REST_API)
            }
            .doOnError { error ->
                authAnalytics.taskFail(AuthTaskId.JOIN_SITE_REST_API, error = error)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * pair.first decides whether the workspace is first stored in the partial account; pair.second
     * is the status stream that is returned in the end.
     */
    open fun handleJoinableSiteTrackingStatus(
        requestId: String,
        authWorkspace: AuthWorkspace,
        pair: Pair<Boolean, Observable<SiteJoiningStatus>>,
    ): Observable<SiteJoiningStatus> {
        // The Boolean from the first step is dropped, so a false from addSite still goes on to the
        // status stream; only an error stops it. Example: (false, statuses) gives
        // Single.just(true), then statuses directly.
        return (
            if (pair.first) {
                addJoiningSiteToPartialAccount(
                    requestId,
                    authWorkspace,
                )
            } else {
                Single.just(true)
            }
        )
            .toObservable()
            .flatMap { pair.second }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * A false result is logged and still passed on to the subscriber as false; an error is logged
     * and then propagated.
     */
    open fun addJoiningSiteToPartialAccount(
        requestId: String,
        workspace: AuthWorkspace,
    ): Single<Boolean> {
        return authInternal.addSite(requestId, workspace)
            .doOnSuccess { result ->
                if (!result) {
                    val message = PERSIST_PARTIAL_SITE_ERROR
                    // A RuntimeException is built only so the wtf call has a throwable to report
                    // for the false result.
                    Sawyer.safe.wtf(
                        "JoinableSitesFlowRepository",
                        RuntimeException(message),
                        message,
                    )
                }
            }
            .doOnError { error ->
                Sawyer.safe.wtf(
                    "JoinableSitesFlowRepository",
                    error,
                    PERSIST_PARTIAL_SITE_ERROR,
                )
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Fire-and-forget: it subscribes internally and discards the Subscription, so callers cannot
     * cancel it and learn the result only through onSuccess and onError.
     */
    open fun removeJoiningSiteFromPartialAccount(
        requestId: String,
        workspace: AuthWorkspace,
        onSuccess: Action1<Boolean> = Action1 {},
        onError: Action1<Throwable> =
            Action1 { throwable ->
                Sawyer.safe.wtf(
                    LOG_TAG,
                    throwable,
                    REMOVE_SITE_FROM_PARTIAL_ACCOUNT_ERROR,
                )
            },
    ) {
        // With the default onError, one failure is logged twice, once by doOnError here and once
        // by onError with REMOVE_SITE_FROM_PARTIAL_ACCOUNT_ERROR.
        authInternal.removeSite(requestId, workspace)
            .doOnSuccess { result ->
                if (!result) {
                    // A false result is only logged; onSuccess still gets false.
                    Sawyer.safe.wtf(
                        LOG_TAG,
                        RuntimeException(PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR),
                        PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR,
                    )
                }
            }
            .doOnError { error ->
                Sawyer.safe.wtf(
                    LOG_TAG,
                    error,
                    PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR,
                )
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onSuccess, onError)
    }

    /**
     * Public and not open, unlike the other members; getJoinableSites calls it on every non-null
     * response.
     */
    fun mapResponseToSortedJoinableSites(
        joinableSitesResponse: JoinableSites,
    ): List<JoinableSiteParcelable> {
        // sortedBy is stable, so sites with equal display names keep their response order, and a
        // missing avatar URL becomes an empty string.
        return joinableSitesResponse.joinableSites
            .map { joinableSitesResponseBean ->
                JoinableSiteParcelable(
                    cloudId = joinableSitesResponseBean.cloudId,
                    products = joinableSitesResponseBean.products,
                    url = joinableSitesResponseBean.url,
                    displayName = joinableSitesResponseBean.validDisplayName(),
                    avatarUrl = joinableSitesResponseBean.avatarUrl.orEmpty(),
                )
            }
            .sortedBy { it.displayName }
    }
}
