/*
 * Shows a debug screen with one switch for each public Boolean property found by reflection on the
 * injected features object. Turning a switch writes a preference keyed by the property name, and a
 * long click on the subtitle removes that key. Any preference change makes the adapter rebind
 * every row. Each bind reads the flag's current value back from the features object.
 */
package com.atlassian.android.jira.core.features.settings.debug.featureflags

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ActivityDebugFeatureFlagsBinding
import com.atlassian.android.jira.core.app.databinding.ViewDebugToggleItemBinding
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.settings.common.SettingsSwitchItemView
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import kotlin.reflect.KVisibility
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.typeOf

class DebugFeatureFlagsActivity : BaseActivity(), AccountEntryPoint {

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var mobileFeatures: MobileFeatures

    override val account by Account()
    private val hasAccount by HasAccount()

    /**
     * Delegates.notNull throws if this is read before setContentView assigns it, so setContentView
     * must run before onCreate reaches the RecyclerView setup.
     */
    private var binding: ActivityDebugFeatureFlagsBinding by Delegates.notNull()

    /**
     * The passed layoutResID is ignored. The layout from layoutResource is inflated instead, so
     * the view binding can be kept.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActivityDebugFeatureFlagsBinding.bind(
            layoutInflater.inflate(layoutResource, null, false)
        )

        super.setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without an account the activity finishes before injection. super.onCreate(null) is still
        // called because Android requires it, and passing null discards any saved state.
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState)
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }

        // Injection runs before super.onCreate so that appPrefs and mobileFeatures are set before
        // anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The listener fires for every preference change, including the writes made by this
        // screen's own switches. Each change triggers a full rebind.
        appPrefs.registerOnSharedPreferenceChangeListener { _, _ -> refreshValues() }

        binding.content.layoutManager = LinearLayoutManager(this)
        // The getter runs once here. The adapter keeps this list, so the set of rows is fixed for
        // the activity's lifetime.
        binding.content.adapter = FeatureFlagsAdapter(allFeatureFlags)
    }

    // Every public Boolean property declared on the runtime features class is shown as a toggle.
    private val allFeatureFlags: List<KProperty<Boolean>>
        get() = mobileFeatures::class.declaredMemberProperties
            .filter { it.returnType == typeOf<Boolean>() && it.visibility == KVisibility.PUBLIC }
            .filterIsInstance<KProperty<Boolean>>()

    private fun refreshValues() {
        binding.content.adapter?.notifyDataSetChanged()
    }

    override val layoutResource: Int = R.layout.activity_debug_feature_flags

    class SettingHolder(val view: SettingsSwitchItemView) : RecyclerView.ViewHolder(view)

    inner class FeatureFlagsAdapter(val flags: List<KProperty<Boolean>>) : RecyclerView.Adapter<SettingHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SettingHolder(ViewDebugToggleItemBinding.inflate(parent.layoutInflater, parent, false).root)

        override fun getItemCount() = flags.size

        /**
         * Each bind re-reads the value by reflection, so a refresh shows whatever the features
         * object now returns. If the call throws IllegalArgumentException, the row shows as off.
         */
        override fun onBindViewHolder(holder: SettingHolder, position: Int) {
            val property = flags[position]

            val value = try {
                property.call(mobileFeatures)
            } catch (e: IllegalArgumentException) {
                false
            }

            holder.view.setChecked(value)
            holder.view.setText(property.name)
            // Writes the new state under the property's name and then refreshes every row.
            holder.view.setOnCheckedChangeListener { _, isChecked ->
                appPrefs.edit()
                    .putBoolean(property.name, isChecked)
                    .apply()
                refreshValues()
            }
            holder.view.setSubtitle("To reset value - long click here")
            // Removes the stored key for this flag and refreshes. Returning true marks the long
            // click as handled.
            holder.view.setSubtitleOnLongClickListener {
                appPrefs.edit()
                    .remove(property.name)
                    .apply()
                refreshValues()
                true
            }
        }
    }
}
