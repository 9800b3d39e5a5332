/*
 * Callback carrying a success flag and whether a custom title was clicked.
 */
package com.info.healthsurveymp.volley;

public interface VolleyCallback {

    void onSuccess(boolean isSuccess);

    void customOnSuccess(boolean isCustomTitleClicked);
}
