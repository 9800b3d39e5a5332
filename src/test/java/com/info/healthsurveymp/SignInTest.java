package com.info.healthsurveymp;

import static org.junit.Assert.assertEquals;

import com.info.healthsurveymp.Activity.LoginActivity;
import com.info.healthsurveymp.Activity.MainActivity;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.FastSurvey.DashbordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends Steps {

    @Test
    public void surveyAdminSignsInToTheDashboardAndTheLoginIsKept() {
        signIn("admin", "admin123");
        assertOn(DashbordActivity.class);
        assertEquals("1", SharedPreferencesUtil.getSharedPrefer(RuntimeEnvironment.getApplication(), SharedPreferencesUtil.KEY_HomeQuarantineId));
        assertEquals("surveyadmin", SharedPreferencesUtil.getSharedPrefer(RuntimeEnvironment.getApplication(), SharedPreferencesUtil.KEY_ROLE));
    }

    @Test
    public void otherRolesOpenTheHomeQuarantineScreen() {
        signIn("ravi", "ravi123");
        assertOn(MainActivity.class);
    }

    @Test
    public void emptyFieldsAndWrongCredentialsAreRefused() {
        device.click("Login_btn");
        assertShows("User Name is Required!");
        device.button("OK").type("edt_mobilenumber", "ravi").click("Login_btn");
        assertShows("Password is Required!");
        device.button("OK");
        signIn("ravi", "wrong");
        assertShows("Invalid User Name or Password");
        assertOn(LoginActivity.class);
    }
}
