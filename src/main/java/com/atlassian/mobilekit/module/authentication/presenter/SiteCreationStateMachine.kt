/*
 * Runs the site-creation flow as five states: a naming screen that checks entered names locally
 * and then through the presenter, a creation step, a tracking step, and two final states that
 * report either termination or completion. Every state works through the one
 * SiteCreationActivityPresenter, subscribing to its Rx streams while active and unsubscribing in
 * exit. A state moves on by calling transitionTo with a SiteCreationSMInitParams subclass, each
 * carrying the StateId of the state it starts. These params are Parcelable so a state's inputs can
 * be saved and rebuilt. View events arrive through handle, and failures go through the HandleError
 * base, whose acknowledge and retry callbacks each state overrides.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError.NAME_INVALID_CHARS
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError.NAME_NOT_LONG_ENOUGH
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError.NAME_TOO_LONG
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter.Companion.SiteCreationFailureReason.SITE_CREATION_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter.Companion.SiteCreationFailureReason.SITE_TRACKING_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteCreationStatus
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import rx.Subscription

/**
 * State machine to help drive site creation.
 * Drives clicking the name button from [ShowSiteCreationScreen]. The next state is [StartSiteCreation].
 * Then drives the site creation process and [TrackSiteCreation] to track if the site was created.
 * Final states are [TerminateSiteCreation] and [CompleteSiteCreation].
 */
class SiteCreationStateMachine(presenter: SiteCreationActivityPresenter) :
    AbsAuthViewStateMachine<SiteCreationStateMachine.Companion.SiteCreationSMInitParams>(
        TAG,
        presenter
    ) {

    /**
     * Keeps the presenter typed as SiteCreationActivityPresenter so every inner state can call the
     * site-creation methods on it.
     */
    private val siteCreationActivityPresenter =
        toSiteCreationActivityPresenter(presenter)

    /**
     * A checked cast: it throws ClassCastException if given any other presenter type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toSiteCreationActivityPresenter(p: AbsAuthPresenter<*>) =
        p as SiteCreationActivityPresenter

    /**
     * Registers one instance of each of the five states; the inner classes hold per-state fields
     * such as subscriptions, so each instance keeps its own data between entering and exiting.
     */
    override fun initStates() =
        setOf(ShowSiteCreationScreen(), StartSiteCreation(), TrackSiteCreation(),
            TerminateSiteCreation(), CompleteSiteCreation())

    /**
     * Shows the site creation screen and validates the site names entered there.
     */
    inner class ShowSiteCreationScreen :
        AbsAuthViewStateMachine<SiteCreationSMInitParams>.HandleError<SiteCreationSMInitParams.ShowSiteCreationScreenInitParams>(
            SHOW_SITE_CREATION_ID,
            false
        ) {

        /**
         * Subscription listening to new site names which require validation.
         */
        private var nameAvailableSubscription: Subscription? = null

        /**
         * Separate subscription for the actual actual call for validating the site name.
         * It can be taken care of in a separate manner because if we receive any other
         * names that require validation we want to cancel this subscription.
         */
        private var validateNameSubscription: Subscription? = null

        /**
         * Used to keep track of the site name scheduled for validation. When ever a new name comes in
         * for validation we create a new call for validation. We want to keep track of these calls
         * and if necessary cancel them.
         */
        private var lastSiteNameEntered: String? = null

        // The name stream is subscribed before the optional name from params is handed to the
        // presenter, so a name that comes back through getNamesToBeValidated is not missed.
        override fun init() {
            siteCreationActivityPresenter.showSiteCreationScreen()
            startListeningForNewSiteName()

            // A null siteName, the default, means the screen starts with nothing to validate.
            val siteName = params.siteName
            if (siteName != null) {
                siteCreationActivityPresenter.onNewSiteNameAvailableForValidation(siteName)
            }
        }

        // Acknowledging a validation error keeps the user on this screen with nothing else
        // changed.
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {}

        // After a resume the name stream is subscribed again, dropping any old subscription first,
        // and the last name is checked again so the availability shown matches the last name
        // entered.
        override fun resumeCalled() {
            startListeningForNewSiteName()
            validateLastCapturedNameIfAvailable()
        }

        // Retry re-runs validation on the stored name; if no name has been stored yet, retry does
        // nothing.
        override fun retryTask(errorType: ValidationError.Type) {
            validateLastCapturedNameIfAvailable()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // A pending site reported by the view skips creation and goes straight to tracking it.
            when (event) {
                is SiteCreationSMEvent.SitePendingCreationFound ->
                    transitionTo(SiteCreationSMInitParams.TrackSiteCreationInitParams(event.pendingSite))
                // Uses the name last passed to validateSiteName, which is recorded before any
                // check runs; this event is expected only after a name has been entered, since a
                // null value throws at the !!.
                SiteCreationSMEvent.CreateSiteButtonClicked ->
                    transitionTo(SiteCreationSMInitParams.StartSiteCreationInitParams(lastSiteNameEntered!!))
                // Back on this first screen cancels the whole flow, with the reason that
                // TerminateSiteCreation maps to siteCreationProcessCanceled.
                BackPressed ->
                    transitionTo(SiteCreationSMInitParams.TerminateSiteCreationInitParams(TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED))
                else -> super.handle(event)
            }
        }

        // Only the last entered name is saved; the subscriptions are not, and resumeCalled
        // rebuilds them.
        override fun save(outState: Bundle) {
            super.save(outState)
            outState.putString(KEY_LAST_SITE_NAME, lastSiteNameEntered)
        }

        // Restoring the name lets resumeCalled or retryTask validate it again.
        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            lastSiteNameEntered = savedState.getString(KEY_LAST_SITE_NAME)
        }

        // Dropping both subscriptions stops late responses from updating the screen or starting
        // error handling after this state is left; clearing the name makes a later entry start
        // empty.
        override fun exit() {
            super.exit()
            nameAvailableSubscription?.unsubscribe()
            validateNameSubscription?.unsubscribe()
            lastSiteNameEntered = null
            nameAvailableSubscription = null
        }

        // Unsubscribes any earlier listener first so repeated resumes never leave two listeners
        // validating each name twice. Stream errors are only logged; under the Rx contract the
        // stream is then finished, so no names are heard until the next resume.
        private fun startListeningForNewSiteName() {
            nameAvailableSubscription?.unsubscribe()
            nameAvailableSubscription =
                siteCreationActivityPresenter.getNamesToBeValidated().subscribe({ newSiteName ->
                    validateSiteName(newSiteName)
                }, { e ->
                    Sawyer.safe.wtf(TAG, e, "Error listening to new site name.")
                })
        }

        private fun validateLastCapturedNameIfAvailable() {
            lastSiteNameEntered?.let {
                validateSiteName(it)
            }
        }

        // Records the name before checking it, so even a name that fails locally becomes the one
        // retried, saved and used by the create button.
        private fun validateSiteName(
            siteNameToValidate: String
        ) {
            lastSiteNameEntered = siteNameToValidate

            // Cancels the previous server check so a slow response for an older name cannot
            // overwrite the result shown for this newer one.
            validateNameSubscription?.unsubscribe()
            val clientSideValidationError = performClientSideValidationOnCloudName(siteNameToValidate)
            // Only names passing the local rules reach the server; for example "abc" stops here
            // with NAME_NOT_LONG_ENOUGH and no request is made.
            if (clientSideValidationError == null) {
                validateNameSubscription = siteCreationActivityPresenter.validateSiteName(siteNameToValidate)
                    .subscribe(object : SimpleSubscriber<CNASResponse>() {

                        override fun onNext(cnasResponse: CNASResponse) {
                            // A name counts as available only when the response has no errors and
                            // reports AVAILABLE; any other case shows the validation error
                            // together with the returned availability value.
                            val nameAvailable = !cnasResponse.hasErrors &&
                                cnasResponse.availability == CNASResponse.SiteAvailability.AVAILABLE
                            if (nameAvailable) {
                                siteCreationActivityPresenter.showSiteNameAvailableState(siteNameToValidate)
                            } else {
                                siteCreationActivityPresenter
                                    .showSiteNameValidationError(siteNameToValidate, cnasResponse.availability)
                            }
                        }

                        // Resets the name indicator to idle, then reports the throwable through
                        // startErrorHandling under the create-site flow task id.
                        override fun onError(e: Throwable) {
                            siteCreationActivityPresenter.showSiteValidationIdleState()
                            startErrorHandling(
                                e,
                                "SiteCreationStateMachine validate site name failed",
                                GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW
                            )
                        }
                    })
            } else {
                siteCreationActivityPresenter.showSiteNameClientSideValidationError(clientSideValidationError)
            }
        }

        // Checks run in order and the first match wins: shorter than 6, longer than 50, then not
        // matching CLOUD_NAME_REGEX or starting with "xn--". So a 3-character name with bad
        // characters reports NAME_NOT_LONG_ENOUGH, and a 10-character name starting with "xn--"
        // reports NAME_INVALID_CHARS even if the regex accepts it. Lengths 6 through 50 inclusive
        // pass both length checks.
        private fun performClientSideValidationOnCloudName(name: String): SiteNameValidationError? =
            when {
                name.length < 6 -> NAME_NOT_LONG_ENOUGH
                name.length > 50 -> NAME_TOO_LONG
                !SiteCreationActivityPresenter.CLOUD_NAME_REGEX.matches(name) ||
                    name.startsWith("xn--") -> NAME_INVALID_CHARS
                else -> null
            }
    }

    /**
     * Sends the creation request for params.siteName behind a loading indicator and, on success,
     * moves to tracking with the site the presenter returned.
     */
    inner class StartSiteCreation :
        AbsAuthViewStateMachine<SiteCreationSMInitParams>.HandleError<SiteCreationSMInitParams.StartSiteCreationInitParams>(
            START_SITE_CREATION_STATE_ID,
            false
        ) {

        /**
         * Holds the creation call in flight; resumeCalled reads its unsubscribed flag to decide
         * whether to send again.
         */
        private var subscription: Subscription? = null

        override fun init() {
            startSiteCreation()
        }

        /**
         * A retry sends the request again from the start, showing the loading indicator again.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * On resume the creation request is sent again with the same site name, unless one is
         * still pending.
         */
        override fun resumeCalled() {
            // The != false test is true both when no subscription exists yet (null) and when the
            // earlier one has finished or been cancelled, so only a call still running stops a
            // resend.
            if (subscription?.isUnsubscribed != false) {
                startSiteCreation()
            }
        }

        /**
         * Acknowledging an error returns to the naming screen with the same name, which that state
         * validates again as soon as it starts.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(
                SiteCreationSMInitParams.ShowSiteCreationScreenInitParams(
                    params.siteName
                )
            )
        }

        private fun startSiteCreation() {
            // The loading indicator is shown before subscribing, and both onNext and onError call
            // closeLoadingDialog before acting, so neither outcome leaves it on screen.
            presenter.toggleLoading(R.string.auth_create_site_loading_state, true)
            subscription = siteCreationActivityPresenter
                .startSiteCreation(params.siteName)
                .subscribe(object : SimpleSubscriber<AuthSite>() {
                    // The returned AuthSite becomes the pending site that the tracking state
                    // follows.
                    override fun onNext(response: AuthSite) {
                        closeLoadingDialog()
                        transitionTo(
                            SiteCreationSMInitParams.TrackSiteCreationInitParams(
                                pendingSite = response
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                        closeLoadingDialog()
                        startErrorHandling(e, "Could not complete the SiteCreation COFS call successfully", GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
                    }
                })
        }

        /**
         * Cancels an unfinished creation call on leaving so its result cannot trigger a transition
         * from a state that is no longer active.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Follows a pending site until the presenter reports it created, failed or not trackable, and
     * maps each outcome to completion or to a termination reason.
     */
    private inner class TrackSiteCreation :
        AbsAuthViewStateMachine<SiteCreationSMInitParams>.HandleError<SiteCreationSMInitParams.TrackSiteCreationInitParams>(
            TRACK_SITE_CREATION_STATE_ID,
            false
        ) {

        /**
         * Live only while the view is resumed: ViewPaused unsubscribes it and ViewResumed creates
         * a new one.
         */
        private var subscription: Subscription? = null

        override fun init() {
            siteCreationActivityPresenter.showSiteCreationTracking(params.pendingSite)
            startTracking()
        }

        /**
         * Resume only redraws the tracking screen; tracking itself restarts on the ViewResumed
         * event in handle.
         */
        override fun resumeCalled() {
            siteCreationActivityPresenter.showSiteCreationTracking(params.pendingSite)
        }

        private fun startTracking() {
            // Any earlier stream is dropped before a new one starts, so a repeated ViewResumed
            // never leaves two streams reporting the same status. A stream error is wrapped as
            // SITE_TRACKING_FAILED, so acknowledging it ends the flow the same way a TrackingError
            // status does.
            subscription?.unsubscribe()
            subscription = siteCreationActivityPresenter
                .startTrackingForUI(params.pendingSite)
                .subscribe({ status ->
                    Sawyer.safe.d(TAG, "New status ${status}")
                    // InProgress and NoInternet leave the stream running; only Created,
                    // TrackingError and CreationError lead to a transition or to error handling.
                    when (status) {
                        is SiteCreationStatus.Created -> onSiteCreatedSuccessfully(status.site)
                        is SiteCreationStatus.InProgress -> onCreationIsInProgress()
                        is SiteCreationStatus.TrackingError -> {
                            onSiteCreationTrackingFailed()
                        }
                        is SiteCreationStatus.CreationError -> onSiteCreationFailed(params.pendingSite)
                        is SiteCreationStatus.NoInternet -> onNoInternetConnectionWhileTrackingCreation()
                    }
                }, { e ->
                    startErrorHandling(
                        ValidationError(
                            ValidationError.Type.SITE_TRACKING_FAILED,
                            e
                        ),
                        "Unexpected error in site created status stream",
                        GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW
                    )
                })
        }

        /**
         * Unsubscribes but keeps the field; startTracking replaces it on the next resume.
         */
        private fun stopTracking() {
            subscription?.unsubscribe()
        }

        private fun onCreationIsInProgress() {
            // So far nothing to do in this case. Subscription should be alive... waiting.
        }

        private fun onNoInternetConnectionWhileTrackingCreation() {
            // So far nothing to do. It may not be necessary to indicate anything anywhere.
        }

        override fun retryTask(errorType: ValidationError.Type) {
            // TODO we don't support this so far.
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            when (event) {
                // Back here abandons tracking of a site already requested, a reason kept separate
                // from canceling on the naming screen.
                BackPressed -> {
                    transitionTo(
                        SiteCreationSMInitParams.TerminateSiteCreationInitParams(
                            TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED
                        )
                    )
                }
                // Pause and resume events are handled only in this state; the other states pass
                // them to the base handle.
                SiteCreationSMEvent.ViewResumed -> startTracking()
                SiteCreationSMEvent.ViewPaused -> stopTracking()
                else -> super.handle(event)
            }
        }

        /**
         * Uses SITE_TRACKING_FAILED so that onErrorAcknowledged maps it to the tracking-failed
         * termination.
         */
        private fun onSiteCreationTrackingFailed() {
            startErrorHandling(
                ValidationError(
                    ValidationError.Type.SITE_TRACKING_FAILED
                ),
                "Site Creation Tracking Failed",
                GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW
            )
        }

        /**
         * Reports the failed site to the presenter before the error flow starts; acknowledging the
         * error then terminates with the creation-failed reason.
         */
        private fun onSiteCreationFailed(site: AuthSite) {
            siteCreationActivityPresenter.trackSiteCreationFailure(site)
            startErrorHandling(ValidationError(ValidationError.Type.SITE_CREATION_FAILED), "Site Creation Failed", GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
        }

        /**
         * Hides any notice for this site, then finishes with the site carried by the Created
         * status rather than the pending one.
         */
        private fun onSiteCreatedSuccessfully(site: AuthSite) {
            siteCreationActivityPresenter.hideSiteCreatedNotificationIfAny(site)
            transitionTo(SiteCreationSMInitParams.CompleteSiteCreationInitParams(site))
        }

        /**
         * Only the two site errors lead onward; acknowledging any other error type leaves the
         * machine in this state.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            if (errorType == ValidationError.Type.SITE_TRACKING_FAILED) {
                transitionTo(
                    SiteCreationSMInitParams.TerminateSiteCreationInitParams(
                        TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED
                    )
                )
            } else if (errorType == ValidationError.Type.SITE_CREATION_FAILED) {
                transitionTo(
                    SiteCreationSMInitParams.TerminateSiteCreationInitParams(
                        TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED
                    )
                )
            }
        }

        /**
         * Stops the status stream on leaving so a late status cannot start a second transition.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Final state reached from each of the three earlier states; on entry it reports the reason to
     * the presenter and starts no further transition.
     */
    private inner class TerminateSiteCreation :
        AbsAuthViewStateMachine<SiteCreationSMInitParams>.BaseAuthState<SiteCreationSMInitParams.TerminateSiteCreationInitParams>(
            false,
            TERMINATE_SITE_CREATION_STATE_ID
        ) {

        /**
         * Reads the typed this.params, not the enter argument, after the base enter has run.
         */
        override fun enter(params: SiteCreationSMInitParams) {
            super.enter(params)
            handleTerminate(this.params.terminationReason)
        }

        /**
         * Each failure reason maps to its own SiteCreationFailureReason, and the two cancel
         * reasons call different presenter methods, so a cancel on the naming screen is told apart
         * from abandoning tracking.
         */
        private fun handleTerminate(reason: TerminationReason) {
            when (reason) {
                TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED ->
                    siteCreationActivityPresenter.siteCreationFailed(SITE_TRACKING_FAILED)
                TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED ->
                    siteCreationActivityPresenter.siteCreationFailed(SITE_CREATION_FAILED)
                TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED ->
                    siteCreationActivityPresenter.siteCreationProcessCanceled()
                TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED ->
                    siteCreationActivityPresenter.siteCreationTrackingAbandoned()
            }
        }
    }

    /**
     * Final success state: on entry it hands the created site to the presenter.
     */
    private inner class CompleteSiteCreation :
        AbsAuthViewStateMachine<SiteCreationSMInitParams>.BaseAuthState<SiteCreationSMInitParams.CompleteSiteCreationInitParams>(
            false,
            COMPLETE_SITE_CREATION_STATE_ID
        ) {

        override fun enter(params: SiteCreationSMInitParams) {
            super.enter(params)
            siteCreationActivityPresenter.completeSiteCreation(this.params.authSite)
        }
    }

    companion object {

        /**
         * Passed to the base machine and used as the log tag in the states.
         */
        const val TAG = "SiteCreationStateMachine"

        /**
         * Each id is given both to a state's constructor and to its params class, linking the
         * params of a transition to the state they start.
         */
        internal val SHOW_SITE_CREATION_ID = StateId("SHOW_SITE_CREATION")
        internal val START_SITE_CREATION_STATE_ID = StateId("START_SITE_CREATION")
        internal val TRACK_SITE_CREATION_STATE_ID = StateId("TRACK_SITE_CREATION")
        internal val TERMINATE_SITE_CREATION_STATE_ID = StateId("TERMINATE_SITE_CREATION")
        internal val COMPLETE_SITE_CREATION_STATE_ID = StateId("COMPLETE_SITE_CREATION")

        /**
         * Bundle key under which the naming screen saves and restores its last entered name.
         */
        const val KEY_LAST_SITE_NAME = "KEY_LAST_SITE_NAME"

        /**
         * Stored by ordinal in TerminateSiteCreationInitParams, so reordering these entries
         * changes how saved params are read back.
         */
        enum class TerminationReason {
            TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED,
            TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED,
            TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
            TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED
        }

        /**
         * Each subclass writes its own field in writeToParcel and reads it back in its Parcel
         * constructor, so the two must stay in the same order.
         */
        sealed class SiteCreationSMInitParams(id: StateId) : StateInitParams(id) {
            /**
             * The [siteName] is optional. When given, it is validated as soon as the state starts.
             */
            class ShowSiteCreationScreenInitParams(val siteName: String? = null) :
                SiteCreationSMInitParams(SHOW_SITE_CREATION_ID) {

                /**
                 * Reads the name back as nullable, matching the optional field.
                 */
                constructor(parcel: Parcel) : this(parcel.readString())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(siteName)
                }

                /**
                 * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android's
                 * Parcelable contract looks up.
                 */
                companion object CREATOR : Parcelable.Creator<ShowSiteCreationScreenInitParams> {
                    override fun createFromParcel(parcel: Parcel): ShowSiteCreationScreenInitParams =
                        ShowSiteCreationScreenInitParams(parcel)

                    override fun newArray(size: Int): Array<ShowSiteCreationScreenInitParams?> =
                        arrayOfNulls(size)
                }
            }

            data class StartSiteCreationInitParams(val siteName: String) :
                SiteCreationSMInitParams(START_SITE_CREATION_STATE_ID) {

                /**
                 * The field is non-null, so a parcel written by this class always holds a string
                 * and the !! holds.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(siteName)
                }

                companion object CREATOR : Parcelable.Creator<StartSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartSiteCreationInitParams =
                        StartSiteCreationInitParams(parcel)

                    override fun newArray(size: Int): Array<StartSiteCreationInitParams?> =
                        arrayOfNulls(size)
                }
            }

            data class TrackSiteCreationInitParams(val pendingSite: AuthSite) :
                SiteCreationSMInitParams(TRACK_SITE_CREATION_STATE_ID) {

                /**
                 * Passes AuthSite's class loader so the nested Parcelable can be rebuilt when
                 * unparceling.
                 */
                constructor(parcel: Parcel) :
                    this(parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(pendingSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<TrackSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): TrackSiteCreationInitParams =
                        TrackSiteCreationInitParams(parcel)

                    override fun newArray(size: Int): Array<TrackSiteCreationInitParams?> =
                        arrayOfNulls(size)
                }
            }

            data class TerminateSiteCreationInitParams(val terminationReason: TerminationReason) :
                SiteCreationSMInitParams(TERMINATE_SITE_CREATION_STATE_ID) {

                /**
                 * The ordinal indexes values(), so 1 reads back as
                 * TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED, and a
                 * value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
                 */
                constructor(parcel: Parcel) : this(TerminationReason.values()[parcel.readInt()])

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeInt(terminationReason.ordinal)
                }

                companion object CREATOR : Parcelable.Creator<TerminateSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateSiteCreationInitParams =
                        TerminateSiteCreationInitParams(parcel)

                    override fun newArray(size: Int): Array<TerminateSiteCreationInitParams?> =
                        arrayOfNulls(size)
                }
            }

            data class CompleteSiteCreationInitParams(val authSite: AuthSite) :
                SiteCreationSMInitParams(COMPLETE_SITE_CREATION_STATE_ID) {

                /**
                 * Same class-loader read as the tracking params; a missing site throws at the !!.
                 */
                constructor(parcel: Parcel) :
                    this(parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<CompleteSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteSiteCreationInitParams =
                        CompleteSiteCreationInitParams(parcel)

                    override fun newArray(size: Int): Array<CompleteSiteCreationInitParams?> =
                        arrayOfNulls(size)
                }
            }
        }

        /**
         * Sealed class to represent all possible events that can be sent between this
         * state machine and the view.
         */
        internal sealed class SiteCreationSMEvent(val eventId: Int) : AuthViewStateMachineEvent {
            /**
             * Only ShowSiteCreationScreen acts on this; it jumps straight to tracking the given
             * site.
             */
            data class SitePendingCreationFound(val pendingSite: AuthSite) : SiteCreationSMEvent(101)
            /**
             * Only ShowSiteCreationScreen acts on this; it starts creation with the last entered
             * name.
             */
            object CreateSiteButtonClicked : SiteCreationSMEvent(102)
            /**
             * Pause and resume are acted on only by TrackSiteCreation, which stops and restarts
             * its status stream.
             */
            object ViewPaused : SiteCreationSMEvent(201)
            object ViewResumed : SiteCreationSMEvent(202)
        }
    }
}
