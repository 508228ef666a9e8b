package com.atlassian.android.jira.core.features.profile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProfileTabFragment_MembersInjector implements MembersInjector<ProfileTabFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private ProfileTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(ProfileTabFragment instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static MembersInjector<ProfileTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new ProfileTabFragment_MembersInjector(fragmentInjectorProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.profile.ProfileTabFragment.fragmentInjector")
  public static void injectFragmentInjector(ProfileTabFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
