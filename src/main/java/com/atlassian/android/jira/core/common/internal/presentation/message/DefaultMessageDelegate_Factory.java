package com.atlassian.android.jira.core.common.internal.presentation.message;

import dagger.internal.Factory;

/**
 * This factory has no dependencies, so one shared instance serves every caller.
 */
public final class DefaultMessageDelegate_Factory implements Factory<DefaultMessageDelegate> {
    @Override
    public DefaultMessageDelegate get() {
        // Each get() builds a new DefaultMessageDelegate. Sharing the factory does not share the
        // delegate.
        return newInstance();
    }

    /**
     * Returns the shared factory for {@link com.atlassian.android.jira.core.common.internal.presentation.message.DefaultMessageDelegate}
     *
     * @return the single {@link DefaultMessageDelegate_Factory} instance
     */
    public static DefaultMessageDelegate_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Generates a instance of {@link com.atlassian.android.jira.core.common.internal.presentation.message.DefaultMessageDelegate}.
     *
     * @return a new instance of {@link com.atlassian.android.jira.core.common.internal.presentation.message.DefaultMessageDelegate}.
     */
    public static DefaultMessageDelegate newInstance() {
        return new DefaultMessageDelegate();
    }

    /**
     * The holder class creates INSTANCE only when create() first touches it, and class
     * initialisation runs once.
     */
    private static final class InstanceHolder {
        private static final DefaultMessageDelegate_Factory INSTANCE = new DefaultMessageDelegate_Factory();
    }
}
