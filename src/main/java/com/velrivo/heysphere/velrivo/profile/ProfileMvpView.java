/*
 * Screen-side contract of the profile screen, which ProfileFragment satisfies through
 * ProfileModule.provideMvpView. The presenter calls these methods to show items, messages,
 * progress, dialogs, banners and payment details.
 */
package com.velrivo.heysphere.velrivo.profile;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo;
import com.velrivo.heysphere.velrivo.invite_friends.InviteFriendsBottomSheetDecorator;
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification;
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;

import java.util.List;

public interface ProfileMvpView {

    void showProfileItems(List<ProfileItem> items);

    void showMessage(int message);

    void finishView();

    void showCount(int count);

    void hideKeyboard();

    void hideProgress();

    void showRetry();

    /**
     * The three showBottomSheet overloads are chosen at compile time by the argument's type.
     */
    void showBottomSheet(BottomSheetDecorator.DialogListener decorator);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showUpdateProgress();

    void showSignUpBanner();

    void showAgentPayment(ApiAgentPaymentInfo info);

    void showPaymentInfo();

    void showBottomSheet(OnboardingNotification onboarding);

    void showBottomSheet(InviteFriendsBottomSheetDecorator decorator);
}
