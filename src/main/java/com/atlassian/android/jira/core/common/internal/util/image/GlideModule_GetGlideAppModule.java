/*
 * Registers an injector for GlideAppModule with dagger.android. The module declares a subcomponent
 * and binds its factory into the map of injector factories, so a GlideAppModule instance can have
 * its fields filled from the graph.
 */
package com.atlassian.android.jira.core.common.internal.util.image;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjectionKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.class
)
public abstract class GlideModule_GetGlideAppModule {
    private GlideModule_GetGlideAppModule() {
    }

    /**
     * The key string must equal GlideAppModule's fully qualified class name, or no injector is
     * found for that class.
     */
    @Binds
    @IntoMap
    @AndroidInjectionKey("com.atlassian.android.jira.core.common.internal.util.image.GlideAppModule")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GlideAppModuleSubcomponent.Factory builder);

    @Subcomponent
    public interface GlideAppModuleSubcomponent extends AndroidInjector<GlideAppModule> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GlideAppModule> {
        }
    }
}
