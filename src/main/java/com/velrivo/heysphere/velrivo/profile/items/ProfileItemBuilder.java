/*
 * Turns a user, profile metadata and reputation data into the rows of a profile screen. Each list
 * method returns a new list that starts with a TitleItem and follows it with ProfileRowItem
 * entries, each carrying an action type, an icon and a label; reputationItem instead returns one
 * ReputationItem. Labels mostly come from string resources through the stored Context. The methods
 * share no other state, so they can be called in any order.
 */
package com.velrivo.heysphere.velrivo.profile.items;

import android.content.Context;

import com.velrivo.heysphere.velrivo.data.model.ProfileMeta;
import com.velrivo.heysphere.velrivo.data.model.User;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel;
import com.zwerl.zwerl.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileItemBuilder {
    /**
     * Used only for getString lookups; settingsItems is the one method that never reads it.
     */
    private Context context;

    public ProfileItemBuilder(Context context) {
        this.context = context;
    }

    /**
     * Yields three items when the email is null (title, create account, sign in) and two when it
     * is set (title, email row).
     */
    public List<ProfileItem> detailsItems(User user) {
        List<ProfileItem> items = new ArrayList<>();

        String title = context.getString(R.string.profile_my_details);

        items.add(new TitleItem(title));


        // Only null counts as missing; any non-null email becomes the row's text.
        if (user.getEmail() != null) {
            items.add(new ProfileRowItem(ProfileRowItem.ProfileActionType.email(),
                    R.drawable.ic_profile_email, user.getEmail(), true));
        } else {
            ProfileRowItem item1 = new ProfileRowItem(ProfileRowItem.ProfileActionType.createAccount(),
                    R.drawable.ic_create_account, context.getString(R.string.profile_create_create_account), true);
            ProfileRowItem item2 =
                    new ProfileRowItem(ProfileRowItem.ProfileActionType.signIn(),
                            R.drawable.ic_profile_signin, context.getString(R.string.profile_create_sign_in), true);
            items.add(item1);
            items.add(item2);
        }


        return items;
    }

    /**
     * Title and row text are literals here, so this list does not come from string resources.
     */
    public List<ProfileItem> settingsItems() {
        List<ProfileItem> items = new ArrayList<>();
        TitleItem title = new TitleItem("Settings");
        ProfileRowItem switchAccountRow = new ProfileRowItem(ProfileRowItem.ProfileActionType.switchAccount(), R.drawable.ic_switch_account, "Switch account", true );

        items.add(title);
        items.add(switchAccountRow);

        return items;
    }

    public List<ProfileItem> inviteItems() {
        List<ProfileItem> items = new ArrayList<>();

        String title = context.getString(R.string.profile_invite_friend);

        items.add(new TitleItem(title));

        String inviteTitle = context.getString(R.string.profile_invite_friends);

        items.add(new ProfileRowItem(ProfileRowItem.ProfileActionType.inviteFriends(),
                R.drawable.ic_profile_invite_friends, inviteTitle, true));

        return items;

    }

    /**
     * The result always holds title, bonus row and payment-details row, in that order.
     */
    public List<ProfileItem> earningItems(ProfileMeta profileMeta) {
        List<ProfileItem> items = new ArrayList<>();

        //1. title
        String title = context.getString(R.string.profile_earning_title);
        TitleItem titleItem = new TitleItem(title);

        //2. bonus item
        String label = context.getString(R.string.profile_earning_bonus);
        ProfileRowItem bonusItem = new ProfileRowItem(ProfileRowItem.ProfileActionType.bonus(),
                R.drawable.ic_profile_earning_balance, label, true);
        // Two decimal places in the default locale, so a balance of 3.5 becomes "3.50".
        String balance = String.format("%.2f", profileMeta.getExpertBalance());
        bonusItem.setSubtitle(context.getString(R.string.profile_earning_bonus_extra,
                balance));


        //3. edit payment details item
        String editLabel = profileMeta.getHasEnteredBankDetails() ?
                context.getString(R.string.profile_earning_payment_detail_update)
                :
                context.getString(R.string.profile_earning_payment_detail);


        // editLabel holds the update wording once bank details were entered and the first-entry
        // wording otherwise; the action type is paymentDetails in both cases.
        ProfileRowItem editItem =
                new ProfileRowItem(ProfileRowItem.ProfileActionType.paymentDetails(),
                        R.drawable.ic_profile_earnings_payment_detail, editLabel, true);


        items.add(titleItem);
        items.add(bonusItem);
        items.add(editItem);

        return items;
    }

    /**
     * Returns a single item, not a list: self picks the own-profile or public title, while points,
     * levels and self pass through unchanged.
     */
    public ProfileItem reputationItem(boolean self, int currentPoints, List<ApiReputationLevel>
            levels) {


        String title = self ?
                context.getString(R.string.profile_progress_title_self)
                :
                context.getString(R.string.profile_progress_title_public);

        return new ReputationItem(title, currentPoints, levels, self);
    }

    public List<ProfileItem> helpItems() {
        List<ProfileItem> items = new ArrayList<>();

        String helpTitle = context.getString(R.string.profile_help_centre);
        ProfileRowItem helpItem = new ProfileRowItem(ProfileRowItem.ProfileActionType.helpCentre(),
                R.drawable.ic_profile_help_centre, helpTitle, true);

        // The title goes in before the help row even though the row was built first.
        items.add(new TitleItem(context.getString(R.string.profile_customer_service_title)));
        items.add(helpItem);

        return items;
    }
}
