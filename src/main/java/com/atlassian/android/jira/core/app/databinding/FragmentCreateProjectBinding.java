/*
 * Holds typed references to the views of the create-project screen so callers can reach them
 * without doing their own lookups. Both inflate methods end in bind, and a caller that already has
 * an inflated tree can call bind directly. bind checks the nine required children in a fixed
 * order. It builds the instance only when all of them are found, and otherwise throws naming the
 * first id that was absent.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.common.internal.presentation.views.OptionFieldView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private and called only from bind after every lookup succeeded, so no public
 * field of an instance is null.
 */
public final class FragmentCreateProjectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot as the LinearLayout the
   * layout declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final EmptyStateView noPermmissionEmptyStateV;

  @NonNull
  public final SecureTextView projectLearnMoreTv;

  @NonNull
  public final SecureTextInputEditText projectNameEt;

  @NonNull
  public final TextInputLayout projectNameV;

  @NonNull
  public final OptionFieldView projectTemplateV;

  @NonNull
  public final Button submitCreateProject;

  @NonNull
  public final Toolbar titleTb;

  /**
   * Only stores the views that bind found; it does no checking of its own.
   */
  private FragmentCreateProjectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ProgressBar loadingPb,
      @NonNull EmptyStateView noPermmissionEmptyStateV,
      @NonNull SecureTextView projectLearnMoreTv,
      @NonNull SecureTextInputEditText projectNameEt, @NonNull TextInputLayout projectNameV,
      @NonNull OptionFieldView projectTemplateV, @NonNull Button submitCreateProject,
      @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.content = content;
    this.loadingPb = loadingPb;
    this.noPermmissionEmptyStateV = noPermmissionEmptyStateV;
    this.projectLearnMoreTv = projectLearnMoreTv;
    this.projectNameEt = projectNameEt;
    this.projectNameV = projectNameV;
    this.projectTemplateV = projectTemplateV;
    this.submitCreateProject = submitCreateProject;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root's layout
    // params can be built for that container, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_create_project, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only at the return, so a tree with another root type throws
   * ClassCastException after all nine lookups have passed.
   */
  @NonNull
  public static FragmentCreateProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that was not found.
    // The block ends normally only through the return.
    missingId: {
      id = R.id.content;
      // findChildViewById searches below rootView and does not match rootView itself.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.noPermmissionEmptyStateV;
      EmptyStateView noPermmissionEmptyStateV = ViewBindings.findChildViewById(rootView, id);
      if (noPermmissionEmptyStateV == null) {
        break missingId;
      }

      id = R.id.projectLearnMoreTv;
      SecureTextView projectLearnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (projectLearnMoreTv == null) {
        break missingId;
      }

      id = R.id.projectNameEt;
      SecureTextInputEditText projectNameEt = ViewBindings.findChildViewById(rootView, id);
      if (projectNameEt == null) {
        break missingId;
      }

      id = R.id.projectNameV;
      TextInputLayout projectNameV = ViewBindings.findChildViewById(rootView, id);
      if (projectNameV == null) {
        break missingId;
      }

      id = R.id.projectTemplateV;
      OptionFieldView projectTemplateV = ViewBindings.findChildViewById(rootView, id);
      if (projectTemplateV == null) {
        break missingId;
      }

      id = R.id.submitCreateProject;
      Button submitCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (submitCreateProject == null) {
        break missingId;
      }

      id = R.id.titleTb;
      Toolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentCreateProjectBinding((LinearLayout) rootView, content, loadingPb,
          noPermmissionEmptyStateV, projectLearnMoreTv, projectNameEt, projectNameV,
          projectTemplateV, submitCreateProject, titleTb);
    }
    // Converts the numeric id into its resource name, of the form package:id/titleTb when titleTb
    // is the missing one, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
