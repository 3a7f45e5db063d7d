/*
 * Pairs an id with a name, and only the name is readable from outside.
 */
package com.velrivo.heysphere.velrivo.data.model

class NamedId(private val id: String, val name: String)
