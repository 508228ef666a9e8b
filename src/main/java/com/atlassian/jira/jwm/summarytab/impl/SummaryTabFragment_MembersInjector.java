package com.atlassian.jira.jwm.summarytab.impl;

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
public final class SummaryTabFragment_MembersInjector implements MembersInjector<SummaryTabFragment> {
  private final Provider<GetSummaryDetailsUseCase> getSummaryDetailsProvider;

  private final Provider<SummaryTabUIRequesterImpl> summaryTabUIRequesterProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  private SummaryTabFragment_MembersInjector(
      Provider<GetSummaryDetailsUseCase> getSummaryDetailsProvider,
      Provider<SummaryTabUIRequesterImpl> summaryTabUIRequesterProvider,
      Provider<BoardInfo> boardInfoProvider) {
    this.getSummaryDetailsProvider = getSummaryDetailsProvider;
    this.summaryTabUIRequesterProvider = summaryTabUIRequesterProvider;
    this.boardInfoProvider = boardInfoProvider;
  }

  @Override
  public void injectMembers(SummaryTabFragment instance) {
    injectGetSummaryDetails(instance, getSummaryDetailsProvider.get());
    injectSummaryTabUIRequester(instance, summaryTabUIRequesterProvider.get());
    injectBoardInfo(instance, boardInfoProvider.get());
  }

  public static MembersInjector<SummaryTabFragment> create(
      Provider<GetSummaryDetailsUseCase> getSummaryDetailsProvider,
      Provider<SummaryTabUIRequesterImpl> summaryTabUIRequesterProvider,
      Provider<BoardInfo> boardInfoProvider) {
    return new SummaryTabFragment_MembersInjector(getSummaryDetailsProvider, summaryTabUIRequesterProvider, boardInfoProvider);
  }

  @InjectedFieldSignature("com.atlassian.jira.jwm.summarytab.impl.SummaryTabFragment.getSummaryDetails")
  public static void injectGetSummaryDetails(SummaryTabFragment instance,
      GetSummaryDetailsUseCase getSummaryDetails) {
    instance.getSummaryDetails = getSummaryDetails;
  }

  @InjectedFieldSignature("com.atlassian.jira.jwm.summarytab.impl.SummaryTabFragment.summaryTabUIRequester")
  public static void injectSummaryTabUIRequester(SummaryTabFragment instance,
      SummaryTabUIRequesterImpl summaryTabUIRequester) {
    instance.summaryTabUIRequester = summaryTabUIRequester;
  }

  @InjectedFieldSignature("com.atlassian.jira.jwm.summarytab.impl.SummaryTabFragment.boardInfo")
  public static void injectBoardInfo(SummaryTabFragment instance, BoardInfo boardInfo) {
    instance.boardInfo = boardInfo;
  }
}
