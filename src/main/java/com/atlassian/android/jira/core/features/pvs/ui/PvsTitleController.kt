/*
 * Keeps a PvsTitleView in step with two LiveData sources, the PVS state and an optional sub-view
 * title. setup is the entry point: it creates the controller and registers one observer on both
 * sources for the given lifecycle owner.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.atlassian.android.jira.core.R

class PvsTitleController(private val pvsTitleView: PvsTitleView) {

    companion object {
        fun setup(
            lifecycleOwner: LifecycleOwner,
            pvsTitleView: PvsTitleView,
            pvsState: LiveData<PvsState>,
            subViewTitle: LiveData<CharSequence?>
        ) {
            val controller = PvsTitleController(pvsTitleView)

            // The shared observer ignores the emitted value and reads the current value of both
            // sources, so a change in either one recomputes the whole title from both.
            val observer = Observer<Any?> {
                controller.onChanged(pvsState.value, subViewTitle.value)
            }
            pvsState.observe(lifecycleOwner, observer)
            subViewTitle.observe(lifecycleOwner, observer)
        }
    }

    private fun onChanged(pvsState: PvsState?, subViewTitle: CharSequence?) {
        // A non-null sub-view title replaces the state's title; for example, with sub-view title
        // "Filters" the title shows "Filters" and the drop-down arrow is removed.
        pvsTitleView.title.text = subViewTitle ?: pvsState?.title
        pvsTitleView.subtitle.text = pvsState?.subtitle

        // The subtitle is hidden, not left blank, when the state has none or no state has been
        // emitted yet.
        pvsTitleView.subtitle.visibility =
            if (pvsState?.subtitle != null) View.VISIBLE else View.GONE

        pvsTitleView.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (subViewTitle == null) R.drawable.jira_ic_arrow_drop_down else 0,
            0
        )
        pvsTitleView.requestLayout()
    }
}
