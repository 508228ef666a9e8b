package com.atlassian.mobilekit.idcore.repository

/**
 * A request to [AbstractLiveDataRepository]; its id keys the data made for it.
 */
interface RepoRequest {
    val requestId: String
}
