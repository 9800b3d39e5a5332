/*
 * String constants holding the username and Password parameter names.
 */
package com.info.healthsurveymp.Commanfunction;

public class ParameterUtill {


    public static final String username= "username";
    public static final String Password ="Password";
}
