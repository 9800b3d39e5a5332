/*
 * Pairs an int JanpadPanchayatId with its JanpadPanchayatName string, the same two fields a
 * SerchSurveyResultDto row carries. The id reads 0 and the name null until their setters run.
 */
package com.info.healthsurveymp.Dto;

public class TehsilDto {
    int JanpadPanchayatId;
    String JanpadPanchayatName;

    public int getJanpadPanchayatId() {
        return JanpadPanchayatId;
    }

    public void setJanpadPanchayatId(int janpadPanchayatId) {
        JanpadPanchayatId = janpadPanchayatId;
    }

    public String getJanpadPanchayatName() {
        return JanpadPanchayatName;
    }

    public void setJanpadPanchayatName(String janpadPanchayatName) {
        JanpadPanchayatName = janpadPanchayatName;
    }
}
