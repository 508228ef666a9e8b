/*
 * Defines the singleton-scoped Dagger graph for step-up, built from EUSDaggerModule plus seven
 * host-supplied instances. The factory binds the Application, anonymous tracking, AuthApi, product
 * info, user context provider, logout delegate and experiments client as-is, so they can fill the
 * module's provider parameters. The two inject methods fill the injectable fields of an EUSModule
 * and of a StepUpLoginActivity from that graph. Call them only after create has produced the
 * component.
 */
package com.atlassian.mobilekit.eus.di

import android.app.Application
import com.atlassian.mobilekit.eus.EUSModule
import com.atlassian.mobilekit.eus.EUSProductInfo
import com.atlassian.mobilekit.eus.ui.StepUpLoginActivity
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.LogoutDelegate
import com.atlassian.mobilekit.module.user.UserContextProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [EUSDaggerModule::class],
)
@Singleton
public interface EUSComponent {

    public fun inject(module: EUSModule)

    public fun inject(activity: StepUpLoginActivity)

    @Component.Factory
    public interface Factory {
        public fun create(
            @BindsInstance application: Application,
            @BindsInstance atlassianAnonymousTracking: AtlassianAnonymousTracking,
            @BindsInstance authApi: AuthApi,
            @BindsInstance productInfo: EUSProductInfo,
            @BindsInstance userContextProvider: UserContextProvider,
            @BindsInstance logoutDelegate: LogoutDelegate,
            @BindsInstance experimentsClient: ExperimentsClient,
        ): EUSComponent
    }
}
