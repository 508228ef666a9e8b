/*
 * Supplies the fragment's arguments bundle to the lazy args reader, and fails with
 * IllegalStateException when no arguments were set.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class DashboardsFilterFragmentNavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: error("Fragment $fragment has null arguments")
    }
}
