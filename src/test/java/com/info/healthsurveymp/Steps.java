/*
 * Launches a new Device before every test and offers chained helpers: signing in, reading a view's
 * text, and asserting the current activity, the screen text or a server row.
 */
package com.info.healthsurveymp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.info.healthsurveymp.stub.Device;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shared steps of the tests: the app started from its launcher against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class Steps {
    protected Device device;

    @Before
    public void launch() throws Exception {
        device = new Device().launch();
    }

    protected Device signIn(String userName, String password) {
        // Returns the device so steps can keep chaining after the login.
        return device.type("edt_mobilenumber", userName).type("edt_password", password).click("Login_btn");
    }

    protected String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    protected void assertOn(Class<?> activity) {
        // The screen dump serves as the failure message.
        assertEquals(device.screen(), activity, device.current().getClass());
    }

    protected void assertShows(String text) {
        String screen = device.screen();
        assertTrue(screen, screen.contains(text));
    }

    protected JsonObject serverRow(String table, String field, String value) {
        // Returns the first row whose field, compared as text, equals value, or null when none
        // does, so ids are matched as strings like "2".
        for (JsonElement row : device.server.table(table))
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) return row.getAsJsonObject();
        return null;
    }
}
