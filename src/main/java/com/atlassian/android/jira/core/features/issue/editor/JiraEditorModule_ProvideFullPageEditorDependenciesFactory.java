/*
 * Assembles the full-page editor's EditorDependencies from eight inputs: renderer dependencies,
 * emoji source and typeahead, the editable registry, a function from an issue id or key to a media
 * collection request, a camera flag, a mention service factory and the CloudConfig. The
 * constructor only stores Providers. get() resolves all eight in declaration order and passes them
 * to the static provideFullPageEditorDependencies, which calls the module and rejects a null
 * result. The registry and CloudConfig match the output types of other factories in this package,
 * and the result's type is the full-page input of the compact dependencies factory.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.features.issue.IdOrKey;
import com.atlassian.jira.infrastructure.editor.EditorDependencies;
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;
import com.atlassian.jira.infrastructure.editor.RendererDependencies;
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.emoji.EmojiSource;
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class JiraEditorModule_ProvideFullPageEditorDependenciesFactory implements Factory<EditorDependencies> {
  private final JiraEditorModule module;

  private final Provider<RendererDependencies> rendererConfigProvider;

  private final Provider<EmojiSource> emojiSourceProvider;

  private final Provider<EmojiTypeaheadProvider> emojiTypeaheadProvider;

  private final Provider<EditableSupportRegistry> editableRegistryProvider;

  /**
   * Yields a function rather than a request: it maps an IssueIdOrKey to a MediaCollectionRequest,
   * so the module receives a mapping it can apply to any issue instead of one fixed request.
   */
  private final Provider<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaCollectionRequest>> getMediaRequestProvider;

  /**
   * Boxed as Boolean for the Provider but unboxed to boolean when passed on, so a null from this
   * Provider throws a NullPointerException inside get().
   */
  private final Provider<Boolean> hasCameraProvider;

  private final Provider<MentionServiceFactory> mentionServiceFactoryProvider;

  private final Provider<CloudConfig> cloudConfigProvider;

  public JiraEditorModule_ProvideFullPageEditorDependenciesFactory(JiraEditorModule module,
      Provider<RendererDependencies> rendererConfigProvider,
      Provider<EmojiSource> emojiSourceProvider,
      Provider<EmojiTypeaheadProvider> emojiTypeaheadProvider,
      Provider<EditableSupportRegistry> editableRegistryProvider,
      Provider<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaCollectionRequest>> getMediaRequestProvider,
      Provider<Boolean> hasCameraProvider, Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<CloudConfig> cloudConfigProvider) {
    this.module = module;
    this.rendererConfigProvider = rendererConfigProvider;
    this.emojiSourceProvider = emojiSourceProvider;
    this.emojiTypeaheadProvider = emojiTypeaheadProvider;
    this.editableRegistryProvider = editableRegistryProvider;
    this.getMediaRequestProvider = getMediaRequestProvider;
    this.hasCameraProvider = hasCameraProvider;
    this.mentionServiceFactoryProvider = mentionServiceFactoryProvider;
    this.cloudConfigProvider = cloudConfigProvider;
  }

  @Override
  public EditorDependencies get() {
    // Arguments are resolved left to right, so an exception from an earlier Provider stops the
    // later ones from being asked; the order here must match the parameter order of the static
    // method.
    return provideFullPageEditorDependencies(module, rendererConfigProvider.get(), emojiSourceProvider.get(), emojiTypeaheadProvider.get(), editableRegistryProvider.get(), getMediaRequestProvider.get(), hasCameraProvider.get(), mentionServiceFactoryProvider.get(), cloudConfigProvider.get());
  }

  public static JiraEditorModule_ProvideFullPageEditorDependenciesFactory create(
      JiraEditorModule module, Provider<RendererDependencies> rendererConfigProvider,
      Provider<EmojiSource> emojiSourceProvider,
      Provider<EmojiTypeaheadProvider> emojiTypeaheadProvider,
      Provider<EditableSupportRegistry> editableRegistryProvider,
      Provider<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaCollectionRequest>> getMediaRequestProvider,
      Provider<Boolean> hasCameraProvider, Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<CloudConfig> cloudConfigProvider) {
    return new JiraEditorModule_ProvideFullPageEditorDependenciesFactory(module, rendererConfigProvider, emojiSourceProvider, emojiTypeaheadProvider, editableRegistryProvider, getMediaRequestProvider, hasCameraProvider, mentionServiceFactoryProvider, cloudConfigProvider);
  }

  public static EditorDependencies provideFullPageEditorDependencies(JiraEditorModule instance,
      RendererDependencies rendererConfig, EmojiSource emojiSource,
      EmojiTypeaheadProvider emojiTypeaheadProvider, EditableSupportRegistry editableRegistry,
      Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaCollectionRequest> getMediaRequest,
      boolean hasCamera, MentionServiceFactory mentionServiceFactory, CloudConfig cloudConfig) {
    // The static form takes plain values, so the dependencies can be built without Providers; a
    // null from the module still throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideFullPageEditorDependencies(rendererConfig, emojiSource, emojiTypeaheadProvider, editableRegistry, getMediaRequest, hasCamera, mentionServiceFactory, cloudConfig));
  }
}
