/*
 * Checks sign-in routing by role, what the login keeps in shared preferences, and the form's
 * refusal messages.
 */
package com.info.healthsurveymp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.info.healthsurveymp.Activity.LoginActivity;
import com.info.healthsurveymp.Activity.MainActivity;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.FastSurvey.DashbordActivity;
import com.info.healthsurveymp.RetrofitMethod.ApiClient;
import com.info.healthsurveymp.RetrofitMethod.ApiInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends Steps {

    @Test
    public void surveyAdminSignsInToTheDashboardAndTheLoginIsKept() {
        signIn("admin", "admin123");
        assertOn(DashbordActivity.class);
        // Signing in stores the user's quarantine id and role; the admin's are "1" and
        // "surveyadmin".
        assertEquals("1", SharedPreferencesUtil.getSharedPrefer(RuntimeEnvironment.getApplication(), SharedPreferencesUtil.KEY_HomeQuarantineId));
        assertEquals("surveyadmin", SharedPreferencesUtil.getSharedPrefer(RuntimeEnvironment.getApplication(), SharedPreferencesUtil.KEY_ROLE));
        // The whole preference file, read as text, must not contain the password.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtil.healthSyrveyApp, Context.MODE_PRIVATE).getAll().toString().contains("admin123"));
        ApiInterface api = ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // Built requests are inspected without being sent: neither the login URL nor the
        // change-password URL may carry credentials, and the second check rules out "admin"
        // anywhere, old and new password alike.
        assertFalse(api.getlogin("admin", "admin123").request().url().toString().contains("admin123"));
        assertFalse(api.ChangePassword("1", "admin123", "admin456").request().url().toString().contains("admin"));
    }

    @Test
    public void otherRolesOpenTheHomeQuarantineScreen() {
        signIn("ravi", "ravi123");
        // ravi's role leads to MainActivity instead of the dashboard.
        assertOn(MainActivity.class);
    }

    @Test
    public void emptyFieldsAndWrongCredentialsAreRefused() {
        // Checks run in order: user name first, then password, then the server's verdict.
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
