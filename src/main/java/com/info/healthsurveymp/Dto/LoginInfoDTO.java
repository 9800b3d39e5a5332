/*
 * Holds one user's profile and login details as public String fields, each with a getter and
 * setter that return or overwrite it without checks. Because the fields are public, code can also
 * change them directly, so the setters are not the only path for writes. The class is Serializable
 * with no serialVersionUID, and Password is the only transient field. Latitude, Longitude, Radius,
 * StartDate and CreatedDate are all strings, so any numeric or date handling is up to the caller.
 */
package com.info.healthsurveymp.Dto;

import java.io.Serializable;

public class LoginInfoDTO implements Serializable {
    public String getHomeQuarantineId() {
        return HomeQuarantineId;
    }

    public void setHomeQuarantineId(String homeQuarantineId) {
        HomeQuarantineId = homeQuarantineId;
    }

    /**
     * HomeQuarantineId and CityId are stored as strings, while SerchSurveyResultDto rows hold
     * SurveyByHomeQuarantineId and City_Id as ints, so comparing them needs a conversion on one
     * side.
     */
    public String HomeQuarantineId;
    public String CityId;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * After Java deserialization the transient Password comes back as null, so a restored object
     * has no password until setPassword is called again.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    /**
     * Latitude, Longitude and Radius are text, so they must be parsed, for example with
     * Double.parseDouble, before any distance arithmetic, and a malformed value throws
     * NumberFormatException there.
     */
    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String Name;
    public String MobileNo;
    public String EmailId;
    public String Age;
    public String Gender;
    public String UserName;
    /**
     * Password is transient, so it is left out whenever this object is serialized or stored.
     */
    public transient String Password;
    public String Role;
    public String Location;
    public String Latitude;
    public String Longitude;
    public String Radius;
    public String StartDate;
    public String ProfileImage;
    /**
     * IsActive is a String rather than a boolean, so which values count as active is decided by
     * whoever stores and reads it; nothing here restricts them.
     */
    public String IsActive;
    public String CreatedDate;

}
