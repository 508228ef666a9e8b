package com.atlassian.jira.feature.approvals.impl;

import com.atlassian.android.jira.core.features.project.data.BoardInfo;
import dagger.MembersInjector;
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
public final class ApprovalsTabFragment_MembersInjector implements MembersInjector<ApprovalsTabFragment> {
  private final Provider<GetApprovalItemsUseCase> getApprovalItemsProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  private ApprovalsTabFragment_MembersInjector(
      Provider<GetApprovalItemsUseCase> getApprovalItemsProvider,
      Provider<BoardInfo> boardInfoProvider) {
    this.getApprovalItemsProvider = getApprovalItemsProvider;
    this.boardInfoProvider = boardInfoProvider;
  }

  @Override
  public void injectMembers(ApprovalsTabFragment instance) {
    injectGetApprovalItems(instance, getApprovalItemsProvider.get());
    injectBoardInfo(instance, boardInfoProvider.get());
  }

  public static MembersInjector<ApprovalsTabFragment> create(
      Provider<GetApprovalItemsUseCase> getApprovalItemsProvider,
      Provider<BoardInfo> boardInfoProvider) {
    return new ApprovalsTabFragment_MembersInjector(getApprovalItemsProvider, boardInfoProvider);
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.approvals.impl.ApprovalsTabFragment.getApprovalItems")
  public static void injectGetApprovalItems(ApprovalsTabFragment instance,
      GetApprovalItemsUseCase getApprovalItems) {
    instance.getApprovalItems = getApprovalItems;
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.approvals.impl.ApprovalsTabFragment.boardInfo")
  public static void injectBoardInfo(ApprovalsTabFragment instance, BoardInfo boardInfo) {
    instance.boardInfo = boardInfo;
  }
}
