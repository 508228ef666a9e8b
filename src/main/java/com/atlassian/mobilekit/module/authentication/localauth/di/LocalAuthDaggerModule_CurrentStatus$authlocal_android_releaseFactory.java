/*
 * A Dagger factory that returns the LocalAuthCurrentStatus produced by
 * LocalAuthDaggerModule.currentStatus$authlocal_android_release. It calls that module method again
 * on every get() and keeps only the module.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory implements Factory<LocalAuthCurrentStatus> {
    private final LocalAuthDaggerModule module;

    public LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory(LocalAuthDaggerModule module) {
        this.module = module;
    }

    @Override
    public LocalAuthCurrentStatus get() {
        return currentStatus$authlocal_android_release(module);
    }

    public static LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory create(
            LocalAuthDaggerModule module) {
        return new LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory(module);
    }

    /**
     * get() and this static method share one path, so code that holds only a module can call this
     * method directly.
     */
    public static LocalAuthCurrentStatus currentStatus$authlocal_android_release(
            LocalAuthDaggerModule instance) {
        // A null result from the module throws NullPointerException through
        // checkNotNullFromProvides instead of reaching the injected class.
        return Preconditions.checkNotNullFromProvides(instance.currentStatus$authlocal_android_release());
    }
}
