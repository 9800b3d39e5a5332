package com.info.healthsurveymp.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on a free local port that
 * answers every endpoint the app calls, in memory, from the seed data in stubs/seed.json. Answers
 * are {"Result": "True"|"False", "Success": message, "DTList": [...]}.
 */
public class StubServer {

    private static StubServer instance;

    private final HttpServer server;
    private JsonObject data;
    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastActivity = System.currentTimeMillis();
    /** Mails the server would send, such as the password asked for on the forgot-password screen. */
    public final JsonArray outbox = new JsonArray();

    /** The one server of this JVM, started on first use, with BASE_URL pointed at it. */
    public static synchronized StubServer get() throws IOException {
        if (instance == null) {
            instance = new StubServer();
            System.setProperty("healthsurvey.baseUrl", "http://127.0.0.1:" + instance.server.getAddress().getPort() + "/api/mobile/");
        }
        return instance;
    }

    private StubServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/mobile/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Back to the seed data. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("healthsurvey.seed", "stubs/seed.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        while (outbox.size() > 0) outbox.remove(0);
    }

    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** True when no request is being served and none was for the given time. */
    public boolean quietFor(long millis) {
        return active.get() == 0 && System.currentTimeMillis() - lastActivity >= millis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            String endpoint = exchange.getRequestURI().getPath().substring("/api/mobile/".length());
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            // A form's fields, such as the passwords, come in the body and are read like the query.
            if (type.startsWith("application/x-www-form-urlencoded"))
                raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JsonObject body = new JsonObject();
            if ("POST".equals(exchange.getRequestMethod()) && !type.startsWith("application/x-www-form-urlencoded")) {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
            }
            JsonObject answer;
            synchronized (this) {
                answer = answer(endpoint, query, body);
            }
            byte[] bytes = (answer == null ? "{\"Message\":\"No such endpoint\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
            lastActivity = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> q, JsonObject body) {
        switch (endpoint) {
            case "getlogin": {
                JsonObject user = find("users", "UserName", q.get("username"));
                if (user == null || !user.get("Password").getAsString().equals(q.get("Password")))
                    return result(false, "Invalid User Name or Password", new JsonArray());
                JsonObject copy = user.deepCopy();
                copy.addProperty("city_name", find("cities", "city_id", user.get("CityId").getAsString()).get("city_name").getAsString());
                return result(true, "Login successfully", one(copy));
            }
            case "ChangePassword": {
                JsonObject user = find("users", "HomeQuarantineId", q.get("HomeQuarantineId"));
                if (user == null) return result(false, "User not found", new JsonArray());
                if (!user.get("Password").getAsString().equals(q.get("OldPassword")))
                    return result(false, "Old Password is wrong", new JsonArray());
                user.addProperty("Password", q.get("NewPassword"));
                return result(true, "Password changed", new JsonArray());
            }
            case "ForgetPassword": {
                JsonObject user = find("users", "EmailId", q.get("EmailId"));
                if (user == null) return result(false, "Email ID is not registered", new JsonArray());
                JsonObject mail = new JsonObject();
                mail.addProperty("To", user.get("EmailId").getAsString());
                mail.addProperty("Text", "User Name: " + user.get("UserName").getAsString() + ", Password: " + user.get("Password").getAsString());
                outbox.add(mail);
                return result(true, "Password sent to your email address", new JsonArray());
            }
            case "GetSeriousDisease": {
                JsonArray list = new JsonArray();
                for (JsonElement name : table("seriousDiseases")) {
                    JsonObject row = new JsonObject();
                    row.add("SeriousDisease", name);
                    list.add(row);
                }
                return result(true, "", list);
            }
            case "getstate":
                return result(true, "", filter("states", "country_id", q.get("country_id")));
            case "getcity":
                return result(true, "", filter("cities", "state_id", q.get("state_id")));
            case "GetJanpadPanchayat":
                return result(true, "", filter("janpadPanchayats", "city_id", q.get("city_id")));
            case "GetGramPanchayat":
                return result(true, "", filter("gramPanchayats", "JanpadPanchayatId", q.get("JanpadPanchayatId")));
            case "GetWardNo": {
                JsonArray wards = filter("wards", "GramPanchayatId", q.get("GramPanchayatId"));
                return result(wards.size() > 0, wards.size() > 0 ? "" : "No ward found", wards);
            }
            case "GetCoronaSurveyFamily":
                return result(true, "", searchFamilies(body));
            case "GetCoronaSurveyFamilyMember":
                return result(true, "", filter("members", "SurveyFamilyId", text(body, "SurveyFamilyId")));
            case "GetCoronaSurveyFamilyMemberCheckup":
                return result(true, "", filter("checkups", "FamilyMemberId", q.get("FamilyMemberId")));
            case "AddCoronaSurveyFamily":
                return addFamily(body);
            case "AddCoronaSurveyFamilyMemberCheckup": {
                if (find("members", "FamilyMemberId", text(body, "FamilyMemberId")) == null)
                    return result(false, "Family member not found", new JsonArray());
                JsonObject checkup = body.deepCopy();
                checkup.addProperty("FamilyMemberCheckupId", nextId("checkups", "FamilyMemberCheckupId"));
                checkup.addProperty("CreatedDate", now());
                table("checkups").add(checkup);
                return result(true, "Checkup saved", one(checkup));
            }
            case "AddHQMarkAttendance": {
                if (find("users", "HomeQuarantineId", text(body, "HomeQuarantineId")) == null)
                    return result(false, "User not found", new JsonArray());
                JsonObject attendance = body.deepCopy();
                attendance.addProperty("CreatedDate", now());
                table("attendance").add(attendance);
                return result(true, "Attendance marked successfully", one(attendance));
            }
            default:
                return null;
        }
    }

    /** Families matching every criterion given: the location ids that are not 0, a part of the head's name, the visit dates. */
    private JsonArray searchFamilies(JsonObject criteria) {
        JsonArray found = new JsonArray();
        String name = text(criteria, "FamilyHeadName").toLowerCase();
        Date from = parse(text(criteria, "VisitFromDate"), "MM/dd/yyyy");
        Date to = parse(text(criteria, "VisitToDate"), "MM/dd/yyyy");
        for (JsonElement element : table("families")) {
            JsonObject family = element.getAsJsonObject();
            boolean match = family.get("FamilyHeadName").getAsString().toLowerCase().contains(name);
            for (String key : new String[]{"SurveyFamilyId", "State_Id", "City_Id", "JanpadPanchayatId", "GramPanchayatId", "WardNo"}) {
                String wanted = text(criteria, key);
                if (!wanted.isEmpty() && !wanted.equals("0") && !wanted.equals(text(family, key))) match = false;
            }
            Date visit = parse(text(family, "VisitDate").split("T")[0], "yyyy-MM-dd");
            if (from != null && visit.before(from) || to != null && visit.after(to)) match = false;
            if (match) found.add(withNames(family));
        }
        return found;
    }

    /** A family as the search list shows it: with the names of its places and of its surveyor. */
    private JsonObject withNames(JsonObject family) {
        JsonObject row = family.deepCopy();
        row.addProperty("state_name", name("states", "state_id", text(family, "State_Id"), "state_name"));
        row.addProperty("city_name", name("cities", "city_id", text(family, "City_Id"), "city_name"));
        row.addProperty("JanpadPanchayatName", name("janpadPanchayats", "JanpadPanchayatId", text(family, "JanpadPanchayatId"), "JanpadPanchayatName"));
        row.addProperty("GramPanchayatName", name("gramPanchayats", "GramPanchayatId", text(family, "GramPanchayatId"), "GramPanchayatName"));
        row.addProperty("SurveyBy", name("users", "HomeQuarantineId", text(family, "SurveyByHomeQuarantineId"), "Name"));
        return row;
    }

    private JsonObject addFamily(JsonObject body) {
        if (text(body, "FamilyHeadName").isEmpty() || !body.has("CoronaSurveyFamilyMemberMdl"))
            return result(false, "Family head and members are required", new JsonArray());
        JsonObject family = body.deepCopy();
        family.remove("CoronaSurveyFamilyMemberMdl");
        int familyId = nextId("families", "SurveyFamilyId");
        family.addProperty("SurveyFamilyId", familyId);
        Date visit = parse(text(body, "VisitDate"), "MM/dd/yyyy");
        family.addProperty("VisitDate", new SimpleDateFormat("yyyy-MM-dd").format(visit == null ? new Date() : visit) + "T00:00:00");
        family.addProperty("NoOfFamilyMember", text(body, "NoOfFamilyMember"));
        table("families").add(family);
        for (JsonElement element : body.getAsJsonArray("CoronaSurveyFamilyMemberMdl")) {
            JsonObject member = element.getAsJsonObject().deepCopy();
            member.addProperty("FamilyMemberId", nextId("members", "FamilyMemberId"));
            member.addProperty("SurveyFamilyId", familyId);
            table("members").add(member);
        }
        return result(true, "Survey saved successfully", one(withNames(family)));
    }

    private JsonObject result(boolean ok, String message, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", ok ? "True" : "False");
        answer.addProperty("Success", message);
        answer.add("DTList", list);
        return answer;
    }

    private JsonArray one(JsonObject row) {
        JsonArray list = new JsonArray();
        list.add(row);
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(text(row, key))) return row;
        }
        return null;
    }

    private JsonArray filter(String table, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : table(table)) {
            if (text(element.getAsJsonObject(), key).equals(value)) found.add(element.deepCopy());
        }
        return found;
    }

    private String name(String table, String key, String value, String nameKey) {
        JsonObject row = find(table, key, value);
        return row == null ? "" : text(row, nameKey);
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonElement element : table(table)) max = Math.max(max, element.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Date parse(String date, String format) {
        try {
            return date.isEmpty() ? null : new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
