/*
 * Operations the chat request screen calls on its presenter; it also inherits the Refreshable
 * contract.
 */
package com.velrivo.heysphere.velrivo.chat_request;

import com.velrivo.heysphere.velrivo.base.Refreshable;
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest;

public interface ChatRequestPresenter extends Refreshable {

    void loadRequests();

    void acceptRequest(ConnectionRequest request);

    void refresh2();

    void dismiss();
}
