/*
 * Builds the switcher's app list from a bundled JSON resource: getAllAtlassianApps parses it with
 * a shared Gson instance, skips the entry matching the host app, and gives each other entry a
 * subtext and an icon. The icon lookup asks the PackageManager whether the package exists and is
 * enabled. Enabled apps use their own launcher icon, while disabled or absent ones fall back to a
 * bundled drawable and are marked not installed. A read or parse failure is logged and yields an
 * empty list instead of an exception.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.androidextensions.safelyGetDrawable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.appswitcher.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type

class AtlassianAppsRepositoryImpl(private val context: Context) : AtlassianAppsRepository {

	/**
	 * A fresh list is built on each call in the order of the JSON file; nothing here switches
	 * dispatcher, so the resource read and PackageManager calls run wherever the caller's
	 * coroutine runs.
	 */
	override suspend fun getAllAtlassianApps(): ArrayList<AtlassianAppModel> {
		return arrayListOf<AtlassianAppModel>().apply {
			val dataFromJsonFile = fetchJsonFromResources()
			// Null means the resource could not be read or parsed, and the list then stays empty.
			dataFromJsonFile?.let { listOfAtlassianApps ->
				val packageManager = context.packageManager
				// Package of the running app, compared with each entry so the host never lists
				// itself; for example, when running as com.trello the Trello entry is left out.
				val currentProduct = context.applicationInfo.packageName
				listOfAtlassianApps.forEach { atlassianApp ->
					if (atlassianApp.packageName != currentProduct) {
						val packageName = atlassianApp.packageName
						// Icon and installed flag both come from a single PackageManager lookup.
						val (appIcon, isInstalled) = fetchAppIcon(packageManager, packageName)
						add(
							AtlassianAppModel(
								atlassianApp = atlassianApp,
								subtext = fetchSubText(atlassianApp.packageName),
								appIcon = appIcon,
								isInstalled = isInstalled,
							)
						)
					}
				}
			}
		}
	}

	override fun getCurrentProduct(): String = context.applicationInfo.packageName

	/**
	 * Cloud and server variants of a product share one localized subtext; any unknown package gets
	 * an empty subtext.
	 */
	private fun fetchSubText(packageName: String): String {
		return when (packageName) {
			"com.atlassian.android.jira.core", "com.atlassian.jira.server" -> context.getString(R.string.appswitcher_app_switcher_subtext_jira)
			"com.atlassian.android.confluence.core", "com.atlassian.confluence.server" -> context.getString(R.string.appswitcher_app_switcher_subtext_connie)
			"com.trello" -> context.getString(R.string.appswitcher_app_switcher_subtext_trello)
			"com.ifountain.opsgenie" -> context.getString(R.string.appswitcher_app_switcher_subtext_opsgenie)
			else -> ""
		}
	}

	private fun fetchJsonFromResources(): List<AtlassianApp>? {
		return try {
			// The TypeToken keeps the generic element type at runtime, so Gson builds AtlassianApp
			// objects instead of untyped maps.
			val listOfMyClassObject: Type = object : TypeToken<List<AtlassianApp>>() {}.type
			val inputStream = context.resources.openRawResource(R.raw.appswitcher_atlassian_apps)
			// use closes the reader, and with it the raw resource stream, even when parsing
			// throws.
			InputStreamReader(inputStream).use { reader ->
				gson.fromJson<List<AtlassianApp>>(reader, listOfMyClassObject)
			}
		} catch (exception: IOException) {
			Sawyer.safe.e("AtlassianAppsRepository", exception, "IO Exception while fetching the json file for Atlassian apps")
			null
		} catch (exception: Exception) {
			Sawyer.safe.e("AtlassianAppsRepository", exception, "Exception while fetching the json file for Atlassian apps")
			null
		}
	}

	// If `getApplicationInfo` fails with a 'NameNotFoundException', use the fallback method.
	private fun fetchAppIcon(
		packageManager: PackageManager,
		packageName: String,
	): Pair<Drawable?, Boolean> {
		return try {
			// Use `getApplicationInfo(...)` to make sure the package exists on the device
			val appInfo = packageManager.getApplicationInfo(packageName, 0)
			// A disabled app gets the bundled icon and counts as not installed, so it is listed
			// with the apps to discover.
			val enabled = appInfo.enabled
			val appIcon = if (enabled) packageManager.getApplicationIcon(packageName) else fetchAppIconsFromResources(packageName)
			appIcon to enabled
		} catch (e: PackageManager.NameNotFoundException) {
			// Logged at debug level, unlike the parse errors, because every app not on the device
			// reaches this branch.
			Sawyer.safe.d("AtlassianAppsRepository", e, "Package name not found exception when fetching icon")
			// We were unable to load the app's icon from the application package,
			// so load the application icon from the local res folder
			val appIcon = fetchAppIconsFromResources(packageName)
			appIcon to false
		}
	}

	/**
	 * Cloud and server variants each have their own bundled drawable; an unknown package returns
	 * null, so its model has no icon.
	 */
	private fun fetchAppIconsFromResources(packageName: String): Drawable? {
		return when (packageName) {
			"com.atlassian.android.jira.core" -> context.safelyGetDrawable(R.drawable.appswitcher_jira_ic_launcher)
			"com.atlassian.jira.server" -> context.safelyGetDrawable(R.drawable.appswitcher_jira_server_ic_launcher)
			"com.atlassian.android.confluence.core" -> context.safelyGetDrawable(R.drawable.appswitcher_connie_ic_launcher)
			"com.atlassian.confluence.server" -> context.safelyGetDrawable(R.drawable.appswitcher_connie_server_ic_launcher)
			"com.trello" -> context.safelyGetDrawable(R.drawable.appswitcher_trello_ic_launcher)
			"com.ifountain.opsgenie" -> context.safelyGetDrawable(R.drawable.appswitcher_opsgenie_ic_launcher)
			else -> null
		}
	}

	companion object {
		/**
		 * One Gson instance is shared by all repository instances and reused for every parse.
		 */
		private val gson = Gson()
	}
}
