/*
 * Declares a contract, with no implementation here, that offers one RxJava Observable per model
 * type plus a Boolean stream, along with no-argument void calls and String-keyed get, put and
 * remove calls. Callers subscribe to the stream whose element type they need, and the interface
 * itself enforces no order among start, stopSync, reset and the other calls.
 */
package com.velrivo.heysphere.velrivo.api;

import proto.realtime.event.model.MessageProto;

import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroBroadcastQuery;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses;

public interface RealtimeSyncService {

    /**
     * This stream carries the data-model ConnectionRequest, while observeRequestUpdates emits the
     * api_model ApiConnectionRequest, so subscribers to the two receive different types.
     */
    io.reactivex.Observable<ConnectionRequest> observeConnectionRequests();

    io.reactivex.Observable<ApiThread> observeThreads();

    io.reactivex.Observable<ApiAttendant> observeAttendants();

    io.reactivex.Observable<ApiQuery> observeQueries();

    io.reactivex.Observable<ApiMacro> observeMacros();

    io.reactivex.Observable<ApiChatElement> observeChatElements();

    io.reactivex.Observable<ApiConnectionRequest> observeRequestUpdates();

    io.reactivex.Observable<ApiQuery> observeQueryUpdates();

    io.reactivex.Observable<ApiMacro> observeMacroUpdates();

    io.reactivex.Observable<ApiMessageReaction> observeReactions();

    io.reactivex.Observable<ApiMessageReaction> observeReactionUpdates();

    io.reactivex.Observable<ApiAttendantMute> observeAttendantMutes();

    io.reactivex.Observable<ApiAttendantMute> observeAttendantMuteUpdates();

    io.reactivex.Observable<ApiThreadStatuses> observeThreadStatuses();

    io.reactivex.Observable<ApiNotification> observeNotifications();

    io.reactivex.Observable<ApiMacroBroadcastQuery> observeBroadcastQueries();

    /**
     * Despite the get prefix, this returns the same Observable<ApiMacroBroadcastQuery> type as
     * observeBroadcastQueries.
     */
    io.reactivex.Observable<ApiMacroBroadcastQuery> getBroadcastQuery();

    /**
     * This is the only stream not typed with a model class, and it emits Boolean values.
     */
    io.reactivex.Observable<Boolean> observeConnectionState();


    void clearKey(String queryId);

    /**
     * Both the event string and the MessageProto are inputs, so the answer is given per pair.
     */
    boolean canHandle(String event, MessageProto type);

    void start();

    void stopSync();

    /**
     * putValue takes no key, whereas getValue and getStoredValue each take a String argument to
     * look up by.
     */
    void putValue(String value);

    String getValue(String query);

    void reset();

    String getStoredValue(String cacheKey);

    void removeEntry(String sharedPrefKey);

    void deleteEntry(String cacheKey);

    void clearAll();
}
