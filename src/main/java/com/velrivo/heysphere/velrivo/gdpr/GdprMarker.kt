/*
 * An empty interface with no members, so implementing it requires nothing.
 */
package com.velrivo.heysphere.velrivo.gdpr

interface GdprMarker {
}
