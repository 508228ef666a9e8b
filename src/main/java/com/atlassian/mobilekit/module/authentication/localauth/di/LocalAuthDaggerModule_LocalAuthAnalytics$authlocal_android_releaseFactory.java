/*
 * A Dagger factory that supplies LocalAuthAnalytics by calling
 * LocalAuthDaggerModule.localAuthAnalytics$authlocal_android_release on each get(). It stores only
 * the module and caches nothing, so any sharing of the analytics object is up to the module or to
 * the component's scoping.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory implements Factory<LocalAuthAnalytics> {
    private final LocalAuthDaggerModule module;

    public LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory(
            LocalAuthDaggerModule module) {
        this.module = module;
    }

    @Override
    public LocalAuthAnalytics get() {
        return localAuthAnalytics$authlocal_android_release(module);
    }

    public static LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory create(
            LocalAuthDaggerModule module) {
        return new LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory(module);
    }

    public static LocalAuthAnalytics localAuthAnalytics$authlocal_android_release(
            LocalAuthDaggerModule instance) {
        // Throws NullPointerException if the module method yields null, so injected code never
        // receives a null analytics object.
        return Preconditions.checkNotNullFromProvides(instance.localAuthAnalytics$authlocal_android_release());
    }
}
