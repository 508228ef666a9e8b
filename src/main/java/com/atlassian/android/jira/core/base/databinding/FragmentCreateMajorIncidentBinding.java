/*
 * Binds the create major incident form layout, whose root is a CoordinatorLayout. The layout holds
 * an app bar with a toolbar, a form container, two labelled text inputs, three option fields and a
 * loading indicator. inflate creates the tree and passes the root to bind. bind looks up all
 * eleven views one after another and builds the binding only if every one exists. The first
 * missing view causes a NullPointerException naming its resource id.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.OptionFieldView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateMajorIncidentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentForm;

  /**
   * incidentDescription and incidentDescriptionInput are found by separate id lookups. The binding
   * does not rely on how the two are nested in the layout, only on both ids being present.
   */
  @NonNull
  public final TextInputLayout incidentDescription;

  @NonNull
  public final SecureTextInputEditText incidentDescriptionInput;

  @NonNull
  public final TextInputLayout incidentMessage;

  @NonNull
  public final SecureTextInputEditText incidentMessageInput;

  @NonNull
  public final ProgressBar loading;

  /**
   * priority, severity and opsGenieService share the OptionFieldView type. Each comes from its own
   * id, so swapping ids in the layout would silently swap which field each reference points to.
   */
  @NonNull
  public final OptionFieldView opsGenieService;

  @NonNull
  public final OptionFieldView priority;

  @NonNull
  public final OptionFieldView severity;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final Toolbar titleTb;

  /**
   * Private, so bind is the only way to get an instance, and that guarantees every field refers to
   * a view actually found.
   */
  private FragmentCreateMajorIncidentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentForm, @NonNull TextInputLayout incidentDescription,
      @NonNull SecureTextInputEditText incidentDescriptionInput,
      @NonNull TextInputLayout incidentMessage,
      @NonNull SecureTextInputEditText incidentMessageInput, @NonNull ProgressBar loading,
      @NonNull OptionFieldView opsGenieService, @NonNull OptionFieldView priority,
      @NonNull OptionFieldView severity, @NonNull AppBarLayout titleAbl, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.contentForm = contentForm;
    this.incidentDescription = incidentDescription;
    this.incidentDescriptionInput = incidentDescriptionInput;
    this.incidentMessage = incidentMessage;
    this.incidentMessageInput = incidentMessageInput;
    this.loading = loading;
    this.opsGenieService = opsGenieService;
    this.priority = priority;
    this.severity = severity;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateMajorIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMajorIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so parent only supplies layout parameters. Attaching is done by
    // addView, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_major_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMajorIncidentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found.
    // Checks go in field order, and only the first absent view is reported even if several are
    // missing.
    missingId: {
      id = R.id.contentForm;
      LinearLayout contentForm = ViewBindings.findChildViewById(rootView, id);
      if (contentForm == null) {
        break missingId;
      }

      id = R.id.incidentDescription;
      TextInputLayout incidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (incidentDescription == null) {
        break missingId;
      }

      id = R.id.incidentDescriptionInput;
      SecureTextInputEditText incidentDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (incidentDescriptionInput == null) {
        break missingId;
      }

      id = R.id.incidentMessage;
      TextInputLayout incidentMessage = ViewBindings.findChildViewById(rootView, id);
      if (incidentMessage == null) {
        break missingId;
      }

      id = R.id.incidentMessageInput;
      SecureTextInputEditText incidentMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (incidentMessageInput == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.opsGenieService;
      OptionFieldView opsGenieService = ViewBindings.findChildViewById(rootView, id);
      if (opsGenieService == null) {
        break missingId;
      }

      id = R.id.priority;
      OptionFieldView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.severity;
      OptionFieldView severity = ViewBindings.findChildViewById(rootView, id);
      if (severity == null) {
        break missingId;
      }

      id = R.id.titleAbl;
      AppBarLayout titleAbl = ViewBindings.findChildViewById(rootView, id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.titleTb;
      Toolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentCreateMajorIncidentBinding((CoordinatorLayout) rootView, contentForm,
          incidentDescription, incidentDescriptionInput, incidentMessage, incidentMessageInput,
          loading, opsGenieService, priority, severity, titleAbl, titleTb);
    }
    // For example, if the first five views are found and loading is absent, id is R.id.loading and
    // the message reads "Missing required view with ID: <package>:id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
