/*
 * Carries the product name, an optional continue URL and a navigation icon choice for the invite
 * screen, and passes them through Android Parcels. writeToParcel writes the three values in a
 * fixed order, and the private parcel constructor, reached through CREATOR, reads them back in
 * that same order. The icon travels as its enum ordinal. equals and hashCode compare all three
 * values.
 */
package com.atlassian.mobilekit.module.invite.api

import android.os.Parcel
import android.os.Parcelable

class InviteUiConfiguration(
    val product: String,
    val continueUrl: String?,
    val navigationIcon: NavigationIcon
) : Parcelable {

    enum class NavigationIcon {
        None, Close, Up;

        internal fun writeToParcel(parcel: Parcel) {
            parcel.writeInt(this.ordinal)
        }

        companion object {
            /**
             * Maps a stored ordinal back to its constant. Reordering the constants changes what
             * existing parcels decode to, and an out-of-range int throws an index exception.
             */
            fun from(parcel: Parcel) = values()[parcel.readInt()]
        }
    }

    /**
     * Reads must follow the write order exactly. A null product aborts with
     * IllegalArgumentException, while a null continue URL is kept as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("product no specified"),
        parcel.readString(),
        NavigationIcon.from(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product)
        dest.writeString(continueUrl)
        navigationIcon.writeToParcel(dest)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteUiConfiguration) return false

        if (product != other.product) return false
        if (continueUrl != other.continueUrl) return false
        if (navigationIcon != other.navigationIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + (continueUrl?.hashCode() ?: 0)
        result = 31 * result + navigationIcon.hashCode()
        return result
    }

    override fun toString(): String {
        return "InviteUiConfiguration(product=$product, continueUrl=$continueUrl, navigationIcon=$navigationIcon)"
    }

    companion object CREATOR : Parcelable.Creator<InviteUiConfiguration> {
        override fun createFromParcel(parcel: Parcel): InviteUiConfiguration = InviteUiConfiguration(parcel)
        override fun newArray(size: Int): Array<InviteUiConfiguration?> = arrayOfNulls(size)
    }
}
