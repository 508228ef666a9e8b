/*
 * Stamps every outgoing request with the app's locale as an Accept-Language tag, plus a header
 * telling the server to use it.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import com.atlassian.jira.feature.settings.AppLocaleUseCase
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageInterceptor @Inject constructor(private val localeUseCase: AppLocaleUseCase) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept-Language value already set, so the app locale always wins.
        val request = chain.request().newBuilder()
            .header(
                "Accept-Language",
                localeUseCase.get().toLanguageTag()
            )
            .header("x-force-accept-language", "true")
            .build()
        return chain.proceed(request)
    }
}
