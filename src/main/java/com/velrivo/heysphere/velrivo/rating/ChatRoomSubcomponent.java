/*
 * Declares the injector for RatingFragment, with a Builder that binds one fragment instance.
 */
package com.velrivo.heysphere.velrivo.rating;

import dagger.android.AndroidInjector;

public interface ChatRoomSubcomponent extends AndroidInjector<RatingFragment> {

    abstract class Builder extends AndroidInjector.Builder<RatingFragment> {

    }

}
