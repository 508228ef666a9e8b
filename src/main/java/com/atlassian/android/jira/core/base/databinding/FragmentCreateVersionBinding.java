/*
 * Binds the create-version screen's layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind, which finds fourteen child views by ID and
 * hands them, with the root, to the private constructor. Callers then read the public final
 * fields, which are never reassigned, so each binding stays tied to the one tree it was built
 * from. Every child is required: the first ID not found stops binding with a NullPointerException
 * naming that ID, and the root must be a LinearLayout for the final cast to succeed.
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
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.common.internal.presentation.views.OptionFieldView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateVersionBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ScrollView createVersionScroll;

  @NonNull
  public final SecureTextView createVersionTitle;

  @NonNull
  public final EmptyStateView failedFetchEmptyState;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final EmptyStateView noPermissionEmptyState;

  @NonNull
  public final Toolbar titleTb;

  @NonNull
  public final TextInputLayout versionDescription;

  @NonNull
  public final SecureTextInputEditText versionDescriptionInput;

  @NonNull
  public final TextInputLayout versionName;

  @NonNull
  public final SecureTextInputEditText versionNameInput;

  @NonNull
  public final OptionFieldView versionReleaseDate;

  @NonNull
  public final OptionFieldView versionStartDate;

  @NonNull
  public final SecureTextView versionSubmit;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentCreateVersionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ScrollView createVersionScroll, @NonNull SecureTextView createVersionTitle,
      @NonNull EmptyStateView failedFetchEmptyState, @NonNull ProgressBar loadingPb,
      @NonNull EmptyStateView noPermissionEmptyState, @NonNull Toolbar titleTb,
      @NonNull TextInputLayout versionDescription,
      @NonNull SecureTextInputEditText versionDescriptionInput,
      @NonNull TextInputLayout versionName, @NonNull SecureTextInputEditText versionNameInput,
      @NonNull OptionFieldView versionReleaseDate, @NonNull OptionFieldView versionStartDate,
      @NonNull SecureTextView versionSubmit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.createVersionScroll = createVersionScroll;
    this.createVersionTitle = createVersionTitle;
    this.failedFetchEmptyState = failedFetchEmptyState;
    this.loadingPb = loadingPb;
    this.noPermissionEmptyState = noPermissionEmptyState;
    this.titleTb = titleTb;
    this.versionDescription = versionDescription;
    this.versionDescriptionInput = versionDescriptionInput;
    this.versionName = versionName;
    this.versionNameInput = versionNameInput;
    this.versionReleaseDate = versionReleaseDate;
    this.versionStartDate = versionStartDate;
    this.versionSubmit = versionSubmit;
  }

  /**
   * Returns LinearLayout rather than View, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived layout
   * params and is left unattached.
   */
  @NonNull
  public static FragmentCreateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent's type, while attaching is left to the explicit addView below. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_create_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both branches bind root, so the returned binding's getRoot is the inflated LinearLayout and
    // never parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Lookups run in field order, and the first
   * null breaks out of the labeled block. For example, if both versionName and versionSubmit are
   * absent, the exception names versionName because its lookup comes first.
   */
  @NonNull
  public static FragmentCreateVersionBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Every success path returns from inside this block, so leaving it, which happens only through
    // break, means the view at id was not found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.createVersionScroll;
      ScrollView createVersionScroll = ViewBindings.findChildViewById(rootView, id);
      if (createVersionScroll == null) {
        break missingId;
      }

      id = R.id.createVersionTitle;
      SecureTextView createVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (createVersionTitle == null) {
        break missingId;
      }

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

      id = R.id.titleTb;
      Toolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      id = R.id.versionDescription;
      TextInputLayout versionDescription = ViewBindings.findChildViewById(rootView, id);
      if (versionDescription == null) {
        break missingId;
      }

      id = R.id.versionDescriptionInput;
      SecureTextInputEditText versionDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (versionDescriptionInput == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextInputLayout versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.versionNameInput;
      SecureTextInputEditText versionNameInput = ViewBindings.findChildViewById(rootView, id);
      if (versionNameInput == null) {
        break missingId;
      }

      id = R.id.versionReleaseDate;
      OptionFieldView versionReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (versionReleaseDate == null) {
        break missingId;
      }

      id = R.id.versionStartDate;
      OptionFieldView versionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (versionStartDate == null) {
        break missingId;
      }

      id = R.id.versionSubmit;
      SecureTextView versionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (versionSubmit == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups pass. A root of another type
      // fails here with ClassCastException, not with the NullPointerException below.
      return new FragmentCreateVersionBinding((LinearLayout) rootView, appBar, createVersionScroll,
          createVersionTitle, failedFetchEmptyState, loadingPb, noPermissionEmptyState, titleTb,
          versionDescription, versionDescriptionInput, versionName, versionNameInput,
          versionReleaseDate, versionStartDate, versionSubmit);
    }
    // getResourceName turns the int ID back into its package:type/entry name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
