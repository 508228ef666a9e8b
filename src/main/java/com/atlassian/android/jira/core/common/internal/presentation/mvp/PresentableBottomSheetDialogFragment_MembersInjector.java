package com.atlassian.android.jira.core.common.internal.presentation.mvp;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * V and T only make this injector's type match the fragment's type. Because of erasure they have
 * no effect at run time, and injection touches only the two delegate fields.
 */
public final class PresentableBottomSheetDialogFragment_MembersInjector<V extends MvpView, T extends Presenter<V>>
        implements MembersInjector<PresentableBottomSheetDialogFragment<V, T>> {
    /**
     * The providers are stored unresolved. They are read on every injectMembers call, so each
     * injected fragment gets whatever they return at that moment.
     */
    public PresentableBottomSheetDialogFragment_MembersInjector(
            Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider) {
        this.messageDelegateProvider = messageDelegateProvider;
        this.errorDelegateProvider = errorDelegateProvider;
    }

    /**
     * Create a new instance of {@link MembersInjector} with receive arguments.
     *
     * @param messageDelegateProvider the provide of {@link PresentableBottomSheetDialogFragment#messageDelegate}
     * @param errorDelegateProvider   the provide of {@link PresentableBottomSheetDialogFragment#errorDelegate}
     * @param <V>                     is the view type that the view have
     * @param <T>                     {@link Presenter} of the type {@code V}
     * @return a new instance of {@link MembersInjector}
     */
    public static <V extends MvpView, T extends Presenter<V>> MembersInjector<PresentableBottomSheetDialogFragment<V, T>> create(
            Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider) {
        // V and T are inferred from the call site. One injector therefore fits any fragment with
        // the same bounds.
        return new PresentableBottomSheetDialogFragment_MembersInjector<V, T>(messageDelegateProvider, errorDelegateProvider);
    }

    @Override
    public void injectMembers(PresentableBottomSheetDialogFragment<V, T> instance) {
        // The message delegate is injected first, then the error delegate. No null check is made
        // on either value.
        injectMessageDelegate(instance, messageDelegateProvider.get());
        injectErrorDelegate(instance, errorDelegateProvider.get());
    }

    /**
     * Inject a {@link MessageDelegate} in the {@link PresentableBottomSheetDialogFragment#messageDelegate}.
     *
     * @param instance        the instance of {@link PresentableBottomSheetDialogFragment}
     * @param messageDelegate the instance of {@link MessageDelegate}
     * @param <V>             is the view type that the view have
     * @param <T>             {@link Presenter} of the type {@code V}
     */
    public static <V extends MvpView, T extends Presenter<V>> void injectMessageDelegate(PresentableBottomSheetDialogFragment<V, T> instance, MessageDelegate messageDelegate) {
        // This direct field write needs messageDelegate to be visible from this package.
        instance.messageDelegate = messageDelegate;
    }

    /**
     * Inject a {@link ErrorDelegate} in the {@link PresentableBottomSheetDialogFragment#errorDelegate}.
     *
     * @param instance      the instance of {@link PresentableBottomSheetDialogFragment}
     * @param errorDelegate the instance of {@link ErrorDelegate}
     * @param <V>           is the view type that the view have
     * @param <T>           {@link Presenter} of the type {@code V}
     */
    public static <V extends MvpView, T extends Presenter<V>> void injectErrorDelegate(PresentableBottomSheetDialogFragment<V, T> instance, ErrorDelegate errorDelegate) {
        // The same visibility rule applies to errorDelegate.
        instance.errorDelegate = errorDelegate;
    }

    private final Provider<MessageDelegate> messageDelegateProvider;
    private final Provider<ErrorDelegate> errorDelegateProvider;
}
