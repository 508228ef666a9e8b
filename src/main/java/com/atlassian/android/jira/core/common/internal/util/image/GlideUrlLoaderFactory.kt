/*
 * Builds the OkHttp loader factory that GlideAppModule prepends for GlideUrl to InputStream loads.
 * It starts from the application's shared client and adds the two Glide interceptors.
 */
package com.atlassian.android.jira.core.common.internal.util.image

import android.app.Application
import com.atlassian.android.jira.core.app.Network
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import javax.inject.Inject

class GlideUrlLoaderFactory @Inject constructor(
    accountRepository: AccountRepository,
    application: Application,
    authApi: AuthApi,
    siteProvider: GlobalSiteProvider,
    errorEventLogger: ErrorEventLogger
) : OkHttpUrlLoader.Factory(
    Network.getOkHttpClient(application)
        .newBuilder()
        .addInterceptor(GlideUrlInterceptor(accountRepository, siteProvider, errorEventLogger))
        .addInterceptor(GlideCookiesSetupRequestInterceptor(accountRepository, authApi))
        .build()
)
