package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a rejection by its "code": a size limit carries "size" and "limit"; any other code is kept
 * as it is.
 */
class FileRejectionErrorDeserializer : JsonDeserializer<UploadRejectionError> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UploadRejectionError {
        val error = json.asJsonObject
        val code = error.get("code")?.takeUnless { it.isJsonNull }?.asString ?: ""
        return if (code == UploadRejectionError.FILE_SIZE_LIMIT) {
            UploadRejectionError.FileSizeLimit(error.get("size").asLong, error.get("limit").asLong)
        } else {
            UploadRejectionError.Unknown(code)
        }
    }
}
