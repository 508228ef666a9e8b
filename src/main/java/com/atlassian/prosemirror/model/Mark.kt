package com.atlassian.prosemirror.model

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * A piece of information attached to inline content (emphasis, a link ...). Marks are compared by
 * type and attributes; a set of marks is a list sorted by the mark types' rank.
 */
open class Mark(val type: MarkType, val attrs: Attrs) {
    val markId: MarkId = MarkId.next()

    /**
     * Adds this mark to [set], replacing marks it excludes, keeping the set ordered by rank. Returns
     * the set itself when the mark is already in it or is excluded by a mark in it.
     */
    fun addToSet(set: List<Mark>): List<Mark> {
        var copy: MutableList<Mark>? = null
        var placed = false
        for (i in set.indices) {
            val other = set[i]
            if (this.eq(other)) return set
            if (this.type.excludes(other.type)) {
                if (copy == null) copy = set.subList(0, i).toMutableList()
            } else if (other.type.excludes(this.type)) {
                return set
            } else {
                if (!placed && other.type.rank > this.type.rank) {
                    if (copy == null) copy = set.subList(0, i).toMutableList()
                    copy.add(this)
                    placed = true
                }
                copy?.add(other)
            }
        }
        if (copy == null) copy = set.toMutableList()
        if (!placed) copy.add(this)
        return copy
    }

    fun removeFromSet(set: List<Mark>): List<Mark> {
        for (i in set.indices) {
            if (this.eq(set[i])) return set.subList(0, i) + set.subList(i + 1, set.size)
        }
        return set
    }

    fun isInSet(set: List<Mark>): Boolean = set.any { this.eq(it) }

    fun eq(other: Mark): Boolean = this === other || (type == other.type && compareDeep(attrs, other.attrs))

    open fun toJson(builder: JsonObjectBuilder): JsonObjectBuilder {
        builder.put("type", type.name)
        if (attrs.isNotEmpty()) builder.put("attrs", attrsToJson(attrs))
        return builder
    }

    fun toJSON(): JsonObject = buildJsonObject { toJson(this) }

    override fun toString(): String = if (attrs.isEmpty()) type.name else "${type.name}$attrs"

    companion object {
        val none: List<Mark> = emptyList()

        fun sameSet(a: List<Mark>, b: List<Mark>): Boolean {
            if (a === b) return true
            if (a.size != b.size) return false
            for (i in a.indices) if (!a[i].eq(b[i])) return false
            return true
        }

        /**
         * Creates a properly sorted mark set from null, a single mark, or an unsorted list.
         */
        fun setFrom(marks: Any?): List<Mark> {
            if (marks == null || (marks is List<*> && marks.isEmpty())) return none
            if (marks is Mark) return listOf(marks)
            @Suppress("UNCHECKED_CAST")
            val copy = (marks as List<Mark>).toMutableList()
            copy.sortBy { it.type.rank }
            return copy
        }

        fun fromJSON(schema: Schema, json: JsonObject?): Mark {
            if (json == null) throw IllegalArgumentException("Invalid input for Mark.fromJSON")
            val name = json["type"]?.jsonPrimitive?.content
            val type = schema.marks[name] ?: throw IllegalArgumentException("There is no mark type $name in this schema")
            return type.create(attrsFromJson(json["attrs"]))
        }
    }
}
