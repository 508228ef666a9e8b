/*
 * Binds the fragment_create_component layout, a LinearLayout root with thirteen children that bind
 * requires: app bar and toolbar, name and description fields with their inputs, lead and default
 * assignee pickers, a scroll view, a submit view, a progress bar and two empty-state views.
 * inflate creates the tree and forwards it to bind, which finds each child by id in declaration
 * order. bind either returns a binding whose every field refers to a found view or throws a
 * NullPointerException naming the first missing id.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.OptionFieldView;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * appBar is found first; if it is absent, no other child is checked.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final OptionFieldView componentDefaultAssignee;

  /**
   * Found separately from componentDescriptionInput, each by its own id; the binding keeps no link
   * between the two.
   */
  @NonNull
  public final TextInputLayout componentDescription;

  @NonNull
  public final SecureTextInputEditText componentDescriptionInput;

  @NonNull
  public final OptionFieldView componentLead;

  @NonNull
  public final TextInputLayout componentName;

  @NonNull
  public final SecureTextInputEditText componentNameInput;

  @NonNull
  public final ScrollView componentsScroll;

  @NonNull
  public final SecureTextView componentsSubmit;

  /**
   * Two EmptyStateView children of the same class are told apart only by id, failedFetchEmptyState
   * and noPermissionEmptyState.
   */
  @NonNull
  public final EmptyStateView failedFetchEmptyState;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final EmptyStateView noPermissionEmptyState;

  @NonNull
  public final Toolbar titleTb;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentCreateComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull OptionFieldView componentDefaultAssignee,
      @NonNull TextInputLayout componentDescription,
      @NonNull SecureTextInputEditText componentDescriptionInput,
      @NonNull OptionFieldView componentLead, @NonNull TextInputLayout componentName,
      @NonNull SecureTextInputEditText componentNameInput, @NonNull ScrollView componentsScroll,
      @NonNull SecureTextView componentsSubmit, @NonNull EmptyStateView failedFetchEmptyState,
      @NonNull ProgressBar loadingPb, @NonNull EmptyStateView noPermissionEmptyState,
      @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.componentDefaultAssignee = componentDefaultAssignee;
    this.componentDescription = componentDescription;
    this.componentDescriptionInput = componentDescriptionInput;
    this.componentLead = componentLead;
    this.componentName = componentName;
    this.componentNameInput = componentNameInput;
    this.componentsScroll = componentsScroll;
    this.componentsSubmit = componentsSubmit;
    this.failedFetchEmptyState = failedFetchEmptyState;
    this.loadingPb = loadingPb;
    this.noPermissionEmptyState = noPermissionEmptyState;
    this.titleTb = titleTb;
  }

  /**
   * Returns the LinearLayout root, typed narrowly through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the false flag keeps the inflater
    // from adding the view.
    View root = inflater.inflate(R.layout.fragment_create_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateComponentBinding bind(@NonNull View rootView) {
    // Holds the id currently being sought and is read after the labeled block to build the error
    // message.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.componentDefaultAssignee;
      OptionFieldView componentDefaultAssignee = ViewBindings.findChildViewById(rootView, id);
      if (componentDefaultAssignee == null) {
        break missingId;
      }

      id = R.id.componentDescription;
      TextInputLayout componentDescription = ViewBindings.findChildViewById(rootView, id);
      if (componentDescription == null) {
        break missingId;
      }

      // Searched under the root by its own id, not through the TextInputLayout found just before
      // it.
      id = R.id.componentDescriptionInput;
      SecureTextInputEditText componentDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (componentDescriptionInput == null) {
        break missingId;
      }

      id = R.id.componentLead;
      OptionFieldView componentLead = ViewBindings.findChildViewById(rootView, id);
      if (componentLead == null) {
        break missingId;
      }

      id = R.id.componentName;
      TextInputLayout componentName = ViewBindings.findChildViewById(rootView, id);
      if (componentName == null) {
        break missingId;
      }

      id = R.id.componentNameInput;
      SecureTextInputEditText componentNameInput = ViewBindings.findChildViewById(rootView, id);
      if (componentNameInput == null) {
        break missingId;
      }

      id = R.id.componentsScroll;
      ScrollView componentsScroll = ViewBindings.findChildViewById(rootView, id);
      if (componentsScroll == null) {
        break missingId;
      }

      id = R.id.componentsSubmit;
      SecureTextView componentsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (componentsSubmit == null) {
        break missingId;
      }

      // Checked after the submit view, so when the submit view and both empty states are all
      // missing, only componentsSubmit is reported.
      id = R.id.failedFetchEmptyState;
      EmptyStateView failedFetchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (failedFetchEmptyState == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.noPermissionEmptyState;
      EmptyStateView noPermissionEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionEmptyState == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all thirteen children exist and the return below runs.
      id = R.id.titleTb;
      Toolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several arguments share a
      // type, so a swap would still compile.
      return new FragmentCreateComponentBinding((LinearLayout) rootView, appBar,
          componentDefaultAssignee, componentDescription, componentDescriptionInput, componentLead,
          componentName, componentNameInput, componentsScroll, componentsSubmit,
          failedFetchEmptyState, loadingPb, noPermissionEmptyState, titleTb);
    }
    // Reached only by a break: converts the recorded id to its resource name for the message, so a
    // layout lacking the submit view yields a message naming the componentsSubmit id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
