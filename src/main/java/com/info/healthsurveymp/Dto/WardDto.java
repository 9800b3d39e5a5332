/*
 * Holds a ward's int WardId, int WardNo and WardName string. WardId and WardNo are separate
 * fields, both 0 until set, and WardNo shares its name and type with the WardNo in
 * SerchSurveyResultDto rows.
 */
package com.info.healthsurveymp.Dto;

public class WardDto {
    int WardId;
    int WardNo;
    String WardName;

    public int getWardId() {
        return WardId;
    }

    public void setWardId(int wardId) {
        WardId = wardId;
    }

    public int getWardNo() {
        return WardNo;
    }

    public void setWardNo(int wardNo) {
        WardNo = wardNo;
    }

    public String getWardName() {
        return WardName;
    }

    public void setWardName(String wardName) {
        WardName = wardName;
    }
}
