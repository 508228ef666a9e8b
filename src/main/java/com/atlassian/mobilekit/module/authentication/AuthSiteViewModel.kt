package com.atlassian.mobilekit.module.authentication

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * One site in the site switcher, for one signed-in account: the account's workspaces on that site
 * ([authSite]), whether another account reaches the same site ([isSharedSite]) and the count shown
 * on its badge ([badgeData], none when 0).
 */
@Parcelize
data class AuthSiteViewModel(
    val accountRemoteId: String,
    val authSite: List<AuthWorkspace>,
    val accountEmail: String,
    val accountLocalId: String,
    val isSharedSite: Boolean,
    var badgeData: Int,
    val avatarUrl: String?,
) : Parcelable {

    /** What accessibility services read out for the badge count, set with it. */
    @IgnoredOnParcel
    var badgeContentDescription: String? = null

    /** The name of the first workspace, which the switcher sorts by. */
    val firstSiteName: String
        get() = authSite.firstOrNull()?.displayName.orEmpty()

    /** The account's email tells the rows of a site reached by more than one account apart. */
    val showEmail: Boolean get() = isSharedSite

    companion object {
        /** A row with no site, for the placeholder shown when there are no sites. */
        val emptyAuthSiteViewModel = AuthSiteViewModel("", emptyList(), "", "", false, 0, null)
    }
}

/** The avatar of the site of [siteData]: the first of its workspaces that has one. */
fun getSiteAvatarUrl(siteData: AuthSiteViewModel): String? =
    siteData.authSite.firstNotNullOfOrNull { it.workspaceAvatarUrl }
