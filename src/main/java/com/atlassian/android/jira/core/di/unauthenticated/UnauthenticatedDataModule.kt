/*
 * Supplies the SQLDelight driver for the unauthenticated database, opened with the themed
 * application context under a fixed file name.
 */
package com.atlassian.android.jira.core.di.unauthenticated

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.data.unauthenticated.DelightDatabase

import dagger.Module
import dagger.Provides

@Module
open class UnauthenticatedDataModule {

    /**
     * Unscoped, so each request creates a new AndroidSqliteDriver on the same file. The class is
     * open so a subclass can override this.
     */
    @Provides
    open fun provideSqlDriver(@DefaultAppTheme context: Context): SqlDriver = AndroidSqliteDriver(DelightDatabase.Schema, context, "delight-jira-db")
}
