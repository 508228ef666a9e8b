/*
 * Models a board location as either a user or a project, each exposing a name and an optional
 * avatar URL, and lets Gson store which variant it is. The attached adapter writes one object with
 * a type tag first and the variant's own fields nested under a data key. Reading expects exactly
 * that key order and picks the subclass from the tag. Nested fields go through the shared gson
 * instance, using the concrete class as the type.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.base.di.gson
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@com.google.gson.annotations.JsonAdapter(DbBoardLocationData.GsonTypeAdapter::class)
sealed class DbBoardLocationData {

    abstract val name: String
    abstract val avatarUrl: String?

    data class User(
        val accountId: String,
        override val name: String,
        override val avatarUrl: String?
    ) : DbBoardLocationData()

    data class Project(
        val projectId: Long,
        override val name: String,
        override val avatarUrl: String?
    ) : DbBoardLocationData()

    class GsonTypeAdapter : TypeAdapter<DbBoardLocationData>() {

        override fun write(
            output: com.google.gson.stream.JsonWriter,
            value: DbBoardLocationData
        ) {
            output.beginObject()

            when (value) {
                is User -> {
                    // For example, a User is written as
                    // {"locationType":"user","locationData":{...its accountId, name and
                    // avatarUrl...}}.
                    output.name(typeName).value(typeUser)
                    output.name(dataName)
                    gson.toJson(value, value.javaClass, output)
                }
                is Project -> {
                    output.name(typeName).value(typeProject)
                    output.name(dataName)
                    gson.toJson(value, value.javaClass, output)
                }
            }

            output.endObject()
        }

        override fun read(input: com.google.gson.stream.JsonReader): DbBoardLocationData {
            input.beginObject()

            // Only a tag in the first position is accepted. An object whose keys come in another
            // order fails here with IllegalArgumentException.
            require(input.nextName() == typeName)

            return try {
                when (val type = input.nextString()) {
                    typeUser -> readLocationData(input, User::class.java)
                    typeProject -> readLocationData(input, Project::class.java)
                    else -> {
                        throw IllegalArgumentException("unsupported location type: $type")
                    }
                }
            } finally {
                // Runs whether the dispatch returns or throws, so the outer object opened above is
                // always closed on this path.
                input.endObject()
            }
        }

        private fun <T : DbBoardLocationData> readLocationData(
            input: com.google.gson.stream.JsonReader,
            type: Class<T>
        ): DbBoardLocationData {
            // The data key must directly follow the tag. The nested object is then parsed by the
            // shared gson as the requested subclass.
            require(input.nextName() == dataName)
            return gson.fromJson(input, type)
        }

        // Both write and read use these keys and tags. Renaming any of them would stop stored data
        // from being read back.
        private companion object {
            @Deprecated("Needed for GSON serialization")
            const val typeName = "locationType"
            @Deprecated("Needed for GSON deserialization")
            const val dataName = "locationData"
            @Deprecated("Needed for GSON serialization")
            const val typeUser = "user"
            @Deprecated("Needed for GSON deserialization")
            const val typeProject = "project"
        }
    }
}
