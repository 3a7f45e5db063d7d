/*
 * Empty class with no fields, methods or declared constructor.
 */
package com.velrivo.heysphere.velrivo.i.a;

public class EventPayload {
}
