package com.info.healthsurveymp.stub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.google.firebase.messaging.RemoteMessage;
import com.info.healthsurveymp.Firebase.MyFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the device and its user, used by the start command (AppHost) and by the tests. It
 * runs the app's activities in Robolectric as a device would (the launcher activity first, then
 * each activity the app starts, finishing and going back), acts as the user's hand (type, click,
 * list rows, dates, menus, dialog buttons, Back), does what the device does (location fixes, push
 * messages and their notifications) and prints the screen that shows.
 */
public class Device {
    public final StubServer server;
    final Application app;
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    int toastsSeen, notificationsSeen;

    public Device() throws IOException {
        server = StubServer.get();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before anything starts, so no runtime permission
        // request ever reaches the user here, unlike a device on Android 6 or later, where the
        // user must allow them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Starts the manifest's launcher activity, as the device's home screen does. */
    public Device launch() {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public Device type(String target, String text) {
        ((EditText) view(target)).setText(text);
        return settle();
    }

    /** Clicks the view with this id (id#2 for the second of that id), or else with this text. */
    public Device click(String target) {
        View view = view(target);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle();
    }

    /** Clicks row n (from 1) of the list in the dialog that shows, or else of the screen's list. */
    public Device row(int n) {
        Dialog dialog = topDialog();
        AdapterView<?> list = dialog == null ? null : find(dialog.getWindow().getDecorView(), AdapterView.class);
        if (list != null) {
            list.performItemClick(null, n - 1, list.getItemIdAtPosition(n - 1));
        } else {
            RecyclerView recycler = find(current().getWindow().getDecorView(), RecyclerView.class);
            layout(current().getWindow().getDecorView());
            recycler.findViewHolderForAdapterPosition(n - 1).itemView.performClick();
        }
        return settle();
    }

    /** Picks a date (year, month from 1, day) in the date picker that shows. */
    public Device date(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) topDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return settle();
    }

    public Device menu(String item) {
        shadowOf(current()).clickMenuItem(id(item));
        return settle();
    }

    /** Presses the button with this text in the dialog that shows. */
    public Device button(String text) {
        View button = byText(topDialog().getWindow().getDecorView(), text, new int[]{1});
        if (button == null) throw new IllegalArgumentException("no button " + text);
        button.performClick();
        return settle();
    }

    public Device back() {
        Dialog dialog = topDialog();
        if (dialog != null) dialog.onBackPressed();
        else current().onBackPressed();
        return settle();
    }

    /** A location fix from the GPS provider. */
    public Device location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        return settle();
    }

    /** A push message with data PushType and message, delivered to the app's messaging service. */
    public Device push(String pushType, String message) {
        // The service is only built, never created, so its onCreate does not run before the
        // message is handed over, unlike a device, where the system creates the service first.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).get();
        service.onMessageReceived(new RemoteMessage.Builder("device@fcm.googleapis.com")
                .addData("PushType", pushType).addData("message", message).build());
        return settle();
    }

    /** Taps the latest notification. */
    public Device openNotification() throws Exception {
        List<Notification> all = notifications();
        // Only the notification's content intent is sent: the notification stays in the list
        // afterwards, even one marked auto-cancel, which a device removes when it is tapped.
        all.get(all.size() - 1).contentIntent.send();
        return settle();
    }

    public List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) top = dialog;
        return top;
    }

    /** Lets the main looper, the network and the activities the app starts or finishes settle. */
    public Device settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0, advanced = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = startAndFinish();
            quiet = changed || networkBusy() || !server.quietFor(100) ? 0 : quiet + 1;
            if (quiet >= 3) {
                if (advanced++ == 2) break;
                // The main looper's clock moves only by these two one-second steps in each settle,
                // so a task posted with a longer delay does not run yet, unlike a device, where
                // the clock keeps moving.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                quiet = 0;
                continue;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    private boolean networkBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            boolean http = thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher || thread.getName().startsWith("OkHttp");
            if (http && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)) return true;
        }
        return false;
    }

    private boolean startAndFinish() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            open(next);
            changed = true;
        }
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) if (controller.get().isFinishing()) finished.add(controller);
        for (ActivityController<? extends Activity> controller : finished) {
            boolean top = controller == stack.peek();
            stack.remove(controller);
            if (top) controller.pause().stop();
            controller.destroy();
            // The activity below is brought back to the front, but no result is handed to its
            // onActivityResult, unlike a device, which delivers what the finished activity set
            // with setResult.
            if (top && !stack.isEmpty()) stack.peek().restart().start().resume();
            changed = true;
        }
        return changed;
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Of all launch flags and launch modes, only clear-task is honoured; every other
            // intent pushes a new instance, where a device would, for example, reuse the existing
            // instance for clear-top or single-top.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                stack.pop().pause().stop().destroy();
                while (!stack.isEmpty()) stack.pop().destroy();
            } else if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public View view(String target) {
        String name = target.contains("#") ? target.substring(0, target.indexOf('#')) : target;
        int[] occurrence = {target.contains("#") ? Integer.parseInt(target.substring(target.indexOf('#') + 1)) : 1};
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        Dialog dialog = topDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        View found = id != 0 ? byId(root, id, occurrence) : null;
        if (found == null) found = byText(root, target, new int[]{1});
        if (found == null) throw new IllegalArgumentException("no view " + target);
        return found;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    private static View byId(View view, int id, int[] occurrence) {
        if (view.getId() == id && --occurrence[0] == 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byId(((ViewGroup) view).getChildAt(i), id, occurrence);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byText(View view, String text, int[] occurrence) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim()) && --occurrence[0] == 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text, occurrence);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layout(View root) {
        // The view tree is measured at a fixed width and up to a very tall height, so a list binds
        // every row up to that height, where a device binds only the rows that fit on its screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The screen as text: activity, toolbar, fields, buttons, list rows, menu, dialogs, toasts, notifications. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("=== ").append(activity == null ? "(no activity)" : activity.getClass().getSimpleName()).append('\n');
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            layout(root);
            describe(root, out);
            Toolbar toolbar = find(root, Toolbar.class);
            Menu menu = toolbar == null ? null : toolbar.getMenu();
            if (menu != null && menu.size() > 0) {
                out.append("  menu:");
                for (int i = 0; i < menu.size(); i++)
                    out.append(' ').append(name(menu.getItem(i).getItemId())).append(" (").append(menu.getItem(i).getTitle()).append(')');
                out.append('\n');
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            out.append("--- dialog").append(dialog instanceof DatePickerDialog ? " (date picker)" : "").append('\n');
            if (!(dialog instanceof DatePickerDialog)) describe(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("--- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        List<Notification> notifications = notifications();
        for (; notificationsSeen < notifications.size(); notificationsSeen++) {
            Notification n = notifications.get(notificationsSeen);
            out.append("--- notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(": ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = name(view.getId());
        String label = id == null ? "" : id + ": ";
        if (view instanceof Toolbar) {
            out.append("  [").append(((Toolbar) view).getTitle()).append("]\n");
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            out.append("  ").append(label).append('"').append(edit.getText()).append('"');
            if (edit.getHint() != null) out.append(" (").append(edit.getHint()).append(')');
            out.append('\n');
            if (edit.getError() != null) out.append("  ! ").append(edit.getError()).append('\n');
        } else if (view instanceof CompoundButton) {
            out.append("  (").append(((CompoundButton) view).isChecked() ? "x" : " ").append(") ").append(label).append(((CompoundButton) view).getText()).append('\n');
        } else if (view instanceof Button) {
            out.append("  <").append(label).append(((Button) view).getText()).append(">\n");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append("  ").append(label).append(text).append('\n');
        } else if (view instanceof ImageView && id != null) {
            out.append("  [image ").append(id).append(((ImageView) view).getDrawable() == null ? "" : ": shown").append("]\n");
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) out.append("  row ").append(i + 1).append(": ").append(list.getItemAtPosition(i)).append('\n');
        } else if (view instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) view;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(recycler.getChildAt(i), row);
                out.append("  row ").append(i + 1).append(":").append(row).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            if (id != null && view.isClickable()) out.append("  <").append(id).append(">\n");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(' ').append(((TextView) view).getText()).append(" |");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    private String name(int id) {
        if (id == View.NO_ID || (id >>> 24) != 0x7f) return null;
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
