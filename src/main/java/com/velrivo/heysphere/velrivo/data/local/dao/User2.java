/*
 * Holds one user's profile fields in memory. UserInsertAdapter and UserDeleteAdapter read it
 * through its getters and public fields. Most members are getter and setter pairs with no checks.
 * isRecentlyUpdated is the only derived value, comparing updatedDate with the current clock. The
 * four rating fields are public, marked @Deprecated and have no accessors, so UserInsertAdapter
 * reads them directly.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import java.util.Date;

public class User2 {
    private String personId;

    private String agentId;

    private String email;

    private String firstName;

    private String middleName;

    private String lastName;

    private String about;

    private String occupation;

    private String location;

    private String bio;

    /**
     * This is kept as text, not a date type; UserInsertAdapter binds it as a string.
     */
    private String dateOfBirth;

    private String imageId;

    private String color;

    /**
     * isRecentlyUpdated compares this with Date.getTime, so it is read as milliseconds since the
     * epoch; 0 means unset there.
     */
    private long updatedDate;

    /**
     * Bound to favourited_count as a long; an unset count is stored as 0.
     */
    private int favouritedCount;

    private String favouritedId;

    /*
     * Agent related fields
     */
    private String agentBlockId;

    private String agentName;

    /**
     * Stored in is_patron as 1 or 0.
     */
    private boolean isPatron;

    /**
     * Written to expert_rating_average after widening to double.
     */
    @Deprecated
    public float expertRatingAverage;

    @Deprecated
    public int expertRatingCount;

    @Deprecated
    public float clientRatingAverage;

    @Deprecated
    public int clientRatingCount;

    /*
     * Getter/Setter
     */
    public String getAbout() {
        return about;
    }

    public String getAgentBlockId() {
        return agentBlockId;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBio() {
        return bio;
    }

    public String getColor() {
        return color;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public int getFavouritedCount() {
        return favouritedCount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonId() {
        return personId;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public boolean isPatron() {
        return isPatron;
    }

    // True when the user was updated within the last two days
    public boolean isRecentlyUpdated() {
        // 0, the default for an unset long, returns false without reading the clock.
        if (updatedDate == 0) {
            return false;
        }

        final Date now = new Date();
        // The window is 1000*60*60*24*2 = 172,800,000 ms, which fits in an int, so the int product
        // does not overflow. An update one day ago gives 86,400,000 < 172,800,000, so true. An
        // updatedDate later than now gives a negative difference and is also true.
        return (now.getTime() - updatedDate) < (1000 * 60 * 60 * 24 * 2);
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAgentBlockId(String agentBlockId) {
        this.agentBlockId = agentBlockId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavouritedId(String favouritedId) {
        this.favouritedId = favouritedId;
    }

    public String getFavouritedId() {
        return favouritedId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageId() {
        return imageId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setFavouritedCount(int favouritedCount) {
        this.favouritedCount = favouritedCount;
    }

    public void setPatron(boolean patron) {
        // The parameter is named patron, so the field can be assigned without a this prefix.
        isPatron = patron;
    }

}
