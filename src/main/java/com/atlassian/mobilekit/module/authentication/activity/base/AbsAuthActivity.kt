/*
 * Base activity for authentication screens that turns a presenter's view callbacks into Android
 * UI: retryable snackbars for network errors, dialog fragments for error and consent alerts, a
 * progress dialog, and a waiting fragment inside the fragment container. onCreated sets the layout
 * and binds fragmentContainer. Back presses, retries and error acknowledgements are forwarded to
 * the presenter. Each dialog is found by a fragment tag, and showing one first removes any
 * fragment already holding that tag. The presenter learns an error was acknowledged when a
 * snackbar times out or is swiped, when a dialog is dismissed, or when state is saved while a
 * snackbar is visible.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.LoginWaitingFragment
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.google.android.material.snackbar.Snackbar

abstract class AbsAuthActivity<V : AuthMvpView, P : AbsAuthPresenter<V>> : PresentableActivity<V, P>(),
    AuthMvpView, LoginErrorDialogFragment.Listener {

    companion object {
        /**
         * Intent extra name that getLocalAccountId reads. The launching intent must carry it.
         */
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        private const val TAG = "AbsAuthActivity"
    }

    protected lateinit var fragmentContainer: View
    /**
     * Most recent snackbar, kept so onSaveInstanceState can dismiss it if it is still showing or
     * queued.
     */
    private var snackbar: Snackbar? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        this.setContentView(R.layout.auth_activity_new_login)
        loadViews()
    }

    private fun loadViews() {
        fragmentContainer = findViewById(R.id.fragment_container)
    }

    /**
     * Super is not called, so the presenter alone decides what back does. The activity is not
     * finished by default.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    protected fun showSnackbar(@StringRes resId: Int, retryEnabled: Boolean = false) {

        // The snackbar is anchored to the window's content view and shown with the long duration.
        this.snackbar = Snackbar.make(window.decorView.findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG)
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Action clicks and replacement by another snackbar don't count as acknowledging the error.
                    // A manual dismiss is acknowledged where it is made.
                    if (event != DISMISS_EVENT_ACTION && event != DISMISS_EVENT_CONSECUTIVE &&
                        event != DISMISS_EVENT_MANUAL && (presenter != null)) {
                        presenter.onErrorAcknowledged()
                    }
                }
            })
        if (retryEnabled) {
            // Tapping Retry dismisses with DISMISS_EVENT_ACTION, so the callback above does not
            // also acknowledge the error.
            snackbar!!.setAction(R.string.auth_retry) { presenter.retryFailedOperation() }
        }
        snackbar!!.show()
    }

    protected fun showErrorAlert(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        showErrorAlert(titleRes, getText(messageRes))
    }

    protected fun showErrorAlert(@StringRes titleRes: Int, message: CharSequence) {
        showErrorAlert(getString(titleRes), message)
    }

    protected fun showErrorAlert(title: String, message: CharSequence) {
        // Nothing is added once the activity is finishing, so no fragment transaction runs on a
        // closing screen.
        if (isFinishing) return
        val fragmentTag = LoginErrorDialogFragment::class.java.simpleName
        val alertFragment = supportFragmentManager
            .findFragmentByTag(fragmentTag) as LoginErrorDialogFragment?
        if (alertFragment != null) {
            // The old dialog is removed synchronously, so only one fragment holds the tag when the
            // new one is added. Allowing state loss lets this run even after state has been saved.
            supportFragmentManager.beginTransaction().remove(alertFragment).commitNowAllowingStateLoss()
        }

        val newAlertFragment = LoginErrorDialogFragment()
        newAlertFragment.setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButtonTextRes(getString(R.string.auth_ok))

        // This add is committed asynchronously, unlike the removal above.
        supportFragmentManager.beginTransaction().add(newAlertFragment, fragmentTag).commitAllowingStateLoss()
    }

    /**
     * Uses the same replace-by-tag pattern as showErrorAlert. The id is handed to the consent
     * fragment together with the Continue and Cancel labels.
     */
    protected fun showConsentAlert(id: String, title: String, message: CharSequence) {
        if (isFinishing) return
        val fragmentTag = UserConsentFragment::class.java.simpleName
        val alertFragment = supportFragmentManager
            .findFragmentByTag(fragmentTag) as UserConsentFragment?
        if (alertFragment != null) {
            supportFragmentManager.beginTransaction().remove(alertFragment).commitNowAllowingStateLoss()
        }

        val positiveButtonText = getString(R.string.auth_continue)
        val negativeButtonText = getString(R.string.auth_cancel)
        supportFragmentManager.beginTransaction().add(
            UserConsentFragment.newInstance(
                id,
                title,
                message,
                positiveButtonText,
                negativeButtonText
            ), fragmentTag
        ).commitAllowingStateLoss()
    }

    /**
     * dismiss() reports DISMISS_EVENT_MANUAL, which the snackbar callback ignores. The
     * acknowledgement is therefore sent here, before the state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (snackbar != null) {
            if (snackbar!!.isShownOrQueued) {
                snackbar!!.dismiss()
                presenter.onErrorAcknowledged()
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Called by LoginErrorDialogFragment through its Listener. It is the dialog path for
     * acknowledging an error.
     */
    override fun onUserDismissedDialog() {
        presenter.onErrorAcknowledged()
    }

    /**
     * The tag check keeps repeated calls to a single waiting fragment. Because the add commits
     * synchronously, a later lookup finds it at once.
     */
    override fun showWaitingState() {
        val loginFragment = supportFragmentManager.findFragmentByTag(
            "LoginWaitingFragment"
        )
        if (loginFragment == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                LoginWaitingFragment.getNewInstance(),
                "LoginWaitingFragment"
            ).commitNowAllowingStateLoss()
        }
    }

    override fun hideWaitingState() {
        val loadingFragment = supportFragmentManager.findFragmentByTag("LoginWaitingFragment")
        if (loadingFragment != null) {
            supportFragmentManager.beginTransaction().remove(loadingFragment).commitAllowingStateLoss()
        }
    }

    override fun getLocalAccountId(): String {
        // Throws IllegalArgumentException when the extra is absent.
        return intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID) ?: throw IllegalArgumentException()
    }


    /**
     * IO, timeout and connectivity errors get a snackbar with Retry. The other listed types get a
     * dialog, and productName is used only in the NO_SITES message. Any unlisted type shows
     * nothing.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            ValidationError.Type.IO_ERROR -> showSnackbar(R.string.auth_login_io_error, true)

            ValidationError.Type.TIMEOUT -> showSnackbar(R.string.auth_login_timeout_error, true)

            ValidationError.Type.NO_CONNECTIVITY ->
                showSnackbar(R.string.auth_login_instance_no_network_error, true)

            ValidationError.Type.UNKNOWN_ERROR,
            ValidationError.Type.BAD_REQUEST -> showErrorAlert(
                R.string.auth_login_error_heading_contact_support,
                getString(R.string.auth_login_unknown_error_body)
            )

            ValidationError.Type.INVALID_OAUTH_TOKENS,
            ValidationError.Type.PERSISTENCE_FAILED -> showErrorAlert(
                R.string.auth_login_error_heading_couldnt_login,
                R.string.auth_login_generic_try_again_error_body
            )

            ValidationError.Type.WRONG_CREDENTIALS -> showErrorAlert(
                R.string.auth_login_wrong_credentials_heading,
                R.string.auth_login_wrong_credentials_body
            )
            ValidationError.Type.NO_SITES -> showErrorAlert(
                getString(R.string.auth_login_no_access_heading),
                getString(R.string.auth_login_no_access_body, productName)
            )
            else -> {}
        }
    }

    /**
     * An existing progress dialog is reused and only its message changes. For example, calling (a,
     * true) and then (b, true) leaves one dialog showing b. Calling with false removes it
     * synchronously.
     */
    override fun toggleLoading(@StringRes message: Int, isLoading: Boolean) {
        if (isFinishing) return
        val fragmentTag = ProgressDialogFragment::class.java.simpleName
        val progressFragment = supportFragmentManager
            .findFragmentByTag(fragmentTag) as ProgressDialogFragment?

        if (isLoading) {
            if (progressFragment != null) {
                progressFragment.setMessage(message)
            } else {
                val newProgressFragment = ProgressDialogFragment()
                newProgressFragment.setMessage(message)
                supportFragmentManager.beginTransaction().add(newProgressFragment, fragmentTag)
                    .commitNowAllowingStateLoss()
            }
        } else {
            if (progressFragment != null) {
                supportFragmentManager.beginTransaction().remove(progressFragment).commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Positive clicks need no handling in this class. Acknowledgement reaches the presenter
     * through onUserDismissedDialog.
     */
    override fun onPositiveErrorDialogButtonClicked(tag: String?) {}
}
