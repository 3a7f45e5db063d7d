/*
 * Marks the splash presenter as Refreshable and adds no members of its own; refresh is the only
 * call it requires.
 */
package com.velrivo.heysphere.velrivo.splash;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface SplashPresenterContract extends Refreshable {

}
