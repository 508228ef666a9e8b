/*
 * Checks the app switcher list end to end. It installs one app from the switcher's own app list
 * through the Robolectric package manager and builds the module. It then feeds the view model's
 * apps into an AppSwitcherAdapter on a RecyclerView, lays the list out and reads each row's text.
 * The expected rows put installed apps under one header and apps to discover under another.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import com.atlassian.mobilekit.testing.noOp
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSwitcherTest {

    @Test
    fun showsInstalledAppsFirstThenTheOnesToDiscover() {
        val application = RuntimeEnvironment.getApplication()
        // The app listed as "Boards" in the switcher's own list is installed.
        val apps = JSONArray(application.resources.openRawResource(R.raw.appswitcher_atlassian_apps).reader().readText())
        // Looks the package name up by title, so the test follows the raw list rather than a
        // copied name.
        val boards = (0 until apps.length()).map { apps.getJSONObject(it) }.first { it.getString("title") == "Boards" }
            .getString("packageName")
        shadowOf(application.packageManager).apply {
            // The package is given an ApplicationInfo and an icon, so the package manager can
            // report both for it.
            installPackage(PackageInfo().apply { packageName = boards; applicationInfo = ApplicationInfo().apply { packageName = boards } })
            setApplicationIcon(boards, ColorDrawable())
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Builds the module's component, as the host app does.
        AppSwitcher.createModule(application, noOp())

        // The sheet's own wiring: the view model's apps feed the adapter of its list.
        val viewModel = AppSwitcherViewModel()
        val adapter = AppSwitcherAdapter(AppSwitcherImpl())
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        viewModel.installedAtlassianApps.observeForever(adapter::updateData)
        viewModel.fetchAtlassianApps()
        // Runs the work posted to the main looper, so the fetched apps reach the adapter before
        // layout.
        shadowOf(Looper.getMainLooper()).idle()

        // A large exact size lets every row fit; the list's child views exist only after measure
        // and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val rows = (0 until list.childCount).map { index ->
            val row = list.getChildAt(index)
            (row.findViewById<TextView>(R.id.app_switcher_app_name) ?: row.requireViewById<TextView>(R.id.divider_text)).text.toString()
        }

        // The host's own app is left out; the installed app sits under the switch header.
        assertEquals(
            listOf(
                application.getString(R.string.appswitcher_atlassian_apps), "Boards",
                application.getString(R.string.appswitcher_discover_more), "Pages", "Alerts",
            ),
            rows,
        )
    }
}
