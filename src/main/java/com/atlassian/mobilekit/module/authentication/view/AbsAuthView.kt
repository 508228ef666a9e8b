/*
 * Base activity for the auth screens. It sets a shared layout and manages a waiting fragment, a
 * progress dialog and an error dialog, each found by its fragment tag so that repeated calls reuse
 * or skip an existing one. ValidationError types map to either a retry dialog or a plain dialog.
 * Dialog button callbacks route by dialog id to the subclass's retryFailedOperation or
 * onErrorAcknowledged.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.idcore.ui.LoginErrorComposableDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.LoginWaitingFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Subclasses supply the retry and acknowledge behaviour; the dialogs here only report which dialog
 * id was answered.
 */
abstract class AbsAuthView : AppCompatActivity(), LoginErrorComposableDialogFragment.Callback {

    companion object {
        private const val TAG = "AbsAuthView"
        /**
         * These two ids tell the retry dialog apart from a plain error dialog when
         * onPositiveButtonClicked decides what to do.
         */
        private const val ERROR_DIALOG_ID = "ERROR_DIALOG_ID"
        private const val ERROR_WITH_RETRY_DIALOG_ID = "ERROR_WITH_RETRY_DIALOG_ID"

        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
    }

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain fragment_container, where showWaitingState places its fragment.
        setContentView(R.layout.auth_activity_new_login)
    }

    /**
     * Adds the waiting fragment only when none is present under its tag.
     * commitNowAllowingStateLoss applies the change at once, so an immediate second call finds the
     * fragment and adds nothing.
     */
    fun showWaitingState() {
        if (supportFragmentManager.findFragmentByTag("LoginWaitingFragment") == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    LoginWaitingFragment.getNewInstance(),
                    "LoginWaitingFragment"
                ).commitNowAllowingStateLoss()
        }
    }

    /**
     * The removal uses a queued commit rather than an immediate one, so the fragment may still be
     * found by tag until the transaction runs.
     */
    fun hideWaitingState() {
        supportFragmentManager.findFragmentByTag("LoginWaitingFragment")?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing while the activity is finishing. Showing with an existing dialog only swaps its
     * message, showing without one adds a new dialog, and hiding removes the dialog if it is
     * present.
     */
    fun toggleLoading(@StringRes message: Int, show: Boolean) {
        if (!isFinishing) {
            val supportFragmentManager = supportFragmentManager
            val dialog =
                supportFragmentManager.findFragmentByTag("ProgressDialogFragment") as ProgressDialogFragment?
            if (show) {
                if (dialog != null) {
                    dialog.setMessage(message)
                } else {
                    ProgressDialogFragment().also { fragment ->
                        fragment.setMessage(message)
                        supportFragmentManager.beginTransaction()
                            .add(fragment, "ProgressDialogFragment").commitNowAllowingStateLoss()
                    }
                }
            } else dialog?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Retry-style error: the site-error title, retry and cancel buttons, and the retry dialog id,
     * which routes the positive button to retryFailedOperation.
     */
    private fun showErrorWithRetry(@StringRes messageResourceId: Int) {
        showErrorAlert(
            getString(R.string.auth_site_error),
            getString(messageResourceId),
            getString(R.string.auth_retry),
            ERROR_WITH_RETRY_DIALOG_ID,
            getString(R.string.auth_cancel)
        )
    }

    /**
     * These overloads resolve resource ids to strings and end in the private variant with an OK
     * button, the plain dialog id and no negative button.
     */
    protected fun showErrorAlert(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        showErrorAlert(titleResId, getString(messageResId))
    }

    protected fun showErrorAlert(@StringRes titleResId: Int, message: String) {
        showErrorAlert(getString(titleResId), message)
    }

    protected fun showErrorAlert(title: String, message: String) {
        showErrorAlert(title, message, getString(R.string.auth_ok), ERROR_DIALOG_ID)
    }

    /**
     * Skipped while finishing. If a dialog already shows the same title, message and id, it is
     * kept; otherwise the old one is removed synchronously before the new one is added, so at most
     * one error dialog lives under the tag.
     */
    private fun showErrorAlert(
        title: String,
        message: String,
        positiveButtonText: String,
        dialogId: String,
        negativeButtonText: String? = null
    ) {
        if (!isFinishing) {
            var dialog =
                supportFragmentManager.findFragmentByTag("LoginErrorComposableDialogFragment") as LoginErrorComposableDialogFragment?
            if (dialog != null) {
                if (dialog.isShowing(title, message, dialogId)) return
                supportFragmentManager.beginTransaction().remove(dialog).commitNowAllowingStateLoss()
            }

            dialog = LoginErrorComposableDialogFragment.newInstance(
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                dialogId
            )
            supportFragmentManager
                .beginTransaction()
                .add(
                    dialog,
                    "LoginErrorComposableDialogFragment"
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Maps each error type to a dialog. IO, timeout and no-connectivity errors offer a retry.
     * Unknown and bad-request errors point to support, and NO_SITES formats productName into its
     * body. Any type not listed shows nothing.
     */
    internal open fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            ValidationError.Type.IO_ERROR ->
                showErrorWithRetry(R.string.auth_login_io_error)

            ValidationError.Type.TIMEOUT ->
                showErrorWithRetry(R.string.auth_login_timeout_error)

            ValidationError.Type.NO_CONNECTIVITY ->
                showErrorWithRetry(R.string.auth_login_instance_no_network_error)

            ValidationError.Type.UNKNOWN_ERROR, ValidationError.Type.BAD_REQUEST ->
                showErrorAlert(
                    R.string.auth_login_error_heading_contact_support,
                    getString(R.string.auth_login_unknown_error_body)
                )

            ValidationError.Type.WRONG_CREDENTIALS ->
                showErrorAlert(
                    R.string.auth_login_wrong_credentials_heading,
                    R.string.auth_login_wrong_credentials_body
                )

            ValidationError.Type.NO_SITES ->
                showErrorAlert(
                    getString(R.string.auth_login_no_access_heading),
                    getString(R.string.auth_login_no_access_body, productName)
                )

            ValidationError.Type.INVALID_OAUTH_TOKENS, ValidationError.Type.PERSISTENCE_FAILED ->
                showErrorAlert(
                    R.string.auth_login_error_heading_couldnt_login,
                    R.string.auth_login_generic_try_again_error_body
                )

            else -> {}
        }
    }

    /**
     * Only the retry dialog's positive button retries; any other id, including null, counts as
     * acknowledging the error.
     */
    override fun onPositiveButtonClicked(dialogId: String?) {
        if (ERROR_WITH_RETRY_DIALOG_ID == dialogId) {
            retryFailedOperation()
        } else onErrorAcknowledged()
    }

    abstract fun retryFailedOperation()

    /**
     * The negative button and user dismissal always acknowledge, even on the retry dialog, so
     * cancelling never triggers a retry.
     */
    override fun onNegativeButtonClicked(dialogId: String?) {
        onErrorAcknowledged()
    }

    override fun onUserDismissed(dialogId: String?) {
        onErrorAcknowledged()
    }

    abstract fun onErrorAcknowledged()
}
