package com.velrivo.heysphere.velrivo.api;

import app.sync.message.model.MessageType;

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

/**
 * Contract for the live sync channel. It provides observe streams for pushed entities, start and
 * stopSync for the lifecycle, and string-keyed lookups and removals.
 */
public interface RealtimeSyncService {

    io.reactivex.m<ConnectionRequest> observeConnectionRequests();

    io.reactivex.m<ApiThread> observeThreads();

    io.reactivex.m<ApiAttendant> observeAttendants();

    io.reactivex.m<ApiQuery> observeQueries();

    io.reactivex.m<ApiMacro> observeMacros();

    io.reactivex.m<ApiChatElement> observeChatElements();

    io.reactivex.m<ApiConnectionRequest> observeRequestUpdates();

    io.reactivex.m<ApiQuery> observeQueryUpdates();

    io.reactivex.m<ApiMacro> observeMacroUpdates();

    io.reactivex.m<ApiMessageReaction> observeReactions();

    io.reactivex.m<ApiMessageReaction> observeReactionUpdates();

    io.reactivex.m<ApiAttendantMute> observeAttendantMutes();

    io.reactivex.m<ApiAttendantMute> observeAttendantMuteUpdates();

    io.reactivex.m<ApiThreadStatuses> observeThreadStatuses();

    io.reactivex.m<ApiNotification> observeNotifications();

    io.reactivex.m<ApiMacroBroadcastQuery> observeBroadcastQueries();

    /**
     * This has the same element type and wrapper as observeBroadcastQueries.
     */
    io.reactivex.m<ApiMacroBroadcastQuery> getBroadcastQuery();

    io.reactivex.m<Boolean> observeConnectionState();


    void clearKey(String queryId);

    /**
     * Both the event string and the MessageType are inputs, so the answer is given per pair.
     */
    boolean canHandle(String event, MessageType type);

    void start();

    void stopSync();

    /**
     * putValue takes only a value, while getValue and getStoredValue take a key.
     */
    void putValue(String value);

    String getValue(String query);

    void reset();

    String getStoredValue(String cacheKey);

    /**
     * removeEntry and deleteEntry have the same signature, so the compiler cannot catch one used
     * in place of the other.
     */
    void removeEntry(String sharedPrefKey);

    void deleteEntry(String cacheKey);

    void clearAll();
}
