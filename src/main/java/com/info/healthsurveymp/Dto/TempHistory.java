/*
 * Wraps a Result string and a list of rows, each holding FamilyMemberCheckupId and FamilyMemberId
 * as ints and CreatedDate, Temperature, TemperatureUnit, SPO2 and Remarks as strings. Unlike
 * FamilyMenberListDto, neither level implements Serializable. DTList is a non-static inner class,
 * so a row can only be created through an enclosing TempHistory instance.
 */
package com.info.healthsurveymp.Dto;

import java.util.List;

public class TempHistory {
    private String Result;

    public String getResult(){
        return Result;
    }

    public void setResult(String value){
        this.Result=value;
    }

    private List<DTList> DTList;

    public List<TempHistory.DTList> getDTList(){
        return DTList;
    }

    public void setDTList(List<TempHistory.DTList> DTList){
        this.DTList = DTList;
    }
    public class DTList{

        /**
         * CreatedDate is a String, so sorting rows by it compares text. That gives date order only
         * when every value uses the same fixed-width, most-significant-first format.
         */
        private String CreatedDate;
        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        private String Remarks;
        private String SPO2;
        /**
         * TemperatureUnit and Temperature are separate strings, so a row's reading and its unit
         * agree only if both were set together.
         */
        private String TemperatureUnit;

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getSPO2() {
            return SPO2;
        }

        public void setSPO2(String SPO2) {
            this.SPO2 = SPO2;
        }

        public String getTemperatureUnit() {
            return TemperatureUnit;
        }

        public void setTemperatureUnit(String temperatureUnit) {
            TemperatureUnit = temperatureUnit;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String temperature) {
            Temperature = temperature;
        }

        public int getFamilyMemberId() {
            return FamilyMemberId;
        }

        public void setFamilyMemberId(int familyMemberId) {
            FamilyMemberId = familyMemberId;
        }

        public int getFamilyMemberCheckupId() {
            return FamilyMemberCheckupId;
        }

        public void setFamilyMemberCheckupId(int familyMemberCheckupId) {
            FamilyMemberCheckupId = familyMemberCheckupId;
        }

        private String Temperature;

        /**
         * FamilyMemberId has the same name and int type as the FamilyMemberId in
         * FamilyMenberListDto.DTList. Like FamilyMemberCheckupId, it reads 0 when never set.
         */
        private int  FamilyMemberId;

        private int  FamilyMemberCheckupId;
    }
}
