/*
 * Injects WaitListInviteActivity with no modules of its own; its builder seeds the activity, and
 * the parent component supplies the rest.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WaitListInviteActivitySubcomponent extends AndroidInjector<WaitListInviteActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WaitListInviteActivity> {}
}
