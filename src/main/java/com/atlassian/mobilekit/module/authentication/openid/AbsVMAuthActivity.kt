package com.atlassian.mobilekit.module.authentication.openid

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.TokenError

/**
 * Base of the sign-in screens driven by a view model: shows a progress dialog while they wait, an
 * error dialog when a step fails and dialogs that ask the user to confirm. A dialog for a missing
 * browser is tagged [NO_BROWSER_FOUND], so the screen can offer the store when its button is
 * pressed.
 */
abstract class AbsVMAuthActivity :
    AppCompatActivity(),
    LoginErrorDialogFragment.Listener,
    UserConsentFragment.UserConsentFragmentParent {

    /** Shows the progress dialog with [messageRes], or hides it. */
    protected fun toggleLoading(@StringRes messageRes: Int, show: Boolean) {
        val shown = supportFragmentManager.findFragmentByTag(PROGRESS_TAG) as? ProgressDialogFragment
        when {
            show && shown != null -> shown.setMessage(messageRes)
            show -> ProgressDialogFragment().apply { setMessage(messageRes) }
                .show(supportFragmentManager, PROGRESS_TAG)
            else -> shown?.dismissAllowingStateLoss()
        }
    }

    protected fun showError(error: TokenError) {
        if (isFinishing) return
        val (tag, title, message) = when (error.errorType) {
            TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE,
            TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE ->
                Triple(NO_BROWSER_FOUND, R.string.authtoken_no_browser_title, R.string.authtoken_no_browser_message)
            TokenError.Type.NO_CONNECTIVITY ->
                Triple(ERROR_TAG, R.string.authtoken_error_title, R.string.authtoken_error_no_connectivity)
            else -> Triple(ERROR_TAG, R.string.authtoken_error_title, R.string.authtoken_error_message)
        }
        val button = if (tag == NO_BROWSER_FOUND) R.string.authtoken_get_browser else R.string.auth_ok
        LoginErrorDialogFragment()
            .setTitleRes(getString(title))
            .setMessageRes(getText(message))
            .setPositiveButtonTextRes(getString(button))
            .show(supportFragmentManager, tag)
    }

    /**
     * Asks the user to confirm; the answer comes back through the consent callbacks with [id]. A
     * dialog already shown is replaced.
     */
    protected fun showConsentAlert(
        id: String,
        title: String,
        message: CharSequence,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        isDialogCancelable: Boolean = false,
    ) {
        if (isFinishing) return
        val tag = UserConsentFragment::class.java.simpleName
        (supportFragmentManager.findFragmentByTag(tag) as UserConsentFragment?)?.let { shown ->
            shown.setForceRemove()
            supportFragmentManager.beginTransaction().remove(shown).commitNowAllowingStateLoss()
        }
        supportFragmentManager.beginTransaction()
            .add(
                UserConsentFragment.newInstance(id, title, message, positiveButtonText, negativeButtonText, isDialogCancelable),
                tag
            )
            .commitAllowingStateLoss()
    }

    override fun onConsentPositiveButtonClicked(id: String) = Unit

    override fun onConsentNegativeButtonClicked(id: String) = Unit

    override fun onConsentUserDismissedDialog(id: String) = Unit

    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) = Unit

    override fun onUserDismissedDialog() = Unit

    companion object {
        const val NO_BROWSER_FOUND = "NO_BROWSER_FOUND"
        private const val ERROR_TAG = "AuthTokenError"
        private const val PROGRESS_TAG = "AuthTokenProgress"
    }
}
