/*
 * Presenter contract: submit an e-mail address, plus refresh from Refreshable.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface WaitListEmailPresenter extends Refreshable {
    void submit(String email);
}
