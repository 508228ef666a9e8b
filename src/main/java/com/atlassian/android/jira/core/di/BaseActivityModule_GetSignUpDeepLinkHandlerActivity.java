/*
 * Declares a Dagger subcomponent able to inject any instance, a Factory that creates it, and an
 * abstract method that exposes that Factory as an AndroidInjector.Factory for dagger-android's
 * activity injection.
 */
package com.atlassian.android.jira.core.di;

import dagger.android.AndroidInjector;

public abstract class BaseActivityModule_GetSignUpDeepLinkHandlerActivity {

    private BaseActivityModule_GetSignUpDeepLinkHandlerActivity() {
    }

    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SignUpDeepLinkHandlerActivitySubcomponent.Factory builder);

    public interface SignUpDeepLinkHandlerActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
