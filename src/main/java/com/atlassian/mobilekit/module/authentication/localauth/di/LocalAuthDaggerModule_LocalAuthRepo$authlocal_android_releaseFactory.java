/*
 * A Dagger factory that hands out the LocalAuthRepo built by
 * LocalAuthDaggerModule.localAuthRepo$authlocal_android_release. It calls the module method once
 * per get() and keeps no other state.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory implements Factory<LocalAuthRepo> {
    private final LocalAuthDaggerModule module;

    public LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory(
            LocalAuthDaggerModule module) {
        this.module = module;
    }

    @Override
    public LocalAuthRepo get() {
        return localAuthRepo$authlocal_android_release(module);
    }

    /**
     * Returns a new factory on each call, and every factory made this way holds a reference to the
     * same module that was passed in.
     */
    public static LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory create(
            LocalAuthDaggerModule module) {
        return new LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory(module);
    }

    public static LocalAuthRepo localAuthRepo$authlocal_android_release(
            LocalAuthDaggerModule instance) {
        // checkNotNullFromProvides rejects a null repo with a NullPointerException before it can
        // be injected anywhere.
        return Preconditions.checkNotNullFromProvides(instance.localAuthRepo$authlocal_android_release());
    }
}
