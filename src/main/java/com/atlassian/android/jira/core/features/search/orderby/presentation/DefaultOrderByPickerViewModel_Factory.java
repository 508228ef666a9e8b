/*
 * Builds DefaultOrderByPickerViewModel instances on demand from a SearchQueryParser supplied by a
 * Provider. get pulls a parser and passes it to newInstance, and the static create wraps a
 * provider so a caller can hold the factory and ask for view models later.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation;

import com.atlassian.android.jira.core.features.search.data.SearchQueryParser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} can be used to create instances of {@link DefaultOrderByPickerViewModel}.
 */
public final class DefaultOrderByPickerViewModel_Factory implements Factory<DefaultOrderByPickerViewModel> {
  /**
   * The provider is stored without a check, so a null provider fails with a NullPointerException
   * only when get is called.
   */
  private final Provider<SearchQueryParser> parserProvider;

  public DefaultOrderByPickerViewModel_Factory(Provider<SearchQueryParser> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public DefaultOrderByPickerViewModel get() {
    // The parser is fetched at call time, so each get uses whatever the provider returns at that
    // moment.
    return newInstance(parserProvider.get());
  }

  public static DefaultOrderByPickerViewModel_Factory create(
      Provider<SearchQueryParser> parserProvider) {
    return new DefaultOrderByPickerViewModel_Factory(parserProvider);
  }

  public static DefaultOrderByPickerViewModel newInstance(SearchQueryParser parser) {
    return new DefaultOrderByPickerViewModel(parser);
  }
}
