/*
 * Shows user-facing messages: long toasts from a string or a string resource, and long snackbars
 * with one action button. showGoToSettingsSnackBar builds its message from a resource and adds a
 * settings action. That action hands the context to IntentUtils to open the application's settings
 * screen. The instance methods do the work. The deprecated companion functions are static entry
 * points for older callers, and each creates a fresh instance and forwards its arguments
 * unchanged.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.atlassian.mobilekit.module.mediaservices.common.R
import com.google.android.material.snackbar.Snackbar

class NotificationUtils {
    /**
     * Resolves the resource to text with the given context, then delegates to the String overload
     * so both overloads show the same toast.
     */
    fun showLongToast(context: Context, @StringRes stringResourceId: Int) {
        showLongToast(context, context.getString(stringResourceId))
    }

    fun showLongToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns the snackbar without showing it, so callers can change it before calling show
     * themselves.
     */
    fun createSnackBar(
        view: View,
        message: String,
        actionTitle: String,
        action: View.OnClickListener
    ): Snackbar =
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setAction(actionTitle, action)

    /**
     * Both texts are resolved from the same context, and that context is also captured by the
     * action to open settings when tapped.
     */
    fun showGoToSettingsSnackBar(context: Context, view: View, @StringRes stringResourceId: Int) {
        createSnackBar(
            view = view,
            message = context.getString(stringResourceId),
            actionTitle = context.getString(R.string.mediaservices_common_action_settings),
            action = View.OnClickListener {
                IntentUtils.openApplicationSettings(context)
            }
        ).show()
    }

    /**
     * Stateless wrappers: because the class holds no fields, building a new instance per call
     * behaves the same as reusing one.
     */
    companion object {
        @JvmStatic
        @Deprecated(replaceWith = ReplaceWith("NotificationUtils().createSnackBar(view, message, actionTitle, action)"),
            message = """This is legacy API and will get removed soon. If you need access to snackbar,
                | instantiate the class instead of using the companion object and be in control of snackbar yourself.""",
            level = DeprecationLevel.WARNING)
        /**
         * Unlike the other wrappers, this returns the snackbar unshown, matching createSnackBar.
         */
        fun getSnackBar(
            view: View,
            message: String,
            actionTitle: String,
            action: View.OnClickListener
        ): Snackbar {
            return NotificationUtils().createSnackBar(view, message, actionTitle, action)
        }

        @JvmStatic
        @Deprecated(replaceWith = ReplaceWith("NotificationUtils().showLongToast(context, stringResourceId)"),
            message = """This is legacy API and will get removed soon. If you need access to snackbar,
                | instantiate the class instead of using the companion object and be in control of snackbar yourself.""",
            level = DeprecationLevel.WARNING)
        /**
         * Forwards to the resource overload, which looks up the string before showing it.
         */
        fun showToast(context: Context, @StringRes stringResourceId: Int) {
            NotificationUtils().showLongToast(context, stringResourceId)
        }

        @JvmStatic
        @Deprecated(replaceWith = ReplaceWith("NotificationUtils().showGoToSettingsSnackBar(context, view, stringResourceId)"),
            message = """This is legacy API and will get removed soon. If you need access to snackbar,
                | instantiate the class instead of using the companion object and be in control of snackbar yourself.""",
            level = DeprecationLevel.WARNING)
        /**
         * The snackbar is shown immediately, so callers get no handle to it.
         */
        fun goToSettingsSnackbar(context: Context, view: View, @StringRes stringResourceId: Int) {
            NotificationUtils().showGoToSettingsSnackBar(context, view, stringResourceId)
        }

        @JvmStatic
        @Deprecated(replaceWith = ReplaceWith("NotificationUtils().showLongToast(context, message)"),
            message = """This is legacy API and will get removed soon. If you need access to snackbar,
                | instantiate the class instead of using the companion object and be in control of snackbar yourself.""",
            level = DeprecationLevel.WARNING)
        /**
         * The second showToast overload takes ready text and shows it directly as a long toast.
         */
        fun showToast(context: Context, message: String) {
            NotificationUtils().showLongToast(context, message)
        }
    }
}
