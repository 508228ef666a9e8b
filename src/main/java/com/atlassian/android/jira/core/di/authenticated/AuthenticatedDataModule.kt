/*
 * Provides the SqlDriver for one account's graph, built by AuthenticatedSqlDriverFactory from the
 * Account and a context.
 */
package com.atlassian.android.jira.core.di.authenticated

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.common.internal.data.local.AuthenticatedSqlDriverFactory
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedSqlDriver
import dagger.Module
import dagger.Provides

@Module
internal open class AuthenticatedDataModule {

    /**
     * AuthenticatedScope makes one driver per component, so every consumer in an account's graph
     * shares it. The qualifier keeps it apart from other SqlDriver bindings, and the context used
     * is the DefaultAppTheme-qualified one.
     */
    @Provides
    @AuthenticatedSqlDriver
    @AuthenticatedScope
    open fun provideAuthenticatedSqlDriver(
        factory: AuthenticatedSqlDriverFactory,
        account: Account,
        @DefaultAppTheme context: Context,
    ): SqlDriver = factory.createAuthenticatedSqlDriver(account, context)
}
