/*
 * Plain holder pairing an agent id with a favourite id.
 */
package com.velrivo.heysphere.velrivo.data.model

class AgentFavourite(val agentId: String, val favouriteId: String)
