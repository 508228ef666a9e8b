/*
 * Persists dynamic config values and user overrides in two SharedPreferences stores and publishes
 * their decoded contents as StateFlows. Writes go through putValues, overrideValues or
 * removeOverride, and each change-listener reloads the whole store into its flow on the coroutine
 * scope. Construction first stamps both stores' last-use time in a shared meta store and deletes
 * stores not stamped within expiryDays, then registers the listeners and does the first load.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.data

import android.content.Context
import android.content.SharedPreferences
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.impl.json
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

class DynamicConfigCache(
    val context: DynamicConfigContext,
    private val appContext: Context,
    cacheNameSuffix: String? = null,
    private val scope: CoroutineScope = GlobalScope,
) {

    /**
     * Values are encoded with these contextual number serializers, while reloadConfigsInto decodes
     * with the plain json instance.
     */
    private val cacheJson = Json(json, builderAction = {
        serializersModule = SerializersModule {
            contextual(Long::class, NumberSerializer(Long::class.java))
            contextual(Double::class, NumberSerializer(Double::class.java))
            contextual(Int::class, NumberSerializer(Int::class.java))
            contextual(Float::class, NumberSerializer(Float::class.java))
        }
    })

    /**
     * A null suffix is rendered as the text "null" by the template before hashing, so it still
     * yields a stable name.
     */
    private val storeName = "dynConf${context.targetApp}${context.identifiers}$cacheNameSuffix".toSHA256Hash()

    /**
     * This name is not hashed and ignores identifiers and suffix, so every cache for the same
     * targetApp shares one override store.
     */
    private val overrideName = "dynConf${context.targetApp}-override"

    /**
     * Ignores which key changed and republishes the entire store.
     */
    private val configStoreListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        scope.launch { reloadConfigsInto(configStore, _configFlow) }
    }

    private val overrideStoreListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        scope.launch { reloadConfigsInto(overrideStore, _overrideFlow) }
    }

    /**
     * SharedPreferences holds listeners weakly, so the listener fields above keep them registered
     * for this object's lifetime.
     */
    internal val configStore = appContext.getSharedPreferences(storeName, Context.MODE_PRIVATE)
    internal val overrideStore = appContext.getSharedPreferences(overrideName, Context.MODE_PRIVATE)

    private val _configFlow = MutableStateFlow<Map<String, JsonElement>>(emptyMap())
    private val _overrideFlow = MutableStateFlow<Map<String, JsonElement>>(emptyMap())

    /**
     * Placed after every property so the stores and flows exist before initialise uses them.
     */
    init {
        initialise()
    }

    /**
     * Merges into the store: keys absent from values are kept, and apply writes to disk
     * asynchronously.
     */
    private fun putValues(prefs: SharedPreferences, values: Map<String, JsonElement>) {
        val editor = prefs.edit()
        values.forEach { (k, v) ->
            editor.putString(k, cacheJson.encodeToString(v))
        }
        editor.apply()
    }

    internal fun removeOverride(key: String) {
        val editor = overrideStore.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Listeners are registered before the first load so no change made between registering and
     * loading is missed.
     */
    private fun initialise() {
        auditCaches()
        scope.launch {
            configStore.registerOnSharedPreferenceChangeListener(configStoreListener)
            overrideStore.registerOnSharedPreferenceChangeListener(overrideStoreListener)
            reloadConfigsInto(configStore, _configFlow)
            reloadConfigsInto(overrideStore, _overrideFlow)
        }
    }

    /**
     * Each stored value must be a String, which holds because putValues only writes strings.
     */
    private fun reloadConfigsInto(prefs: SharedPreferences, stateFlow: MutableStateFlow<Map<String, JsonElement>>) {
        stateFlow.value = prefs.all.mapValues {
            json.decodeFromString<JsonElement>(it.value as String)
        }
    }

    fun putValues(values: Map<String, JsonElement>) {
        putValues(configStore, values)
    }

    fun asFlow(): StateFlow<Map<String, JsonElement>> = _configFlow.asStateFlow()

    internal fun overrideValues(values: Map<String, JsonElement>) {
        putValues(overrideStore, values)
    }

    internal fun overridesAsFlow(): StateFlow<Map<String, JsonElement>> = _overrideFlow.asStateFlow()

    private companion object {
        val expiryDays = 31.days
    }

    // Records when these stores were last used and deletes stores unused for longer than expiryDays.
    private fun auditCaches() {
        scope.launch {
            val now = Clock.System.now()
            val metaStore = appContext.getSharedPreferences("dynConf-meta", Context.MODE_PRIVATE)
            val metaEdit = metaStore.edit()
            metaEdit.putLong(storeName, now.epochSeconds)
            metaEdit.putLong(overrideName, now.epochSeconds)
            metaEdit.apply()
            // The two stamps just written are already visible in memory, so these stores are never
            // cleared here; for example, a store stamped 40 days ago exceeds 31 days and is
            // selected.
            val storesToClear = metaStore.all.filter {
                now > Instant.fromEpochSeconds(it.value as Long).plus(expiryDays)
            }.keys

            if (storesToClear.isEmpty()) return@launch

            val editor = metaStore.edit()
            storesToClear.forEach {
                editor.remove(it)
            }
            editor.apply()
            storesToClear.forEach {
                // Meta keys are store names, so each key is also the preferences file to delete.
                appContext.deleteSharedPreferences(it)
            }
        }
    }
}
