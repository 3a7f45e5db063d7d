/*
 * Connects HomeActivity's four bar buttons and its favourites badge views to the ids in its
 * layout. unbind nulls them all again and drops the target.
 */
package com.velrivo.heysphere.velrivo.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivo.heysphere.velrivo.views.HomeBarButton;
import com.zwerl.zwerl.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the inflated layout lacks that id or
    // holds a view of another type.
    target.answersLayout = Utils.findRequiredViewAsType(source, R.id.answers_layout, "field 'answersLayout'", HomeBarButton.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", HomeBarButton.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", HomeBarButton.class);
    target.favouriteLayout = Utils.findRequiredViewAsType(source, R.id.fav_layout, "field 'favouriteLayout'", HomeBarButton.class);
    // The badge is only shown or hidden, so it is bound as a plain View with no type cast.
    target.favouriteTabBadge = Utils.findRequiredView(source, R.id.favourite_notif_badge, "field 'favouriteTabBadge'");
    target.favouriteBadgeCountTv = Utils.findRequiredViewAsType(source, R.id.favourite_badge_count_tv, "field 'favouriteBadgeCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answersLayout = null;
    target.newLayout = null;
    target.profileLayout = null;
    target.favouriteLayout = null;
    target.favouriteTabBadge = null;
    target.favouriteBadgeCountTv = null;
  }
}
