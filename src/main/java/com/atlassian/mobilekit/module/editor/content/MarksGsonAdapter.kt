/*
 * Converts mark types to and from their ADF names when Gson reads or writes JSON.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class MarksGsonAdapter : TypeAdapter<MarkType>() {
    override fun write(out: JsonWriter, value: MarkType?) {
        if (value == null) out.nullValue() else out.value(value.label)
    }

    /**
     * A name no mark type has, such as "foo", reads as UNKNOWN, so writing it back gives
     * "unknown".
     */
    override fun read(reader: JsonReader): MarkType = MarkType.from(reader.nextString())
}
