package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product the account can use, with the workspaces it holds.
 */
@Parcelize
public data class AuthProductV2(
    val productId: ProductId,
    val productDisplayName: String,
    val workspaces: List<AuthWorkspace>,
    val payload: String? = null,
) : Parcelable
