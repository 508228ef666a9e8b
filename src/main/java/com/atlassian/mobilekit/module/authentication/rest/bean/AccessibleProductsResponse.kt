package com.atlassian.mobilekit.module.authentication.rest.bean

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.OrgId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.model.RegisteredWorkspaceARI
import com.atlassian.mobilekit.module.authentication.redux.model.UnregisteredWorkspaceARI
import kotlinx.serialization.Serializable

/** The products the user can use, each with its workspaces. */
@Serializable
data class AccessibleProductsResponse(
    val products: List<Product> = emptyList(),
) {
    /**
     * productDisplayName defaults to an empty string and is passed through unchanged, so an absent
     * name reaches the domain model as empty, not null.
     */
    @Serializable
    data class Product(
        val productId: String,
        val productDisplayName: String = "",
        val workspaces: List<Workspace> = emptyList(),
    )

    /**
     * orgId and workspaceAri default to empty strings, so OrgId and UnregisteredWorkspaceARI may
     * wrap an empty value. registeredWorkspaceAri is wrapped only when present and otherwise stays
     * null. The permission id list may hold null entries and is passed on unfiltered.
     */
    @Serializable
    data class Workspace(
        val orgId: String = "",
        val cloudId: String,
        val cloudUrl: String? = null,
        val workspaceAri: String = "",
        val registeredWorkspaceAri: String? = null,
        val workspaceUrl: String,
        val workspacePermissionIds: List<String?>? = null,
        val workspaceDisplayName: String? = null,
        val workspaceAvatarUrl: String? = null,
    )

    /** The products as the app keeps them; every listed workspace is available. */
    fun toDomainModel(): List<AuthProductV2> = products.map { product ->
        AuthProductV2(
            productId = ProductId(product.productId),
            productDisplayName = product.productDisplayName,
            workspaces = product.workspaces.map { workspace ->
                AuthWorkspace(
                    orgId = OrgId(workspace.orgId),
                    productId = ProductId(product.productId),
                    cloudId = CloudId(workspace.cloudId),
                    cloudUrl = workspace.cloudUrl,
                    unregisteredWorkspaceAri = UnregisteredWorkspaceARI(workspace.workspaceAri),
                    registeredWorkspaceAri = workspace.registeredWorkspaceAri?.let { RegisteredWorkspaceARI(it) },
                    workspaceUrl = workspace.workspaceUrl,
                    workspacePermissionIds = workspace.workspacePermissionIds,
                    workspaceDisplayName = workspace.workspaceDisplayName,
                    workspaceAvatarUrl = workspace.workspaceAvatarUrl,
                    status = AuthWorkspace.SiteStatus.AVAILABLE,
                    progressUri = null,
                    notificationId = AuthSite.NONE,
                    stepUpInfo = null,
                )
            },
        )
    }
}
