/*
 * Builds a Gson builder with a type adapter that writes any Uri, including subclasses of Uri, as
 * its string form and reads it back with Uri.parse.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import android.net.Uri

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DatakitGson {
    /**
     * Creates a Gson builder that can serialize and deserialize Uri values.
     * @return Gson builder
     */
    fun builder(): GsonBuilder {
        return GsonBuilder()
            .registerTypeHierarchyAdapter(Uri::class.java, UriAdapter())
    }

    class UriAdapter : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter, uri: Uri) {
            out.value(uri.toString())
        }

        /**
         * nextString accepts string or number tokens and throws on any other, such as a JSON null.
         */
        override fun read(json: JsonReader): Uri {
            return Uri.parse(json.nextString())
        }
    }
}
