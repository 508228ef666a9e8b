package com.atlassian.mobilekit.ari

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

public class AriGsonAdapter : TypeAdapter<Ari>() {

    override fun write(out: JsonWriter, value: Ari) {
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): Ari {
        return Ari.parse(reader.nextString())
    }
}
