/*
 * Wraps a function from tab title to Fragment as a TabAdapter fragment factory.
 */
package com.atlassian.android.jira.core.features.home

import androidx.fragment.app.Fragment
import com.atlassian.android.common.ui.components.TabAdapter

/**
 * Adapts a function into a [TabAdapter.FragmentFactory]
 */
class FragmentFactoryAdapter(
    val factory: (String) -> Fragment
) : TabAdapter.FragmentFactory() {

    /**
     * Throws NullPointerException when called with a null title.
     */
    override fun newInstance(title: String?): Fragment = factory(title!!)
}
