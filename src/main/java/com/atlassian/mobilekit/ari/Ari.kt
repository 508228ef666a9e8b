package com.atlassian.mobilekit.ari

import android.os.Parcel
import android.os.Parcelable

public class Ari(
    private val prefix: AriPrefix = AriPrefix.CLOUD,
    public val resourceOwner: String,
    public val cloudId: String? = null,
    public val resourceType: String,
    public val resourceId: String
) : Parcelable {

    public override fun toString(): String = buildString {
        append("ari:")
        append(prefix.prefix)
        append(":")
        append(resourceOwner)
        append(":")
        append(cloudId.orEmpty())
        append(":")
        append(resourceType)
        append("/")
        append(resourceId)
    }

    init {
        if (resourceOwner.isBlank() or resourceType.isBlank() or resourceId.isBlank()) {
            throw IllegalArgumentException("Unexpected blank field in ARI: $this")
        }
    }

    public override fun describeContents(): Int = 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ari) return false

        if (prefix != other.prefix) return false
        if (resourceOwner != other.resourceOwner) return false
        if (cloudId != other.cloudId) return false
        if (resourceType != other.resourceType) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = prefix.hashCode()
        result = 31 * result + resourceOwner.hashCode()
        result = 31 * result + (cloudId?.hashCode() ?: 0)
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + resourceId.hashCode()
        return result
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(prefix.name)
            writeString(resourceOwner)
            writeString(cloudId)
            writeString(resourceType)
            writeString(resourceId)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Ari> = Creator()

        /** Parse the string into ARI. */
        public fun parse(ariString: String): Ari {
            if (!ariString.startsWith("ari:")) {
                throw IllegalArgumentException("Incorrect scheme - ARI should begin with 'ari:': $ariString")
            }

            // Split into colon and slash separated parts
            // We limit the number of splits to 2 so that the rest of string is a single element of list.
            val slashTokens = ariString.split('/', limit = 2)
            if (slashTokens.size < 2) {
                throw IllegalArgumentException("Incorrect number of slash-separated tokens in ARI: $ariString")
            }

            val colonTokens = slashTokens[0].split(':')
            if (colonTokens.size != 5) {
                throw IllegalArgumentException("Incorrect number of colon-separated tokens in ARI: $ariString")
            }

            val prefix: AriPrefix? = AriPrefix.entries.firstOrNull { it.prefix == colonTokens[1] }
            if (prefix == null) {
                val expectedValues = AriPrefix.entries.map { it.prefix }
                throw IllegalArgumentException(
                    "Invalid prefix in ARI: '$ariString'. It should be one of the following values: $expectedValues"
                )
            }

            return Ari(
                prefix = prefix,
                resourceOwner = colonTokens[2],
                cloudId = colonTokens[3].ifEmpty { null },
                resourceType = colonTokens[4],
                resourceId = slashTokens[1]
            )
        }

        /** Try to parse the string into ARI. */
        public fun tryParse(ariString: String): Ari? = kotlin.runCatching {
            parse(ariString)
        }.getOrNull()
    }

    public class Creator : Parcelable.Creator<Ari> {
        override fun createFromParcel(parcel: Parcel): Ari {
            return Ari(
                prefix = parcel.readString().let { AriPrefix.valueOf(it!!) },
                resourceOwner = parcel.readString()!!,
                cloudId = parcel.readString(),
                resourceType = parcel.readString()!!,
                resourceId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Ari?> = arrayOfNulls(size)
    }
}
