/*
 * Starts activities for whichever Activity, framework Fragment or AndroidX Fragment it was built
 * from, holding that target only through a weak reference so the Launcher does not keep it alive.
 * Each call reads the reference again and picks the matching start method by the target's type.
 * Once the target has been garbage-collected, context returns null and every launch call does
 * nothing.
 */
package com.atlassian.mobilekit.idcore

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference

class Launcher private constructor(private val target: WeakReference<*>) {

    /**
     * For either fragment type this is the host activity, which is null while the fragment is not
     * attached.
     */
    val context: Context?
        get() = when (val obj = target.get()) {
            is Activity -> obj
            is Fragment -> obj.activity
            is androidx.fragment.app.Fragment -> obj.activity
            else -> null
        }

    fun launch(intent: Intent) {
        when (val obj = target.get()) {
            is Activity -> obj.startActivity(intent)
            is Fragment -> obj.startActivity(intent)
            is androidx.fragment.app.Fragment -> obj.startActivity(intent)
        }
    }

    fun launch(intent: Intent, requestCode: Int) {
        // With a fragment target the result is delivered to that fragment's onActivityResult
        // rather than the host activity's.
        when (val obj = target.get()) {
            is Activity -> obj.startActivityForResult(intent, requestCode)
            is Fragment -> obj.startActivityForResult(intent, requestCode)
            is androidx.fragment.app.Fragment -> obj.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Launch an intent with an activity context
     */
    fun launchActivity(intent: Intent) {
        when (val obj = target.get()) {
            is Activity -> obj.startActivity(intent)
            is Fragment -> obj.startActivity(intent)
            is androidx.fragment.app.Fragment -> obj.startActivity(intent)
        }
    }

    /**
     * These factories are the only way to build a Launcher, so the target is always one of the
     * three types the when branches handle.
     */
    companion object {

        @JvmStatic
        fun from(activity: Activity): Launcher {
            return Launcher(WeakReference(activity))
        }

        @JvmStatic
        fun from(supportFragment: androidx.fragment.app.Fragment): Launcher {
            return Launcher(WeakReference(supportFragment))
        }

        @JvmStatic
        fun from(fragment: Fragment): Launcher {
            return Launcher(WeakReference(fragment))
        }
    }
}
