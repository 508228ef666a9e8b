/*
 * Models a site reachable by an account, with its cloud id, optional icon and name, a creation or
 * joining status, an optional progress URI and a notification id, and passes it between Android
 * components as a Parcelable. Every construction path, including rebuilding from a parcel, runs
 * through the primary constructor. So the progress URI check and the clearing of that URI for
 * available sites always apply. Equality and hashing cover all seven stored values.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

@Deprecated("Please use UserAccount instead.")
public class AuthSite constructor(
    val url: String,
    val cloudId: String,
    val iconUrl: String?, //optional avatar
    val siteName: String?, //user provided site name, this can be null. Use displayName to get site name.
    val status: SiteStatus = SiteStatus.AVAILABLE,
    progressUri: String? = null,
    val notificationId: Int = NONE,
) : Parcelable, ViewModel {

    /**
     * PENDING_CREATION and ERROR_DURING_CREATION require a progress URI at construction. AVAILABLE
     * drops any progress URI it is given.
     */
    @Suppress("DuplicatedCode")
    public enum class SiteStatus {
        AVAILABLE,
        PENDING_CREATION,
        ERROR_DURING_CREATION,
        JOINING_SITE,
        ERROR_JOINING_SITE,
    }

    // Secondary constructors for callers that leave out the trailing arguments; the rest take their default values
    @Suppress("MagicNumber")
    public constructor(
        url: String,
        cloudId: String,
        iconUrl: String?,
        siteName: String?,
        status: SiteStatus,
    ) : this(url, cloudId, iconUrl, siteName, status, null, NONE)

    public constructor(
        url: String,
        cloudId: String,
        iconUrl: String?,
        siteName: String?,
    ) : this(url, cloudId, iconUrl, siteName, SiteStatus.AVAILABLE, null, NONE)

    public constructor(
        url: String,
        cloudId: String,
        iconUrl: String?,
        siteName: String?,
        status: SiteStatus,
        progressUri: String?,
    ) : this(url, cloudId, iconUrl, siteName, status, progressUri, NONE)

    /**
     * Throws IllegalStateException when a site that is being created, or whose creation failed,
     * has no progress URI. The joining states accept null.
     */
    init {
        if (status == SiteStatus.PENDING_CREATION || status == SiteStatus.ERROR_DURING_CREATION) {
            checkNotNull(progressUri) { "Progress Uri not available" }
        }
    }

    /**
     * For AVAILABLE the stored value is null even if one was passed, so equality, hashing and
     * parcels treat such sites as having no progress URI.
     */
    val progressUri = if (status == SiteStatus.AVAILABLE) null else progressUri

    @Suppress("MemberNameEqualsClassName")
    public fun getDisplayName(): String {
        return siteName.takeUnless { it.isNullOrEmpty() }
            ?: Uri.parse(url).authority!!.split(Regex("\\."))
                .first()
                .let { it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1) }
    }

    /**
     * Compares only the host parts, so scheme, port and path do not matter. Throws
     * MalformedURLException when url cannot be parsed.
     */
    @Throws(MalformedURLException::class)
    public fun isSiteUrlHostSameAs(siteToBeMatched: URL): Boolean = URL(url).host == siteToBeMatched.host


    // &&&&&&&&&& BEGIN Standard Parcelable stuff. &&&&&&&&&&&&&
    override fun describeContents(): Int = 0

    /**
     * Named arguments are evaluated in the order written here, not in parameter order. This order
     * matches writeToParcel, so the two lists must change together. A null url or cloudId fails
     * the !!.
     */
    @Suppress("DEPRECATION")
    private constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        iconUrl = parcel.readString(),
        siteName = parcel.readString(),
        cloudId = parcel.readString()!!,
        status = parcel.readSerializable() as SiteStatus,
        progressUri = parcel.readString(),
        notificationId = parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(url)
            writeString(iconUrl)
            writeString(siteName)
            writeString(cloudId)
            writeSerializable(status)
            writeString(progressUri)
            writeInt(notificationId)
        }
    }

    override fun toString(): String =
        "AuthSite(url='$url', iconUrl=$iconUrl, siteName=$siteName, cloudId=$cloudId, status=$status, " +
            "progressUri=$progressUri, notificationId=$notificationId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthSite

        if (url != other.url) return false
        if (iconUrl != other.iconUrl) return false
        if (siteName != other.siteName) return false
        if (cloudId != other.cloudId) return false
        if (status != other.status) return false
        if (progressUri != other.progressUri) return false
        if (notificationId != other.notificationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (siteName?.hashCode() ?: 0)
        result = 31 * result + cloudId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (progressUri?.hashCode() ?: 0)
        result = 31 * result + notificationId
        return result
    }

    public companion object {
        @Suppress("unused") @JvmField
        public val CREATOR: Parcelable.Creator<AuthSite> = object : Parcelable.Creator<AuthSite> {
            override fun createFromParcel(source: Parcel): AuthSite = AuthSite(source)

            override fun newArray(size: Int): Array<AuthSite?> = arrayOfNulls(size)
        }

        public const val NONE: Int = 0
    }

    // &&&&&&&&&&&&&&&&& END Standard Parcelable stuff. &&&&&&&&&&&&&&
}
