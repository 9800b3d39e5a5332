/*
 * Holds a result string together with a list of rows, each row carrying one SeriousDisease string;
 * both levels only store and return values, so every field stays null until its setter runs.
 */
package com.info.healthsurveymp.Dto;

import java.util.List;

public class DiesaesDto {
    private String Result;

    public String getResult(){
        return Result;
    }

    public void setResult(String value){
        this.Result=value;
    }

    private List<DTList> DTList;

    public List<DiesaesDto.DTList> getDTList(){
        return DTList;
    }

    public void setDTList(List<DiesaesDto.DTList> DTList){
        this.DTList = DTList;
    }
    /**
     * DTList is a non-static inner class, so each row can only be created through an enclosing
     * DiesaesDto, for example outer.new DTList(), and it keeps that instance for its lifetime.
     */
    public class  DTList {
        private String SeriousDisease;

        public String getSeriousDisease(){
            return SeriousDisease;
        }

        public void setSeriousDisease(String value){
            this.SeriousDisease=value;
        }

    }
}
