package com.velrivo.heysphere.velrivo.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivo.heysphere.velrivo.views.HomeBarButton;
import com.zwerl.zwerl.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Binds the four bar buttons, the badge and its count text. ButterKnife.bind in onCreate runs
   * this before the tab setup and badge observer use these fields.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.answersLayout = Utils.b(source, R.id.answers_layout, "field 'answersLayout'", HomeBarButton.class);
    target.newLayout = Utils.b(source, R.id.new_layout, "field 'newLayout'", HomeBarButton.class);
    target.profileLayout = Utils.b(source, R.id.profile_layout, "field 'profileLayout'", HomeBarButton.class);
    target.favouriteLayout = Utils.b(source, R.id.fav_layout, "field 'favouriteLayout'", HomeBarButton.class);
    target.favouriteTabBadge = Utils.findRequiredView(source, R.id.favourite_notif_badge, "field 'favouriteTabBadge'");
    target.favouriteBadgeCountTv = Utils.b(source, R.id.favourite_badge_count_tv, "field 'favouriteBadgeCountTv'", TextView.class);
  }
}
