/*
 * Builds User2 records from two API shapes and stamps each with the current time in epoch
 * milliseconds as its updated date. An agent supplies the full profile, while a shadow user
 * supplies only the person and agent ids.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiShadowUser;

import java.util.Date;

public class UserMapper {

    public static User2 fromAgent(ApiAgent apiAgent) {
        User2 user = new User2();
        // Without a person object, every identity and profile field, person id included, is left
        // unset on the new User2.
        if (apiAgent.getPerson() != null) {
            user.setPersonId(apiAgent.getPerson().getPersonId());
            user.setAgentId(apiAgent.getPerson().getAgentId());
            user.setEmail(apiAgent.getPerson().getEmail());
            user.setFirstName(apiAgent.getPerson().getFirstName());
            user.setMiddleName(apiAgent.getPerson().getMiddleName());
            user.setLastName(apiAgent.getPerson().getLastName());
            user.setAbout(apiAgent.getPerson().getAbout());
            user.setOccupation(apiAgent.getPerson().getOccupation());
            user.setLocation(apiAgent.getPerson().getLocation());
            user.setBio(apiAgent.getPerson().getAbout());
            user.setDateOfBirth(apiAgent.getPerson().getDateOfBirth());
        }

        user.setImageId(apiAgent.getImageId());
        user.setColor(apiAgent.getColor());
        // new Date().getTime() is the current wall-clock time, so a freshly mapped user counts as
        // just updated.
        user.setUpdatedDate(new Date().getTime());
        user.setFavouritedCount(apiAgent.getExpertFavouriteCount());
        user.setAgentName(apiAgent.getName());
        // Only the first entry of each result list is kept, and an empty list leaves the id unset;
        // with three favourites, only the first one's id is stored.
        if (apiAgent.getExpertFavourites() != null && apiAgent.getExpertFavourites().getResultList().size() > 0) {
            user.setFavouritedId(apiAgent.getExpertFavourites().getResultList().get(0).getId());
        }
        if (apiAgent.getAgentBlocks() != null && apiAgent.getAgentBlocks().getResultList().size() > 0) {
            user.setAgentBlockId(apiAgent.getAgentBlocks().getResultList().get(0).getId());
        }

        return user;
    }

    public static User2 fromShadowUser(ApiShadowUser apiShadowUser) {
        User2 user = new User2();
        user.setPersonId(apiShadowUser.getPersonId());
        user.setAgentId(apiShadowUser.getAgentId());
        user.setUpdatedDate(new Date().getTime());
        return user;
    }
}
