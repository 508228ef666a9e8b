package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import kotlinx.parcelize.Parcelize

/**
 * Deletes the account stored under [localId]; [locale] is the language the can-close reasons come
 * back in.
 */
@Parcelize
data class DeleteAccountRepoRequest(
    override val requestId: String,
    val localId: String,
    val locale: String,
) : RepoRequest, Parcelable
