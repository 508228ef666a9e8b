/*
 * Runs the joinable-sites flow for one account. It loads the sites the account may join and shows
 * them, records the chosen site on the partial account, sends the join request and tracks it until
 * it settles. It can add a compliance check and then either completes or stops with a
 * TerminationReason. Each step is an inner state that reaches the presenter through
 * joinableSitesPresenter and moves on by passing transitionTo a typed init-params object, whose
 * StateId matches the id one of the states was built with. The params carry the chosen site and
 * the list of joinable sites forward, so later states can return to the list. States that do async
 * work keep their rx Subscription and drop it in exit; errors go through startErrorHandling and
 * come back as onErrorAcknowledged or retryTask.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import rx.Subscription

/**
 * A state machine to show joinable sites for a given account.
 */
class JoinableSitesStateMachine(
    presenter: JoinableSitesPresenter
) : AbsAuthViewStateMachine<JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams>(TAG, presenter) {

    /**
     * Cast once at construction so every inner state can call the joinable-sites methods; the
     * constructor parameter is already typed JoinableSitesPresenter, so the cast matches.
     */
    private val joinableSitesPresenter = presenter.toJoinableSitesActivityPresenter()

    /**
     * Plain cast back from the base presenter type; a presenter of any other class would throw
     * ClassCastException here.
     */
    private fun AbsAuthPresenter<*>.toJoinableSitesActivityPresenter(): JoinableSitesPresenter {
        return this as JoinableSitesPresenter
    }

    /**
     * The states the machine is built from. Each JoinableSitesSMInitParams subclass below passes
     * the StateId of exactly one of these, and that id is how transitionTo picks its target.
     */
    override fun initStates() = setOf(
        LoadJoinableSites(),
        ShowJoinableSitesScreen(),
        AddJoinSiteToStateStore(),
        JoinSite(),
        ReverifyEmail(),
        JoinSiteTracking(),
        TerminateJoinSite(),
        VerifyCompliance(),
        CompleteJoinSite()
    )

    /**
     * Entry state. It either resumes a join already recorded in the store or fetches the list of
     * joinable sites from the presenter.
     */
    private inner class LoadJoinableSites : HandleError<JoinableSitesSMInitParams.LoadJoinableSitesInitParams>(
        LOAD_JOINABLE_SITES_ID,
        true
    ) {

        // When findSiteJoining returns a site, the list is skipped and the flow goes straight to
        // persisting that site, with an empty list. ReverifyEmail later relies on that empty list
        // to tell this path apart from a pick on the list screen.
        override fun init() {
            val siteJoiningDTO = joinableSitesPresenter.findSiteJoining()
            siteJoiningDTO?.let {
                transitionTo(
                    JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams(
                        siteJoiningDTO,
                        ArrayList<JoinableSiteParcelable>()
                    )
                )
            } ?: run {
                loadJoinableSites()
            }
        }

        // Kept so exit can cancel the fetch, so a result that arrives after leaving the state
        // cannot fire a transition from a state that is no longer current.
        private var subscription: Subscription? = null

        // The loading indicator is shown before subscribing. A non-empty result closes it and
        // moves to the list screen; an empty result terminates with NO_JOINABLE_SITES_FOUND, which
        // TerminateJoinSite turns into the site creation screen.
        private fun loadJoinableSites() {
            joinableSitesPresenter.toggleLoading(R.string.auth_loading, true)
            subscription = joinableSitesPresenter.getJoinableSites().subscribe(
                {
                    if (it.isNotEmpty()) {
                        closeLoadingDialog()
                        // Copied into an ArrayList because the params store the list in that type
                        // for writeTypedList. For example, a result of 3 sites opens
                        // ShowJoinableSitesScreen with those 3 entries.
                        transitionTo(JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams(ArrayList(it)))
                    } else {
                        transitionTo(
                            JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                                TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND,
                                ArrayList<JoinableSiteParcelable>()
                            )
                        )
                    }
                },
                {
                    closeLoadingDialog()
                    // A ValidationError of type JOINABLE_SITES_BAD_REQUEST is handled like an
                    // empty list. The safe cast gives null for any other Throwable, so those
                    // errors fall through to generic error handling.
                    if ((it as? ValidationError)?.errorType == ValidationError.Type.JOINABLE_SITES_BAD_REQUEST) {
                        transitionTo(
                            JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                                TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND,
                                ArrayList<JoinableSiteParcelable>()
                            )
                        )
                    } else {
                        startErrorHandling(
                            it,
                            "Unknown Joinable Sites error",
                            GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
                        )
                    }
                }
            )
        }

        // A resume does not fetch again; any fetch already in flight keeps its subscription.
        override fun resumeCalled() {
            // Nothing to do here
        }

        // The base exit runs first, then the fetch is cancelled and the field cleared, so a later
        // entry starts without a subscription.
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }

        // Every acknowledged error ends the flow the same way, whatever errorType it carries.
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(
                JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                    TerminationReason.TERMINATE_JOINABLE_SITES_FAILED
                )
            )
        }

        // Retry goes through init again, so it checks for an in-progress join once more before it
        // fetches the list.
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }
    }

    /**
     * Shows the list and waits for the user. It keeps params.joinableSites so the list can be
     * handed on to the join path or to site creation.
     */
    private inner class ShowJoinableSitesScreen :
        BaseAuthState<JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams>(false, SHOW_JOINABLE_SITES_ID) {

        /**
         * Runs after super.enter, which takes in the params that showJoinableSites then reads.
         */
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            showJoinableSites()
        }

        /**
         * Only the three events below cause a transition; any other event is ignored here and is
         * not passed to super.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            when (event) {
                is JoinableSitesSMEvent.JoinSiteEvent -> {
                    // The list goes along with the chosen site, so ReverifyEmail can return to
                    // this screen if the user backs out.
                    transitionTo(
                        JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams(
                            event.site,
                            params.joinableSites
                        )
                    )
                }
                is AbsAuthViewStateMachine.Companion.BackPressed -> {
                    // Back cancels the whole flow; no list is passed, because cancelJoinableSites
                    // does not use one.
                    transitionTo(
                        JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                            TerminationReason.TERMINATE_JOIN_SITE_PROCESS_CANCELLED
                        )
                    )
                }
                is JoinableSitesSMEvent.CreateSiteScreenEvent -> {
                    // The list is passed on so launchSiteCreationScreen receives the sites that
                    // were on offer.
                    transitionTo(
                        JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                            TerminationReason.TERMINATE_CREATE_SITE_BUTTON_CLICKED,
                            params.joinableSites
                        )
                    )
                }
            }
        }

        private fun showJoinableSites() {
            joinableSitesPresenter.showJoinableSites(params.joinableSites)
        }
    }

    /**
     * Records the chosen site on the partial account before any join request. JoinSite is entered
     * only after the store reports success.
     */
    private inner class AddJoinSiteToStateStore :
        HandleError<JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams>(
            ADD_JOIN_SITE_TO_STATE_STORE_ID,
            false
        ) {

        /**
         * Each entry writes the site again from params.authSite.
         */
        override fun init() {
            addAuthSiteToStateStore()
        }

        /**
         * On resume, the store is checked instead of writing again. If findSiteJoining finds a
         * site, the flow goes on to JoinSite; if not, it ends as a persistence failure.
         */
        override fun resumeCalled() {
            val siteJoiningDTO = joinableSitesPresenter.findSiteJoining()
            siteJoiningDTO?.let {
                transitionTo(JoinableSitesSMInitParams.JoinSiteInitParams(params.authSite, params.joinableSites))
            } ?: run {
                transitionTo(
                    JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                        TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED
                    )
                )
            }
        }

        /**
         * Held so exit can cancel a write that is still pending.
         */
        private var subscription: Subscription? = null

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }

        /**
         * true means the site is stored, and the flow moves to JoinSite with the same site and
         * list. false is wrapped in a Throwable so it takes the same error path as a stream error.
         */
        private fun addAuthSiteToStateStore() {
            subscription = joinableSitesPresenter.addJoiningSiteToPartialAccount(params.authSite)
                .subscribe({
                    if (it) {
                        transitionTo(JoinableSitesSMInitParams.JoinSiteInitParams(params.authSite, params.joinableSites))
                    } else {
                        startErrorHandling(
                            Throwable("Failed to persist authSite to stateStore "),
                            "Failed to persist authSite to stateStore",
                            GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
                        )
                    }
                }, {
                    startErrorHandling(
                        it,
                        "Failed to persist authSite to stateStore",
                        GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
                    )
                })
        }

        /**
         * Any acknowledged error here ends with the persistence-failed reason.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(
                JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                    TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED
                )
            )
        }

        /**
         * Retry does nothing, so an error in this state only ends through acknowledgement.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            // Nothing to do
        }
    }

    /**
     * Sends the join request for the stored site while a progress screen is shown.
     */
    private inner class JoinSite : HandleError<JoinableSitesSMInitParams.JoinSiteInitParams>(
        JOIN_SITE_ID,
        false
    ) {

        /**
         * The progress UI is shown before the request, so the user sees progress while it runs.
         */
        override fun init() {
            showJoinSiteProgressScreen()
            joinSite()
        }

        /**
         * A resume repeats init, which shows the progress screen again and sends the join request
         * again.
         */
        override fun resumeCalled() {
            init()
        }

        /**
         * Held so exit can cancel an in-flight join request.
         */
        private var subscription: Subscription? = null

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }

        /**
         * Success moves to tracking with the same site. JOIN_SITE_VERIFICATION_REQUIRED moves to
         * ReverifyEmail and leaves the site on the partial account, so that state can remove it if
         * the user cancels.
         */
        private fun joinSite() {
            subscription = joinableSitesPresenter.joinSite(params.joiningSite)
                .subscribe({
                    transitionTo(
                        JoinableSitesSMInitParams.JoinSiteTrackingInitParams(
                            params.joiningSite
                        )
                    )
                }, {
                    if ((it as? ValidationError)?.errorType == ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED) {
                        transitionTo(
                            JoinableSitesSMInitParams.ReverifyEmailInitParams(
                                params.joiningSite,
                                params.joinableSites
                            )
                        )
                    } else {
                        // For any other error the site is removed from the partial account before
                        // error handling starts, so the failed site is not left recorded as
                        // joining.
                        joinableSitesPresenter.removeJoiningSiteFromPartialAccount(params.joiningSite)
                        startErrorHandling(
                            it,
                            "Unknown error while Joining a site",
                            GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
                        )
                    }
                })
        }

        private fun showJoinSiteProgressScreen() {
            joinableSitesPresenter.showSiteJoininingProgressUI()
        }

        /**
         * Acknowledging any error ends the flow as a site-join failure.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(
                JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                    TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED
                )
            )
        }

        /**
         * Retry runs init again, which shows the progress screen and sends the join request anew.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Back press cancels the join; every other event is passed to the base handler.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            if (event == AbsAuthViewStateMachine.Companion.BackPressed) {
                transitionTo(
                    JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                        TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED
                    )
                )
            } else {
                super.handle(event)
            }
        }
    }

    /**
     * Shows the email re-verification consent. The only event handled here is ReverifyCanceled;
     * others are ignored.
     */
    private inner class ReverifyEmail : BaseAuthState<JoinableSitesSMInitParams.ReverifyEmailInitParams>(
        false,
        REVERIFY_EMAIL_ID
    ) {

        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            joinableSitesPresenter.showReverifyConsent()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            if (event == JoinableSitesSMEvent.ReverifyCanceled) {
                // The site is removed first. Removal succeeds with a non-empty list: back to the
                // list screen. It succeeds with an empty list, as when LoadJoinableSites resumed
                // an in-progress join: the presenter reinitialises. It reports false or fails: the
                // flow ends as a persistence failure.
                joinableSitesPresenter.removeJoiningSiteFromPartialAccount(params.joiningSite, {
                    if (it) {
                        if (!params.joinableSites.isEmpty()) {
                            transitionTo(JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams(params.joinableSites))
                        } else {
                            joinableSitesPresenter.reInit()
                        }
                    } else {
                        transitionTo(
                            JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                                TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED
                            )
                        )
                    }
                }, {
                    transitionTo(
                        JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                            TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED
                        )
                    )
                })
            }
        }
    }

    /**
     * Follows the status of a join request that was accepted, until it reports joined, failed or a
     * tracking error.
     */
    private inner class JoinSiteTracking : HandleError<JoinableSitesSMInitParams.JoinSiteTrackingInitParams>(
        JOIN_SITE_TRACKING_ID,
        false
    ) {

        /**
         * Tracking starts only while the view is not paused. If it is paused, ViewResumed starts
         * it later.
         */
        override fun init() {
            if (!joinableSitesPresenter.isViewPaused) {
                startJoinableSiteTracking()
            }
        }

        /**
         * Resume is left to the ViewResumed event, which restarts tracking.
         */
        override fun resumeCalled() {
            // Nothing to do here
        }

        /**
         * Leaving the state always stops the status stream.
         */
        override fun exit() {
            super.exit()
            stopJoinableSiteTracking()
        }

        /**
         * The one live tracking subscription. startJoinableSiteTracking and
         * stopJoinableSiteTracking replace and clear it.
         */
        private var subscription: Subscription? = null

        /**
         * The two error types here are the ones this state raises. An acknowledged error of any
         * other type causes no transition.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            if (errorType == ValidationError.Type.JOIN_SITE_TRACKING_FAILED) {
                transitionTo(
                    JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                        TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED
                    )
                )
            } else if (errorType == ValidationError.Type.JOIN_SITE_FAILED) {
                transitionTo(
                    JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                        TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED
                    )
                )
            }
        }

        /**
         * Retry does nothing; tracking restarts only through ViewResumed.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            // Nothing to do
        }

        /**
         * Any earlier subscription is stopped first, so repeated ViewResumed events never leave
         * two streams running.
         */
        private fun startJoinableSiteTracking() {
            stopJoinableSiteTracking()
            subscription = joinableSitesPresenter.startJoinableSiteTrackingForUI(params.joinedSite)
                .subscribe(
                    { status: SiteJoiningStatus ->
                        Sawyer.safe.d(TAG, "New Status $status")
                        // Only SiteJoined, TrackingError and SiteJoiningError act, each on the
                        // site taken from status.workspace. InProgress, NoInternet and other
                        // statuses keep the stream open.
                        when (status) {
                            is SiteJoiningStatus.InProgress -> {
                                // Nothing to do here
                            }
                            is SiteJoiningStatus.SiteJoined -> {
                                onSiteJoinedSuccessfully(status.workspace.toAuthSite())
                            }
                            is SiteJoiningStatus.TrackingError -> {
                                onSiteJoiningTrackingFailed(status.workspace.toAuthSite())
                            }
                            is SiteJoiningStatus.SiteJoiningError -> {
                                onSiteJoiningFailed(status.workspace.toAuthSite())
                            }
                            is SiteJoiningStatus.NoInternet -> {
                                // Nothing to do here
                            }
                            else -> {
                                // Nothing to do
                            }
                        }
                    },
                    {
                        // A stream error is wrapped as JOIN_SITE_TRACKING_FAILED, so
                        // onErrorAcknowledged maps it to the tracking-failed reason. The site is
                        // removed from the partial account first.
                        Sawyer.unsafe.wtf(TAG, it, "Error while tracking ")
                        joinableSitesPresenter.removeJoiningSiteFromPartialAccount(params.joinedSite)
                        startErrorHandling(
                            ValidationError(ValidationError.Type.JOIN_SITE_TRACKING_FAILED, it),
                            "Unexpected error in site joining status stream",
                            GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
                        )
                    }
                )
        }

        /**
         * Back cancels tracking. Pause and resume of the Android view stop and restart the stream,
         * and any other event goes to the base handler.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            when (event) {
                AbsAuthViewStateMachine.Companion.BackPressed -> {
                    transitionTo(
                        JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                            TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED
                        )
                    )
                }
                JoinableSitesSMEvent.ViewResumed -> {
                    startJoinableSiteTracking()
                }
                JoinableSitesSMEvent.ViewPaused -> {
                    stopJoinableSiteTracking()
                }
                else -> {
                    super.handle(event)
                }
            }
        }

        /**
         * Safe to call when nothing is subscribed; the field ends up null either way.
         */
        private fun stopJoinableSiteTracking() {
            subscription?.unsubscribe()
            subscription = null
        }

        /**
         * The site is removed before the error is raised. The JOIN_SITE_TRACKING_FAILED type
         * routes acknowledgement to the tracking-failed reason.
         */
        private fun onSiteJoiningTrackingFailed(site: AuthSite) {
            joinableSitesPresenter.removeJoiningSiteFromPartialAccount(site)
            startErrorHandling(
                ValidationError(ValidationError.Type.JOIN_SITE_TRACKING_FAILED),
                "Joining Site tracking Failed",
                GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
            )
        }

        /**
         * Same as the tracking failure, but with JOIN_SITE_FAILED, which acknowledgement maps to
         * the site-joining-failed reason.
         */
        private fun onSiteJoiningFailed(site: AuthSite) {
            joinableSitesPresenter.removeJoiningSiteFromPartialAccount(site)
            startErrorHandling(
                ValidationError(ValidationError.Type.JOIN_SITE_FAILED),
                "Joining Site Failed",
                GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
            )
        }

        /**
         * Any site-joined notification for this site is hidden first. With MAM enabled the site
         * goes through VerifyCompliance before completion; otherwise it completes directly.
         */
        private fun onSiteJoinedSuccessfully(site: AuthSite) {
            joinableSitesPresenter.hideSiteJoinedNotificationIfAny(site)

            if (joinableSitesPresenter.isMAMEnabled()) {
                transitionTo(JoinableSitesSMInitParams.VerifyComplianceInitParams(site))
            } else {
                transitionTo(JoinableSitesSMInitParams.CompleteJoinSiteInitParams(site))
            }
        }
    }

    /**
     * Final state for every unsuccessful or redirected ending. It turns the reason into one
     * presenter call and handles no events.
     */
    private inner class TerminateJoinSite : BaseAuthState<JoinableSitesSMInitParams.TerminateJoiningSiteInitParams>(
        false,
        TERMINATE_JOIN_SITE_ID
    ) {
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            // this.params is the typed property; the enter argument of the same name has the
            // general params type.
            handleTerminate(this.params.terminationReason)
        }

        private fun handleTerminate(reason: TerminationReason) {
            // Each reason maps to one presenter call. The no-sites and create-button reasons both
            // open site creation with params.joinableSites, which is null when the params were
            // built without a list.
            when (reason) {
                TerminationReason.TERMINATE_JOIN_SITE_PROCESS_CANCELLED -> {
                    joinableSitesPresenter.cancelJoinableSites()
                }
                TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND -> {
                    joinableSitesPresenter.launchSiteCreationScreen(params.joinableSites)
                }
                TerminationReason.TERMINATE_CREATE_SITE_BUTTON_CLICKED -> {
                    joinableSitesPresenter.launchSiteCreationScreen(params.joinableSites)
                }
                TerminationReason.TERMINATE_JOINABLE_SITES_FAILED -> {
                    joinableSitesPresenter.joinableSitesFailed()
                }
                // Join failure and tracking failure end the same way for the presenter.
                TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
                TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED -> {
                    joinableSitesPresenter.siteJoinFailed()
                }
                TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED -> {
                    joinableSitesPresenter.siteJoinCanceled()
                }
                TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED -> {
                    joinableSitesPresenter.joinableSitesFailedWithPersistenceFailed()
                }
                TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED -> {
                    joinableSitesPresenter.siteJoiningTrackingAbandoned()
                }
            }
        }
    }

    /**
     * Runs the compliance check for a site that has already joined, and waits for its result
     * event.
     */
    private inner class VerifyCompliance : BaseAuthState<JoinableSitesSMInitParams.VerifyComplianceInitParams>(
        false,
        VERIFY_COMPLIANCE_ID
    ) {
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            joinableSitesPresenter.startComplianceVerification(this.params.authSite)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            when (event) {
                // When the user cancels, the site is removed from the partial account and the flow
                // ends as a cancelled join.
                JoinableSitesSMEvent.ComplianceVerificationCanceled -> {
                    joinableSitesPresenter.removeJoiningSiteFromPartialAccount(params.authSite)
                    transitionTo(
                        JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(
                            TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED
                        )
                    )
                }
                // Success passes the same site on to completion.
                JoinableSitesSMEvent.ComplianceVerificationSuccess -> {
                    transitionTo(JoinableSitesSMInitParams.CompleteJoinSiteInitParams(params.authSite))
                }
            }
        }
    }

    /**
     * Successful final state; the joined site is handed to the presenter.
     */
    private inner class CompleteJoinSite : BaseAuthState<JoinableSitesSMInitParams.CompleteJoinSiteInitParams>(
        false,
        COMPLETE_JOIN_SITE_ID
    ) {
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            joinableSitesPresenter.completeJoinableSite(this.params.authSite)
        }
    }

    companion object {
        /**
         * Passed to the base machine and used as the log tag.
         */
        const val TAG = "JoinableSitesStateMachine"

        /**
         * Each params class below passes one of these ids, which ties it to the state built with
         * the same id, so each id must stay distinct.
         */
        internal val LOAD_JOINABLE_SITES_ID = StateId("LOAD_JOIABLE_SITES")
        internal val SHOW_JOINABLE_SITES_ID = StateId("SHOW_JOINABLE_SITES")
        internal val ADD_JOIN_SITE_TO_STATE_STORE_ID = StateId("ADD_JOIN_SITE_TO_STATE_STORE_ID")
        internal val JOIN_SITE_ID = StateId("JOIN_SITE")
        internal val REVERIFY_EMAIL_ID = StateId("REVERIFY_EMAIL_ID")
        internal val JOIN_SITE_TRACKING_ID = StateId("JOIN_SITE_TRACKING")
        internal val TERMINATE_JOIN_SITE_ID = StateId("TERMINATE_JOIN_SITE")
        internal val COMPLETE_JOIN_SITE_ID = StateId("COMPLETE_JOIN_SITE")
        internal val VERIFY_COMPLIANCE_ID = StateId("VERIFY_COMPLIANCE")

        /**
         * Each subclass holds the data one state needs and is Parcelable. writeToParcel calls
         * super first and then writes its fields; the Parcel constructor reads those fields in the
         * same order. The non-null assertion throws NullPointerException when a value reads back
         * as null.
         */
        abstract class JoinableSitesSMInitParams(
            id: StateId
        ) : StateInitParams(id) {
            // Params for the entry state, carrying the account profile.
            class LoadJoinableSitesInitParams(
                val profile: AuthAccountProfile
            ) : JoinableSitesSMInitParams(LOAD_JOINABLE_SITES_ID), Parcelable {

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    super.writeToParcel(dest, flags)
                    dest.writeParcelable(profile, flags)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!
                )

                /**
                 * A companion named CREATOR becomes the static CREATOR field that Android's
                 * Parcelable machinery looks up; each subclass repeats this pattern.
                 */
                companion object CREATOR : Parcelable.Creator<LoadJoinableSitesInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadJoinableSitesInitParams {
                        return LoadJoinableSitesInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<LoadJoinableSitesInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // The list is written with writeTypedList and rebuilt with createTypedArrayList
            // through JoinableSiteParcelable.CREATOR; both sides must use the same element type.
            class ShowJoinableSitesScreenInitParams(
                val joinableSites: ArrayList<JoinableSiteParcelable>
            ) : JoinableSitesSMInitParams(SHOW_JOINABLE_SITES_ID), Parcelable {

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    super.writeToParcel(dest, flags)
                    dest.writeTypedList(joinableSites)
                }

                constructor(parcel: Parcel) : this(
                    parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!
                )

                companion object CREATOR : Parcelable.Creator<ShowJoinableSitesScreenInitParams> {
                    override fun createFromParcel(parcel: Parcel): ShowJoinableSitesScreenInitParams {
                        return ShowJoinableSitesScreenInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ShowJoinableSitesScreenInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // Site first, then list; the Parcel constructor reads them back in that order.
            class AddJoinSiteToStateStoreInitParams(
                val authSite: AuthSite,
                val joinableSites: ArrayList<JoinableSiteParcelable>
            ) : JoinableSitesSMInitParams(ADD_JOIN_SITE_TO_STATE_STORE_ID), Parcelable {

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    super.writeToParcel(dest, flags)
                    dest.writeParcelable(authSite, flags)
                    dest.writeTypedList(joinableSites)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!,
                    parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!
                )

                companion object CREATOR : Parcelable.Creator<AddJoinSiteToStateStoreInitParams> {
                    override fun createFromParcel(parcel: Parcel): AddJoinSiteToStateStoreInitParams {
                        return AddJoinSiteToStateStoreInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<AddJoinSiteToStateStoreInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // Same layout as the store params: the site being joined, then the list kept for
            // returning to the list screen.
            class JoinSiteInitParams(
                val joiningSite: AuthSite,
                val joinableSites: ArrayList<JoinableSiteParcelable>
            ) : JoinableSitesSMInitParams(JOIN_SITE_ID), Parcelable {

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    super.writeToParcel(dest, flags)
                    dest.writeParcelable(joiningSite, flags)
                    dest.writeTypedList(joinableSites)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!,
                    parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!
                )

                companion object CREATOR : Parcelable.Creator<JoinSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): JoinSiteInitParams {
                        return JoinSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<JoinSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // Keeps the list so a cancelled re-verification can reopen the list screen.
            class ReverifyEmailInitParams(
                val joiningSite: AuthSite,
                val joinableSites: ArrayList<JoinableSiteParcelable>
            ) : JoinableSitesSMInitParams(REVERIFY_EMAIL_ID), Parcelable {

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    super.writeToParcel(dest, flags)
                    dest.writeParcelable(joiningSite, flags)
                    dest.writeTypedList(joinableSites)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!,
                    parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!
                )

                companion object CREATOR : Parcelable.Creator<ReverifyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ReverifyEmailInitParams {
                        return ReverifyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ReverifyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // The site whose join status is tracked. Status updates carry their own workspace,
            // which the state uses for the final handling.
            class JoinSiteTrackingInitParams(
                val joinedSite: AuthSite
            ) : JoinableSitesSMInitParams(JOIN_SITE_TRACKING_ID), Parcelable {

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    super.writeToParcel(dest, flags)
                    dest.writeParcelable(joinedSite, flags)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!
                )

                companion object CREATOR : Parcelable.Creator<JoinSiteTrackingInitParams> {
                    override fun createFromParcel(parcel: Parcel): JoinSiteTrackingInitParams {
                        return JoinSiteTrackingInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<JoinSiteTrackingInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // joinableSites defaults to null, for reasons that do not need the list.
            class TerminateJoiningSiteInitParams(
                val terminationReason: TerminationReason,
                val joinableSites: ArrayList<JoinableSiteParcelable>? = null
            ) : JoinableSitesSMInitParams(TERMINATE_JOIN_SITE_ID), Parcelable {

                /**
                 * Only the reason is written, so a copy rebuilt from a parcel has joinableSites
                 * null.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    super.writeToParcel(dest, flags)
                    // Stored by ordinal. Reordering or inserting TerminationReason entries changes
                    // which reason an existing parcel restores to.
                    dest.writeInt(terminationReason.ordinal)
                }

                /**
                 * An int outside the range of values() throws ArrayIndexOutOfBoundsException here.
                 */
                constructor(parcel: Parcel) : this(
                    TerminationReason.values()[parcel.readInt()]
                )

                companion object CREATOR : Parcelable.Creator<TerminateJoiningSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateJoiningSiteInitParams {
                        return TerminateJoiningSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateJoiningSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // Site on which compliance is to be checked after a successful join.
            class VerifyComplianceInitParams(val authSite: AuthSite) :
                JoinableSitesSMInitParams(VERIFY_COMPLIANCE_ID), Parcelable {

                override fun writeToParcel(out: Parcel, flags: Int) {
                    super.writeToParcel(out, flags)
                    out.writeParcelable(authSite, flags)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!
                )

                companion object CREATOR : Parcelable.Creator<VerifyComplianceInitParams> {
                    override fun createFromParcel(parcel: Parcel): VerifyComplianceInitParams {
                        return VerifyComplianceInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<VerifyComplianceInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            // Site handed to the presenter when the join completes.
            class CompleteJoinSiteInitParams(val authSite: AuthSite) :
                JoinableSitesSMInitParams(COMPLETE_JOIN_SITE_ID), Parcelable {

                override fun writeToParcel(out: Parcel, flags: Int) {
                    super.writeToParcel(out, flags)
                    out.writeParcelable(authSite, flags)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!
                )

                companion object CREATOR : Parcelable.Creator<CompleteJoinSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteJoinSiteInitParams {
                        return CompleteJoinSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteJoinSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * User and lifecycle events sent into the machine; each carries its own distinct eventId.
         * States match the singleton objects with == or when, and JoinSiteEvent by type.
         */
        sealed class JoinableSitesSMEvent(val eventId: Int) : AuthViewStateMachineEvent {
            /**
             * Data class, so two events for equal sites compare equal; ShowJoinableSitesScreen
             * reads its site.
             */
            data class JoinSiteEvent(val site: AuthSite) : JoinableSitesSMEvent(101)
            object CreateSiteScreenEvent : JoinableSitesSMEvent(102)

            // Events to be fired when the Android View Pauses/Resumes
            object ViewPaused : JoinableSitesSMEvent(104)
            object ViewResumed : JoinableSitesSMEvent(105)

            /**
             * Handled only by ReverifyEmail.
             */
            object ReverifyCanceled : JoinableSitesSMEvent(106)

            /**
             * Handled only by VerifyCompliance, which moves on to completion.
             */
            object ComplianceVerificationSuccess :
                JoinableSitesSMEvent(107)

            /**
             * Handled only by VerifyCompliance, which removes the site and ends the flow as a
             * cancelled join.
             */
            object ComplianceVerificationCanceled :
                JoinableSitesSMEvent(108)
        }

        /**
         * Every reason has its own branch in TerminateJoinSite. Declaration order matters because
         * ordinals are the parcel format.
         */
        enum class TerminationReason {
            TERMINATE_JOINABLE_SITES_FAILED,
            TERMINATE_JOIN_SITE_PROCESS_CANCELLED,

            TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND,
            TERMINATE_CREATE_SITE_BUTTON_CLICKED,

            TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,

            TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,

            TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED
        }
    }
}
