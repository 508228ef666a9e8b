/*
 * Shows a sorted, searchable list of one client's feature flags and opens a per-flag editor when
 * an item is tapped. onCreate resolves the client identifier, binds the Compose screen to
 * featureFlagState, builds a FeatureFlagEditor and loads the flags. loadFlags keeps the sorted
 * result in originalFeatureFlags, and search and back handling filter or restore from it into
 * featureFlagState. Coming back from the editor with RESULT_OK reloads the list.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getKeyList
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putKeyList
import com.atlassian.mobilekit.module.featureflags.editor.ui.screens.FeatureFlagScreen
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * An activity which displays the feature flag Editor UI - for a list of client's feature flags, or
 * for a specific list of feature flags.
 */
public class FeatureFlagActivity : AppCompatActivity() {

    private lateinit var identifier: String
    private lateinit var editor: FeatureFlagEditor
    private var requestedKeys: ArrayList<FeatureFlagKey<*>>? = null
    /**
     * The screen reads this state inside setContent, so each assignment recomposes it; it holds
     * either the full list or a filtered view of originalFeatureFlags.
     */
    internal val featureFlagState: MutableState<List<FeatureFlagData<*>>> = mutableStateOf(emptyList())
    /**
     * Unfiltered, sorted result of the latest load; search always filters from here, so typing
     * "ab" after "a" does not narrow an already filtered list.
     */
    private var originalFeatureFlags: List<FeatureFlagData<*>> = emptyList()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val featureFlagEditorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            loadFlags() // update the list of all flags, in case the user edited one.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the launching intent; if neither has an identifier, creation fails
        // with the localized error message.
        identifier = savedInstanceState?.getClientIdentifier()
            ?: intent.extras?.getClientIdentifier()
            ?: throw IllegalArgumentException(getString(R.string.fx3_error_identifier_null))
        setContent {
            FeatureFlagTheme {
                // match the system bars to the screen background
                val systemUiController = rememberSystemUiController()
                val backgroundColor = MaterialTheme.colorScheme.background
                val useDarkIcons = !isSystemInDarkTheme()
                // Re-runs when the controller, colour or icon choice changes, for example on a
                // theme switch; there is nothing to undo, so onDispose is empty.
                DisposableEffect(systemUiController, backgroundColor, useDarkIcons) {
                    systemUiController.setStatusBarColor(color = backgroundColor, darkIcons = useDarkIcons)
                    systemUiController.setNavigationBarColor(color = backgroundColor, darkIcons = useDarkIcons)
                    onDispose {}
                }
                FeatureFlagScreen(
                    featureFlags = featureFlagState.value,
                    onBack = { isSearching -> onBackPress(isSearching) },
                    onItemClicked = { item -> startFeatureFlagEditorActivity(item) },
                    onSearch = { text -> search(text) }
                )
            }
        }
        // Must be assigned before loadFlags, whose coroutine calls into the editor.
        editor = FeatureFlagEditor(applicationContext, identifier)
        // A null or empty key list means all of the client's flags are shown.
        requestedKeys = savedInstanceState?.getKeyList() ?: intent.extras?.getKeyList()
        loadFlags()
    }

    /**
     * Launched in lifecycleScope, so the load is cancelled if the activity is destroyed first.
     */
    private fun loadFlags(): Job = lifecycleScope.launch {
        val keys = requestedKeys ?: arrayListOf()
        val flags = if (keys.isEmpty()) {
            editor.getAllFlags()
        } else {
            // Keys for which getFlag returns null are dropped, so requesting three keys with one
            // unknown shows two.
            keys.mapNotNull { editor.getFlag(it) }
        }
        // Sorted by key identifier, so "b.flag" and "a.flag" appear as "a.flag" then "b.flag".
        originalFeatureFlags = flags.sortedBy { it.key.identifier }
        // Publishing the full list also clears any search filter that was showing before a reload.
        featureFlagState.value = originalFeatureFlags
    }

    internal fun search(searchText: String) {
        // Case-insensitive substring match, so "DARK" matches "ui.dark_mode"; empty text restores
        // the full list.
        if (searchText.isNotEmpty()) {
            featureFlagState.value = originalFeatureFlags.filter {
                it.key.identifier.contains(searchText, ignoreCase = true)
            }
        } else {
            featureFlagState.value = originalFeatureFlags
        }
    }

    internal fun onBackPress(isSearching: Boolean) {
        // While searching, back only clears the filter and keeps the activity open; otherwise it
        // closes the activity.
        when (isSearching) {
            true -> featureFlagState.value = originalFeatureFlags
            false -> finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putClientIdentifier(identifier)
        // Keys are written only when some were requested; otherwise onCreate falls back to the
        // intent extras.
        requestedKeys?.let { outState.putKeyList(it) }
    }

    internal fun startFeatureFlagEditorActivity(data: FeatureFlagData<*>) {
        // The editor receives the same client identifier and the tapped flag's key.
        featureFlagEditorLauncher.launch(FeatureFlagEditorActivity.createIntent(this, identifier, data.key))
    }

    public companion object {
        /** Create an Intent to start this activity, which displays the client's flags, or only the given keys **/
        public fun createIntent(context: Context, identifier: String, keys: ArrayList<FeatureFlagKey<*>>?): Intent {
            return Intent(context, FeatureFlagActivity::class.java).also {
                it.putClientIdentifier(identifier)
                // With null keys no key extra is written, so the activity shows all flags.
                keys?.let { list -> it.putKeyList(list) }
            }
        }

        /** Create an Intent to start this activity, given a FeatureFlagClient. **/
        public fun createIntent(context: Context, client: FeatureFlagClient, keys: ArrayList<FeatureFlagKey<*>>?): Intent {
            // Delegates using the client's identifier.
            return createIntent(context, client.identifier, keys)
        }
    }
}
