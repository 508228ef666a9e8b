/*
 * Phone reports layout for a dual-screen device in landscape, where the display mask runs
 * horizontally across the list. After the base setup it insets the list by the mask's height. On
 * every layout change it sets the chart height so that charts stop where the mask begins.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReportsBinding
import com.microsoft.device.display.DisplayMask

class DualLandscapeReportsPresenter(
    fragment: ReportsFragment
) : PhoneReportsPresenter(fragment, chartCardStyle = R.style.DualLandscapeChartCardStyle) {

    override fun onViewCreated(binding: FragmentReportsBinding, savedInstanceState: Bundle?) {
        super.onViewCreated(binding, savedInstanceState)
        val context = binding.root.context
        // requireNotNull throws if the context gives no WindowManager.
        val windowManager = requireNotNull(ContextCompat.getSystemService(context, WindowManager::class.java))
        val displayMask = DisplayMask.fromResourcesRectApproximation(context)

        val rotation = windowManager.defaultDisplay.rotation
        val boundingRects = displayMask.getBoundingRectsForRotation(rotation)
        val displayMaskItem = boundingRects?.firstOrNull()
        // With no mask rectangle for the current rotation, the inset is 0.
        binding.chartsRv.addItemDecoration(VerticalInset(displayMaskItem?.height() ?: 0))

        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateChartHeight(binding, windowManager, displayMask)
        }
    }

    private fun updateChartHeight(
        binding: FragmentReportsBinding,
        windowManager: WindowManager,
        displayMask: DisplayMask
    ) {
        val pos = IntArray(2) { 0 }

        val rotation = windowManager.defaultDisplay.rotation
        val boundingRects = displayMask.getBoundingRectsForRotation(rotation)
        val displayMaskItem = boundingRects?.firstOrNull()

        if (displayMaskItem != null) {
            binding.chartsRv.getLocationOnScreen(pos)
            // Shifting by the list's screen position turns the mask rectangle from screen
            // coordinates into list coordinates. For a mask top at 1350 and the list at y 100,
            // chartHeight becomes 1250.
            displayMaskItem.offset(-pos[0], -pos[1])
            adapter.chartHeight = displayMaskItem.top
        }
    }
}
