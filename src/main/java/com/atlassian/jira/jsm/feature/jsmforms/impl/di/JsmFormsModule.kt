/*
 * Dagger module that wires the forms feature. It binds each forms use case and the two
 * presentation types to their implementations, and it provides the forms API client. The named
 * base URL provided here feeds both the Retrofit client and GetJsmFormDownloadUrlUseCaseImpl,
 * which injects it under the same name, so API calls and download links share one base.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.di

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.jira.jsm.feature.jsmforms.domain.DeleteJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.DownloadFormForPreviewUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetIssueJsmFormsUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetJsmFormDownloadUrlUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeExternalJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeInternalJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.OpenCustomerEditsJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.DeleteJsmFormUseCaseImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.DownloadFormForPreviewUseCaseImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.GetIssueJsmFormsUseCaseImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.GetJsmFormDownloadUrlUseCaseImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.JSM_FORMS_BASE_URL
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.MakeExternalJsmFormUseCaseImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.MakeInternalJsmFormUseCaseImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.domain.OpenCustomerEditsJsmFormUseCaseImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.presentation.JsmFormViewIssueFragmentDelegateImpl
import com.atlassian.jira.jsm.feature.jsmforms.impl.presentation.JsmFormsCollapsibleFieldImpl
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormsCollapsibleField
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormViewIssueFragmentDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.HttpUrl
import retrofit2.Retrofit

/**
 * The forms of service requests, read and changed through the forms REST API.
 */
@Module
abstract class JsmFormsModule {

    @Binds
    abstract fun bindGetIssueJsmFormsUseCase(impl: GetIssueJsmFormsUseCaseImpl): GetIssueJsmFormsUseCase

    @Binds
    abstract fun bindDeleteJsmFormUseCase(impl: DeleteJsmFormUseCaseImpl): DeleteJsmFormUseCase

    @Binds
    abstract fun bindMakeExternalJsmFormUseCase(impl: MakeExternalJsmFormUseCaseImpl): MakeExternalJsmFormUseCase

    @Binds
    abstract fun bindMakeInternalJsmFormUseCase(impl: MakeInternalJsmFormUseCaseImpl): MakeInternalJsmFormUseCase

    @Binds
    abstract fun bindOpenCustomerEditsJsmFormUseCase(
        impl: OpenCustomerEditsJsmFormUseCaseImpl
    ): OpenCustomerEditsJsmFormUseCase

    @Binds
    abstract fun bindGetJsmFormDownloadUrlUseCase(impl: GetJsmFormDownloadUrlUseCaseImpl): GetJsmFormDownloadUrlUseCase

    @Binds
    abstract fun bindDownloadFormForPreviewUseCase(impl: DownloadFormForPreviewUseCaseImpl): DownloadFormForPreviewUseCase

    @Binds
    abstract fun bindJsmFormViewIssueFragmentDelegate(
        impl: JsmFormViewIssueFragmentDelegateImpl
    ): JsmFormViewIssueFragmentDelegate

    @Binds
    abstract fun bindJsmFormsCollapsibleField(impl: JsmFormsCollapsibleFieldImpl): JsmFormsCollapsibleField

    /**
     * Provider methods sit in the companion so that Dagger can call them without a module
     * instance.
     */
    companion object {

        /**
         * Appends the forms path, with the site's cloud id, to the site's private API URL. The
         * trailing slash leaves an empty last segment, so the result ends in '/', which Retrofit
         * requires of a base URL. Without it, the relative paths in JsmFormsApi would replace the
         * cloud id segment instead of following it.
         */
        @Provides
        @Named(JSM_FORMS_BASE_URL)
        fun provideJsmFormsBaseUrl(siteProvider: SiteProvider): HttpUrl =
            siteProvider.site.apiPrivateUrl.newBuilder()
                .addPathSegments("jira/forms/cloud/${siteProvider.site.cloudId}/")
                .build()

        /**
         * newBuilder copies the shared Retrofit's client and converters and swaps only the base
         * URL, leaving the injected instance unchanged. The method has no scope annotation, so
         * each injection builds a new Retrofit and a new API proxy.
         */
        @Provides
        fun provideJsmFormsApi(@Named(JSM_FORMS_BASE_URL) baseUrl: HttpUrl, retrofit: Retrofit): JsmFormsApi =
            retrofit.newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(JsmFormsApi::class.java)
    }
}
