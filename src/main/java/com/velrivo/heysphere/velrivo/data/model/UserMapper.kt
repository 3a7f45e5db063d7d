/*
 * Builds User objects from a database row or an API agent, and creates a fixed system user. All
 * three fill the same fourteen constructor slots. displayName and nickname are then assigned
 * afterwards from favourite and block ids.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.local.dao.User2
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent

object UserMapper {

    /**
     * The eleventh argument is always false for database rows, whatever the stored id is.
     */
    fun fromDbUser(dbUser: User2): User {
        return User(
            dbUser.personId,
            dbUser.agentId,
            dbUser.email,
            dbUser.firstName,
            dbUser.lastName,
            dbUser.occupation,
            dbUser.location,
            dbUser.dateOfBirth,
            dbUser.imageId,
            dbUser.bio,
            false,
            dbUser.color,
            dbUser.favouritedCount,
            dbUser.agentName
        ).apply {
            // displayName takes the stored favourite id and nickname the stored agent-block id,
            // not name text.
            this.displayName = dbUser.favouritedId
            this.nickname = dbUser.agentBlockId
        }
    }

    fun fromApiAgent(apiAgent: ApiAgent): User {

        // The eleventh argument is true only when the agent id equals the id createSystemUser
        // uses. Every person-derived field becomes null when person is null.
        return User(
            apiAgent.parentId,
            apiAgent.id,
            apiAgent.person?.email,
            apiAgent.person?.firstName,
            apiAgent.person?.lastName,
            apiAgent.person?.occupation,
            apiAgent.person?.location,
            apiAgent.person?.dateOfBirth,
            apiAgent.imageId,
            apiAgent.person?.about,
            apiAgent.id == "00000000000000000000000000000001",
            apiAgent.color,
            apiAgent.expertFavouriteCount,
            apiAgent.name
        ).apply {
            // Only the first entry of each result list is read. A null or empty list leaves
            // displayName or nickname as User initialises them.
            apiAgent.expertFavourites?.let {
                if (it.resultList.isNotEmpty()) {
                    this.displayName = it.resultList[0].id
                }
            }
            apiAgent.agentBlocks?.let {
                if (it.resultList.isNotEmpty()) {
                    this.nickname = it.resultList[0].id
                }
            }
        }
    }

    /**
     * The system user has no person data, a zero favourite count and a fixed agent name. Its flag
     * is true, matching the id check in fromApiAgent.
     */
    fun createSystemUser(): User {
        return User(
            "000",
            "00000000000000000000000000000001",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            0,
            "Orbit"
        )
    }
}
