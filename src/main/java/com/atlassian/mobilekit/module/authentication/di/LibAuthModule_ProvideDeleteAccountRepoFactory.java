/*
 * A Dagger factory that gets a DeleteAccountRepo from LibAuthModule.provideDeleteAccountRepo each
 * time get() is called. It needs no other dependencies and keeps only the module.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDeleteAccountRepoFactory implements Factory<DeleteAccountRepo> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideDeleteAccountRepoFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public DeleteAccountRepo get() {
        return provideDeleteAccountRepo(module);
    }

    public static LibAuthModule_ProvideDeleteAccountRepoFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideDeleteAccountRepoFactory(module);
    }

    public static DeleteAccountRepo provideDeleteAccountRepo(LibAuthModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never see a null repo.
        return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountRepo());
    }
}
