/*
 * Converts EvaluationReason subtypes to and from Gson JSON objects. Each object carries a "type"
 * string, plus "ruleId" for rule matches and "error_kind" for errors. serialize and deserialize
 * must agree on these key names and type strings, which is why the keys live in one companion
 * object.
 */
package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.ErrorKind
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Deserialize json to a proper [EvaluationReason] and serialize [EvaluationReason] back to json
 */
internal class EvaluationReasonAdapter : JsonDeserializer<EvaluationReason>, JsonSerializer<EvaluationReason> {
    /**
     * Builds a flat object whose "type" names the subtype; only RuleMatch and Error add a second
     * property.
     */
    override fun serialize(reason: EvaluationReason, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val json = JsonObject()

        when (reason) {
            is EvaluationReason.Error -> {
                json.addProperty(TYPE, "ERROR")
                // The enum constant name is stored so deserialize can rebuild it with
                // ErrorKind.valueOf.
                json.addProperty(ERROR_KIND, reason.kind.name)
            }
            is EvaluationReason.Fallthrough -> {
                json.addProperty(TYPE, "FALLTHROUGH")
            }
            is EvaluationReason.Ineligible -> {
                // do nothing
            }
            is EvaluationReason.Off -> {
                json.addProperty(TYPE, "OFF")
            }
            is EvaluationReason.Override -> {
                json.addProperty(TYPE, "OVERRIDE")
            }
            is EvaluationReason.PrerequisiteFailed -> {
                json.addProperty(TYPE, "PREREQUISITE_FAILED")
            }
            is EvaluationReason.RuleMatch -> {
                json.addProperty(TYPE, "RULE_MATCH")
                // For example, RuleMatch("r1") becomes {"type":"RULE_MATCH","ruleId":"r1"}.
                json.addProperty(RULE_ID, reason.ruleId)
            }
            is EvaluationReason.TargetMatch -> {
                json.addProperty(TYPE, "TARGET_MATCH")
            }
        }

        return json
    }

    override fun deserialize(jsonElement: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): EvaluationReason {
        val obj = jsonElement.asJsonObject
        // Expects a JSON object with a string "type"; any type string not listed below becomes
        // Error(EVALUATION_REASON_NOT_FOUND) rather than throwing.
        return when (obj.get(TYPE).asString) {
            "OFF" -> EvaluationReason.Off
            "RULE_MATCH" -> {
                EvaluationReason.RuleMatch(obj.get(RULE_ID).asString)
            }
            "ERROR" -> {
                // ErrorKind.valueOf throws IllegalArgumentException if the stored name matches no
                // ErrorKind constant.
                EvaluationReason.Error(
                    ErrorKind.valueOf(
                        obj.get(
                            ERROR_KIND,
                        ).asString,
                    ),
                )
            }
            "FALLTHROUGH" -> EvaluationReason.Fallthrough
            "TARGET_MATCH" -> EvaluationReason.TargetMatch
            "PREREQUISITE_FAILED" -> EvaluationReason.PrerequisiteFailed
            "OVERRIDE" -> EvaluationReason.Override
            else -> EvaluationReason.Error(ErrorKind.EVALUATION_REASON_NOT_FOUND)
        }
    }
    /**
     * Keys shared by serialize and deserialize; renaming one makes previously stored JSON
     * unreadable.
     */
    private companion object {
        // keys for evaluation reason
        const val ERROR_KIND = "error_kind"
        const val RULE_ID = "ruleId"
        const val TYPE = "type"
    }
}
