/*
 * Declares the calls a login screen must implement so that a presenter can drive it, on top of
 * everything inherited from AuthMvpView. Most methods push state or navigation into the view,
 * while getSignInConfig and getOAuthFlowType are the only ones that return values, letting the
 * caller read settings back from the view.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig;
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry;
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType;

import java.util.ArrayList;

public interface LoginMvpView extends AuthMvpView {

    void showEnvOptions(
        ArrayList<String> envs,
        int checkedIndex
    );

    void setEnvIconVisibility(boolean isVisible);

    /**
     * Takes a boxed Boolean, so callers may pass null, and each implementation must decide how to
     * treat that case.
     */
    void showLoginProgress(Boolean show);

    void showInitLoginView();

    void finishLogin(int accountId, String email, String inviteState);

    void updateSignUpFlag(boolean isEnable);

    AuthSignInConfig getSignInConfig();

    /**
     * showFinalView is also a boxed Boolean, so null is possible here as well.
     */
    void startNativeSignup(
        String accountId,
        DomainEntry clientInfo,
        AuthAccountType accountType,
        AuthToken token,
        Boolean showFinalView
    );

    void startOAuthLogin(
        AuthTokenModuleApi atlassianAuthTokenHandler,
        AuthEnvironment environment,
        OAuthFlowType oAuthFlowType
    );

    OAuthFlowType getOAuthFlowType();

    void showForcedDialog(String forcedDialogMessage);
}
