/*
 * Creates FieldOrderManager objects whose four inputs are all supplied by the caller at call time
 * rather than by providers. The inputs are an issue-field mapper, a custom-fields line item, a
 * function from an integer to a list of ecosystem line items, and a development-summary mapper.
 * The get method forwards them to newInstance, which calls the manager's constructor. The factory
 * holds no fields.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data;

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem;
import com.atlassian.android.jira.core.features.issue.common.data.IssueField;
import com.atlassian.android.jira.core.features.issue.common.data.Issue;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Does not implement Dagger's Factory interface, because building a manager needs call-time
 * arguments, not a no-argument get.
 */
public final class FieldOrderManager_Factory {
  public FieldOrderManager_Factory() {
  }

  /**
   * Passes the four arguments straight through in the same order and adds nothing of its own.
   */
  public FieldOrderManager get(
      Function2<? super Issue, ? super IssueField, ? extends FieldLineItem<?>> issueFieldLineItemMapper,
      FieldLineItem<?> customFieldsLineItem,
      Function1<? super Integer, ? extends List<? extends FieldLineItem<?>>> ecosystemSectionLineItemsProvider,
      Function2<? super DevelopmentSummary, ? super Issue, ? extends FieldLineItem<?>> developmentLineItemMapper) {
    return newInstance(issueFieldLineItemMapper, customFieldsLineItem, ecosystemSectionLineItemsProvider, developmentLineItemMapper);
  }

  /**
   * Returns a new, stateless instance each time, so callers may keep or discard it freely.
   */
  public static FieldOrderManager_Factory create() {
    return new FieldOrderManager_Factory();
  }

  /**
   * Single place where the manager's constructor is called.
   */
  public static FieldOrderManager newInstance(
      Function2<? super Issue, ? super IssueField, ? extends FieldLineItem<?>> issueFieldLineItemMapper,
      FieldLineItem<?> customFieldsLineItem,
      Function1<? super Integer, ? extends List<? extends FieldLineItem<?>>> ecosystemSectionLineItemsProvider,
      Function2<? super DevelopmentSummary, ? super Issue, ? extends FieldLineItem<?>> developmentLineItemMapper) {
    return new FieldOrderManager(issueFieldLineItemMapper, customFieldsLineItem, ecosystemSectionLineItemsProvider, developmentLineItemMapper);
  }
}
