/*
 * Wraps a Result string and a list of rows. Each row mixes String fields, such as Address,
 * HouseNo, NoOfFamilyMember, MobileNo, FamilyHeadName, FamilySaralNo, VisitDate, SurveyBy and
 * several place names, with int ids for the surveyor, ward, GramPanchayat, JanpadPanchayat, city,
 * state and SurveyFamilyId. Accessors only store and return values. Both levels implement
 * Serializable, and DTList is a non-static inner class, so every row is bound to its wrapper and
 * serializes it along with itself.
 */
package com.info.healthsurveymp.Dto;

import java.io.Serializable;
import java.util.List;

public class SerchSurveyResultDto implements Serializable {
    private String Result;

    public String getResult(){
        return Result;
    }

    public void setResult(String value){
        this.Result=value;
    }

    /**
     * The element type is written as SerchSurveyResultDto.DTList because the field is also named
     * DTList. In a type position Java still resolves the simple name to the inner class, since
     * fields and types live in separate namespaces.
     */
    private List<SerchSurveyResultDto.DTList> DTList;

    public List<SerchSurveyResultDto.DTList> getDTList(){
        return DTList;
    }

    public void setDTList(List<SerchSurveyResultDto.DTList> DTList){
        this.DTList = DTList;
    }

    /**
     * Each row holds a hidden reference to its enclosing SerchSurveyResultDto. Writing a single
     * row with Java serialization therefore writes the wrapper, its Result and every sibling row
     * too.
     */
    public  class  DTList  implements Serializable{
        private String  Address;

        private String  HouseNo;

        /**
         * NoOfFamilyMember is a String, so using it as a count needs parsing, and a non-numeric
         * value makes Integer.parseInt throw NumberFormatException.
         */
        private String  NoOfFamilyMember;

        private String  MobileNo;

        private String  FamilyHeadName;

        private String  FamilySaralNo;

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        /**
         * city_name and state_name use lower-case spellings while the matching ids are City_Id and
         * State_Id, and each getter copies its field's spelling, for example getCity_name beside
         * getCity_Id.
         */
        private String  city_name;
        private String  state_name;

        public String getSurveyBy() {
            return SurveyBy;
        }

        public void setSurveyBy(String surveyBy) {
            SurveyBy = surveyBy;
        }

        private String  SurveyBy;

        public String getGramPanchayatName() {
            return GramPanchayatName;
        }

        public void setGramPanchayatName(String gramPanchayatName) {
            GramPanchayatName = gramPanchayatName;
        }

        private String GramPanchayatName;

        private String  VisitDate;

        /**
         * These int ids default to 0, so an unset SurveyByHomeQuarantineId, WardNo,
         * GramPanchayatId, JanpadPanchayatId, City_Id, State_Id or SurveyFamilyId reads as 0, the
         * same as a stored 0.
         */
        private int  SurveyByHomeQuarantineId;

        private int  WardNo;

        private int  GramPanchayatId;

        /**
         * The GramPanchayat and JanpadPanchayat id and name pairs use the same field names as
         * GramPanchaytDto and TehsilDto. WardNo matches WardDto, but this row has no WardId or
         * WardName.
         */
        private String JanpadPanchayatName;

        private int  JanpadPanchayatId;

        private int  City_Id;

        private int  State_Id;

        private int  SurveyFamilyId;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getHouseNo() {
            return HouseNo;
        }

        public void setHouseNo(String houseNo) {
            HouseNo = houseNo;
        }

        public String getNoOfFamilyMember() {
            return NoOfFamilyMember;
        }

        public void setNoOfFamilyMember(String noOfFamilyMember) {
            NoOfFamilyMember = noOfFamilyMember;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getFamilyHeadName() {
            return FamilyHeadName;
        }

        public void setFamilyHeadName(String familyHeadName) {
            FamilyHeadName = familyHeadName;
        }

        public String getFamilySaralNo() {
            return FamilySaralNo;
        }

        public void setFamilySaralNo(String familySaralNo) {
            FamilySaralNo = familySaralNo;
        }

        public String getVisitDate() {
            return VisitDate;
        }

        public void setVisitDate(String visitDate) {
            VisitDate = visitDate;
        }

        public int getSurveyByHomeQuarantineId() {
            return SurveyByHomeQuarantineId;
        }

        public void setSurveyByHomeQuarantineId(int surveyByHomeQuarantineId) {
            SurveyByHomeQuarantineId = surveyByHomeQuarantineId;
        }

        public int getWardNo() {
            return WardNo;
        }

        public void setWardNo(int wardNo) {
            WardNo = wardNo;
        }

        public int getGramPanchayatId() {
            return GramPanchayatId;
        }

        public void setGramPanchayatId(int gramPanchayatId) {
            GramPanchayatId = gramPanchayatId;
        }

        public String getJanpadPanchayatName() {
            return JanpadPanchayatName;
        }

        public void setJanpadPanchayatName(String janpadPanchayatName) {
            JanpadPanchayatName = janpadPanchayatName;
        }

        public int getJanpadPanchayatId() {
            return JanpadPanchayatId;
        }

        public void setJanpadPanchayatId(int janpadPanchayatId) {
            JanpadPanchayatId = janpadPanchayatId;
        }

        public int getCity_Id() {
            return City_Id;
        }

        public void setCity_Id(int city_Id) {
            City_Id = city_Id;
        }

        public int getState_Id() {
            return State_Id;
        }

        public void setState_Id(int state_Id) {
            State_Id = state_Id;
        }

        public int getSurveyFamilyId() {
            return SurveyFamilyId;
        }

        public void setSurveyFamilyId(int surveyFamilyId) {
            SurveyFamilyId = surveyFamilyId;
        }
    }
    }
