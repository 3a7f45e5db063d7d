/*
 * Presenter contract for the public profile: refreshable, with dialog, progress and isAvailable
 * calls.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface PublicProfileView extends Refreshable {

  void showDialog(String title, String message);

  boolean isAvailable();

  void showProgress();

  void hideProgress();
}
