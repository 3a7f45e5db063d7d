/*
 * RecyclerView adapter for the profile screen's list of ProfileItem objects. getItemViewType maps
 * each item's class to a code from 1 to 8. onCreateViewHolder inflates the layout for that code
 * and wraps it in the matching holder. onBindViewHolder picks the holder by its class and hands it
 * the item. The inner holders read the listeners stored on the adapter, so every row of a kind
 * reports to the same listener.
 */
package com.velrivo.heysphere.velrivo.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivo.heysphere.velrivo.profile.items.PlaceholderItem;
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem;
import com.velrivo.heysphere.velrivo.profile.items.ProfileRowItem;
import com.velrivo.heysphere.velrivo.profile.items.ProfileSimpleInfo;
import com.velrivo.heysphere.velrivo.profile.items.ReputationItem;
import com.velrivo.heysphere.velrivo.profile.items.TitleItem;
import com.velrivo.heysphere.velrivo.profile.items.UserProfileItem;
import com.velrivo.heysphere.velrivo.profile.views.ProfileHeaderView;
import com.velrivo.heysphere.velrivo.profile.views.ProfileInfoRowView;
import com.velrivo.heysphere.velrivo.profile.views.ProfileInfoTitleView;
import com.velrivo.heysphere.velrivo.profile.views.ProfileProgressView;
import com.velrivo.heysphere.velrivo.profile.views.ProfileSimpleInfoView;
import com.velrivo.heysphere.velrivo.profile.views.ProfileTopicsView;
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity;
import com.zwerl.zwerl.R;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, both from the constructor and from setItems.
     */
    private List<ProfileItem> items;
    /**
     * Handed to header rows on each bind; the row and topics listeners below are used the same way
     * by their holders.
     */
    private ProfileHeaderView.ProfileHeaderClickListener headerClickListener;
    private ProfileInfoRowView.OnProfileRowClickListener rowClickListener;
    private ProfileTopicsView.ProfileTopicsListener topicsListener;

    public ProfileAdapter(ProfileHeaderView.ProfileHeaderClickListener headerClickListener,
                          ProfileInfoRowView.OnProfileRowClickListener rowClickListener,
                          ProfileTopicsView.ProfileTopicsListener topicsListener,
                          List<ProfileItem> items) {

        this.headerClickListener = headerClickListener;
        this.rowClickListener = rowClickListener;
        this.topicsListener = topicsListener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching instanceof check wins. These codes must stay in step with the cases
        // in onCreateViewHolder, e.g. a ReputationItem gives 7, which inflates
        // view_profile_progress.
        if (items.get(position) instanceof UserProfileItem) {
            return 1;
        } else if (items.get(position) instanceof TitleItem) {
            return 2;
        } else if (items.get(position) instanceof ProfileRowItem) {
            return 3;
        } else if (items.get(position) instanceof ProfileSimpleInfo) {
            return 4;
        } else if (items.get(position) instanceof BadgeSet) {
            return 5;
        } else if (items.get(position) instanceof TopicListItem) {
            return 6;
        } else if (items.get(position) instanceof ReputationItem) {
            return 7;
        } else if (items.get(position) instanceof PlaceholderItem) {
            return 8;
        }

        // An item of any other class gets -1, which no case in onCreateViewHolder handles.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast holds because the holder was created for the view type of the item at this
        // position. SignUpBannerHolder matches no branch, since its banner carries no item data.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((UserProfileItem) items.get(position));
        } else if (holder instanceof InfoTitleViewHolder) {
            ((InfoTitleViewHolder) holder).bind((TitleItem) items.get(position));
        } else if (holder instanceof InfoRowViewHolder) {
            ((InfoRowViewHolder) holder).bind((ProfileRowItem) items.get(position));
        } else if (holder instanceof SimpleInfoViewHolder) {
            ((SimpleInfoViewHolder) holder).bind((ProfileSimpleInfo) items.get(position));
        } else if (holder instanceof BadgesViewHolder) {
            ((BadgesViewHolder) holder).bind((BadgeSet) items.get(position));
        } else if (holder instanceof TopicsViewHodler) {
            ((TopicsViewHodler) holder).bind((TopicListItem) items.get(position));
        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).bind((ReputationItem) items.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates its layout without attaching it to the parent, as RecyclerView
        // expects, and casts the root to the view class the holder needs.
        switch (viewType) {
            case 1:
                ProfileHeaderView headerView = (ProfileHeaderView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_profile_header, parent, false);
                return new HeaderViewHolder(headerView);
            case 2:
                ProfileInfoTitleView titleView = (ProfileInfoTitleView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_profile_info_title, parent, false);
                return new InfoTitleViewHolder(titleView);
            case 3:
                ProfileInfoRowView rowView = (ProfileInfoRowView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_profile_info_row, parent, false);
                return new InfoRowViewHolder(rowView);
            case 4:
                ProfileSimpleInfoView infoView = (ProfileSimpleInfoView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_profile_simple_info, parent, false);
                return new SimpleInfoViewHolder(infoView);
            case 5:
                ProfileBadgesView badgesView = (ProfileBadgesView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_profile_badges, parent, false);
                return new BadgesViewHolder(badgesView);
            case 6:
                ProfileTopicsView tagsView = (ProfileTopicsView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_profile_topics, parent, false);
                return new TopicsViewHodler(tagsView);
            case 7:
                ProfileProgressView progressView = (ProfileProgressView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_profile_progress, parent, false);
                return new ProgressHolder(progressView);
            // The placeholder item shows the sign-up banner, a plain View with no bind step.
            case 8:
                View signUpHolder = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_profile_sign_up_banner, parent, false);
                return new SignUpBannerHolder(signUpHolder);

        }
        // Any view type not listed above, including -1, falls through to null.
        return null;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller has to trigger a notify
     * call for the rows to redraw.
     */
    public void setItems(List<ProfileItem> items) {
        this.items = items;
    }

    /**
     * Inner, non-static class, so it can pass the adapter's headerClickListener to the view on
     * each bind.
     */
    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ProfileHeaderView view;

        public HeaderViewHolder(ProfileHeaderView view) {
            super(view);
            this.view = view;
        }

        public void bind(UserProfileItem item) {
            view.bind(item, headerClickListener);
        }
    }

    /**
     * Title rows take no listener; their view only receives the item.
     */
    private final class InfoTitleViewHolder extends RecyclerView.ViewHolder {

        private ProfileInfoTitleView view;

        public InfoTitleViewHolder(ProfileInfoTitleView view) {
            super(view);
            this.view = view;
        }

        public void bind(TitleItem item) {
            view.bind(item);
        }
    }

    /**
     * Passes the shared row click listener along with each ProfileRowItem.
     */
    private final class InfoRowViewHolder extends RecyclerView.ViewHolder {

        private ProfileInfoRowView view;

        public InfoRowViewHolder(ProfileInfoRowView view) {
            super(view);
            this.view = view;
        }

        public void bind(ProfileRowItem item) {
            view.bind(item, rowClickListener);
        }
    }

    private final class SimpleInfoViewHolder extends RecyclerView.ViewHolder {

        private ProfileSimpleInfoView view;

        public SimpleInfoViewHolder(ProfileSimpleInfoView view) {
            super(view);
            this.view = view;
        }

        public void bind(ProfileSimpleInfo item) {
            view.bind(item);
        }
    }

    /**
     * Binds through the view's bindBadges method rather than bind.
     */
    private final class BadgesViewHolder extends RecyclerView.ViewHolder {

        private ProfileBadgesView view;

        public BadgesViewHolder(ProfileBadgesView view) {
            super(view);
            this.view = view;
        }

        public void bind(BadgeSet item) {
            view.bindBadges(item);
        }
    }

    /**
     * Passes the shared topics listener along with each TopicListItem.
     */
    private final class TopicsViewHodler extends RecyclerView.ViewHolder {

        private ProfileTopicsView view;

        TopicsViewHodler(ProfileTopicsView view) {
            super(view);
            this.view = view;
        }

        public void bind(TopicListItem item) {
            view.bind(item, topicsListener);
        }
    }

    /**
     * Feeds a ReputationItem to ProfileProgressView and wires no listener.
     */
    private final class ProgressHolder extends RecyclerView.ViewHolder {

        private ProfileProgressView view;

        public ProgressHolder(ProfileProgressView view) {
            super(view);
            this.view = view;
        }

        void bind(ReputationItem item) {
            view.bind(item);
        }
    }

    /**
     * Holds no item; the click handler is set once, when the holder is created.
     */
    private final class SignUpBannerHolder extends RecyclerView.ViewHolder {

        SignUpBannerHolder(View itemView) {
            super(itemView);
            // Reads the strings from the clicked view's context and starts SignUpActivity with
            // them through the intent built by its companion.
            itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                String title = context.getString(R.string.first_answer_signup_title);
                String message = context.getString(R.string.first_answer_signup_subtitle);
                context.startActivity(SignUpActivity.Companion.createIntent(context, title, message, false));
            });
        }
    }
}
