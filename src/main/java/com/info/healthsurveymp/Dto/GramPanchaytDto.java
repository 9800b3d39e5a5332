/*
 * Pairs an int GramPanchayatId with its GramPanchayatName string. The id reads 0 and the name null
 * until their setters run, and neither setter checks its input.
 */
package com.info.healthsurveymp.Dto;

public class GramPanchaytDto {
    int GramPanchayatId;
    String GramPanchayatName;

    public int getGramPanchayatId() {
        return GramPanchayatId;
    }

    public void setGramPanchayatId(int gramPanchayatId) {
        GramPanchayatId = gramPanchayatId;
    }

    public String getGramPanchayatName() {
        return GramPanchayatName;
    }

    public void setGramPanchayatName(String gramPanchayatName) {
        GramPanchayatName = gramPanchayatName;
    }
}
