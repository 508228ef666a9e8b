/*
 * Wires the debugger's parts: the database over the bound SqlDriver, its two query groups taken
 * from it, NetworkDao serving as the repository, the preferences and an empty UI provider. The
 * interceptor ties them together at run time. It times each OkHttp call it wraps, then hands the
 * call and its outcome to NetworkDebugger, which builds a record and stores it through the
 * repository. The preferences are read after every call, so turning the debugger on or off takes
 * effect from the next call that finishes.
 */
package com.atlassian.jira.feature.debugger.impl.di

import app.cash.sqldelight.db.SqlDriver
import com.atlassian.jira.feature.debugger.DebugInterceptorProvider
import com.atlassian.jira.feature.debugger.DebuggerPrefs
import com.atlassian.jira.feature.debugger.DebuggerUIProvider
import com.atlassian.jira.feature.debugger.impl.DebuggerService
import com.atlassian.jira.feature.debugger.impl.DelightDatabase
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries
import com.atlassian.jira.feature.debugger.impl.domain.DebuggerPrefsImpl
import com.atlassian.jira.feature.debugger.impl.network.data.NetworkDao
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebugger
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebuggerRepository
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import java.io.IOException
import okhttp3.Interceptor
import com.atlassian.android.jira.core.data.unauthenticated.DelightDatabase as UnauthenticatedDelightDatabase

/**
 * The debugger: its service, its settings, and its tables in the database kept outside any
 * account, where it records network calls.
 */
@Module
abstract class DebuggerServiceModule {

    /**
     * Lets DebuggerService receive its dependencies from this graph through Android injection.
     */
    @ContributesAndroidInjector
    abstract fun getDebuggerService(): DebuggerService

    companion object {

        /**
         * Has no scope, so each request builds a new database object over the same driver, and
         * each query group below takes its own.
         */
        @Provides
        fun provideDatabase(driver: SqlDriver): DelightDatabase = UnauthenticatedDelightDatabase(driver)

        @Provides
        fun provideDbNetworkQueries(database: DelightDatabase): DbDebuggerNetworkQueries =
            database.dbDebuggerNetworkQueries

        @Provides
        fun provideDbDebuggerAnalyticQueries(database: DelightDatabase): DbDebuggerAnalyticQueries =
            database.dbDebuggerAnalyticQueries

        @Provides
        fun provideNetworkRepository(networkDao: NetworkDao): NetworkDebuggerRepository = networkDao

        @Provides
        fun provideDebuggerPrefs(impl: DebuggerPrefsImpl): DebuggerPrefs = impl

        /**
         * The app opens no debugger screens of its own.
         */
        @Provides
        fun debuggerUIProvider(): DebuggerUIProvider = object : DebuggerUIProvider {}

        /**
         * The interceptor records each call, with its response or the error that ended it, while
         * the debugger is on.
         */
        @Provides
        fun providesDebugInterceptorProvider(
            networkDebugger: NetworkDebugger,
            debuggerPrefs: DebuggerPrefs
        ): DebugInterceptorProvider = object : DebugInterceptorProvider {
            override fun createDebugInterceptor(): Interceptor = Interceptor { chain ->
                val request = chain.request()
                val startMillis = System.currentTimeMillis()
                // The clock starts before proceed, so tookMillis covers the whole rest of the
                // chain: a call started at 1000 and finished at 1250 gives 250. Only IOException
                // is caught here; any other throwable leaves without a record.
                val response = try {
                    chain.proceed(request)
                } catch (e: IOException) {
                    // The switch is read after the call ends, so its state at that moment decides
                    // whether the call is recorded. The error is rethrown so the caller still sees
                    // the failure.
                    if (debuggerPrefs.isDebuggerEnabled()) {
                        networkDebugger.record(request, null, e, System.currentTimeMillis() - startMillis)
                    }
                    throw e
                }
                if (debuggerPrefs.isDebuggerEnabled()) {
                    networkDebugger.record(request, response, null, System.currentTimeMillis() - startMillis)
                }
                response
            }
        }
    }
}
