/*
 * Function object that passes a product list to AuthInternal.getAuthSitesList, together with the
 * value of each product id captured at construction, mapped anew on every call.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId

internal class GetSitesListLambda(
    private val authInternal: AuthInternal,
    private val productIds: List<ProductId>
) : Function1<List<AuthProductV2>, List<AuthProductV2>> {

    override operator fun invoke(authProducts: List<AuthProductV2>): List<AuthProductV2> {
        return authInternal.getAuthSitesList(authProducts, productIds.map { it.value })
    }
}
