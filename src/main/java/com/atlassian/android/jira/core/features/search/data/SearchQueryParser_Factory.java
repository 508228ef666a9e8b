/*
 * Dagger factory for SearchQueryParser, which needs no dependencies, so one shared factory
 * instance is enough while each get still returns a new parser.
 */
package com.atlassian.android.jira.core.features.search.data;

import dagger.internal.Factory;

public final class SearchQueryParser_Factory implements Factory<SearchQueryParser> {

    /**
     * The holder class creates the shared factory on the first call to create.
     */
    private static final class InstanceHolder {
        private static final SearchQueryParser_Factory INSTANCE = new SearchQueryParser_Factory();
    }

    @Override // javax.inject.Provider
    public SearchQueryParser get() {
        return newInstance();
    }

    public static SearchQueryParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchQueryParser newInstance() {
        return new SearchQueryParser();
    }
}
