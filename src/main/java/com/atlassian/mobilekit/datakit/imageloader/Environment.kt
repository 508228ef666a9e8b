/*
 * Sealed wrapper over the Android host a load can be tied to: a fragment, a view or a plain
 * context.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

sealed class Environment {
    class AndroidFragment protected constructor() : Environment() {
        /**
         * Assigned only by the public constructor.
         */
        lateinit var value: Fragment
            private set

        constructor(value: Fragment) : this() {
            this.value = value
        }
    }
    class AndroidView(val value: View) : Environment()
    class AndroidContext(val value: Context) : Environment()
}
