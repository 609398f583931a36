// Stand-in for the app's backend web API (not the real server): account and sign-in routes (login by
// e-mail/password, mobile OTP or social provider, register with mobile OTP, checktoken, logout,
// e-mail verification, forgotten / changed password, change of mobile number) and the professional
// registration form. The flags the app routes on (is_verified, skip_verified, IsExpert, IsPlan) come
// from the stored account.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Request;
import standin.backend.Backend.Router;
import standin.backend.Store.User;

import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(Router r, Store s) {
        r.route("POST", "login", q -> login(s, q));
        r.route("POST", "loginmobileotp", q -> {
            String phone = q.str("phone");
            if (s.user(phone) == null || phone.contains("@")) return fail("This mobile number is not registered with us.");
            return ok("OTP sent to " + phone, obj("otp", s.issueOtp("login", phone, null), "success", true));
        });
        r.route("POST", "registermobileotp", q -> {
            String refusal = checkNewAccount(s, q.str("email"), q.str("password"), q.str("phone"));
            if (refusal != null) return fail(refusal);
            return ok("OTP sent to " + q.str("phone"), obj("otp", s.issueOtp("register", q.str("phone"), null), "success", true));
        });
        r.route("POST", "register", q -> {
            String email = q.str("email"), phone = q.str("phone");
            String refusal = checkNewAccount(s, email, q.form.get("password"), phone);
            if (refusal != null) return fail(refusal);
            if (!s.checkOtp("register", phone, q.str("validation_code"), q.str("otp"), null)) return fail("Invalid OTP.");
            User u = s.addUser(email, phone, q.form.get("password"));
            s.newToken(u);
            return ok("Registration successful.", loginData(s, u, q.base));
        });
        r.route("GET", "checktoken", q -> {
            User u = s.byToken(q.token);
            return u == null ? fail("Invalid token.") : ok("", loginData(s, u, q.base));
        });
        r.authed("POST", "logout", (q, u) -> {
            u.token = null;
            u.fields.remove("device_token");   // no more pushes to this device
            return ok("You have been logged out.", null);
        });

        // forgotten password: code to the e-mail (type 0) or mobile (type 1), then a new password
        r.route("POST", "forget", q -> {
            String target = target(q);
            if (s.user(target) == null) return fail(q.num("type", 0) == 1 ? "This mobile number is not registered with us." : "This email is not registered with us.");
            return ok("OTP sent to " + target, obj("otp", s.issueOtp("forgot", target, null), "success", true));
        });
        r.route("POST", "validateforgetopt", q -> {
            String target = target(q);
            User u = s.user(target);
            if (u == null || !s.checkOtp("forgot", target, q.str("validation_code"), q.str("otp"), null)) return fail("Invalid OTP.");
            u.resetAllowed = true;
            return ok("OTP verified.", null);
        });
        r.route("POST", "setpassword", q -> {
            User u = s.user(target(q));
            if (u == null || !u.resetAllowed) return fail("Please verify the OTP first.");
            if (q.str("new_password").isEmpty()) return fail("Enter a new password.");
            u.password = q.form.get("new_password");
            u.resetAllowed = false;
            return ok("Your password has been reset.", null);
        });
        r.authed("POST", "changePassword", (q, u) -> {
            if (u.password == null || !u.password.equals(q.form.get("password"))) return fail("Old password is wrong.");
            if (q.str("new_password").isEmpty()) return fail("Enter a new password.");
            u.password = q.form.get("new_password");
            return ok("Your password has been changed.", null);
        });

        // e-mail verification: a link is "mailed" (logged, and kept for tests); opening it verifies
        r.authed("GET", "sendVerification", (q, u) -> {
            if (u.email.isEmpty()) return fail("Add an email address first.");
            if (u.isVerified == 1) return ok("Your email address is already verified.", null);
            s.issueVerification(u, q.base);
            return ok("A verification link has been sent to " + u.email + ". Please check your mail.", null);
        });
        r.route("GET", "verify-email/{code}", q -> {
            User u = s.useVerification(q.str("code"));
            if (u != null) u.isVerified = 1;
            return Backend.Raw.html("<html><body><h3>" + (u != null ? "Your email address is verified." : "This link is invalid or was already used.") + "</h3></body></html>");
        });

        // new mobile number: a code to the new number, then updatemobile with it
        r.authed("POST", "sendOtpChange", (q, u) -> {
            String phone = q.str("otp_mob");
            if (phone.isEmpty() || phone.contains("@")) return fail("Enter a valid mobile number.");
            User other = s.user(phone);
            if (other != null && other != u) return fail("This mobile number is already registered.");
            String ref = s.issueOtp("mobile", phone, u.id);
            return ok("OTP sent to " + phone, obj("headers", obj(), "original", obj("otp", ref)));
        });
        r.authed("POST", "updatemobile", (q, u) -> {
            String phone = q.str("mobile_number");
            if (!s.checkOtp("mobile", phone, q.str("oldotp"), q.str("newotp"), u.id)) return fail("Invalid OTP.");
            u.phone = phone;
            return ok("Your mobile number has been updated.", null);
        });

        // professional registration form
        r.authed("GET", "getRegisterExpert", (q, u) -> {
            JsonObject o = s.data.getAsJsonObject("options");
            Map<String, Object> d = obj("first_name", u.firstName, "last_name", u.lastName,
                    "country", s.list("countries"), "categories", s.list("categories"));
            for (Map.Entry<String, JsonElement> e : o.entrySet()) d.put(e.getKey(), e.getValue());
            return ok("", d);
        });
        r.authed("POST", "postRegisterExpert", (q, u) -> {
            if (q.str("first_name").isEmpty() || q.str("last_name").isEmpty()) return fail("Enter your first and last name.");
            if (q.str("category").isEmpty()) return fail("Select at least one category.");
            for (Map.Entry<String, String> e : q.form.entrySet()) if (!e.getKey().equals("device_type")) u.fields.put(e.getKey(), e.getValue().trim());
            u.firstName = q.str("first_name");
            u.lastName = q.str("last_name");
            u.company = q.str("company_name");
            u.isExpert = true;
            return ok("Your registration is complete.", loginData(s, u, q.base));
        });
    }

    private static Object login(Store s, Request q) {
        int type = q.num("login_type", 0);
        User u;
        if (type == 0) {
            u = s.user(q.str("email"));
            if (u == null || q.str("email").isEmpty() || u.password == null || !u.password.equals(q.form.get("password")))
                return fail("Invalid email or password.");
        } else if (type == 1) {
            String phone = q.str("phone");
            u = s.user(phone);
            if (u == null) return fail("This mobile number is not registered with us.");
            if (!s.checkOtp("login", phone, q.str("validation_code"), q.str("otp"), null)) return fail("Invalid OTP.");
        } else if (type == 2) {
            String provider = q.str("provider"), id = q.str("provider_id"), email = q.str("email");
            if (provider.isEmpty() || id.isEmpty()) return fail("Social login failed.");
            u = s.byProvider(provider, id);
            if (u == null && !email.isEmpty()) u = s.user(email);
            if (u == null) {
                u = s.addUser(email, "", null);
                u.firstName = q.str("first_name");
                u.lastName = q.str("last_name");
                u.isVerified = email.isEmpty() ? 0 : 1;   // the provider vouches for its address
            }
            u.provider = provider;
            u.providerId = id;
        } else {
            return fail("Unknown login type.");
        }
        s.newToken(u);
        u.fields.put("device_token", q.str("device_token"));   // where pushes for this user go
        return ok("Login successful.", loginData(s, u, q.base));
    }

    private static String checkNewAccount(Store s, String email, String password, String phone) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Invalid email.";
        if (password == null || password.isEmpty()) return "Enter a password.";
        if (phone == null || !phone.trim().matches("\\d{10,}")) return "Invalid mobile number.";
        if (s.user(email) != null) return "This email is already registered.";
        if (s.user(phone) != null) return "This mobile number is already registered.";
        return null;
    }

    /** The e-mail (type 0) or the mobile number (type 1) of a forgotten-password request. */
    private static String target(Request q) {
        return q.num("type", 0) == 1 ? q.str("phone") : q.str("email");
    }

    /** The account fields login, register, checktoken and the registration form answer with. */
    static Map<String, Object> loginData(Store s, User u, String base) {
        JsonObject app = s.data.getAsJsonObject("app");
        return obj("token", u.token, "use_name", u.name(), "user_email", u.email, "user_phone_number", u.phone,
                "user_image", ProfileRoutes.f(u, "user_image"), "user_image_upload_path", base + "/files/",
                "is_user_image", !ProfileRoutes.f(u, "user_image").isEmpty(),
                "IsExpert", u.isExpert, "IsPlan", u.plan != null, "profile_completed", ProfileRoutes.percent(s, u),
                "skip_verified", u.skipVerified, "is_verified", u.isVerified,
                "current_version", Store.str(app, "current_version"), "new_version", Store.str(app, "new_version"),
                "version_message", Store.str(app, "version_message"));
    }
}
