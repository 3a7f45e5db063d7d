/*
 * Validates an e-mail address, then chains the account update and the wait-list position request.
 * The view is driven through loading, error or thanks states, and pending work is held in one
 * CompositeDisposable that refresh clears.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

import android.util.Log;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentWaitlistPosition;
import com.zwerl.zwerl.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Pattern;

/**
 * Stores the e-mail on the person, then joins the wait list and opens the thanks screen with the
 * position the server gives.
 */
public class WaitListEmailPresenterImpl implements WaitListEmailPresenter {

    private static final String TAG = "WaitListEmailPresenter";

    private WaitListEmailView view;
    private AccountInteractor repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public WaitListEmailPresenterImpl(WaitListEmailView view, AccountInteractor repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void submit(String email) {
        // email must not be null, since trim is called on it; surrounding spaces are dropped and
        // the trimmed form is what gets stored.
        String trimmed = email.trim();
        if (!Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE).matcher(trimmed).matches()) {
            view.showError(R.string.sign_up_email_invalid_alert);
            return;
        }
        view.showLoading();
        // getWaitlistPosition starts only after updateEmail completes, and a failure in either one
        // goes to the error callback below.
        disposables.add(repository.updateEmail(trimmed)
                .andThen(repository.getWaitlistPosition())
                .subscribe(response -> {
                    view.hideLoading();
                    ApiAgentWaitlistPosition position = response.body();
                    // A finished call can still carry a failed status or an empty body, and both
                    // cases show the generic error.
                    if (response.isSuccessful() && position != null) {
                        view.openThanks(position.getPosition());
                    } else {
                        view.showError(R.string.something_wrong);
                    }
                }, error -> {
                    view.hideLoading();
                    view.showError(R.string.something_wrong);
                    Log.e(TAG, "submit: " + error);
                }));
    }

    @Override
    public void refresh() {
        // Disposes pending work so its callbacks no longer reach the view; the container can still
        // take later submits.
        disposables.clear();
    }
}
