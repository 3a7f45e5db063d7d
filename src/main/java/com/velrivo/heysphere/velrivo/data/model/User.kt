/*
 * Models a serializable user or agent profile that is compared only by its constructor data. The
 * display fields set after construction, namely displayName, nickname, presence and active, are
 * left out of equals and hashCode, so updating them does not change how a User is matched in sets
 * or maps.
 */
package com.velrivo.heysphere.velrivo.data.model

import java.io.Serializable

class User(
    private val id: String,
    val agentId: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val occupation: String?,
    val location: String?,
    age: String?,
    val imageId: String?,
    val bio: String?,
    val isBot: Boolean,
    val color: String?,
    var favouritedCount: Int,
    val agentName: String?
) : Serializable {

    /**
     * Starts from the constructor's age parameter, and only this class can reassign it.
     */
    var age: String? = age
        private set

    var displayName: String? = null
    var nickname: String? = null
    var presence: BadgeStats? = null
    /**
     * Starts false, and the setter is private, so only this class can change it.
     */
    var active: Boolean = false
        private set

    /**
     * Joins the names with one space when both exist. For example, firstName Ann with lastName Lee
     * gives "Ann Lee", lastName Lee alone gives "Lee", and with both null it falls back to
     * agentName, which may also be null.
     */
    val fullName: String?
        get() {
            var fullName: String? = null
            if (firstName != null) {
                fullName = firstName
            }

            if (lastName != null) {
                fullName = if (fullName == null) {
                    lastName
                } else {
                    "$fullName $lastName"
                }
            }

            return fullName ?: agentName
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is User) {
            val that = other as User?
            return this.id == that!!.id &&
                    this.agentId == that.agentId &&
                    this.email == that.email &&
                    this.firstName == that.firstName &&
                    this.lastName == that.lastName &&
                    this.occupation == that.occupation &&
                    this.location == that.location &&
                    this.age == that.age &&
                    this.imageId == that.imageId &&
                    this.bio == that.bio &&
                    this.isBot == that.isBot &&
                    this.color == that.color &&
                    this.favouritedCount == that.favouritedCount &&
                    this.agentName == that.agentName
        }
        return false
    }

    /**
     * Includes the mutable favouritedCount, so changing it on a User already stored in a
     * hash-based collection changes its hash, and later lookups will not find that entry.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + agentId.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (occupation?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (imageId?.hashCode() ?: 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (if (isBot) 1 else 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + favouritedCount
        result = 31 * result + (agentName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "User(" +
                "id=$id, " +
                "agentId=$agentId, " +
                "email=$email, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "occupation=$occupation, " +
                "location=$location, " +
                "age=$age, " +
                "imageId=$imageId, " +
                "bio=$bio, " +
                "isBot=$isBot, " +
                "color=$color, " +
                "favouritedCount=$favouritedCount, " +
                "agentName=$agentName" +
                ")"
    }

    companion object {

        /**
         * Matches the exact fixed id string, with no trimming or case folding.
         */
        fun isSystemAgentId(agentId: String): Boolean {
            return agentId == "00000000000000000000000000000001"
        }
    }
}
