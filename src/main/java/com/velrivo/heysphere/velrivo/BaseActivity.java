/*
 * Base for the app's screens that tracks whether the app as a whole is in the foreground and
 * watches network connectivity. Every started subclass bumps a static counter shared across all
 * instances. The first start reports the screen name through lifecycleTracker.showError, and the
 * last stop reports it through showMessage. onCreate wires a ConnectivityReceiver that toasts when
 * connectivity flips, and onDestroy unregisters it. lifecycleTracker must be injected before
 * onCreate runs, as BaseActivityMembersInjector does.
 */
package com.velrivo.heysphere.velrivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrivo.heysphere.velrivo.base.NotificationsPresenter;
import com.velrivo.heysphere.velrivo.base.Presenter;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.referral_code.ReferralActivity;
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.velrivo.heysphere.velrivo.terms.TermsActivity;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;
import com.zwerl.zwerl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Set by injection; onCreate casts it to NotificationsPresenter, so any other Presenter fails
     * there with a ClassCastException.
     */
    Presenter lifecycleTracker;

    /**
     * Static, so it counts started instances of every subclass together; Android starts the next
     * activity before stopping the previous one, so the count stays above zero while moving
     * between screens.
     */
    public static int startedCount;
    public static List<String> activityIds = new ArrayList<>();

    private BroadcastReceiver connectivityReceiver;
    boolean isOnline;

    /**
     * Maps the concrete subclass to a name for the tracker; HomeActivity yields a name only for
     * tabs 2 to 4, and any other tab or subclass gives null.
     */
    private String getScreenName() {
        if (this instanceof SplashActivity) {
            return "splash";
        } else if (this instanceof ChatActivity) {
            return "chat";
        } else if (this instanceof ReferralActivity) {
            return "referral";
        } else if (this instanceof SignInActivity) {
            return "sign_in";
        } else if (this instanceof SignUpActivity) {
            return "sign_up";
        } else if (this instanceof TermsActivity) {
            return "terms";
        } else if (this instanceof HomeActivity) {
            switch (((HomeActivity) this).getCurrentTab()) {
                case 2:
                    return "home_favourites";
                case 3:
                    return "home_answers";
                case 4:
                    return "home_profile";
            }
        }
        return null;
    }

    boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    void showOnlineToast() {
        Toast.makeText(this, R.string.connection_online, Toast.LENGTH_SHORT).show();
    }

    void showOfflineToast() {
        Toast.makeText(this, R.string.connection_offline, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NotificationsPresenter) lifecycleTracker).setView(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Seeded before registering, so the receiver only toasts on a change from this starting
        // state.
        isOnline = isNetworkConnected();
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, filter);
        ((NotificationsPresenter) lifecycleTracker).setView(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; left registered, the receiver would keep
        // referencing this activity after destruction.
        unregisterReceiver(connectivityReceiver);
        lifecycleTracker.onAttach();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedCount++;
        activityIds.add(String.valueOf(this.hashCode()));

        lifecycleTracker.onStart();

        // Going from zero to one means no other BaseActivity was started, so the app just came to
        // the foreground.
        if (startedCount == 1) {
            Log.d(TAG, "app came to foreground");
            lifecycleTracker.showError(getScreenName());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        lifecycleTracker.onStop();

        // Keeps the counter from going negative; if it was already zero it stays zero, and the
        // background branch below still runs.
        if (startedCount > 0) {
            startedCount -= 1;
        }
        if (startedCount == 0) {
            Log.d(TAG, "app came to background");
            lifecycleTracker.showMessage(getScreenName());
        }

        // Removes one matching entry, the one onStart added for this instance.
        activityIds.remove(String.valueOf(this.hashCode()));
    }

    public void openChat(String threadId) {
        // Wraps the raw id in a ThreadFilter.Query before building the chat intent.
        ThreadFilter.Query threadId1 = new ThreadFilter.Query(threadId);
        startActivity(ChatActivity.Companion.newIntent(this, threadId1, null));
    }

    public void showBottomSheet(BottomSheetDecorator decorator) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // The decorator fills in the dialog before it is shown.
        decorator.decorate(dialog);
        dialog.show();
    }
}
