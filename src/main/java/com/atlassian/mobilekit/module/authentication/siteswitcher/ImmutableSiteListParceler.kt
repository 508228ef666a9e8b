/*
 * Parcelize parceler for an immutable list of Site. It writes the count and then each site as a
 * parcelable, and reads that same layout back into an immutable list.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Build
import android.os.Parcel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parceler

private object ImmutableSiteListParceler : Parceler<ImmutableList<Site>> {
    override fun create(parcel: Parcel): ImmutableList<Site> =
        buildList {
            val size = parcel.readInt()
            repeat(size) {
                // Android 13 and later use the class-checked overload, and older versions need the
                // deprecated one.
                val site: Site? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        parcel.readParcelable(Site::class.java.classLoader, Site::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        parcel.readParcelable(Site::class.java.classLoader)
                    }
                // Entries that could not be read are skipped
                if (site != null) {
                    add(site)
                }
            }
        }.toImmutableList()

    override fun ImmutableList<Site>.write(parcel: Parcel, flags: Int) {
        // The count must come first because create reads it to know how many entries follow. For
        // example, three sites are written as 3 followed by three parcelables.
        parcel.writeInt(size)
        forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
