/*
 * Binds fragment_issue_type_create, a form rooted in a LinearLayout with a toolbar, an icon with
 * its change label, and name and description text fields. Each text field is found both as its
 * TextInputLayout wrapper and as its inner edit text. inflate builds the layout and passes its
 * root to bind, and bind resolves all seven views by id. A missing view stops bind with a
 * NullPointerException that names the first absent id. Because wrapper and edit text are looked up
 * separately from the root, each is its own field.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentIssueTypeCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapper around the description input; bind requires both it and issueTypeDescriptionEt to
   * resolve but does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout issueTypeDescription;

  /**
   * The editable description field itself, typed as SecureTextInputEditText rather than a plain
   * EditText.
   */
  @NonNull
  public final SecureTextInputEditText issueTypeDescriptionEt;

  @NonNull
  public final AppCompatImageView issueTypeIcon;

  @NonNull
  public final SecureTextView issueTypeIconChange;

  @NonNull
  public final TextInputLayout issueTypeName;

  @NonNull
  public final SecureTextInputEditText issueTypeNameEt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind; its arguments follow the field order, so adding a view means changing
   * both the lookup list and this signature.
   */
  private FragmentIssueTypeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout issueTypeDescription,
      @NonNull SecureTextInputEditText issueTypeDescriptionEt,
      @NonNull AppCompatImageView issueTypeIcon, @NonNull SecureTextView issueTypeIconChange,
      @NonNull TextInputLayout issueTypeName, @NonNull SecureTextInputEditText issueTypeNameEt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.issueTypeDescription = issueTypeDescription;
    this.issueTypeDescriptionEt = issueTypeDescriptionEt;
    this.issueTypeIcon = issueTypeIcon;
    this.issueTypeIconChange = issueTypeIconChange;
    this.issueTypeName = issueTypeName;
    this.issueTypeNameEt = issueTypeNameEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueTypeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueTypeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attaching happens
    // below when asked for.
    View root = inflater.inflate(R.layout.fragment_issue_type_create, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueTypeCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run description wrapper, description text, icon, icon label, name wrapper, name
    // text, toolbar; for example, a layout with everything but issueTypeNameEt fails after six
    // lookups, with that id in the message.
    missingId: {
      id = R.id.issueTypeDescription;
      TextInputLayout issueTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeDescription == null) {
        break missingId;
      }

      id = R.id.issueTypeDescriptionEt;
      SecureTextInputEditText issueTypeDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeDescriptionEt == null) {
        break missingId;
      }

      id = R.id.issueTypeIcon;
      AppCompatImageView issueTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIcon == null) {
        break missingId;
      }

      id = R.id.issueTypeIconChange;
      SecureTextView issueTypeIconChange = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIconChange == null) {
        break missingId;
      }

      id = R.id.issueTypeName;
      TextInputLayout issueTypeName = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeName == null) {
        break missingId;
      }

      id = R.id.issueTypeNameEt;
      SecureTextInputEditText issueTypeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeNameEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentIssueTypeCreateBinding((LinearLayout) rootView, issueTypeDescription,
          issueTypeDescriptionEt, issueTypeIcon, issueTypeIconChange, issueTypeName, issueTypeNameEt,
          toolbar);
    }
    // Runs only after a break, turning the stored numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
