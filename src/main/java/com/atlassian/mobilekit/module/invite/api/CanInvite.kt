package com.atlassian.mobilekit.module.invite.api

/**
 * Implementations may do network work, so execute suspends and must run in a coroutine.
 */
interface CanInvite {
    /**
     * Checks whether the current logged-in user can invite others to join [product] product.
     *
     * @param product one of atlassian products' key
     */
    suspend fun execute(product: String): Boolean
}
