/*
 * Endpoint URLs for the survey server, each built by appending an action name to BASE_URL.
 */
package com.info.healthsurveymp.Commanfunction;

public class UrlUtil {

     /** The system property healthsurvey.baseUrl points the app at another server. */
     public static String BASE_URL = System.getProperty("healthsurvey.baseUrl", "https://healthsurvey.example/api/mobile/");

     /**
      * These strings are built once when the class loads, so later changes to BASE_URL do not
      * reach them. BASE_URL needs its trailing slash because names are appended directly.
      */
     public static String AddDeviceRegistration = BASE_URL + "AddDeviceRegistration";
     public static String getlogin = BASE_URL + "getlogin";

     public static String ForgetPassword = BASE_URL + "ForgetPassword";
     public static String ChangePassword = BASE_URL + "ChangePassword";
     public static String AddHQMarkAttendance = BASE_URL + "AddHQMarkAttendance";
     public static String GetCoronaSurveyFamily = BASE_URL + "GetCoronaSurveyFamily";

     public static String GetCoronaSurveyFamilyMember = BASE_URL + "GetCoronaSurveyFamilyMember";
     public static String AddCoronaSurveyFamily = BASE_URL + "AddCoronaSurveyFamily";
     public static String AddCoronaSurveyFamilyMemberCheckup = BASE_URL + "AddCoronaSurveyFamilyMemberCheckup";



}
