/*
 * Wires RiskAssessmentFragment into dagger.android injection. The module declares a subcomponent
 * for the fragment and binds that subcomponent's factory into the map of injector factories, keyed
 * by the fragment's class. When the fragment requests injection, the lookup by its class finds
 * this factory, which builds the subcomponent that fills the fragment's members.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppIssueFeatureModule_GetRiskAssessmentFragment.RiskAssessmentFragmentSubcomponent.class
)
public abstract class AppIssueFeatureModule_GetRiskAssessmentFragment {

    /**
     * The class exists only as a module declaration, so nothing may instantiate it.
     */
    private AppIssueFeatureModule_GetRiskAssessmentFragment() {}

    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RiskAssessmentFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface RiskAssessmentFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragment> {
        }
    }
}
