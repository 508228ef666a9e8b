/*
 * Wraps a SharedPreferenceStore named from a fixed prefix plus the account id, with a Gson mapper
 * that writes DateTime values as epoch millis. Typed Key constants in the companion name the
 * stored entries, and filterLastVisitedTime builds one key per filter id. Writing null deletes the
 * entry, and removeAll asks the store to clear itself.
 */
package com.atlassian.jira.infrastructure.data.cache

import android.content.Context

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime

/**
 * Preferences of one signed-in account, kept apart from every other account's.
 */
class AuthenticatedSharedPrefs(context: Context, accountId: String) {

    /** A Joda [DateTime] (the cached global permissions' fetch time) is kept as its millis, so it reads back. */
    private val store = SharedPreferenceStore(context, storeName = "$PREFS_NAME_PREFIX$accountId", mapper = PreferenceStoreMapperIml(
        GsonBuilder().registerTypeAdapter(DateTime::class.java, object : TypeAdapter<DateTime>() {
            override fun write(out: JsonWriter, value: DateTime) { out.value(value.millis) }
            // DateTime(long) rebuilds the instant in the default time zone; nullSafe lets JSON
            // nulls pass through on both write and read.
            override fun read(reader: JsonReader): DateTime = DateTime(reader.nextLong())
        }.nullSafe()).create()
    ))

    fun <T> get(key: Key<T>): T? = store.get(key)

    /**
     * Stores the value under the key; a null value removes the key.
     */
    fun <T> put(key: Key<T>, value: T?) {
        if (value == null) {
            store.remove(key)
        } else {
            store.put(key, value)
        }
    }

    fun removeAll() {
        store.removeAll()
    }

    companion object {
        /**
         * Gives each account its own store name, so account id abc is stored in
         * authenticated_prefs_abc.
         */
        private const val PREFS_NAME_PREFIX = "authenticated_prefs_"

        val currentSelectedFilterId: Key<String> = Key("current_selected_filter_id", String::class.java)

        /**
         * javaObjectType gives the boxed java.lang.Boolean class instead of the primitive boolean
         * class, matching the Key<Boolean> type.
         */
        val createProjectOnboardingSeenKey: Key<Boolean> =
            Key("create_project_onboarding_seen", Boolean::class.javaObjectType)

        val notificationVibrationKey: Key<Boolean> = Key("notification_vibration", Boolean::class.javaObjectType)

        val notificationSoundKey: Key<String> = Key("notification_sound", String::class.java)

        val accountLocale: Key<String> = Key("account_locale", String::class.java)

        /**
         * Makes one key per filter, so filter id 10 gives filter_last_visited_time_10, holding a
         * boxed Long.
         */
        fun filterLastVisitedTime(filterId: String): Key<Long> =
            Key("filter_last_visited_time_$filterId", Long::class.javaObjectType)
    }
}
