/*
 * Base activity that manages one progress dialog and one error dialog through the fragment
 * manager, each found by its tag. toggleLoading shows, updates or removes the progress dialog, and
 * showErrorAlert replaces any existing error dialog with a new one. Both do nothing while the
 * activity is finishing. Their commits allow state loss, so they do not throw after instance state
 * is saved.
 */
package com.atlassian.mobilekit.eus.ui

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment

abstract class StepUpBaseActivity : AppCompatActivity(), LoginErrorDialogFragment.Listener {

    fun toggleLoading(
        @StringRes messageRes: Int,
        isVisible: Boolean
    ) {
        if (isFinishing) {
            return
        }
        val fragmentManager = supportFragmentManager
        val dialogFragment = fragmentManager.findFragmentByTag("ProgressDialogFragment") as ProgressDialogFragment?
        if (isVisible) {
            // Reusing the tagged dialog keeps at most one progress dialog; commitNow below makes a
            // new one findable immediately for the next call.
            if (dialogFragment != null) {
                dialogFragment.setMessage(messageRes)
            } else {
                val fragment = ProgressDialogFragment().apply {
                    setMessage(messageRes)
                }
                fragmentManager
                    .beginTransaction()
                    .add(fragment, "ProgressDialogFragment")
                    .commitNowAllowingStateLoss()
            }
        } else if (dialogFragment != null) {
            fragmentManager
                .beginTransaction()
                .remove(dialogFragment)
                .commitNowAllowingStateLoss()
        }
    }

    protected fun showErrorAlert(title: String, message: CharSequence) {
        if (isFinishing) return

        val fragmentManager = supportFragmentManager
        val dialogFragment: LoginErrorDialogFragment? =
            fragmentManager.findFragmentByTag("LoginErrorDialogFragment") as LoginErrorDialogFragment?
        if (dialogFragment != null) {
            // The old dialog is removed synchronously before the new one is added, so only one
            // error dialog remains under the tag.
            dialogFragment.setForceRemove()
            fragmentManager
                .beginTransaction()
                .remove(dialogFragment)
                .commitNowAllowingStateLoss()
        }
        LoginErrorDialogFragment()
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButtonTextRes(
                getString(com.atlassian.mobilekit.idcore.R.string.idcore_ok)
            ).let {
                // This add is scheduled rather than immediate, unlike the removal above.
                fragmentManager
                    .beginTransaction()
                    .add(it, "LoginErrorDialogFragment")
                    .commitAllowingStateLoss()
            }
    }
}
