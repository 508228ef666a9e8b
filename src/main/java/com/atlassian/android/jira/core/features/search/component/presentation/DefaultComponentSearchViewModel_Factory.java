/*
 * Builds DefaultComponentSearchViewModel objects from three providers: the component search use
 * case, an error event logger and a debounce delay in milliseconds. get() resolves them in
 * constructor order and hands them to newInstance, which calls the constructor. create() wraps the
 * three providers into a factory.
 */
package com.atlassian.android.jira.core.features.search.component.presentation;

import com.atlassian.android.jira.core.features.search.component.data.SearchComponentsUseCase;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultComponentSearchViewModel_Factory implements Factory<DefaultComponentSearchViewModel> {
    private final Provider<SearchComponentsUseCase> searchComponentsUseCaseProvider;
    private final Provider<ErrorEventLogger> errorEventLoggerProvider;
    /**
     * Boxed as a Long here but passed to newInstance as a long. A null from this provider makes
     * get() throw a NullPointerException during unboxing.
     */
    private final Provider<Long> debounceMillisProvider;

    public DefaultComponentSearchViewModel_Factory(
        final Provider<SearchComponentsUseCase> searchComponentsUseCaseProvider,
        final Provider<ErrorEventLogger> errorEventLoggerProvider,
        final Provider<Long> debounceMillisProvider
    ) {
        this.searchComponentsUseCaseProvider = searchComponentsUseCaseProvider;
        this.errorEventLoggerProvider = errorEventLoggerProvider;
        this.debounceMillisProvider = debounceMillisProvider;
    }

    @Override
    public DefaultComponentSearchViewModel get() {
        // The use case, the logger and then the delay are resolved in that order, matching the
        // constructor. Each call asks every provider again.
        return DefaultComponentSearchViewModel_Factory.newInstance(
            this.searchComponentsUseCaseProvider.get(),
            this.errorEventLoggerProvider.get(),
            this.debounceMillisProvider.get()
        );
    }

    public static DefaultComponentSearchViewModel_Factory create(
        final Provider<SearchComponentsUseCase> searchComponentsUseCaseProvider,
        final Provider<ErrorEventLogger> errorEventLoggerProvider,
        final Provider<Long> debounceMillisProvider
    ) {
        return new DefaultComponentSearchViewModel_Factory(searchComponentsUseCaseProvider, errorEventLoggerProvider, debounceMillisProvider);
    }

    /**
     * Accepts plain values, so tests or other callers can pick the delay directly, for example 300
     * for a 300 ms debounce.
     */
    public static DefaultComponentSearchViewModel newInstance(
        final SearchComponentsUseCase searchComponentsUseCase,
        final ErrorEventLogger errorEventLogger,
        final long debounceMillis
    ) {
        return new DefaultComponentSearchViewModel(searchComponentsUseCase, errorEventLogger, debounceMillis);
    }
}
