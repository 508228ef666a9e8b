/*
 * Holds the switcher's list state. fetchAtlassianApps loads models from the injected repository in
 * viewModelScope, turns them into header and app rows, and publishes the rows through
 * installedAtlassianApps only when they differ from the current value. Dependencies are injected
 * in init from AppSwitcherContainer.component, which is therefore read when the view model is
 * constructed. Each transformation also sends one analytics event describing available and
 * discoverable products.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherContainer
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppModel
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class AppSwitcherViewModel : ViewModel() {

	@Inject
	lateinit var atlassianAppsRepository: AtlassianAppsRepository

	@Inject
	internal lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

	init {
		AppSwitcherContainer.component.inject(this)
	}

	/**
	 * Only this class writes the list; observers get the read-only installedAtlassianApps view.
	 */
	private val backingLiveData = MutableLiveData<ArrayList<AtlassianAppUiModel>>()
	internal val installedAtlassianApps: LiveData<ArrayList<AtlassianAppUiModel>>
		get() = backingLiveData

	internal fun fetchAtlassianApps() {
		viewModelScope.launch {
			val dataFromJsonFile = atlassianAppsRepository.getAllAtlassianApps()
			val transformedData = transformData(dataFromJsonFile)
			// Compares rows element by element through data class equality, which ignores icons,
			// so the first load (null value) always posts. viewModelScope runs on the main thread,
			// which setting value requires, and the analytics event has already fired even when
			// nothing is posted.
			if (backingLiveData.value?.toArray()?.contentDeepEquals(transformedData.toArray()) != true) {
				// Only post a new value if content has changed
				backingLiveData.value = transformedData
			}
		}
	}

	/**
	 * Rows come in a fixed order: the SWITCH_APPS_SECTION header and installed apps, then the
	 * DISCOVER_MORE_SECTION header and the rest, each group in repository order. For example, two
	 * installed and three missing apps give 1 + 2 + 1 + 3 = 7 rows, and an empty input gives no
	 * rows but still sends the event.
	 */
	private fun transformData(dataFromJsonFile: ArrayList<AtlassianAppModel>): ArrayList<AtlassianAppUiModel> {
		return ArrayList<AtlassianAppUiModel>().apply {

			val installedApps = ArrayList<AtlassianAppUiModel>()
			val notInstalledApps = ArrayList<AtlassianAppUiModel>()

			dataFromJsonFile.forEach {
				if (it.isInstalled) {
					installedApps.add(AtlassianAppUiModel(ItemType.INSTALLED_ATLASSIAN_APP, it))
				} else {
					notInstalledApps.add(AtlassianAppUiModel(ItemType.NOT_INSTALLED_ATLASSIAN_APP, it))
				}
			}

			// If we have at least one app installed/enabled, add Switch Atlassian Apps header row and the installed apps
			if (installedApps.isNotEmpty()) {
				// Header rows carry a null appModel.
				add(AtlassianAppUiModel(ItemType.SWITCH_APPS_SECTION, null))
				addAll(installedApps)
			}

			// If we have not installed/disabled apps, add Discover More header row and non-installed apps
			if (notInstalledApps.isNotEmpty()) {
				add(AtlassianAppUiModel(ItemType.DISCOVER_MORE_SECTION, null))
				addAll(notInstalledApps)
			}

			// Fire the analytics event
			val currentProduct = atlassianAppsRepository.getCurrentProduct()
			val event = AppSwitcherEvents.getAppSwitcherEvent(
				availableProducts = installedApps,
				discoverableProducts = notInstalledApps,
				currentPackageName = currentProduct,
			)
			appSwitcherAnalytics.trackEvent(event)
		}
	}
}
