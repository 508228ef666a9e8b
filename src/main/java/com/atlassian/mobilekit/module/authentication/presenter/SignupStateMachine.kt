/*
 * Runs a signup flow as a state machine that begins with an OAuth step and ends in a terminate
 * state. Entering the OAuth state asks the presenter to show the OAuth signup view. A result event
 * then moves the flow on to loading sites and profile with the new token. A cancel, a failure or a
 * back press instead goes to termination with a reason from this file. Termination turns each of
 * those reasons into a signupCanceled call on the presenter and passes any other reason to the
 * base handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.presenter.SignupStateMachine.Companion.SignupSMEvent.OAuthSignupCanceled
import com.atlassian.mobilekit.module.authentication.presenter.SignupStateMachine.Companion.SignupSMEvent.OAuthSignupFailed
import com.atlassian.mobilekit.module.authentication.presenter.SignupStateMachine.Companion.SignupSMEvent.OAuthSignupResultAvailable
import com.atlassian.mobilekit.module.authentication.presenter.SignupStateMachine.Companion.SignupStateInitParams.StartSignupWithOAuthStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SignupStateMachine.Companion.TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED
import com.atlassian.mobilekit.module.authentication.presenter.SignupStateMachine.Companion.TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_WEBVIEW_CANCELED
import com.atlassian.mobilekit.module.authentication.presenter.SignupStateMachine.Companion.TerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.signup.SignupTerminateReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

/**
 * The presenter is handed to the base machine, and the states cast the stored presenter back to
 * SignupActivityPresenter through toSignupPresenter.
 */
class SignupStateMachine(presenter: SignupActivityPresenter) :
        AbsSignupStateMachine(TAG, presenter) {

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    companion object {

        val TAG = SignupStateMachine::class.java.simpleName

        /**
         * The same id is given to the OAuth state and to its init params, which ties transitionTo
         * calls to the right state.
         */
        internal val START_SIGNUP_WITH_OAUTH_STATE_ID = StateId("StartSignupWithOAuth")

        /**
         * Each event carries a fixed integer id in addition to its type; the states below match on
         * type.
         */
        sealed class SignupSMEvent(val eventId: Int) : AbsSignupStateMachineEvent {

            data class OAuthSignupResultAvailable(val result: AuthTokenOAuth) : SignupSMEvent(342) {}

            object OAuthSignupCanceled : SignupSMEvent(340)

            object OAuthSignupFailed : SignupSMEvent(341)
        }

        /**
         * These reasons are defined by this machine, and TerminateSignup below handles all three
         * of them itself.
         */
        enum class TerminateReason : SignupTerminateReason {
            TERMINATE_REASON_SIGNUP_CANCELED_WITH_WEBVIEW_CANCELED,
            TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED;

            // Parcelled by ordinal
            override fun describeContents(): Int = 0

            /**
             * Only the ordinal is written, so reordering or inserting constants changes which
             * reason an already written parcel decodes to.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<TerminateReason> {
                /**
                 * Decodes by indexing values() with the stored ordinal; an int outside the range
                 * of constants throws ArrayIndexOutOfBoundsException.
                 */
                override fun createFromParcel(parcel: Parcel): TerminateReason = values()[parcel.readInt()]

                override fun newArray(size: Int): Array<TerminateReason?> = arrayOfNulls(size)
            }
        }

        sealed class SignupStateInitParams(id: StateId) : AbsSignupStateInitParams(id) {
            /**
             * Carries no data of its own, so its creator ignores the parcel and builds a fresh
             * instance.
             */
            class StartSignupWithOAuthStateInitParams : SignupStateInitParams(START_SIGNUP_WITH_OAUTH_STATE_ID) {

                @Suppress("UNUSED_PARAMETER")
                companion object CREATOR : Parcelable.Creator<StartSignupWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartSignupWithOAuthStateInitParams = StartSignupWithOAuthStateInitParams()

                    override fun newArray(size: Int): Array<StartSignupWithOAuthStateInitParams?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses an unchecked cast, which throws ClassCastException if the stored presenter is any other
     * AbsAuthPresenter.
     */
    private fun toSignupPresenter(presenter: AbsAuthPresenter<*>): SignupActivityPresenter = presenter as SignupActivityPresenter

    /**
     * Builds a new instance of every state on each call; only StartSignupWithOAuth and
     * TerminateSignup are defined in this class.
     */
    override fun initStates(): Set<BaseSMState<out AbsSignupStateInitParams>> {
        return setOf(
                StartSignupWithOAuth(),
                LoadSitesAndProfile(),
                LoadJoinableSites(),
                AddPartialAccount(),
                StartSiteCreation(),
                CompleteSignup(),
                TerminateSignup()
        )
    }

    private inner class StartSignupWithOAuth : BaseAuthState<StartSignupWithOAuthStateInitParams>(false, START_SIGNUP_WITH_OAUTH_STATE_ID) {
        override fun enter(params: AbsSignupStateInitParams) {
            // The base enter runs before the view is shown.
            super.enter(params)

            toSignupPresenter(presenter).showSignupWithOAuthView()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // The when is a statement with no else, so any event not listed here is ignored while
            // in this state.
            when (event) {
                is OAuthSignupResultAvailable -> {
                    // Wraps the OAuth token in an AuthToken and moves to loading sites and
                    // profile.
                    transitionTo(LoadSitesAndProfileStateInitParams(
                            AuthToken(event.result), ""))
                }

                is OAuthSignupCanceled -> {
                    transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED))
                }

                is OAuthSignupFailed -> {
                    transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED))
                }

                is BackPressed -> {
                    // A back press reuses the OAuth-canceled reason, so it is reported exactly
                    // like a user cancel.
                    transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED))
                }
            }
        }
    }

    private inner class TerminateSignup : AbsTerminateSignup() {
        override fun handleTerminate() {
            val reason = params.reason

            when (reason) {
                // All three local reasons, the OAuth failure included, end in the same
                // signupCanceled call; reasons of any other type fall through to the base
                // termination.
                TERMINATE_REASON_SIGNUP_CANCELED_WITH_WEBVIEW_CANCELED,
                TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED,
                TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED -> toSignupPresenter(presenter).signupCanceled()
                else -> super.handleTerminate()
            }
        }
    }
}
