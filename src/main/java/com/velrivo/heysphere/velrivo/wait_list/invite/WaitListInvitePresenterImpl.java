/*
 * Keeps the latest profile from the account interactor and drives the view from it. load
 * subscribes to profile updates, pushes each referral code to the view, and picks the screen state
 * by type. The click handlers use the stored profile. refresh cancels the subscription and
 * releases the view.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.model.ProfileMeta;

import io.reactivex.disposables.CompositeDisposable;

public class WaitListInvitePresenterImpl implements WaitListInvitePresenter {

    private WaitListInviteView view;
    private AccountInteractor repository;

    private CompositeDisposable disposables;

    /**
     * Null until the first profile arrives, so clicks before then do nothing.
     */
    private ProfileMeta user;

    public WaitListInvitePresenterImpl(WaitListInviteView view, AccountInteractor repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void refresh() {
        disposables.clear();

        view = null;
    }

    @Override
    public void onReferralCodeClick() {
        if (user == null) return;
        view.copyReferralCode(user.getReferralCode());
    }

    @Override
    public void onInviteClick() {
        if (user == null) return;
        view.shareReferralCode(user.getReferralCode());
    }

    @Override
    public void load(int type, int position) {
        // A new container is created on each load, and refresh clears it.
        disposables = new CompositeDisposable();
        disposables.add(repository.observeProfileMeta().subscribe(profile -> {
            user = profile;

            String referralCode = profile.getReferralCode();
            view.showReferralCode(referralCode);
        }, e -> {}));

        // For example, type 2 with position 7 shows the reopen text with 7. Types outside 1 to 3
        // change nothing.
        switch (type) {
            case 1:
                view.showInitialState();
                break;
            case 2:
                view.showReopenState(position);
                break;
            case 3:
                view.showSharedThanks(position);
                break;
        }
    }
}
