/*
 * An int id and a String name, exposed through getters only.
 */
package com.info.healthsurveymp.Dto;

public class CityDto {
    int city_id;
    String city_name;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
