/*
 * Builds the Gson instance for notification responses, wiring in the custom date, metadata and
 * avatar-list deserializers so that Retrofit's converter uses them.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

class GsonFactory {

    companion object {
        fun create(): Gson {
            // Metadata uses hierarchy registration, so subclasses are covered too. The avatar
            // adapter matches only the exact List<NotificationAvatar> type, which is why
            // genericType supplies it.
            return GsonBuilder()
                .registerTypeAdapter(Date::class.java, NotificationDateTypeAdapter())
                .registerTypeHierarchyAdapter(
                    RetrofitResponses.Metadata::class.java,
                    MetadataDeserializer()
                )
                .registerTypeAdapter(
                    genericType<List<RetrofitResponses.NotificationAvatar>>(),
                    NotificationAvatarDeserializer()
                )
                .create()
        }

        // Keeps the generic arguments that a plain class literal would erase
        private inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type
    }
}
