/*
 * Dagger module for push registration. It binds each use-case interface to its Default
 * implementation, TokenProvider to FcmTokenProvider, and the REST client factory interface to
 * RestPushNotificationClientFactory. It also provides FirebaseInstanceId from the library's
 * singleton accessor. Consumers inject only the interfaces, so swapping an implementation means
 * changing one @Binds line. No scope annotation is declared here, so any scoping comes from the
 * bound classes themselves.
 */
package com.atlassian.android.jira.core.peripheral.push.registration

import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClientFactory
import com.atlassian.android.jira.core.peripheral.push.registration.token.FcmTokenProvider
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.GetAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.MarkRegistrationActive
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenChanged
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.UnregisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultCleanupRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultGetAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultMarkRegistrationActive
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultPushRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAllAccounts
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultTokenChanged
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultUnregisterAccount
import com.google.firebase.iid.FirebaseInstanceId
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class PushRegistrationModule {

    @Module
    companion object {
        @Provides
        fun provideFirebaseInstanceId(): FirebaseInstanceId {
            // This binding is unscoped, so each injection calls getInstance(), which returns the
            // instance for the default FirebaseApp.
            return FirebaseInstanceId.getInstance()
        }
    }

    @Binds
    abstract fun bindRestPushNotificationClientFactory(clientFactory: RestPushNotificationClientFactory): RestPushNotificationClient.Factory

    /**
     * Code that depends on PushRegistrations receives DefaultPushRegistrations.
     */
    @Binds
    abstract fun bindPushRegistratsion(pushRegistrations: DefaultPushRegistrations): PushRegistrations

    @Binds
    abstract fun bindRegisterAccount(registerAccount: DefaultRegisterAccount): RegisterAccount

    @Binds
    abstract fun bindTokenChanged(tokenChanged: DefaultTokenChanged): TokenChanged

    @Binds
    abstract fun bindUnregisterAccount(unregisterAccount: DefaultUnregisterAccount): UnregisterAccount

    @Binds
    abstract fun bindCleanupRegistrations(cleanupRegistrations: DefaultCleanupRegistrations): CleanupRegistrations

    @Binds
    abstract fun bindRegisterAllAccounts(registerAllAccounts: DefaultRegisterAllAccounts): RegisterAllAccounts

    @Binds
    abstract fun bindMarkRegistrationActive(markRegistrationActive: DefaultMarkRegistrationActive): MarkRegistrationActive

    /**
     * Anything that asks for a TokenProvider gets FcmTokenProvider.
     */
    @Binds
    abstract fun bindTokenProvier(tokenProvider: FcmTokenProvider): TokenProvider

    @Binds
    abstract fun bindGetAccount(getAccount: DefaultGetAccount): GetAccount
}
