/*
 * Base activity for device compliance screens that supplies shared UI helpers: a progress dialog,
 * error and consent dialogs, and launchers for system intents and the Play Store install prompt.
 * Each dialog fragment is found by its class simple name used as its tag, so one fragment of each
 * kind is tracked at a time. The dialog helpers return early while the activity is finishing. When
 * no activity can handle a launch, the failure is logged through Sawyer and a long toast is shown.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.instantapps.InstantApps

@Suppress("ComplexInterface")
abstract class AbsDeviceComplianceActivity : AppCompatActivity(), LoginErrorDialogFragment.Listener, UserConsentFragment.UserConsentFragmentParent {

    /**
     * Shows or hides the progress dialog. If one is already attached, only its message changes;
     * otherwise a new one is added. Hiding when none is attached does nothing.
     */
    fun toggleLoading(messageRes: Int, show: Boolean) {
        if (isFinishing) return

        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName) as ProgressDialogFragment?
        if (show) {
            if (fragment != null) {
                fragment.setMessage(messageRes)
            } else {
                val progressDialogFragment = ProgressDialogFragment()
                progressDialogFragment.setMessage(messageRes)
                // Committing now, not queued, means a call made right after this one finds the
                // fragment by its tag.
                fragmentManager.beginTransaction().add(progressDialogFragment, ProgressDialogFragment::class.java.simpleName)
                    .commitNowAllowingStateLoss()
            }
        } else {
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Left empty, so the positive button needs no extra handling here; subclasses may override it.
     */
    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
    }

    /**
     * These overloads resolve resource ids and end in the String overload below. getText keeps any
     * styling in the message.
     */
    protected fun showErrorAlert(titleRes: Int, messageRes: Int) {
        showErrorAlert(titleRes, getText(messageRes))
    }

    protected fun showErrorAlert(titleRes: Int, message: CharSequence) {
        showErrorAlert(getString(titleRes), message)
    }

    protected fun showConsentAlert(
        id: String,
        title: String,
        message: CharSequence,
        positiveButtonText: String,
        negativeButtonText: String? = null
    ) {
        if (isFinishing) return

        val fragmentManager = supportFragmentManager
        // Replace any consent dialog that is already shown
        val existingFragment = fragmentManager.findFragmentByTag(UserConsentFragment::class.java.simpleName) as UserConsentFragment?
        if (existingFragment != null) {
            // The old dialog is flagged and its removal is committed at once, so it is gone before
            // the new dialog's queued add runs.
            existingFragment.setForceRemove()
            fragmentManager
                .beginTransaction()
                .remove(existingFragment)
                .commitNowAllowingStateLoss()
        }

        // A null negativeButtonText, the default, is passed through to the fragment.
        val userConsentFragment = UserConsentFragment.newInstance(id, title, message, positiveButtonText, negativeButtonText)
        fragmentManager
            .beginTransaction()
            .add(userConsentFragment, UserConsentFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    protected fun showErrorAlert(title: String, message: CharSequence) {
        if (isFinishing) return

        val fragmentManager = supportFragmentManager
        // Replace any error dialog that is already shown
        val existingFragment = fragmentManager.findFragmentByTag(LoginErrorDialogFragment::class.java.simpleName) as LoginErrorDialogFragment?
        if (existingFragment != null) {
            existingFragment.setForceRemove()
            fragmentManager
                .beginTransaction()
                .remove(existingFragment)
                .commitNowAllowingStateLoss()
        }

        val customAlertDialogFragment = LoginErrorDialogFragment()

        customAlertDialogFragment
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButtonTextRes(getString(com.atlassian.mobilekit.idcore.R.string.idcore_ok))

        fragmentManager
            .beginTransaction()
            .add(customAlertDialogFragment, LoginErrorDialogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    protected fun startIntent(action: String, activityTag: String) {
        try {
            // The intent carries only an action, so any installed handler for that action may
            // open.
            startActivity(Intent(action))
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.e(activityTag, e, "Starting Intent failed")
            Toast.makeText(this, getString(R.string.devicecompliance_launch_settings_failed_desc), Toast.LENGTH_LONG).show()
        }
    }

    protected fun launchPlayStore(instanceAppDeepLink: String?, tag: String) {
        val playIntent = Intent(Intent.ACTION_VIEW)
        // With a null or empty deep link, the intent targets this app's own package in the default
        // category; otherwise the link is parsed as the intent's data URI.
        if (instanceAppDeepLink.isNullOrEmpty()) {
            playIntent
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(packageName)
        } else {
            playIntent.data = Uri.parse(instanceAppDeepLink)
        }
        try {
            // Request code 0 and the referrer "instantApp" are passed to the install prompt.
            InstantApps.showInstallPrompt(this, playIntent, 0, "instantApp")
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.e(tag, e, "Launching InstantApps prompt failed")
            Toast.makeText(this, getString(R.string.devicecompliance_no_play_store_installed), Toast.LENGTH_LONG).show()
        }
    }
}
