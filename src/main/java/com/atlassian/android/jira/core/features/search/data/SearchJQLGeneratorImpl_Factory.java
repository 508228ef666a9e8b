/*
 * Dagger factory that supplies SearchJQLGeneratorImpl, passing it the SearchQueryParser resolved
 * from the injected provider on each get call.
 */
package com.atlassian.android.jira.core.features.search.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchJQLGeneratorImpl_Factory implements Factory<SearchJQLGeneratorImpl> {
    private final Provider<SearchQueryParser> queryParserProvider;

    public SearchJQLGeneratorImpl_Factory(Provider<SearchQueryParser> provider) {
        this.queryParserProvider = provider;
    }

    @Override // javax.inject.Provider
    public SearchJQLGeneratorImpl get() {
        return newInstance(this.queryParserProvider.get());
    }

    public static SearchJQLGeneratorImpl_Factory create(Provider<SearchQueryParser> provider) {
        return new SearchJQLGeneratorImpl_Factory(provider);
    }

    /**
     * Static construction path for callers that already hold a parser, without going through a
     * provider.
     */
    public static SearchJQLGeneratorImpl newInstance(SearchQueryParser searchQueryParser) {
        return new SearchJQLGeneratorImpl(searchQueryParser);
    }
}
