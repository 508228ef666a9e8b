package com.atlassian.mobilekit.module.authentication.activity.base;

import androidx.fragment.app.FragmentManager;

import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter;
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter;

/**
 * The fragment that a {@link FragmentPresenterDelegate} serves: it builds the presenter and holds
 * the child fragments, among them the one that keeps the presenter.
 */
public interface FragmentPresenterDelegateCallback<T extends Presenter.MvpView> {

    BasePresenter<T> createPresenter();

    FragmentManager getChildFragmentManager();
}
