/*
 * Suspends to report whether the local account has a site pending creation.
 */
package com.atlassian.mobilekit.module.authentication.createsite

interface IsSitePendingCreate {
    suspend operator fun invoke(localAccountId: String): Boolean
}
