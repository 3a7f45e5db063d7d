/*
 * Serializes a realtime MessageProto to bytes, parses it back and converts it with buildFromProto,
 * checking that each wire field lands on the matching ApiMessage property.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import proto.realtime.event.model.MessageProto;

public class ApiChatElementProtoTest {

    @Test
    public void realtimeMessageKeepsTypeAndTextApart() throws Exception {
        byte[] wire = MessageProto.newBuilder()
                .setMessageId("m1").setTimestamp(1000L).setAttendantId("at1").setConversationId("c1")
                .setRandomId("r1").setType("text").setText("hello").setRepliable(true)
                .build().toByteArray();

        // The cast fails the test unless a message of type "text" is built as an ApiMessage.
        ApiMessage message = (ApiMessage) ApiChatElement.Companion.buildFromProto(MessageProto.parseFrom(wire), new Gson());

        assertEquals("m1", message.getId());
        // The proto timestamp 1000 becomes a Date at 1000 milliseconds.
        assertEquals(1000L, message.getCreatedAt().getTime());
        assertEquals("c1", message.getConversationId());
        assertEquals("r1", message.getRandomId());
        assertEquals("text", message.getType());
        assertEquals("hello", message.getText());
        // No reply type was set on the builder, so it maps to null.
        assertNull(message.getReplyType());
        assertTrue(message.getRepliable());
    }
}
