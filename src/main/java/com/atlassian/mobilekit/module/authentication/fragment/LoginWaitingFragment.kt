/*
 * Inflates a fixed waiting layout and holds no state or callbacks; getNewInstance only calls the
 * constructor and is @JvmStatic so Java code can call it without going through Companion.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class LoginWaitingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.auth_fragment_login_wait, container, false)
    }

    companion object {
        const val TAG = "LoginWaitingFragment"

        @JvmStatic
        fun getNewInstance(): LoginWaitingFragment {
            return LoginWaitingFragment()
        }
    }
}
