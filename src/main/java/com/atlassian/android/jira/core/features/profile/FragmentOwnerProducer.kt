/*
 * Wraps one Fragment as a no-argument function that returns it on every call.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
  private val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
