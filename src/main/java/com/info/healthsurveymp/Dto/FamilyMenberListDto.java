/*
 * Wraps a Result string and a list of family-member rows. Each row holds FamilyMemberId,
 * SurveyFamilyId and Age as ints, with the remaining details and readings as strings. Both the
 * wrapper and the inner DTList implement Serializable. Because DTList is a non-static inner class,
 * each row keeps a hidden reference to its enclosing FamilyMenberListDto, so serializing one row
 * also writes that wrapper and its whole list. Neither class declares a serialVersionUID, so the
 * JVM computes one from the class shape, and adding or removing a field changes it.
 */
package com.info.healthsurveymp.Dto;

import java.io.Serializable;
import java.util.List;

public class FamilyMenberListDto implements Serializable {

    /**
     * Result and DTList are the wrapper's only state; DTList is null until setDTList runs, so code
     * that iterates getDTList() has to handle null.
     */
    private String Result;
    public String getResult(){
        return Result;
    }

    public void setResult(String value){
        this.Result=value;
    }
    private List<DTList> DTList;

    public List<FamilyMenberListDto.DTList> getDTList(){
        return DTList;
    }

    public void setDTList(List<FamilyMenberListDto.DTList> DTList){
        this.DTList = DTList;
    }
    /**
     * A non-static inner class, so a row is created as outer.new DTList() and holds that
     * FamilyMenberListDto. The outer class is also Serializable, which is what lets such a row be
     * serialized at all.
     */
    public class  DTList  implements Serializable{
        /**
         * The int fields default to 0 rather than null, so an unset FamilyMemberId, SurveyFamilyId
         * or Age reads as 0 and cannot be told apart from a stored 0.
         */
        int FamilyMemberId;

        int SurveyFamilyId;

        String MemberName;

        String MobileNo;

        String MetToInfected;

        String Gender;

        /**
         * Age is an int here, so setAge takes a number, while DynamicFamilyMemberDto keeps Age as
         * a String.
         */
        int Age;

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

        String TemperatureUnit;

        public int getFamilyMemberId() {
            return FamilyMemberId;
        }

        public void setFamilyMemberId(int familyMemberId) {
            FamilyMemberId = familyMemberId;
        }

        public int getSurveyFamilyId() {
            return SurveyFamilyId;
        }

        public void setSurveyFamilyId(int surveyFamilyId) {
            SurveyFamilyId = surveyFamilyId;
        }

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

        public int getAge() {
            return Age;
        }

        public void setAge(int age) {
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

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getSeriousDisease() {
            return SeriousDisease;
        }

        public void setSeriousDisease(String seriousDisease) {
            SeriousDisease = seriousDisease;
        }

        String Temperature;

        String SPO2;

        /**
         * SeriousDisease is the only field given an initializer, so a row built through its
         * constructor returns "" rather than null from getSeriousDisease until a setter call
         * replaces it.
         */
        String SeriousDisease = "";

        String Remarks;

    }
}
