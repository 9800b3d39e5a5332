/*
 * Runs the survey admin through the dashboard and the family survey: searching by area and date,
 * filtering the result list, opening a family and a member, and recording a temperature reading.
 * It also submits a new family with its members and checks the form's validation. Assertions read
 * the screen dump, view states and rows in the server data.
 */
package com.info.healthsurveymp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.info.healthsurveymp.Activity.LoginActivity;
import com.info.healthsurveymp.Commanfunction.SharedPreferencesUtil;
import com.info.healthsurveymp.FastSurvey.AddNewServeyFirstActivity;
import com.info.healthsurveymp.FastSurvey.Form2A_Activity;
import com.info.healthsurveymp.FastSurvey.SearchServeyDetailActivity;
import com.info.healthsurveymp.FastSurvey.SearchSurveyMemberDetailsActivity;
import com.info.healthsurveymp.stub.Device;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SurveyTest extends Steps {

    @Test
    public void dashboardOpensBothSurveysAndLogsOut() {
        signIn("admin", "admin123");
        assertShows("[Survey Admin Bhopal]");
        device.click("ll_contact_survey");
        assertOn(Form2A_Activity.class);
        // Both tiles open Form2A_Activity; the contact survey shows add_new and the physical
        // survey hides it.
        assertEquals(View.VISIBLE, device.view("add_new").getVisibility());
        device.back().click("ll_physical_survey");
        assertOn(Form2A_Activity.class);
        assertEquals(View.GONE, device.view("add_new").getVisibility());
        // item1 logs out and sets IsUserLoggedIn to "0".
        device.back().menu("item1");
        assertOn(LoginActivity.class);
        assertEquals("0", SharedPreferencesUtil.getSharedPrefer(RuntimeEnvironment.getApplication(), "IsUserLoggedIn"));
    }

    @Test
    public void searchFindsTheFamilyItsMembersAndAddsATemperatureReading() {
        signIn("admin", "admin123").click("ll_contact_survey");
        // Picks the first row of each of the five area lookups, in this order.
        for (String lookUp : new String[]{"edt_rajya", "edt_jila", "edt_tahsil", "edt_gram_panchayat", "edt_ward_no"})
            device.click(lookUp).row(1);
        // Month 5 is passed as written, and the field shows day/month/year, here 12/05/2020.
        device.click("edt_dinank").date(2020, 5, 12);
        assertEquals("12/05/2020", text("edt_dinank"));
        device.click("search_btn");
        // The third column is the family's member count, as the one-member family found later
        // shows 1.
        assertShows("row 1: Ramesh Sharma | 9111111111 | 2 |");
        device.row(1);
        assertOn(SearchServeyDetailActivity.class);
        assertEquals("Phanda", text("txt_tahsil"));
        assertShows("row 2: Geeta Sharma |");
        device.row(1);
        assertOn(SearchSurveyMemberDetailsActivity.class);
        // A member with no readings yet shows No Record Found in the history.
        assertShows("No Record Found");
        // Unit row 1 is Celsius: the new reading lists as "37 C", and the server keeps Temperature
        // "37" for member 1.
        device.click("update_temp_spor_btn").type("txt_tapman", "37").click("txt_tem_unit").row(1).type("txt_spo2", "96").click("btn_submit");
        assertShows("row 1: 37 C | 96 |");
        assertEquals("37", serverRow("checkups", "FamilyMemberId", "1").get("Temperature").getAsString());
    }

    @Test
    public void searchListFiltersByHeadOfFamilyAndDatesArePadded() {
        signIn("admin", "admin123").click("ll_contact_survey").click("edt_dinank").date(2020, 5, 2);
        // Single-digit days are zero-padded, so day 2 becomes 02/05/2020.
        assertEquals("02/05/2020", text("edt_dinank"));
        device.click("edt_dinank").date(2020, 5, 12).click("search_btn");
        assertShows("row 2: Sita Verma");
        // The filter matches head-of-family names regardless of case and drops the rest; an
        // unmatched text shows No Record Found and an empty one restores the full list.
        device.type("et_search", "SITA");
        assertShows("row 1: Sita Verma");
        assertFalse(device.screen().contains("Ramesh"));
        device.type("et_search", "nobody");
        assertShows("No Record Found");
        device.type("et_search", "");
        assertShows("row 2: Sita Verma");
    }

    @Test
    public void newSurveyIsSubmittedAndThenFoundBySearch() {
        // Unit row 2 is Fahrenheit and is stored as "F"; after the member is submitted, btn_next
        // returns to Form2A_Activity.
        openNewSurvey().type("edt_pariwar_mukhiya", "Mohan Das").type("edt_mobile_no", "9222222222")
                .type("edt_sadsyo_ki_sankhya", "1").type("tv_name1", "Mohan Das").click("txt_add_info")
                .type("txt_age", "40").type("txt_tapman", "100").click("txt_tem_unit").row(2).type("txt_spo2", "95")
                .click("btn_submit").click("btn_next");
        assertOn(Form2A_Activity.class);
        assertEquals("F", serverRow("members", "MemberName", "Mohan Das").get("TemperatureUnit").getAsString());
        // A lowercase part of the head's name is enough to find the new family.
        device.type("edt_pariwar_mukhiya", "mohan").click("search_btn");
        assertShows("row 1: Mohan Das | 9222222222 | 1 |");
    }

    @Test
    public void newSurveyNeedsEveryMembersInformationOnce() {
        // Validation order: a member count is needed before adding details, every member's
        // information before next, and a name before a member's details open.
        openNewSurvey().click("btn_add_familyMemberDetail");
        assertShows("Please add Family Member Numbers");
        device.button("OK").type("edt_sadsyo_ki_sankhya", "2").click("btn_next");
        assertShows("Please enter the information of family member");
        device.button("OK").click("txt_add_info");
        assertShows("Plase Enter Name First");
        assertOn(AddNewServeyFirstActivity.class);
        device.button("OK").click("btn_add_familyMemberDetail");
        assertShows("Please enter the information of family member");
        // tv_name1#2 and txt_add_info#2 address the second member's row; once each member's
        // details have been opened, next submits, and the new family gets SurveyFamilyId 3 in the
        // server data.
        device.button("OK").type("edt_pariwar_mukhiya", "Mohan Das").type("tv_name1", "Mohan Das").type("tv_name1#2", "Sunita Das")
                .click("txt_add_info#2").back().click("txt_add_info").back().click("txt_add_info").back().click("btn_next");
        assertOn(Form2A_Activity.class);
        assertEquals("3", serverRow("members", "MemberName", "Sunita Das").get("SurveyFamilyId").getAsString());
    }

    @Test
    public void feverFollowsTheTemperatureAndItsUnit() {
        openNewSurvey().type("edt_sadsyo_ki_sankhya", "1").type("tv_name1", "Mohan Das").click("txt_add_info").click("txt_tem_unit");
        assertShows("Please enter temprature first");
        // Fever is judged again whenever the temperature or the unit changes: 100 in Celsius is
        // fever, 37 is not, 100 in Fahrenheit is not, and 102 is.
        device.button("OK").type("txt_tapman", "100").click("txt_tem_unit").row(1);
        assertTrue(checked("radio_bukar_yes"));
        device.type("txt_tapman", "37");
        assertTrue(checked("radio_bukar_no"));
        device.type("txt_tapman", "100").click("txt_tem_unit").row(2);
        assertTrue(checked("radio_bukar_no"));
        device.type("txt_tapman", "102");
        assertTrue(checked("radio_bukar_yes"));
        device.click("btn_submit");
        // Submit refuses an empty SpO2 even with the temperature and unit set.
        assertShows("SPO2 is Required!");
    }

    /**
     * Opens a blank new-survey form as the admin through the contact survey's add_new button.
     */
    private Device openNewSurvey() {
        return signIn("admin", "admin123").click("ll_contact_survey").click("add_new");
    }

    private boolean checked(String radio) {
        return ((RadioButton) device.view(radio)).isChecked();
    }
}
