/*
 * Static helpers shared across the app's screens: alert dialogs (some of which finish the calling
 * Activity), string and date reformatting, network, GPS and installed-package checks, a device id
 * lookup, and image file storage. getFileLocation and saveBitmap both use external storage when
 * isSdPresent reports it mounted and otherwise the app's private files directory, then place files
 * in a HealthSurvey subfolder. They record the chosen folders in the static root, dir and file
 * fields. setPreference and getPreference keep integers in the preferences file named by
 * CITY_STATE_COUNTRY. Every method is static and takes its Context or Activity from the caller.
 */
package com.info.healthsurveymp.Commanfunction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.info.healthsurveymp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class CommonFunctions {

    Dialog alertDialog;
    private static Dialog dialog;
    /**
     * getFileLocation and saveBitmap overwrite root, dir and file on every call, so these fields
     * hold whatever the most recent call from any caller chose.
     */
    public static File file;
    public static File dir;
    public static File root;
    /**
     * Name of the SharedPreferences file read and written by setPreference and getPreference.
     */
    public static final String CITY_STATE_COUNTRY = "citystatecountry";
    public  static final String CITY_LAST_COUNT= "city_last_count";

    /**
     * The title comes from the alert string resource, and the OK button has a null listener, so
     * pressing it only closes the dialog.
     */
    public static void AboutBox(String s , Context c){
        AlertDialog.Builder dlg = new AlertDialog.Builder(c);
        dlg.setTitle(c.getResources().getString(R.string.alert));
        dlg.setMessage(s);
        dlg.setPositiveButton(c.getResources().getString(R.string.ok), null);
        dlg.show();

    }

    /*
     * ################################################# Validation of Email Id
     * ##################################################
     */

    public static boolean eMailValidation(String email) {
        // matches() requires the whole string to fit the pattern: at least one character, an @, at
        // least one character, a dot, then letters only, so text ending in a dot followed by a
        // digit fails.
        return Pattern.compile(".+@.+\\.[a-zA-Z]+").matcher(email).matches();
    }

    /**
     * c must be an Activity, because the OK handler casts it and finishes it before dismissing;
     * the dialog stays cancelable, so the back key closes it without finishing.
     */
    public static void AboutBoxWithFinishActivity(String s, final Context c) {

        AlertDialog.Builder alert = new AlertDialog.Builder(c);

        alert.setTitle(c.getResources().getString(R.string.alert));
        alert.setMessage(s);
        alert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        int whichButton) {
                        ((Activity) (c)).finish();
                        dialog.dismiss();
                    }
                });
        alert.show();

    }

    /**
     * Null, empty, or the literal null or (null) in any letter case all yield dummy; for example
     * checkString("NULL", "-") returns "-". Any other value, including whitespace, comes back
     * unchanged.
     */
    public static String checkString(String str, String dummy) {

        if (str == null || str.equalsIgnoreCase("")
                || str.equalsIgnoreCase("null")
                || str.equalsIgnoreCase("(null)")) {
            return dummy;
        } else {
            return str;
        }
    }

    /**
     * Builds the File for imgName inside HealthSurvey without creating the file itself, making the
     * folder with mkdir when it is missing. When root cannot be written, the static file from an
     * earlier call is returned, or null if none was set yet.
     */
    public static File getFileLocation(Context con, String imgName) {
        if (isSdPresent())
            root = Environment.getExternalStorageDirectory();
        else
            root = con.getFilesDir();

        try {
            if (root.canWrite() == true) {
                dir = new File(root.getAbsoluteFile() + "/HealthSurvey");

                if (dir.exists()) {
                    file = new File(dir, imgName);
                } else {
                    dir.mkdir();
                    file = new File(dir, imgName);
                }
            }
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * Writes bitmap as a JPEG at quality 100 to HealthSurvey/imgName, using the same root choice
     * as getFileLocation, and returns true only when compressing and flushing finish without an
     * exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, Context con, String imgName) {

        try {

            // Any failure, including a null dir on a first call with an unwritable root, is caught,
            // logged and answered with false.
            if (isSdPresent())
                root = Environment.getExternalStorageDirectory();
            else
                root = con.getFilesDir();

            if (root.canWrite() == true) {
                dir = new File(root.getAbsoluteFile() + "/HealthSurvey");

                if (dir.exists()) {
                    file = new File(dir, imgName);
                } else {
                    dir.mkdir();
                    file = new File(dir, imgName);
                }
            }

            // mkdirs also creates missing parents, which covers the case where the single-level
            // mkdir above did not succeed.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // This local variable shadows the static file field, so the stream opens a freshly
            // built path under dir.
            File file = new File(dir, imgName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                Log.e("image save", "image save");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                // A partly written file is not left behind.
                file.delete();
                throw e;
            }
            return true;

        } catch (Exception e) {
            Log.e("Problem in file saving", e + "");
            return false;
        }
    }


    // Connected and not roaming
    public static boolean haveInternet(Context ctx) {

        ConnectivityManager connManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, and that case falls
        // through to false.
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return !netInfo.isRoaming();
        }
        return false;
    }


    /**
     * Only a fully mounted state counts; media mounted read-only is treated as absent, so files go
     * to the app's own directory.
     */
    public static boolean isSdPresent() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * The name is the current time in milliseconds, so two calls within the same millisecond
     * return the same name, and the later file overwrites the earlier one.
     */
    public static String CreateImageName() {
        return String.format("%d.jpg", System.currentTimeMillis());
    }
    public static String CreateVedioName() {
        return String.format("%d.mp4", System.currentTimeMillis());
    }



    /**
     * commit writes synchronously before returning, storing the value under key in the
     * CITY_STATE_COUNTRY file.
     */
    public static void setPreference(Context context, String key, int changedValue) {

        Log.e("new value", changedValue + "");
        SharedPreferences pref = context.getSharedPreferences(
                CITY_STATE_COUNTRY, Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, changedValue);
        editor.commit(); // commit changes
    }

    public static int getPreference(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(
                CITY_STATE_COUNTRY, Context.MODE_APPEND);
        // A key that was never stored reads as 1, not 0.
        return pref.getInt(key, 1);
    }

    public static int getRandomNumber() {
        // Math.random lies in [0, 1), so after truncation the result runs from 0 to 99 inclusive.
        return (int) (Math.random() * 100);
    }

    public static String getIMEINo(Context con) {
        TelephonyManager telephonyManager;
        telephonyManager = ((TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE));
        String deviceUniqueIdentifier = telephonyManager.getDeviceId();
        // When getDeviceId gives null, the build serial is returned instead.
        if (null == deviceUniqueIdentifier) {
            deviceUniqueIdentifier = Build.SERIAL;
            Log.e("Build.serial", deviceUniqueIdentifier);
        }
        return deviceUniqueIdentifier;
    }


    public static byte[] getFileDataFromDrawable(Context context, File file) throws IOException {
        // The buffer is sized from file.length() cast to int, and the stream is closed after the
        // single read.
        byte[] imageBytes = new byte[(int) file.length()];
        FileInputStream fileInputStream = new FileInputStream(file);
        fileInputStream.read(imageBytes);
        fileInputStream.close();
        return imageBytes;
    }

    /**
     * Parses yyyy-MM-dd'T'HH:mm:ss text and reformats it as an abbreviated weekday, a comma, an
     * abbreviated month and a two-digit day, with names in the default locale. Text that does not
     * parse yields an empty string.
     */
    public static String getDateInTextFormat(String Date)
    {
        String fdate="";
        SimpleDateFormat template = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date  myDate;
        try {
            myDate=template.parse(Date);
            SimpleDateFormat ft;
            ft=new SimpleDateFormat("EEE, MMM dd");
            Log.e("Formatted Date>>",""+ft.format(myDate));
            fdate=ft.format(myDate);
        } catch (ParseException e) {
        }
        return fdate;
    }

    /**
     * Setting the formatter's zone to UTC prints the current instant in UTC whatever the device
     * zone, as MM/dd/yyyy with a 24-hour HH:mm:ss.
     */
    public static String getCurrentUTCDateTime()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy" +
                " HH:mm:ss");
        TimeZone zone = TimeZone.getTimeZone("UTC");
        Date myDate = new Date();
        Log.e("date long", "date long:" + myDate.getTime());
        formatter.setTimeZone(zone);
        return formatter.format(myDate);
    }


    /**
     * uri is used as a package name, and any lookup that does not throw NameNotFoundException
     * counts as installed.
     */
    public static boolean appInstalledOrNot(Activity act,String uri) {
        PackageManager pm = act.getPackageManager();
        boolean app_installed = true;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns the package's enabled flag, or false when no package with that name exists.
     */
    public static boolean appEnabledOrNot(Activity act,String uri) {
        boolean app_enable = false;
        try {
            app_enable = act.getPackageManager().getApplicationInfo(
                    uri, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return app_enable;
    }

    /**
     * Unlike CheckGpsStatus, any exception from the provider check is swallowed and read as off.
     */
    public static boolean IsLocationServiceOn(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

        } catch (Exception ex) {
        }
        return gps_enabled;
    }

    /**
     * Same dialog as MaterialDialog: the OK handler only dismisses.
     */
    public static void AlertBox(String s , Context c){
        AlertDialog.Builder dlg = new AlertDialog.Builder(c);
        dlg.setTitle(c.getResources().getString(R.string.alert));
        dlg.setMessage(s);
        dlg.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dlg.show();

    }

    /**
     * As with the OK button, c must be an Activity. The key listener returns true, so it consumes
     * every key; the back key dismisses the dialog and finishes c.
     */
    public static void AboutBoxWithFinishActivitywithBack(String s, final Context c) {

        AlertDialog.Builder alert = new AlertDialog.Builder(c);

        alert.setTitle(c.getResources().getString(R.string.alert));
        alert.setMessage(s);
        alert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        int whichButton) {
                        ((Activity) (c)).finish();
                        dialog.dismiss();
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    ((Activity) (c)).finish();
                }
                return true;
            }
        });;
        alert.show();

    }

    /**
     * Exceptions from isProviderEnabled reach the caller here.
     */
    public static boolean CheckGpsStatus(Context context) {
        LocationManager manager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return manager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void MaterialDialog(String s , Context c){
        AlertDialog.Builder dlg = new AlertDialog.Builder(c);
        dlg.setTitle(c.getResources().getString(R.string.alert));
        dlg.setMessage(s);
        dlg.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dlg.show();

    }

    /**
     * Without a focused view there is no window token to pass, so nothing is hidden.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Uses a fixed English title rather than the alert string resource used by the other dialogs.
     */
    public static void showMessage(String s , Context c){
        AlertDialog.Builder dlg = new AlertDialog.Builder(c);
        dlg.setTitle("Alert!");
        dlg.setMessage(s);
        dlg.setPositiveButton("OK", null);
        dlg.show();

    }

    /**
     * Converts yyyy-MM-dd text into dd/MM/yyyy; empty input or text that does not parse gives an
     * empty string.
     */
    public static String getConvertDateReminder( String strCurrentDate_Reminder) {

        String result="";
        if (!strCurrentDate_Reminder.equalsIgnoreCase("")) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat requiredFormat = new SimpleDateFormat("dd/MM/yyyy");

            try {
                result = requiredFormat.format(sdf.parse(strCurrentDate_Reminder));
            } catch (ParseException e) {
            }
        }
        return result;
    }

}
