/*
 * Dagger module that supplies DefaultGetTransitionOptionsFactory wherever a
 * GetTransitionOptionsFactory is injected, through a binding rather than a hand-written provider
 * method.
 */
package com.atlassian.android.jira.core.features.board.transition

import com.atlassian.android.jira.core.features.board.domain.DefaultGetTransitionOptionsFactory
import com.atlassian.android.jira.core.features.board.domain.GetTransitionOptionsFactory
import dagger.Binds
import dagger.Module

@Module
abstract class BoardTransitionsModule {

    @Binds
    abstract fun bindGetTransitionOptionsFactory(factory: DefaultGetTransitionOptionsFactory): GetTransitionOptionsFactory
}
