/*
 * Registers the injector for EditCardCoverFragment with dagger.android. The @IntoMap binding puts
 * EditCardCoverFragmentSubcomponent.Factory into the map of AndroidInjector factories under the
 * fragment's class. dagger.android looks the fragment up in that map to create the subcomponent
 * and inject it.
 */
package com.atlassian.jira.feature.board.impl.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardFeatureModule_GetEditCardCoverFragment.EditCardCoverFragmentSubcomponent.class
)
public abstract class BoardFeatureModule_GetEditCardCoverFragment {

    /**
     * The private constructor keeps the module from being instantiated; it holds only abstract
     * bindings.
     */
    private BoardFeatureModule_GetEditCardCoverFragment() {}

    @Binds
    @IntoMap
    @ClassKey(com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditCardCoverFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface EditCardCoverFragmentSubcomponent extends AndroidInjector<com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment> {
        }
    }
}
