package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentAboutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextView attribution;

  @NonNull
  public final SecureTextView copyright;

  @NonNull
  public final SecureTextView privacyPolicy;

  /**
   * Nested binding over the included toolbar, built by ViewToolbarBinding.bind from the view with
   * id title_tb.
   */
  @NonNull
  public final ViewToolbarBinding titleTb;

  @NonNull
  public final SecureTextView userAgreement;

  private FragmentAboutMainBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextView attribution, @NonNull SecureTextView copyright,
      @NonNull SecureTextView privacyPolicy, @NonNull ViewToolbarBinding titleTb,
      @NonNull SecureTextView userAgreement) {
    this.rootView = rootView;
    this.attribution = attribution;
    this.copyright = copyright;
    this.privacyPolicy = privacyPolicy;
    this.titleTb = titleTb;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so inflate returns the layout root; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.fragment_about_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.attribution;
      SecureTextView attribution = ViewBindings.findChildViewById(rootView, id);
      if (attribution == null) {
        break missingId;
      }

      id = R.id.copyright;
      SecureTextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      SecureTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title_tb;
      // Found as a plain View, then wrapped below; the wrapper, not this view, is stored.
      View titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }
      ViewToolbarBinding binding_titleTb = ViewToolbarBinding.bind(titleTb);

      // id is reassigned after the toolbar step, so a miss here reports userAgreement rather than
      // title_tb.
      id = R.id.userAgreement;
      SecureTextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      return new FragmentAboutMainBinding((LinearLayout) rootView, attribution, copyright,
          privacyPolicy, binding_titleTb, userAgreement);
    }
    // getResourceName gives the full resource name of the id that the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
