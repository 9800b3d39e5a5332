/*
 * Holds an int id and a String name, exposed through getters only.
 */
package com.info.healthsurveymp.Dto;

public class StateDto {
    int state_id;
    String state_name;

    public int getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }
}
