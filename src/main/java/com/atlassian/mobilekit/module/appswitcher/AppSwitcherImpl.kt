/*
 * Bottom sheet dialog fragment that lists whatever the view model publishes as
 * installedAtlassianApps. Its analytics field is injected in init, so
 * AppSwitcherContainer.component must be ready before any instance is constructed. onViewCreated
 * wires the view model's LiveData into an adapter. onResume asks for a fresh fetch and, in
 * landscape or on tablets, centres the sheet, sets a fixed width and sets the peek height. show
 * removes any earlier instance under the same tag before showing this one, and cancelling records
 * a closed event.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class AppSwitcherImpl : BottomSheetDialogFragment(), AppSwitcher {

    @Inject
    internal lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

    init {
        // Runs at construction, including when the system recreates the fragment, so
        // appSwitcherAnalytics is set before onCancel can use it.
        AppSwitcherContainer.component.inject(this)
    }

    private val appSwitcherViewModel: AppSwitcherViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.appswitcher_modal_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AppSwitcherAdapter(this)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // stacking observers if the view is recreated.
        appSwitcherViewModel.installedAtlassianApps.observe(viewLifecycleOwner, adapter::updateData)

        view.findViewById<RecyclerView>(R.id.app_switcher_recycler_view)?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the list reflects apps changed while the sheet was in the
        // background.
        getAtlassianApps()
        if (isLandscape() || isTablet()) {
            activity?.let {
                val wm = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                display.getMetrics(DisplayMetrics())
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    private fun setPeekHeight(display: Display?) {
        // The sheet container is the parent of this fragment's root view; if there is no view or
        // the parent is not a View, the peek height is left as it was.
        val bottomSheet = view?.parent as? View
        bottomSheet?.let {
            val point = Point()
            display?.getSize(point)
            // A display 2000 px tall gives a peek of 1200 px; a null display leaves the point at
            // (0, 0), which gives a peek of 0.
            val peekHeight = (point.y * SHEET_PEEK_HEIGHT_MULTIPLIER).toInt()
            BottomSheetBehavior.from(it).peekHeight = peekHeight
        }
    }

    private fun setWidth() {
        val width = resources.getDimensionPixelSize(R.dimen.appswitcher_site_switcher_custom_width)
        // requireNotNull throws if there is no dialog or window; the width comes from a dimension
        // resource and the height fills the parent.
        requireNotNull(dialog?.window).apply {
            setGravity(Gravity.CENTER)
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun isTablet() = resources.getBoolean(R.bool.appswitcher_is_tab)

    private fun getAtlassianApps() {
        appSwitcherViewModel.fetchAtlassianApps()
    }

    override fun show(activity: FragmentActivity) {
        // commitNow removes the old fragment synchronously, so showNow does not meet an earlier
        // sheet under the same TAG and two sheets do not stack.
        isAdded(activity)?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        this.showNow(activity.supportFragmentManager, TAG)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Fires only when the dialog is cancelled (back press, outside tap or swipe away), not
        // when it is dismissed from code.
        appSwitcherAnalytics.trackEvent(AppSwitcherEvents.userClosedEvent)
    }

    private fun isAdded(activity: FragmentActivity): Fragment? {
        return activity.supportFragmentManager.findFragmentByTag(TAG)
    }

    companion object {
        private const val TAG = "AppSwitcherImpl"
        /**
         * Fraction of the display height used as the peek height.
         */
        private const val SHEET_PEEK_HEIGHT_MULTIPLIER = 0.6
    }
}
