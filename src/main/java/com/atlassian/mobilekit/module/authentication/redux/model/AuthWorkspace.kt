package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.net.MalformedURLException
import java.net.URL

/**
 * A workspace (site) of a product that the account can use.
 */
@Parcelize
public data class AuthWorkspace(
    val orgId: OrgId,
    val productId: ProductId,
    val cloudId: CloudId,
    val cloudUrl: String?,
    val unregisteredWorkspaceAri: UnregisteredWorkspaceARI,
    val registeredWorkspaceAri: RegisteredWorkspaceARI?,
    val workspaceUrl: String,
    val workspacePermissionIds: List<String?>?,
    val workspaceDisplayName: String?,
    val workspaceAvatarUrl: String?,
    val status: SiteStatus?,
    val progressUri: String?,
    val notificationId: Int,
    val stepUpInfo: StepUpInfo?,
) : Parcelable {

    /**
     * A workspace that the app knows of before the workspace service lists it (one being joined
     * or created): its URL is the one expected once it is ready.
     */
    public constructor(
        orgId: OrgId,
        authProductId: ProductId,
        cloudId: CloudId,
        expectedSiteCreatedUrl: String,
        siteName: String?,
        avatarUrl: String?,
        status: SiteStatus?,
    ) : this(
        orgId = orgId,
        productId = authProductId,
        cloudId = cloudId,
        cloudUrl = expectedSiteCreatedUrl,
        unregisteredWorkspaceAri = UnregisteredWorkspaceARI(""),
        registeredWorkspaceAri = null,
        workspaceUrl = expectedSiteCreatedUrl,
        workspacePermissionIds = null,
        workspaceDisplayName = siteName,
        workspaceAvatarUrl = avatarUrl,
        status = status,
        progressUri = null,
        notificationId = AuthSite.NONE,
        stepUpInfo = null,
    )

    public enum class SiteStatus {
        AVAILABLE,
        PENDING_CREATION,
        ERROR_DURING_CREATION,
        JOINING_SITE,
        ERROR_JOINING_SITE,
    }

    /** The name shown for the workspace: its display name, else the host of its URL. */
    @IgnoredOnParcel
    val displayName: String
        get() = workspaceDisplayName?.takeIf { it.isNotBlank() }
            ?: runCatching { URL(workspaceUrl).host }.getOrNull()
            ?: workspaceUrl

    /** A workspace that carries step-up information asks for a step-up before it is used. */
    @IgnoredOnParcel
    val stepUpRequired: Boolean get() = stepUpInfo != null

    /**
     * Only hosts are compared; scheme, port and path are ignored. Throws if workspaceUrl is not a
     * valid URL.
     */
    @Throws(MalformedURLException::class)
    public fun isSiteUrlHostSameAs(siteToBeMatched: URL): Boolean = URL(workspaceUrl).host == siteToBeMatched.host

    /** The site of the former state for this workspace, for the callers that still hold sites. */
    public fun toAuthSite(): AuthSite = AuthSite(
        workspaceUrl, cloudId.value, workspaceAvatarUrl, workspaceDisplayName,
        AuthSite.SiteStatus.valueOf((status ?: SiteStatus.AVAILABLE).name), progressUri, notificationId,
    )

    public companion object {
        /** Moves a site of the former state into the product it belongs to. */
        @JvmStatic
        public fun fromAuthSite(site: AuthSite, productId: ProductId): AuthWorkspace = AuthWorkspace(
            orgId = OrgId(""),
            productId = productId,
            cloudId = CloudId(site.cloudId),
            cloudUrl = site.url,
            unregisteredWorkspaceAri = UnregisteredWorkspaceARI(""),
            registeredWorkspaceAri = null,
            workspaceUrl = site.url,
            workspacePermissionIds = null,
            workspaceDisplayName = site.siteName,
            workspaceAvatarUrl = site.iconUrl,
            status = SiteStatus.valueOf(site.status.name),
            progressUri = site.progressUri,
            notificationId = site.notificationId,
            stepUpInfo = null,
        )
    }
}
