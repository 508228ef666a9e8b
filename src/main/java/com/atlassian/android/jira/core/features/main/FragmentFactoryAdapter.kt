/*
 * Adapts a lambda to TabAdapter's FragmentFactory, creating each tab fragment from its title.
 */
package com.atlassian.android.jira.core.features.main

import androidx.fragment.app.Fragment
import com.atlassian.android.common.ui.components.TabAdapter

/**
 * Java compatible adapter for using AtlassianCommonUi's [TabAdapter].
 */
class FragmentFactoryAdapter(
    val factory: (String) -> Fragment
) : TabAdapter.FragmentFactory() {
    override fun newInstance(title: String?): Fragment {
        // A null title throws here and never reaches the lambda.
        return factory(title!!)
    }
}
