/*
 * Carries one family member's details and readings, all as String fields, each with a getter that
 * returns the stored value and a setter that overwrites it. No method parses, trims or checks
 * anything, so an unset field reads as null and a value such as Age or Temperature is only as
 * valid as whatever the caller stored. Nothing ties one field to another, so related values such
 * as a temperature and its unit must be set separately by the caller.
 */
package com.info.healthsurveymp.Dto;

public class DynamicFamilyMemberDto {

    /**
     * Fields are package-private with no initial values, so each is null until set, and classes in
     * the same package can read or write them directly without going through the accessors.
     */
    String MemberName;
    String MobileNo;
    String MetToInfected;
    String Gender;
    /**
     * Age is a String here but an int in FamilyMenberListDto.DTList, so moving a value between the
     * two needs a parse or conversion by the caller; Integer.parseInt would throw
     * NumberFormatException on a non-numeric value.
     */
    String Age;
    String Fever;
    String ProblemofCough_Breath;
    String FirstSymptomDate;
    String AdmitInHospital;

    public String getTemperatureUnit() {
        return TemperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        TemperatureUnit = temperatureUnit;
    }

    /**
     * TemperatureUnit is stored separately from Temperature and has its own setter, so a reading
     * and its unit stay consistent only if the caller sets both.
     */
    String TemperatureUnit;


    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getMetToInfected() {
        return MetToInfected;
    }

    public void setMetToInfected(String metToInfected) {
        MetToInfected = metToInfected;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getFever() {
        return Fever;
    }

    public void setFever(String fever) {
        Fever = fever;
    }

    public String getProblemofCough_Breath() {
        return ProblemofCough_Breath;
    }

    public void setProblemofCough_Breath(String problemofCough_Breath) {
        ProblemofCough_Breath = problemofCough_Breath;
    }

    public String getFirstSymptomDate() {
        return FirstSymptomDate;
    }

    public void setFirstSymptomDate(String firstSymptomDate) {
        FirstSymptomDate = firstSymptomDate;
    }

    public String getAdmitInHospital() {
        return AdmitInHospital;
    }

    public void setAdmitInHospital(String admitInHospital) {
        AdmitInHospital = admitInHospital;
    }

    public String getTemperature() {
        return Temperature;
    }

    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    public String getSPO2() {
        return SPO2;
    }

    public void setSPO2(String SPO2) {
        this.SPO2 = SPO2;
    }

    public String getSeriousDisease() {
        return SeriousDisease;
    }

    public void setSeriousDisease(String seriousDisease) {
        SeriousDisease = seriousDisease;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Temperature and SPO2 are strings, so any numeric comparison needs a parse first, and an
     * empty or non-numeric value would make that parse fail.
     */
    String Temperature;
    String SPO2;
    String SeriousDisease;
    String Remarks;
}
