/*
 * Supplies a MentionServiceFactory by passing a JiraMentionProvider to
 * IssueModule.provideMentionServiceRepository. The JiraMentionProvider argument is the same type
 * that IssueModule_ProvideJiraMentionRepositoryFactory in this package produces. get() resolves
 * it, calls the static helper, and that helper enforces a non-null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider;
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideMentionServiceRepositoryFactory implements Factory<MentionServiceFactory> {
    private final IssueModule module;

    /**
     * Source of the mention provider; it is read once per get() and not kept.
     */
    private final Provider<JiraMentionProvider> mentionRepositoryProvider;

    public IssueModule_ProvideMentionServiceRepositoryFactory(IssueModule module, Provider<JiraMentionProvider> mentionRepositoryProvider) {
        this.module = module;
        this.mentionRepositoryProvider = mentionRepositoryProvider;
    }

    @Override
    public MentionServiceFactory get() {
        // The mention provider is resolved on each get(), so the module receives whatever instance
        // that binding yields at that moment.
        return provideMentionServiceRepository(module, mentionRepositoryProvider.get());
    }

    public static IssueModule_ProvideMentionServiceRepositoryFactory create(IssueModule module, Provider<JiraMentionProvider> mentionRepositoryProvider) {
        return new IssueModule_ProvideMentionServiceRepositoryFactory(module, mentionRepositoryProvider);
    }

    /**
     * Proxies {@link IssueModule#provideMentionServiceRepository(JiraMentionProvider)}.
     */
    public static MentionServiceFactory provideMentionServiceRepository(IssueModule instance, JiraMentionProvider mentionRepository) {
        // A null from the module fails fast with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMentionServiceRepository(mentionRepository));
    }
}
