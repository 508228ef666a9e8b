/*
 * Adapts FieldOrderManager_Factory to the FieldOrderManager.Factory interface. Its create method
 * forwards all four caller-supplied arguments to the wrapped factory's get. The two static methods
 * wrap a new adapter in Dagger's InstanceFactory, a provider that hands back that same adapter
 * object on every get. Callers therefore share one adapter, and each create call still builds a
 * fresh manager.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data;

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem;
import com.atlassian.android.jira.core.features.issue.common.data.IssueField;
import com.atlassian.android.jira.core.features.issue.common.data.Issue;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldOrderManager_Factory_Impl implements FieldOrderManager.Factory {
  /**
   * The only state; set once by the package-private constructor, so instances normally come from
   * the static methods below.
   */
  private final FieldOrderManager_Factory delegateFactory;

  FieldOrderManager_Factory_Impl(FieldOrderManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FieldOrderManager create(
      Function2<? super Issue, ? super IssueField, ? extends FieldLineItem<?>> issueFieldLineItemMapper,
      FieldLineItem<?> customFieldsLineItem,
      Function1<? super Integer, ? extends List<? extends FieldLineItem<?>>> ecosystemSectionLineItemsProvider,
      Function2<? super DevelopmentSummary, ? super Issue, ? extends FieldLineItem<?>> developmentLineItemMapper) {
    // Argument order must match the delegate's get; the two Function2 parameters take different
    // first types, so a swap between them does not compile.
    return delegateFactory.get(issueFieldLineItemMapper, customFieldsLineItem, ecosystemSectionLineItemsProvider, developmentLineItemMapper);
  }

  /**
   * Returns a javax.inject Provider that yields this one adapter each time it is asked.
   */
  public static Provider<FieldOrderManager.Factory> create(FieldOrderManager_Factory delegateFactory) {
    return InstanceFactory.create(new FieldOrderManager_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create above, but typed as Dagger's own Provider interface for callers that
   * need that type.
   */
  public static dagger.internal.Provider<FieldOrderManager.Factory> createFactoryProvider(
      FieldOrderManager_Factory delegateFactory) {
    return InstanceFactory.create(new FieldOrderManager_Factory_Impl(delegateFactory));
  }
}
