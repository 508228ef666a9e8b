/*
 * Gson request naming a container and the object identifiers under it, serialized as containerAri
 * and aris; the secondary constructor wraps one object.
 */
package com.atlassian.mobilekit.module.reactions

import com.google.gson.annotations.SerializedName

class ReactionFetchRequest(@SerializedName("containerAri") private val containerAri: String, @SerializedName("aris") private val objectAriList: Array<String>) {
    constructor(containerAri: String, objectAri: String) : this(containerAri, arrayOf(objectAri))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReactionFetchRequest

        if (containerAri != other.containerAri) return false
        // Arrays compare by identity by default, so equality and the hash compare contents: the
        // same container and the same identifiers in the same order make equal requests.
        if (!objectAriList.contentEquals(other.objectAriList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = containerAri.hashCode()
        result = 31 * result + objectAriList.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ReactionFetchRequest(containerAri=$containerAri, objectAriList=${objectAriList.contentToString()})"
    }
}
