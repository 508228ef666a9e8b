package com.atlassian.android.jira.core.common.internal.presentation.mvp;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * V and T exist only so the type matches PresentableDialogFragment. Erasure removes them at run
 * time, and only the two delegate fields are set.
 */
public final class PresentableDialogFragment_MembersInjector<V extends MvpView, T extends Presenter<V>>
        implements MembersInjector<PresentableDialogFragment<V, T>> {
    /**
     * The providers are kept and resolved anew on every injection, not once here.
     */
    public PresentableDialogFragment_MembersInjector(
            Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider) {
        this.messageDelegateProvider = messageDelegateProvider;
        this.errorDelegateProvider = errorDelegateProvider;
    }

    /**
     * Create a new instance of {@link MembersInjector} with receive arguments.
     *
     * @param messageDelegateProvider the provide of {@link PresentableDialogFragment#messageDelegate}
     * @param errorDelegateProvider   the provide of {@link PresentableDialogFragment#errorDelegate}
     * @param <V>                     is the view type that the view have
     * @param <T>                     {@link Presenter} of the type {@code V}
     * @return a new instance of {@link MembersInjector}
     */
    public static <V extends MvpView, T extends Presenter<V>> MembersInjector<PresentableDialogFragment<V, T>> create(
            Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider) {
        // The type arguments are inferred from the caller. No check on V or T happens at run time.
        return new PresentableDialogFragment_MembersInjector<V, T>(messageDelegateProvider, errorDelegateProvider);
    }

    @Override
    public void injectMembers(PresentableDialogFragment<V, T> instance) {
        // The message delegate is set before the error delegate. A null from either provider is
        // written unchanged.
        injectMessageDelegate(instance, messageDelegateProvider.get());
        injectErrorDelegate(instance, errorDelegateProvider.get());
    }

    /**
     * Inject a {@link MessageDelegate} in the {@link PresentableDialogFragment#messageDelegate}.
     *
     * @param instance        the instance of {@link PresentableDialogFragment}
     * @param messageDelegate the instance of {@link MessageDelegate}
     * @param <V>             is the view type that the view have
     * @param <T>             {@link Presenter} of the type {@code V}
     */
    public static <V extends MvpView, T extends Presenter<V>> void injectMessageDelegate(PresentableDialogFragment<V, T> instance, MessageDelegate messageDelegate) {
        // The field must stay visible from this package for this assignment to compile.
        instance.messageDelegate = messageDelegate;
    }

    /**
     * Inject a {@link ErrorDelegate} in the {@link PresentableDialogFragment#errorDelegate}.
     *
     * @param instance      the instance of {@link PresentableDialogFragment}
     * @param errorDelegate the instance of {@link ErrorDelegate}
     * @param <V>           is the view type that the view have
     * @param <T>           {@link Presenter} of the type {@code V}
     */
    public static <V extends MvpView, T extends Presenter<V>> void injectErrorDelegate(PresentableDialogFragment<V, T> instance, ErrorDelegate errorDelegate) {
        instance.errorDelegate = errorDelegate;
    }

    private final Provider<MessageDelegate> messageDelegateProvider;
    private final Provider<ErrorDelegate> errorDelegateProvider;
}
