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
}
