/*
 * Hosts the home screen, with four bottom-bar buttons that switch between favourites, answers,
 * profile and a picker "new" tab. Each tab fragment is added to main_container once, tagged with
 * its class's simple name. It is then hidden or shown again by showFragment instead of being
 * replaced. currentTab records the visible tab and decides whether tagged fragments must be
 * cleared when leaving the new tab. The injected presenter is started in onCreate, resumed in
 * onResume and refreshed in onDestroy, and its favourite count drives the badge on the favourites
 * button. As a HomeView, the activity also opens chats and connection requests when the presenter
 * asks.
 */
package com.velrivo.heysphere.velrivo.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.SphereApplication;
import com.velrivo.heysphere.velrivo.answers.AnswersFragment;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.chat_request.ChatRequestActivity;
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest;
import com.velrivo.heysphere.velrivo.data.model.Notification;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment;
import com.velrivo.heysphere.velrivo.gdpr.GdprActivity;
import com.velrivo.heysphere.velrivo.picker.PickerFragment;
import com.velrivo.heysphere.velrivo.profile.ProfileFragment;
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;
import com.velrivo.heysphere.velrivo.views.HomeBarButton;
import com.zwerl.zwerl.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector, HomeView, BottomSheetDecorator.DialogListener {

    static {
        // Runs once when the class loads and affects AppCompat for the whole process, not just
        // this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The bar buttons and the badge views are set by ButterKnife.bind and are unusable before it
     * runs.
     */
    HomeBarButton answersLayout;
    HomeBarButton newLayout;
    HomeBarButton profileLayout;
    HomeBarButton favouriteLayout;

    View favouriteTabBadge;
    TextView favouriteBadgeCountTv;

    /**
     * Set by the members injector. supportFragmentInjector hands it to the fragments hosted here.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    HomePresenter2 presenter;
    // Tab ids: 2 favourites, 3 answers, 4 profile, 5 new
    private int currentTab;

    /**
     * selectedTab uses the currentTab ids. onCreate treats 2, 4 and 5 specially; any other value
     * opens answers.
     */
    public static Intent newIntent(Context context, int selectedTab) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("selectedTab", selectedTab);
        return intent;
    }

    /**
     * Returns the id of the tab last switched to by any path, using the same ids that newIntent
     * accepts.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed on to the presenter after the base class has handled them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and fragmentInjector are set before
        // any restored fragment asks for injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        answersLayout.setType(1);
        newLayout.setType(3);
        profileLayout.setType(5);
        favouriteLayout.setType(2);

        Bundle bundle = getIntent().getExtras();
        // Stays -1 without extras. If extras exist but lack the key, getInt gives 0. Both values
        // fall through to the answers branch.
        int selectedTab = -1;
        if (bundle != null) {
            selectedTab = bundle.getInt("selectedTab");
        }

        // The initial select only highlights one button and does not deselect the others. Only the
        // favourites and answers branches notify the presenter.
        if (selectedTab == 2) {
            showFragment(new FavouritesFragment());
            favouriteLayout.select();
            presenter.showFavouritesTab();
            currentTab = 2;
        } else if (selectedTab == 5) {
            showFragment(new PickerFragment());
            newLayout.select();
            currentTab = 5;
        } else if (selectedTab == 4) {
            showFragment(new ProfileFragment());
            profileLayout.select();
            currentTab = 4;
        } else {
            showFragment(new AnswersFragment());
            answersLayout.select();
            presenter.showAnswersTab();
            currentTab = 3;
        }

        // Each tab listener checks for the new tab before switching. Leaving it first removes the
        // fragments whose tags contain "tag", then shows the chosen tab and updates the buttons.
        answersLayout.setOnClickListener(view1 -> {
            if (this.currentTab == 5) {
                removeTaggedFragments();
            }
            showFragment(new AnswersFragment());
            answersLayout.select();
            newLayout.deselect();
            favouriteLayout.deselect();
            profileLayout.deselect();
            currentTab = 3;
        });
        newLayout.setOnClickListener(view1 -> selectNewTab());
        profileLayout.setOnClickListener(view1 -> {
            if (this.currentTab == 5) {
                removeTaggedFragments();
            }
            showFragment(new ProfileFragment());
            answersLayout.deselect();
            newLayout.deselect();
            favouriteLayout.deselect();
            profileLayout.select();
            currentTab = 4;
        });
        favouriteLayout.setOnClickListener(view1 -> selectFavouritesTab());

        // Starts the presenter only after the initial tab and the listeners are set up.
        presenter.start();

        // The observer is tied to this activity's lifecycle. A null or zero count hides the badge,
        // and a count of 3 shows it with the text "3".
        presenter.getFavouriteCount().observe(this, integer -> {
            if (integer != null && integer != 0) {
                favouriteTabBadge.setVisibility(View.VISIBLE);
                favouriteBadgeCountTv.setText(integer.toString());
            } else {
                favouriteTabBadge.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is refreshed before the base class tears the activity down.
        presenter.refresh();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only extras 5 and 3 act here, and only when that tab is not already current; other
        // values keep the current tab. The new intent replaces the one getIntent() returns.
        setIntent(intent);
        int selectedTab = -1;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            selectedTab = bundle.getInt("selectedTab");
        }

        // This path selects the new button but leaves the other buttons' state as it was, and does
        // not notify the presenter.
        if (selectedTab == 5 && this.currentTab != 5) {
            showFragment(new PickerFragment());
            newLayout.select();
            currentTab = 5;
        }

        if (selectedTab == 3 && this.currentTab != 3) {
            showFragment(new AnswersFragment());
            answersLayout.select();
            newLayout.deselect();
            favouriteLayout.deselect();
            profileLayout.deselect();
            currentTab = 3;
        }
    }

    /**
     * Notification results are ignored here.
     */
    @Override
    public void onResult(Notification result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDialogCancelled() {

    }

    /**
     * Looks at up to 20 running tasks. It returns false as soon as any task's top activity is
     * ChatActivity, EndOfChatActivity or GdprActivity, and true when none is. It also returns
     * false when the ActivityManager service is unavailable.
     */
    @Override
    public boolean isChatInForeground() {
        ActivityManager manager = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        if (manager != null) {
            List<ActivityManager.RunningTaskInfo> task2Infos = manager.getRunningTasks(20);
            for (ActivityManager.RunningTaskInfo info : task2Infos) {
                // numActivities >= 1 makes sure the task holds at least one activity before its
                // top activity's class name is compared.
                if (info.numActivities >= 1
                        && (info.topActivity.getClassName().equals(ChatActivity.class.getName())
                        || info.topActivity.getClassName().equals(EndOfChatActivity.class.getName())
                        || info.topActivity.getClassName().equals(GdprActivity.class.getName()))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void showFavouritesTab() {
        selectFavouritesTab();
    }

    /**
     * Highlights only the favourites button, tells the presenter, and records tab 2. Leaving the
     * new tab first clears the tagged fragments.
     */
    private void selectFavouritesTab() {
        if (this.currentTab == 5) {
            removeTaggedFragments();
        }
        showFragment(new FavouritesFragment());
        answersLayout.deselect();
        newLayout.deselect();
        favouriteLayout.select();
        profileLayout.deselect();
        presenter.showFavouritesTab();
        currentTab = 2;
    }

    private void selectNewTab() {
        // Returns early when the new tab is already current, so the picker is not shown again and
        // the presenter is not notified twice.
        if (currentTab == 5) {
            return;
        }
        showFragment(new PickerFragment());
        answersLayout.deselect();
        newLayout.select();
        favouriteLayout.deselect();
        profileLayout.deselect();
        presenter.showNewTab();
        currentTab = 5;
    }

    @Override
    public void openChat(String threadId) {
        // Does nothing when the application's suggestion-provider map has an entry for this thread
        // id. Otherwise it starts ChatActivity with a query for that thread.
        if (((SphereApplication) getApplication()).getSuggestionProviders().containsKey(threadId)) {
            return;
        }
        ThreadFilter.Query query = new ThreadFilter.Query(threadId);
        startActivity(ChatActivity.companion.newIntent(this, query, null));
    }

    @Override
    public void showConnectionRequest(ConnectionRequest request) {
        startActivity(ChatRequestActivity.Companion.createIntent(this, request));
    }

    /**
     * Removes every fragment whose tag contains the substring "tag". Fragments that showFragment
     * adds are tagged with their class's simple name instead.
     */
    private void removeTaggedFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        String tag = "tag";
        for (Fragment fragment : fragmentList) {
            String fragmentTag = fragment.getTag();
            if (fragmentTag != null && fragmentTag.contains(tag)) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
                // Each removal is applied at once, so it is done before the showFragment call that
                // follows.
                fragmentManager.executePendingTransactions();
            }

        }
    }

    /**
     * Hides every fragment whose class differs from the one asked for. It then shows the existing
     * fragment tagged with that class's simple name, or adds the given instance under that tag.
     * For example, going back to answers finds "AnswersFragment" and shows it again, and the new
     * AnswersFragment passed in is dropped. Commits are not run at once, so the changes take
     * effect later.
     */
    public void showFragment(Fragment fragment) {
        for (Fragment fragmentToHide : getSupportFragmentManager().getFragments()) {
            if (!fragmentToHide.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(fragmentToHide);
                fragmentTransaction.commit();
            }
        }

        Fragment fragmentToShow = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName());
        if (fragmentToShow != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(fragmentToShow);
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.main_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }

    }
}
