// Stand-in for Intercom's io.intercom.android.sdk.identity.Registration (the served one needs the unserved
// com.intercom:twig logger): only the members the app calls.
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
