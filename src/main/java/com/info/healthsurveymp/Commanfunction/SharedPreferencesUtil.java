/*
 * Stores login and profile strings in the preferences file named by healthSyrveyApp.
 * setSharedPrefer writes a value under one of the key constants below and commits it
 * synchronously. getSharedPrefer reads it back, returning "0" when the key was never written. Each
 * constant's value, not its field name, is the key stored in the file.
 */
package com.info.healthsurveymp.Commanfunction;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    public  static final String  DYNAMIC_FEATURE_RESPONSE="dynamic_feature_response";
    public static final String healthSyrveyApp = "healthSyrveyApp";


    public static final String KEY_IS_USER_LOGGEDIN = "IsUserLoggedIn";

    public static String KEY_city_name="KEY_city_name";
    public static String KEY_NAME="KEY_NAME";
    public static String KEY_EMAIL="KEY_EMAIL";
    public static String KEY_ROLE="KEY_ROLE";
    public static String KEY_UserName="KEY_UserName";
    public static String KEY_Password="KEY_Password";
    public static String KEY_profileImage="KEY_profileImage";

    public static  String KEY_CityId = "KEY_CityId";

    public static String KEY_Name="KEY_Name";
    public static String KEY_EmailId="KEY_EmailId";
    public static String KEY_MobileNoe="KEY_MobileNoe";
    public static String KEY_Gender="KEY_Gender";
    public static String KEY_Age="KEY_Age";
    public static String KEY_Address="KEY_Address";

    /**
     * The stored key is the literal LogIn_Ressponse, so readers need this constant rather than a
     * retyped name.
     */
    public static String LogIn_Response="LogIn_Ressponse";

    public static String KEY_HomeQuarantineId="KEY_HomeQuarantineId";

    public static  String Name = "Name";
    public static String MobileNo = "MobileNo";


    public static void setSharedPrefer(Context context, String key, String changedValue)
    {

        SharedPreferences pref = context.getSharedPreferences(healthSyrveyApp,
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, changedValue);
        editor.commit(); // commit changes
    }

    public static String getSharedPrefer(Context context, String key)
    {
        SharedPreferences pref = context.getSharedPreferences(healthSyrveyApp,
                Context.MODE_APPEND);
        // A missing key reads as "0", so callers cannot tell it apart from a stored "0".
        return pref.getString(key, "0");
    }



}
