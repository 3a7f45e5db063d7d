/*
 * Holds the six code slots typed on the referral screen and keeps the redeem button's colour in
 * step with whether every slot is filled. It claims the joined code through the account
 * interactor. initWithType must run before redeem or refresh, since it creates the disposable
 * container they use. A failed claim becomes a toast chosen by status code, and a successful one
 * finishes the screen with the returned id.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReferralCodeClaim;
import com.zwerl.zwerl.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public class ReferralPresenterImpl implements ReferralPresenter {
    private ReferralView view;

    private AccountInteractor api;

    private LocalDataSource localStore;

    /**
     * Indexed by slot 0 to 5. A null or empty entry means the slot is unfilled.
     */
    private String[] codes = new String[6];

    private CompositeDisposable disposables;

    public ReferralPresenterImpl(ReferralView view,
                                 AccountInteractor api,
                                 LocalDataSource localStore) {
        this.view = view;
        this.api = api;
        this.localStore = localStore;
    }

    @Override
    public void initWithType(int type) {
        disposables = new CompositeDisposable();

        if (type == 1) {
            onQueueType();
        }
    }

    /**
     * Returns true only when all six slots hold non-empty text. A cleared field reports an empty
     * string, which counts as unfilled.
     */
    private boolean isCodeComplete() {
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            String code = codes[i];
            if (code == null || code.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onCharEntered(String c, int position) {
        // position must be between 0 and 5, or the array write throws.
        codes[position] = c;
        if (isCodeComplete()) {
            view.setRedeemEnabled();
        } else {
            view.setRedeemDisabled();
        }
    }

    @Override
    public void refresh() {
        // clear disposes any pending claim but leaves the container usable for later requests.
        disposables.clear();
    }

    private void onQueueType() {
    }

    @Override
    public void redeem() {
        // The grey button can still be clicked, so this check is what stops an incomplete code
        // from being sent.
        if (!isCodeComplete()) return;
        view.hideKeyboard();

        // The slots are joined with no separator. For example, A, B, C, 1, 2, 3 become ABC123.
        String code = "";
        for (int i = 0; i < codes.length; i++) {
            code += codes[i];
        }

        view.showProgress();
        disposables.add(api.claimReferralCode(code).subscribe((Consumer<Response<ApiReferralCodeClaim>>) response -> {
                    view.hideProgress();
                    // Status 404 and any unlisted failure status both show the not-found message.
                    // Only 409 shows the already-used message.
                    if (!response.isSuccessful()) {
                        if (response.code() == 404) {
                            view.showToast(R.string.referral_error_not_found);
                        } else if (response.code() == 409) {
                            view.showToast(R.string.referral_error_already_used);
                        } else {
                            view.showToast(R.string.referral_error_not_found);
                        }
                    } else {
                        view.finishWithReferralId(response.body().getId());
                    }
                }, (Consumer<Throwable>) throwable -> view.hideProgress()
        ));
    }
}
