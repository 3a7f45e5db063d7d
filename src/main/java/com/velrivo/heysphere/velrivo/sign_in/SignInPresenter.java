/*
 * Operations a sign-in screen calls: credential setters, the sign-in action, lifecycle hooks, and
 * Refreshable's refresh.
 */
package com.velrivo.heysphere.velrivo.sign_in;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface SignInPresenter extends Refreshable {

    void setPassword(String password);

    void setEmail(String email);

    void signIn();

    void init(boolean resetOnSignIn);

    void onDestroy();
}
