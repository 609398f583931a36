// Stand-in for the app's backend web API (not the real server): its in-memory store. Catalogues come
// from data.json (kept as JSON, so later routes read new keys without new classes); accounts, tokens,
// OTPs, e-mail verification links, plans granted and uploaded files live here while the server runs.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** The starting data (catalogues) read from data.json. */
    public final JsonObject data;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();          // purpose:target -> pending code
    private final Map<String, String> lastOtp = new HashMap<>();    // mobile or e-mail -> last code sent
    private final Map<String, Integer> verifyCodes = new HashMap<>(); // link code -> user id
    private final Map<String, String> verifyLinks = new HashMap<>();  // e-mail -> last link sent
    private final Map<String, Backend.Part> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String nextOtp;
    private int nextId = 1;

    /** An account: what register / login / the profile routes store. */
    public static final class User {
        public final int id;
        public String email = "", phone = "", password, token;
        public String firstName = "", lastName = "", company = "", provider = "", providerId = "";
        public int isVerified;
        public boolean skipVerified, isExpert, resetAllowed;
        public Grant plan;
        /** Other saved form fields (registration form, later profile screens), by field name. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Ids of the leads this user unlocked. */
        public final List<Integer> viewedLeads = new ArrayList<>();

        User(int id) { this.id = id; }

        public String name() { return (firstName + " " + lastName).trim(); }
    }

    /** A membership plan held by a user: the plan from data.json, its dates and lead credits. */
    public static final class Grant {
        public final JsonObject plan;
        public final LocalDate start, end;
        public int credits, used;

        Grant(JsonObject plan, LocalDate start, LocalDate end, int credits) {
            this.plan = plan;
            this.start = start;
            this.end = end;
            this.credits = credits;
        }
    }

    static final class Otp {
        final String code, ref;
        final Integer userId;

        Otp(String code, String ref, Integer userId) {
            this.code = code;
            this.ref = ref;
            this.userId = userId;
        }
    }

    Store(File dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        for (JsonElement e : list("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(str(o, "email"), str(o, "phone"), str(o, "password"));
            u.firstName = str(o, "first_name");
            u.lastName = str(o, "last_name");
            u.isVerified = o.has("is_verified") ? o.get("is_verified").getAsInt() : 0;
            u.isExpert = o.has("IsExpert") && o.get("IsExpert").getAsBoolean();
        }
    }

    // ---- for tests -----------------------------------------------------------------------------

    /** Creates an account as register does (not e-mail verified, not a professional, no plan). */
    public synchronized User addUser(String email, String phone, String password) {
        User u = new User(nextId++);
        u.email = email == null ? "" : email.trim();
        u.phone = phone == null ? "" : phone.trim();
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    /** The account with this e-mail (any case) or mobile number, or null. */
    public synchronized User user(String emailOrPhone) {
        if (emailOrPhone == null || emailOrPhone.trim().isEmpty()) return null;
        String k = emailOrPhone.trim();
        for (User u : users.values()) if (u.email.equalsIgnoreCase(k) || u.phone.equals(k)) return u;
        return null;
    }

    /** Makes the next OTP code sent this one (a code may begin with 0). */
    public synchronized void nextOtp(String code) {
        nextOtp = code;
    }

    /** The last OTP code sent to this mobile number or e-mail address (as the SMS/mail log shows it), or null. */
    public synchronized String lastOtp(String mobileOrEmail) {
        return lastOtp.get(mobileOrEmail.trim().toLowerCase());
    }

    /** The last e-mail verification link sent to this address, or null; opening it verifies the address. */
    public synchronized String lastVerificationLink(String email) {
        return verifyLinks.get(email.trim().toLowerCase());
    }

    /** Gives the account the plan with this plan_id from data.json, from today, with the plan's lead credits. */
    public synchronized User grantPlan(String email, String planId) {
        User u = user(email);
        JsonObject p = find("plans", "plan_id", planId);
        if (u == null || p == null) throw new IllegalArgumentException("No such user or plan: " + email + ", " + planId);
        LocalDate start = LocalDate.now();
        u.plan = new Grant(p, start, start.plusDays(p.get("days").getAsInt()), p.get("lead_credits").getAsInt());
        return u;
    }

    // ---- for routes ----------------------------------------------------------------------------

    synchronized User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    synchronized User byProvider(String provider, String providerId) {
        for (User u : users.values()) if (u.provider.equals(provider) && u.providerId.equals(providerId)) return u;
        return null;
    }

    /** Gives the user a new random token (login, register). */
    synchronized String newToken(User u) {
        u.token = randomHex(24);
        return u.token;
    }

    /**
     * Sends a new code for purpose to target (a mobile number or e-mail), logging it like an SMS/mail
     * gateway. Returns the opaque reference the app keeps and echoes back as validation_code.
     */
    synchronized String issueOtp(String purpose, String target, Integer userId) {
        String code = nextOtp != null ? nextOtp : String.format("%06d", random.nextInt(1000000));
        nextOtp = null;
        Otp otp = new Otp(code, randomHex(12), userId);
        otps.put(purpose + ":" + target.toLowerCase(), otp);
        lastOtp.put(target.toLowerCase(), code);
        System.out.println("[stand-in " + (target.contains("@") ? "mail" : "SMS") + " to " + target + "] Your OTP is " + code);
        return otp.ref;
    }

    /** True (and the code is used up) when ref and the typed code match the pending code for purpose and target. */
    synchronized boolean checkOtp(String purpose, String target, String ref, String typed, Integer userId) {
        String key = purpose + ":" + target.toLowerCase();
        Otp otp = otps.get(key);
        if (otp == null || !otp.ref.equals(ref) || !otp.code.equals(typed.trim())) return false;
        if (userId != null && !userId.equals(otp.userId)) return false;
        otps.remove(key);
        return true;
    }

    /** Records a verification link for the user's e-mail, logs it like a mail gateway, and returns it. */
    synchronized String issueVerification(User u, String base) {
        String code = randomHex(16);
        verifyCodes.put(code, u.id);
        String link = base + "/" + Backend.API + "verify-email/" + code;
        verifyLinks.put(u.email.toLowerCase(), link);
        System.out.println("[stand-in mail to " + u.email + "] Verify your e-mail address: " + link);
        return link;
    }

    /** The user whose link has this code (the code is used up), or null. */
    synchronized User useVerification(String code) {
        Integer id = verifyCodes.remove(code);
        return id == null ? null : users.get(id);
    }

    synchronized Backend.Part keepFile(Backend.Part p, String base) {
        String id = randomHex(8);
        p.url = base + "/files/" + id;
        files.put(id, p);
        return p;
    }

    synchronized Backend.Part file(String id) { return files.get(id); }

    /** A top-level array of data.json (empty when absent). */
    JsonArray list(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    /** The first object of list key whose field equals value (compared as text), or null. */
    JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** A whole number sent as text; 0 when it is missing or not a number. */
    static int num(String v) {
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
