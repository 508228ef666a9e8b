/*
 * Declares the calls that create a new cloud site: checking that a cloud name is free, starting
 * creation for a SiteUserProfile and a product list, and reading progress from a status URL. Each
 * call takes a UseCaseContext with no default and returns a single RxJava 1 value.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import rx.Single

interface SignUpUseCases {
    fun checkCloudNameAvailability( name: String, baseUrl: String, useCaseContext: UseCaseContext ): Single<CNASResponse>

    fun startSiteCreation( authToken: AuthToken, siteUserProfile: SiteUserProfile, products: List<String>, baseUrl: String, provisioningSource: String, useCaseContext: UseCaseContext ): Single<COFSSiteCreationResponse>

    /**
     * Takes trackStatusUrl in place of a baseUrl, unlike the other two calls.
     */
    fun getSiteStatus( authToken: AuthToken, trackStatusUrl: String, useCaseContext: UseCaseContext ): Single<COFSSiteCreationTrackingResponse>

}
