/*
 * Caches the one LibAuthDiComponent shared by the module: getComponent builds it on first use from
 * the given Context and returns the cached one after that, while setComponent overwrites it
 * outright.
 */
package com.atlassian.mobilekit.module.authentication.di

import android.content.Context

object AuthDaggerWrapper {
    private val instanceLock = Any()

    @Volatile
    var instance: LibAuthDiComponent? = null
        private set

    fun getComponent(context: Context): LibAuthDiComponent =
        initComponent(context, ::LibAuthDiComponent)

    /**
     * Bypasses the lock, so a component set here is what every later getComponent returns.
     */
    fun setComponent(component: LibAuthDiComponent) {
        instance = component
    }

    // Double-checked locking so the component is only built once.
    internal fun initComponent(context: Context, block: (Context) -> LibAuthDiComponent): LibAuthDiComponent =
        instance ?: synchronized(instanceLock) {
            instance ?: block(context).also { instance = it }
        }
}
