package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId

abstract class AbsAuthViewStateMachine<StateMachineParamType: AbsViewStateMachineV2.Companion.StateInitParams>(val tag: String,
                                                                                                               val presenter: AbsAuthPresenter<*>) :
    AbsViewStateMachineV2<StateMachineParamType, AuthViewStateMachineEvent>() {

    abstract inner class BaseAuthState<T : StateMachineParamType>(
        internal val isLoadingState: Boolean,
        stateId: StateId
    ) : BaseSMState<T>(stateId){
    }

    abstract inner class HandleError<T : StateMachineParamType>(
        id: StateId,
        isLoadingState: Boolean = true) : BaseAuthState<T>(isLoadingState, id) {

        private var isInError = false
        private var errorType: ValidationError.Type? = null

        override fun enter(params: StateMachineParamType) {
            super.enter(params)
            // A state restored while in error does not rerun init; it waits for RetryFailedTask or
            // ErrorAcknowledged.
            if (!isInError) {
                init()
            }
        }

        final override fun resume() {
            super.resume()
            if (!isInError) {
                resumeCalled()
            }
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            if (isInError) {
                // The error is cleared before dispatching, so retryTask or onErrorAcknowledged can
                // call startErrorHandling again without that new error being wiped afterwards. Any
                // other event received while in error also clears the error and is not otherwise
                // acted on here.
                val type = this.errorType!!
                this.isInError = false
                this.errorType = null
                when (event) {
                    RetryFailedTask -> retryTask(type)
                    ErrorAcknowledged -> onErrorAcknowledged(type)
                }
            } else if (event == RetryFailedTask || event == ErrorAcknowledged) {
                Sawyer.safe.wtf(tag, RuntimeException("Unexpected error management event received"),"Unexpected error management event received")
            }
        }

        /**
         * Logic that handles the init workflow for the state, for example backend call, etc.
         */
        protected abstract fun init()

        /**
         * Called when the state is resumed while it is not handling an error.
         */
        protected abstract fun resumeCalled()

        /**
         * Logic that handles the retry workflow for a failed task. This is the point were a retryable
         * action should be replayed. Pure input checks (input is invalid) should NOT be included here.
         *
         * @param errorType The error type that caused the retry workflow. The value should be checked
         * before executing calls that validate input
         */
        protected abstract fun retryTask(errorType: ValidationError.Type)

        /**
         * Callback called when the error is acknowledged by the user.
         *
         * @param errorType The error type as a specific [ValidationError.Type]. The type can be checked to decide how
         * to handle the acknowledgment
         */
        protected abstract fun onErrorAcknowledged(errorType: ValidationError.Type)

        internal fun startErrorHandling(error: Throwable, message: String, id: AuthTaskId? = null) {
            isInError = true
            // Anything that is not a ValidationError becomes UNKNOWN_ERROR, so retryTask and
            // onErrorAcknowledged always receive a type.
            errorType = if (error is ValidationError) {
                error.errorType
            } else {
                ValidationError.Type.UNKNOWN_ERROR
            }
            this@AbsAuthViewStateMachine.showError(error, message, id)
        }

        override fun save(outState: Bundle) {
            super.save(outState)
            outState.putBoolean(KEY_IS_IN_ERROR, isInError)
            if (isInError) {
                // errorType is set whenever isInError is true, because startErrorHandling sets
                // both together, so the non-null assertion holds.
                outState.putInt(KEY_ERROR_TYPE, errorType!!.ordinal)
            }
        }

        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            isInError = savedState.getBoolean(KEY_IS_IN_ERROR)
            if (isInError) {
                // Restores the type by its position in ValidationError.Type, so reordering that
                // enum between saving and restoring maps a saved error to a different type.
                errorType = ValidationError.Type.values()[savedState.getInt(KEY_ERROR_TYPE)]
            }
        }

        override fun exit() {
            super.exit()
            // Reset so that a later enter runs init again instead of resuming a stale error.
            isInError = false
            errorType = null
        }
    }

    protected fun showError(e: Throwable, message: String, id: AuthTaskId? = null) {

        val type = if (e is ValidationError) {
            val vet = e.errorType
            // Only unknown errors are reported as wtf; known validation types are logged at error
            // level only.
            if(vet == ValidationError.Type.UNKNOWN_ERROR) Sawyer.safe.wtf(tag, e, "[%s] %s ",vet, message)
            vet
        } else {
            Sawyer.safe.wtf(tag, e, "[%s] %s ", ValidationError.Type.UNKNOWN_ERROR, message)
            ValidationError.Type.UNKNOWN_ERROR
        }
        showError(type, message, id)
    }

    protected fun showError(type: ValidationError.Type, message: String, id: AuthTaskId? = null) {
        Sawyer.safe.e(tag, "[%s] %s ", type, message)
        presenter.showError(type, id)
    }

    private fun BaseSMState<out StateMachineParamType>.toBaseAuthState(): BaseAuthState<out StateMachineParamType> {
        return this as BaseAuthState<out StateMachineParamType>
    }

    override fun onPreTransition(
        currentState: BaseSMState<out StateMachineParamType>,
        newState: BaseSMState<out StateMachineParamType>
    ) {
        // Every state in this machine must extend BaseAuthState, or the cast throws
        // ClassCastException.
        val csLoading = currentState.toBaseAuthState().isLoadingState
        val nsLoading = newState.toBaseAuthState().isLoadingState
        // The waiting indicator changes only when the loading flag changes; moving between two
        // loading states keeps it shown.
        if (csLoading && !nsLoading) {
            presenter.hideWaitingState()
        } else if (!csLoading && nsLoading) {
            presenter.showWaitingState()
        }
    }

    /**
     * Forces the loading state to close. Can be used to force the dialog to close if [hideWaitingState]
     * did not work.
     */
    fun closeLoadingDialog() {
        presenter.toggleLoading(-1, false)
    }

    companion object {
        const val KEY_ERROR_TYPE = "KEY_ERROR_TYPE"
        const val KEY_IS_IN_ERROR = "KEY_IS_IN_ERROR"

        object RetryFailedTask : AuthViewStateMachineEvent
        object ErrorAcknowledged : AuthViewStateMachineEvent
        object BackPressed : AuthViewStateMachineEvent
    }

}
