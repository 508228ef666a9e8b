/*
 * Application class that lazily builds a Dagger unauthenticated component. It delegates account
 * changes, logout, Android injection and per-account components to the JiraAppDelegate that
 * component supplies. On creation it runs the startup initializers first, then wraps the base
 * context for the locale, then starts the delegate. Other code reaches the instance through from.
 */
package com.atlassian.android.jira.core.app

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.di.unauthenticated.DaggerUnauthenticatedComponent
import com.atlassian.android.jira.core.di.unauthenticated.UnauthenticatedComponent
import com.atlassian.jira.feature.settings.AppLocaleUseCase
import com.atlassian.jira.feature.settings.AppLocaleUseCaseProvider
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

open class JiraApp :
    Application(),
    AccountRepositoryListener,
    AppLocaleUseCaseProvider,
    HasAndroidInjector {

    /**
     * Created on first access, whether from onAppCreate or an earlier caller such as
     * provideAppLocaleUseCase. Kotlin's default lazy mode synchronizes that creation across
     * threads.
     */
    val unauthenticatedComponent: UnauthenticatedComponent by lazy {
        DaggerUnauthenticatedComponent.factory().create(
            this, this
        )
    }

    override fun onCreate() {
        super.onCreate()
        onAppCreate()
    }

    override fun onAccountChanged(account: Account) = appDelegate.initWithAccount(account)

    override fun onLoggedOut(account: Account) = appDelegate.logout(account)

    override fun androidInjector(): AndroidInjector<Any> = appDelegate.androidInjector

    override fun provideAppLocaleUseCase(): AppLocaleUseCase = unauthenticatedComponent.localeUseCase()

    fun authenticatedComponentFor(account: Account): AuthenticatedComponent = appDelegate.authenticatedComponentFor(account)

    /**
     * Subclasses may override this. An override that skips super also skips all three startup
     * steps.
     */
    protected open fun onAppCreate() {
        // This also runs the Firebase, WorkManager and ML Kit initializers first, because
        // DevToolsInitializer depends on them.
        AppInitializer.getInstance(this).initializeComponent(DevToolsInitializer::class.java)
        unauthenticatedComponent.localeUseCase().wrapLocalized(baseContext)
        appDelegate.onCreate()
    }

    /**
     * The delegate is fetched from the component on every access rather than stored in a field.
     */
    private val appDelegate: JiraAppDelegate
        get() = unauthenticatedComponent.getJiraAppDelegate()

    companion object {

        @JvmStatic
        fun from(context: Context): JiraApp = context.applicationContext as JiraApp
    }
}
