/*
 * Covers the forgot-password and change-password screens against the server data: the checks each
 * form makes, in order, and what reaches the server. Failing cases assert that nothing was mailed
 * or changed.
 */
package com.info.healthsurveymp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.info.healthsurveymp.Activity.ChangePassword;
import com.info.healthsurveymp.Activity.ForgotPasswordActivity;
import com.info.healthsurveymp.Activity.LoginActivity;
import com.info.healthsurveymp.Activity.MainActivity;

import org.junit.Test;

public class PasswordTest extends Steps {

    @Test
    public void forgotPasswordMailsTheUsersPassword() {
        device.click("txt_forgotpassword").type("edt_mobile", "ravi@healthsurvey.example").click("forgotpassword_btn");
        assertOn(LoginActivity.class);
        // One mail in the server's outbox, addressed to the typed email, marks success.
        assertEquals(1, device.server.outbox.size());
        assertEquals("ravi@healthsurvey.example", device.server.outbox.get(0).getAsJsonObject().get("To").getAsString());
    }

    @Test
    public void forgotPasswordChecksTheEmail() {
        device.click("txt_forgotpassword").click("forgotpassword_btn");
        assertShows("Email is Required!");
        // Each message dialog is closed with OK before the next attempt; the email is refused as
        // empty, malformed and unregistered, in that order.
        device.button("OK").type("edt_mobile", "ravi@example").click("forgotpassword_btn");
        assertShows("Email ID is Invalid");
        device.button("OK").type("edt_mobile", "nobody@healthsurvey.example").click("forgotpassword_btn");
        assertShows("Email ID is not registered");
        assertOn(ForgotPasswordActivity.class);
        assertEquals(0, device.server.outbox.size());
    }

    @Test
    public void changePasswordFromTheMenuChangesItOnTheServer() {
        signIn("ravi", "ravi123").menu("item2")
                .type("edt_old_password", "wrong1").type("edt_new_password", "ravi456").type("edt_confirm_password", "ravi456")
                .click("submit_btn");
        assertShows("Old Password is wrong");
        device.button("OK").type("edt_old_password", "ravi123").click("submit_btn");
        assertOn(MainActivity.class);
        // Success returns to MainActivity, and the server row for ravi now holds the new password.
        assertEquals("ravi456", serverRow("users", "UserName", "ravi").get("Password").getAsString());
    }

    @Test
    public void changePasswordChecksItsFieldsInOrder() {
        // Reached from the sign-in screen without signing in; each click shows the first field
        // still failing as that field's error text.
        device.click("txt_new_user").click("submit_btn");
        assertEquals("Old password Required", error("edt_old_password"));
        device.type("edt_old_password", "ravi123").click("submit_btn");
        assertEquals("New Password Required", error("edt_new_password"));
        // The trailing space does not count: "abcd " has five characters yet is refused as too
        // short.
        device.type("edt_new_password", "abcd ").click("submit_btn");
        assertEquals("Password should be minimum five characters!", error("edt_new_password"));
        // Case matters: RAVI456 does not match ravi456.
        device.type("edt_new_password", "ravi456").type("edt_confirm_password", "RAVI456").click("submit_btn");
        assertEquals("Password not match", error("edt_confirm_password"));
        assertOn(ChangePassword.class);
        assertEquals("ravi123", serverRow("users", "UserName", "ravi").get("Password").getAsString());
    }

    /**
     * String.valueOf turns a missing error into the text "null".
     */
    private String error(String field) {
        return String.valueOf(((EditText) device.view(field)).getError());
    }
}
