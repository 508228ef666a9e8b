/*
 * Holds one notification's fields and builds a readable description on demand by putting the
 * "name" attribute of each matching metadata entry in place of the placeholders in the template.
 * The description is computed on first read and cached in a private field. The copy, equals,
 * hashCode and toString methods are written by hand over the twelve constructor properties, as a
 * data class would generate them. None of them reads or carries the cached description, so a copy
 * works out its description again on its first read.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class CloudNotification(
    val id: String,
    val title: String,
    val template: String,
    val objectAri: Ari,
    val objectId: String,
    val eventType: String,
    val timestamp: Date,
    val isRead: Boolean,
    val direct: Boolean,
    val grouping: Grouping?,
    val metadata: Metadata,
    val avatars: ArrayList<NotificationAvatar>
) : BaseCreatable() {
    val description: String
        get() {
            // The check and the assignment are not synchronized, so two threads may each compute
            // the description; both get the same text from the same template and metadata.
            if (_description == null) {
                _description = replacePlaceholder(template, metadata)
            }
            return _description ?: throw AssertionError("Set to null by another thread")
        }

    private var _description: String? = null

    // Replaces each template key with the "name" attribute of its metadata entry, when present.
    private fun replacePlaceholder(template: String, metadata: Metadata): String {
        var description = template
        // In each match, group 1 is the metadata key and group 0 is the whole placeholder text
        // that gets replaced.
        val matches = templateKeyRegex.findAll(template)
        for (match in matches) {
            val key = match.groupValues[1]
            // A key with no metadata entry is skipped, so its placeholder stays in the output
            // unchanged.
            val jsonMetadataAttributes = metadata.data[key] ?: continue

            val replacementText = findReplacement(jsonMetadataAttributes) ?: continue

            // The replace call swaps every occurrence of the placeholder. If a key whose entry has
            // name "Page A" appears twice, the first match swaps both, and the second match finds
            // nothing left to replace.
            description = description.replace(match.groupValues[0], replacementText)
        }
        return description
    }

    /**
     * The getString call throws JSONException when "name" is absent; returning null makes the
     * caller keep the placeholder.
     */
    private fun findReplacement(jsonMetadataAttributes: JSONObject): String? {
        return try {
            jsonMetadataAttributes.getString("name")
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Builds a new instance, so the copy starts with no cached description.
     */
    fun copy(
        id: String = this.id,
        title: String = this.title,
        template: String = this.template,
        objectAri: Ari = this.objectAri,
        objectId: String = this.objectId,
        eventType: String = this.eventType,
        timestamp: Date = this.timestamp,
        isRead: Boolean = this.isRead,
        direct: Boolean = this.direct,
        grouping: Grouping? = this.grouping,
        metadata: Metadata = this.metadata,
        avatars: ArrayList<NotificationAvatar> = this.avatars
    ) = CloudNotification(
        id, title, template, objectAri, objectId, eventType, timestamp, isRead, direct, grouping, metadata, avatars
    )

    /**
     * Two notifications that differ only in whether their description has been computed still
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudNotification) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (template != other.template) return false
        if (objectAri != other.objectAri) return false
        if (objectId != other.objectId) return false
        if (eventType != other.eventType) return false
        if (timestamp != other.timestamp) return false
        if (isRead != other.isRead) return false
        if (direct != other.direct) return false
        if (grouping != other.grouping) return false
        if (metadata != other.metadata) return false
        if (avatars != other.avatars) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + template.hashCode()
        result = 31 * result + objectAri.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + direct.hashCode()
        // A null grouping adds 0, which matches equals treating two null groupings as equal.
        result = 31 * result + (grouping?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        result = 31 * result + avatars.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloudNotification(id=$id, title=$title, template=$template, objectAri=$objectAri, objectId=$objectId, eventType=$eventType, timestamp=$timestamp, isRead=$isRead, direct=$direct, grouping=$grouping, metadata=$metadata, avatars=$avatars)"
    }
}
