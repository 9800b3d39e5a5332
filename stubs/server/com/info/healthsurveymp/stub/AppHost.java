package com.info.healthsurveymp.stub;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command's host: stands in for the device and its user. It starts the server
 * replacement, runs the app in Robolectric from its launcher activity and takes one step a line
 * from standard input, printing the screen after each:
 *
 * type ID TEXT | click ID-or-TEXT | row N | date YYYY-MM-DD | menu ID | button TEXT | back |
 * location LAT LNG | push PUSHTYPE MESSAGE | notification | screen | quit
 *
 * ID#N names the N-th view of that id (the rows of a member list, say).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Device device = new Device();
        System.out.println("server: " + System.getProperty("healthsurvey.baseUrl"));
        System.out.print(device.launch().screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "click": device.click(line.trim().substring(6)); break;
                    case "row": device.row(Integer.parseInt(words[1])); break;
                    case "date": {
                        String[] date = words[1].split("-");
                        device.date(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                        break;
                    }
                    case "menu": device.menu(words[1]); break;
                    case "button": device.button(line.trim().substring(7)); break;
                    case "back": device.back(); break;
                    case "location": device.location(Double.parseDouble(words[1]), Double.parseDouble(words[2])); break;
                    case "push": device.push(words[1], words.length > 2 ? words[2] : ""); break;
                    case "notification": device.openNotification(); break;
                    case "screen": device.settle(); break;
                    case "quit": return;
                    default: System.out.println("unknown step: " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
            }
            System.out.print(device.screen());
        }
    }
}
