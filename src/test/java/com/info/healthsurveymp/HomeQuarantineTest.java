/*
 * Drives the home-quarantine user ravi through the shared steps: the main screen's location, the
 * geofence screen, profile, logout and the attendance push. Each test starts from a freshly
 * launched app and checks screens, toasts, notifications and rows in the server data.
 */
package com.info.healthsurveymp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.info.healthsurveymp.Activity.GeoFancingActivity;
import com.info.healthsurveymp.Activity.LoginActivity;
import com.info.healthsurveymp.Activity.MainActivity;
import com.info.healthsurveymp.Activity.ProfileActivity;
import com.info.healthsurveymp.Activity.UpdateStatusActivity;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeQuarantineTest extends Steps {

    @Test
    public void homeScreenFollowsTheLocationAndShowsTheGeofence() {
        // The location step must reach the locator held by MainActivity, which the next assertion
        // reads back.
        signIn("ravi", "ravi123").location(23.2160, 77.4300);
        assertEquals(23.2160, MainActivity.getLocationLatitudeLongitude.getLatitude(), 1e-9);
        device.click("btn_contactus");
        assertEquals("Under Development", ShadowToast.getTextOfLatestToast());
        device.click("btn_geofencing");
        assertOn(GeoFancingActivity.class);
        assertEquals("Home: 23.2156, 77.4304 (radius 200 m)", text("txt_home_location"));
        // Home 23.2156, 77.4304 and a fix at 23.2160, 77.4300 lie about 60 m apart, within the 200
        // m radius, so the status reads Inside.
        assertEquals("Inside the quarantine area: 60 m from home", text("txt_status"));
    }

    @Test
    public void geofenceTellsWhenTheUserIsOutside() {
        signIn("ravi", "ravi123").location(23.2500, 77.4300).click("btn_geofencing");
        // Moving north to 23.2500 puts the fix about 3810 m away, beyond the 200 m radius.
        assertEquals("Outside the quarantine area: 3810 m from home", text("txt_status"));
    }

    @Test
    public void profileShowsTheStoredLoginWithThePlaceholderPicture() {
        signIn("ravi", "ravi123").menu("item_profile");
        assertOn(ProfileActivity.class);
        assertEquals("Ravi Kumar", text("edt_name"));
        assertEquals("ravi@healthsurvey.example", text("edt_profile_email"));
        assertNotNull(((ImageView) device.view("image_profile")).getDrawable());
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndGoesBackToSignIn() {
        signIn("ravi", "ravi123").menu("item_logout").button("No");
        assertOn(MainActivity.class);
        // Only Yes signs out; the stored quarantine id then reads "0".
        device.menu("item_logout").button("Yes");
        assertOn(LoginActivity.class);
        assertEquals("0", SharedPreferencesUtil.getSharedPrefer(RuntimeEnvironment.getApplication(), SharedPreferencesUtil.KEY_HomeQuarantineId));
    }

    @Test
    public void attendancePushMarksAttendanceAtTheCurrentLocation() throws Exception {
        signIn("ravi", "ravi123").location(23.2160, 77.4300).push("ForAttendance", "Mark your attendance");
        assertEquals("Mark your attendance", device.notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        device.openNotification();
        assertOn(UpdateStatusActivity.class);
        assertShows("Attendance marked successfully");
        JsonObject attendance = serverRow("attendance", "HomeQuarantineId", "2");
        // The latitude 23.2160 reaches the server as "23.216" because the attendance screen sends
        // Double.toString text.
        assertEquals("23.216", attendance.get("Latitude").getAsString());
        // A push of another type opens the sign-in screen instead of the attendance screen.
        device.push("Notice", "Stay at home today").openNotification();
        assertOn(LoginActivity.class);
    }
}
