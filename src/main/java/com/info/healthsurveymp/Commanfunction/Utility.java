/*
 * Builds a ProgressDialog with the given message that neither the back key nor an outside touch
 * can cancel; the caller must show and dismiss it.
 */
package com.info.healthsurveymp.Commanfunction;

import android.app.ProgressDialog;
import android.content.Context;

public class Utility {

    public static ProgressDialog GetDialog(String msg, Context c) {
        ProgressDialog dialog = new ProgressDialog(c);

        dialog.setMessage(msg);
        dialog.setCancelable(false);
        return dialog;
    }

}
