/*
 * Contract for the sign-up screen: inline field checks, setters for email, password and
 * confirmation, the sign-up action, lifecycle hooks and Refreshable's refresh.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface SignUpPresenter extends Refreshable {

    void checkPasswordLength();

    void checkEmailValid();

    void setPassword(String password);

    void setEmail(String email);

    void init(boolean trackingEnabled);

    void onDestroy();

    void signUp();

    void setConfirmPassword(String toString);
}
