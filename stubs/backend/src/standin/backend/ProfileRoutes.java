// Stand-in for the app's backend web API (not the real server): the professional's profile (personal
// info, experience, business terms, awards, customised profile URL / deactivation, privacy flags,
// profile photo, address book, completeness) and the profile pages. Every get answers with what the
// matching save stored; scalar fields live in Store.User.fields (shared with the registration form),
// lists (addresses, page contents, profile URLs in use) in this class. Option lists come from
// data.json "profile_options" / "options"; plan-gated features from "plan_profile_features".
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Part;
import standin.backend.Backend.Request;
import standin.backend.Backend.Router;
import standin.backend.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Store.num;

final class ProfileRoutes {
    private final Store s;
    private final Map<Integer, List<Map<String, Object>>> addresses = new HashMap<>();
    private final Map<Integer, Map<Integer, Map<String, Object>>> pages = new HashMap<>(); // user -> page id -> saved content
    private final Map<String, Integer> urls = new HashMap<>();                             // profile URL (lower case) -> user id
    private int nextId = 1;

    private ProfileRoutes(Store s) { this.s = s; }

    static void register(Router r, Store s) {
        ProfileRoutes p = new ProfileRoutes(s);
        r.authed("GET", "getProfile", (q, u) -> ok("", p.personal(u), "predata"));
        r.authed("POST", "saveProfile", p::savePersonal);
        r.authed("GET", "getProfileExp", (q, u) -> ok("", p.experience(u), "predata"));
        r.authed("POST", "saveProfileExp", p::saveExperience);
        r.authed("GET", "getTermsProfile", (q, u) -> Backend.ok("", obj("budget_array", p.budgets(),
                "min_budget", Long.parseLong(p.termsBudget(u)), "payment_terms", f(u, "payment_terms"),
                "implementation_warranty", f(u, "implementation_warranty"), "project_start_duration", f(u, "project_start_duration"))));
        r.authed("POST", "saveTermsProfile", p::saveTerms);
        r.authed("GET", "getCustomizedProfile", (q, u) -> Backend.ok("", obj("profile_url", f(u, "profile_url"),
                "profile_title", f(u, "profile_title"), "profile_tag_line", f(u, "profile_tag_line"),
                "profile_active", f(u, "profile_active").isEmpty() ? "yes" : f(u, "profile_active"),
                "hide_profile", feature(s, u, "customized_profile"), "newsletter_subscribe", num(f(u, "newsletter_subscribe")))));
        r.authed("POST", "saveCustomizedProfile", p::saveCustomized);
        r.authed("POST", "checkProfileUrl", (q, u) -> {
            String refusal = p.urlRefusal(u, q.str("profile_url"));
            return refusal != null ? fail(refusal) : Backend.ok("Profile Url is Available", null);
        });
        r.authed("GET", "getProfileAchivment", (q, u) -> Backend.ok("", obj("award", f(u, "award"),
                "professional_membership", f(u, "professional_membership"), "link_media_release", f(u, "link_media_release"),
                "link_case_study", f(u, "link_case_study"), "rating", ReviewRoutes.averageRating(s))));
        r.authed("POST", "saveProfileExpAchivment", (q, u) -> {
            for (String k : new String[]{"award", "link_media_release", "link_case_study"})
                if (list(q.str(k)).size() > 4) return fail("You can add at most 4 entries in " + k.replace('_', ' ') + ".");
            for (String k : new String[]{"award", "link_media_release", "link_case_study"}) u.fields.put(k, String.join(",", list(q.str(k))));
            u.fields.put("professional_membership", q.str("professional_membership"));
            return Backend.ok("Your achievements have been saved.", null);
        });
        r.authed("GET", "getPrivacySetting", (q, u) -> Backend.ok("", privacy(s, u)));
        r.authed("POST", "savePrivacySetting", (q, u) -> {
            String key = null;
            for (String k : new String[]{"hide_email", "hide_phone", "hide_address", "hide_rating"}) if (q.form.containsKey(k)) key = k;
            if (key == null || !q.str(key).matches("[01]")) return fail("Nothing to save.");
            if (key.equals("hide_rating") && !feature(s, u, "hide_rating")) return fail("Upgrade your plan to hide your ratings.");
            u.fields.put(key, q.str(key));
            return Backend.ok("Your privacy settings have been saved.", privacy(s, u));
        });
        r.authed("GET", "getProfileComplete", (q, u) -> Backend.ok("", completeness(s, u)));
        r.authed("POST", "profile_image", (q, u) -> {
            Part img = q.files.isEmpty() ? null : q.files.values().iterator().next();
            if (img == null || img.bytes.length == 0) return fail("Select an image to upload.");
            if (!img.contentType.startsWith("image/") && !img.filename.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp)"))
                return fail("Only image files can be uploaded.");
            u.fields.put("user_image", img.url);
            return Backend.ok("Your profile photo has been updated.", obj("user_image", img.url));
        });
        r.authed("POST", "delete_profile_image", (q, u) -> {
            if (f(u, "user_image").isEmpty()) return fail("You have no profile photo.");
            u.fields.remove("user_image");
            return Backend.ok("Your profile photo has been removed.", obj("user_image", ""));
        });
        r.authed("POST", "getAddress", (q, u) -> Backend.ok("", p.addresses(u)));
        r.authed("POST", "saveaddress", p::saveAddress);
        r.authed("POST", "deleteaddress", (q, u) -> {
            List<Map<String, Object>> list = p.addresses(u);
            Map<String, Object> a = p.address(u, q.num("id", 0));
            if (a == null) return fail("No such address.");
            list.remove(a);
            if ("yes".equals(a.get("is_primary")) && !list.isEmpty()) list.get(0).put("is_primary", "yes");
            u.fields.put("address_count", String.valueOf(list.size()));
            return Backend.ok("The address has been deleted.", null);
        });

        // profile pages: the page list is seeded, each user's HTML per page is stored here
        r.authed("POST", "expert/pages", (q, u) -> Backend.ok("", obj("pages_flag", feature(s, u, "pages") ? 1 : 0, "reviews", s.list("profile_pages"))));
        r.authed("GET", "expert/pages/edit/{Id}", (q, u) -> {
            if (s.find("profile_pages", "id", q.str("Id")) == null) return fail("No such page.");
            return Backend.ok("", p.pages(u).get(q.num("Id", 0)));
        });
        r.authed("POST", "expert/pages/update/{Id}", (q, u) -> {
            int pageId = q.num("Id", 0);
            if (s.find("profile_pages", "id", q.str("Id")) == null) return fail("No such page.");
            if (!feature(s, u, "pages")) return fail("Upgrade your plan to edit your pages.");
            if (q.str("content").isEmpty()) return fail("Enter Content");
            Map<String, Object> page = p.pages(u).get(pageId);
            if (q.form.containsKey("id") && (page == null || !page.get("id").equals(q.num("id", -1)))) return fail("No such page content.");
            String now = LocalDate.now().toString();
            if (page == null) {
                page = obj("id", p.nextId++, "user_page_id", pageId, "user_id", u.id, "content", "", "publisher_id", String.valueOf(u.id),
                        "is_published", "yes", "created_at", now, "updated_at", now);
                p.pages(u).put(pageId, page);
            }
            page.put("content", q.form.get("content"));
            page.put("updated_at", now);
            return Backend.ok("Your page has been saved.", null);
        });
    }

    // ---- personal info, experience, terms --------------------------------------------------------

    private Map<String, Object> personal(User u) {
        JsonObject city = s.find("cities", "id", f(u, "lives_in_city")), state = s.find("states", "id", f(u, "lives_in_state"));
        JsonObject country = s.find("countries", "id", f(u, "lives_in_country"));
        List<Object> countries = new ArrayList<>();
        for (JsonElement e : s.list("countries"))
            countries.add(obj("id", Store.str(e.getAsJsonObject(), "id"), "text", Store.str(e.getAsJsonObject(), "text")));
        Map<String, Object> d = obj("first_name", u.firstName, "last_name", u.lastName, "phone", u.phone, "email", u.email,
                "website_url", f(u, "website_url"), "company_name", u.company, "description", f(u, "description"),
                "user_educations", f(u, "user_educations"), "lives_in_country_name", text(country),
                "lives_in_state_name", text(state), "lives_in_city_name", text(city),
                "lives_in_country", num(f(u, "lives_in_country")), "lives_in_state", num(f(u, "lives_in_state")), "lives_in_city", num(f(u, "lives_in_city")));
        return obj("data", d, "predata", obj("country", countries, "user_educations", opt("user_educations")));
    }

    private Object savePersonal(Request q, User u) {
        if (q.str("first_name").isEmpty() || q.str("last_name").isEmpty()) return fail("Enter your first and last name.");
        if (q.str("company_name").isEmpty()) return fail("Enter your company name.");
        String phone = q.str("phone");
        if (!phone.matches("\\d{10,}")) return fail("Enter a valid phone number.");
        User other = s.user(phone);
        if (other != null && other != u) return fail("This mobile number is already registered.");
        String city = q.str("lives_cityid"), state = q.str("lives_stateid"), country = q.str("lives_in_country");
        JsonObject c = s.find("cities", "id", city), st = s.find("states", "id", state);
        if (num(state) > 0 && (st == null || !Store.str(st, "country_id").equals(country))) return fail("Select a state of the selected country.");
        if (num(city) > 0 && (c == null || !Store.str(c, "state_id").equals(state))) return fail("Select a city of the selected state.");
        List<String> edu = new ArrayList<>();
        for (String label : list(q.str("user_educations"))) {
            if (find(opt("user_educations"), "val", label) == null) return fail("Unknown education: " + label);
            edu.add(label);
        }
        u.firstName = q.str("first_name");
        u.lastName = q.str("last_name");
        u.company = q.str("company_name");
        u.phone = phone;
        put(u, "website_url", q.str("website_url"), "description", q.str("description"), "user_educations", String.join(",", edu),
                "lives_in_city", String.valueOf(num(city)), "lives_in_state", String.valueOf(num(state)), "lives_in_country", String.valueOf(num(country)));
        return ok("Your personal information has been saved.", null);
    }

    private Map<String, Object> experience(User u) {
        JsonArray team = options("teamsize"), delivered = options("totalprojectdelivered");
        Map<String, Object> d = obj("user_practicing_since", f(u, "user_practicing_since"),
                "user_offices_in_cities_id", f(u, "user_offices_in_cities_id"), "user_offices_in_cities_name", names(s.list("cities"), f(u, "user_offices_in_cities_id"), "text", ", "),
                "past_project_cities", f(u, "past_project_cities"), "past_project_cities_name", names(s.list("cities"), f(u, "past_project_cities"), "text", ", "),
                "total_team_size", names(team, f(u, "total_team_size"), "val", ""), "total_projects_delivered", names(delivered, f(u, "total_projects_delivered"), "val", ""),
                "products_sold_directly", f(u, "products_sold_directly").isEmpty() ? "no" : f(u, "products_sold_directly"),
                "services_specialization", f(u, "services_specialization"), "authorized_brands", f(u, "authorized_brands"), "product_category", f(u, "product_category"));
        return obj("data", d, "predata", obj("authorized_brands", opt("authorized_brands"), "product_category", opt("product_category"),
                "services_specialization", opt("services_specialization"), "total_team_size", team, "total_projects_delivered", delivered));
    }

    private Object saveExperience(Request q, User u) {
        int since = q.num("user_practicing_since", 0);
        if (since < 1900 || since > LocalDate.now().getYear()) return fail("Enter a valid practicing since year.");
        boolean sells = q.str("products_sold_directly").equalsIgnoreCase("yes");
        String categories = ids(opt("product_category"), q.str("product_category"), "text");
        if (sells && categories.isEmpty()) return fail("Select the product categories you sell.");
        put(u, "user_practicing_since", String.valueOf(since),
                "services_specialization", ids(opt("services_specialization"), q.str("services_specialization"), "val"),
                "user_offices_in_cities_id", ids(s.list("cities"), q.str("user_offices_in_cities_id"), "text"),
                "past_project_cities", ids(s.list("cities"), q.str("past_project_cities"), "text"),
                "total_team_size", ids(options("teamsize"), q.str("total_team_size"), "id"),   // ids only
                "total_projects_delivered", ids(options("totalprojectdelivered"), q.str("total_projects_delivered"), "id"),
                "authorized_brands", ids(opt("authorized_brands"), q.str("authorized_brands"), "text"),
                "products_sold_directly", sells ? "yes" : "no", "product_category", sells ? categories : "");
        return ok("Your experience has been saved.", null);
    }

    private List<Object> budgets() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : options("project_value")) {
            JsonObject o = e.getAsJsonObject();
            out.add(obj("id", o.get("id").getAsLong(), "val", Store.str(o, "val")));
        }
        return out;
    }

    /** The terms' minimum budget id: saved on the terms screen, else the one of the registration form, else 0. */
    private String termsBudget(User u) {
        String b = f(u, "terms_min_budget").isEmpty() ? f(u, "min_budget") : f(u, "terms_min_budget");
        return find(options("project_value"), "id", b) == null ? "0" : b;
    }

    private Object saveTerms(Request q, User u) {
        String b = q.str("min_budget");
        if (!b.equals("0") && find(options("project_value"), "id", b) == null) return fail("Select your minimum budget.");
        put(u, "terms_min_budget", b, "payment_terms", q.str("payment_terms"), "project_start_duration", q.str("project_start_duration"),
                "implementation_warranty", q.str("implementation_warranty"));
        return ok("Your terms have been saved.", null);
    }

    // ---- customised profile, privacy, completeness -----------------------------------------------

    private String urlRefusal(User u, String url) {
        url = url.trim();
        if (!url.matches("[A-Za-z0-9_-]{3,50}")) return "Profile Url must be 3 to 50 letters, digits, '-' or '_'.";
        Integer owner = urls.get(url.toLowerCase());
        boolean reserved = false;
        for (JsonElement e : s.data.getAsJsonObject("profile_options").getAsJsonArray("reserved_urls")) reserved |= e.getAsString().equalsIgnoreCase(url);
        return reserved || (owner != null && owner != u.id) ? "Profile Url is not Available" : null;
    }

    private Object saveCustomized(Request q, User u) {
        if (!feature(s, u, "customized_profile")) return fail("Upgrade your plan to customise your profile.");
        String url = q.str("profile_url"), refusal = urlRefusal(u, url);
        if (refusal != null) return fail(refusal);
        boolean active = !q.str("profile_active").equalsIgnoreCase("no");
        if (!active && q.str("deactivate_reason").isEmpty()) return fail("Enter the reason for deactivating your profile.");
        urls.values().remove(u.id);
        urls.put(url.toLowerCase(), u.id);
        put(u, "profile_url", url, "profile_title", q.str("profile_title"), "profile_tag_line", q.str("profile_tag_line"),
                "profile_active", active ? "yes" : "no", "deactivate_reason", active ? "" : q.str("deactivate_reason"),
                "newsletter_subscribe", q.num("newsletter_subscribe", 0) == 1 ? "1" : "0");
        if (active) return ok("Your profile has been saved.", null);
        u.token = null;   // deactivating ends the session
        return ok("Your profile has been deactivated.", null);
    }

    private static Map<String, Object> privacy(Store s, User u) {
        return obj("hide_email", num(f(u, "hide_email")), "hide_phone", num(f(u, "hide_phone")), "hide_address", num(f(u, "hide_address")),
                "hide_rating", num(f(u, "hide_rating")), "rating", feature(s, u, "hide_rating"));
    }

    /** One row per profile section: its weight (max_val, all adding up to 100) and the part filled in (act_val). */
    static List<Object> completeness(Store s, User u) {
        Object[][] sections = {
                {"Personal Information", 25, u.firstName, u.lastName, u.company, u.email, u.phone, f(u, "website_url"), f(u, "description"), f(u, "user_educations"), set(f(u, "lives_in_city"))},
                {"Experience", 20, f(u, "user_practicing_since"), f(u, "services_specialization"), f(u, "user_offices_in_cities_id"), f(u, "past_project_cities"), f(u, "total_team_size"), f(u, "total_projects_delivered")},
                {"Business Terms", 15, set(f(u, "terms_min_budget").isEmpty() ? f(u, "min_budget") : f(u, "terms_min_budget")), f(u, "payment_terms"), f(u, "project_start_duration"), f(u, "implementation_warranty")},
                {"Awards & Achievements", 10, f(u, "award"), f(u, "professional_membership"), f(u, "link_media_release"), f(u, "link_case_study")},
                {"Customised Profile", 10, f(u, "profile_url"), f(u, "profile_title"), f(u, "profile_tag_line")},
                {"Profile Photo", 10, f(u, "user_image")},
                {"Address", 10, set(f(u, "address_count"))}};
        List<Object> out = new ArrayList<>();
        for (Object[] sec : sections) {
            int filled = 0, max = (Integer) sec[1];
            for (int i = 2; i < sec.length; i++) if (sec[i] != null && !sec[i].toString().isEmpty()) filled++;
            out.add(obj("name", sec[0], "max_val", max, "act_val", max * filled / (sec.length - 2)));
        }
        return out;
    }

    /** Percentage of the profile filled in: the sum of the completeness rows. */
    static int percent(Store s, User u) {
        int sum = 0;
        for (Object row : completeness(s, u)) sum += (Integer) ((Map<?, ?>) row).get("act_val");
        return sum;
    }

    /** "" for an unset value ("" or "0"), else the value. */
    private static String set(String v) { return v.equals("0") ? "" : v; }

    // ---- addresses, pages ------------------------------------------------------------------------

    private List<Map<String, Object>> addresses(User u) { return addresses.computeIfAbsent(u.id, k -> new ArrayList<>()); }

    private Map<Integer, Map<String, Object>> pages(User u) { return pages.computeIfAbsent(u.id, k -> new LinkedHashMap<>()); }

    private Map<String, Object> address(User u, int id) {
        for (Map<String, Object> a : addresses(u)) if (a.get("id").equals(id)) return a;
        return null;
    }

    private Object saveAddress(Request q, User u) {
        boolean update = q.form.containsKey("id");
        Map<String, Object> a = update ? address(u, q.num("id", 0)) : null;
        if (update && a == null) return fail("No such address.");
        if (q.str("address").isEmpty()) return fail("Enter Address");
        JsonObject pin = s.find("pincodes", "pincode", q.str("pincode"));
        if (pin == null) return fail("Enter Valid PinCode");
        JsonObject city = s.find("cities", "id", q.str("city_id")), state = s.find("states", "id", q.str("state_id"));
        JsonObject country = s.find("countries", "id", q.str("country_id"));
        if (city == null || !Store.str(pin, "city_id").equals(q.str("city_id"))) return fail("Select City");
        if (state == null || !Store.str(city, "state_id").equals(q.str("state_id"))) return fail("Select State");
        if (country == null || !Store.str(state, "country_id").equals(q.str("country_id"))) return fail("Select Country");
        if (q.str("user_address_type").isEmpty()) return fail("Select Address Type");
        String now = LocalDate.now().toString();
        if (a == null) {
            a = obj("id", nextId++, "user_id", u.id, "created_at", now);
            addresses(u).add(a);
        }
        boolean primary = q.str("is_primary").equalsIgnoreCase("yes") || addresses(u).size() == 1;
        if (primary) for (Map<String, Object> o : addresses(u)) o.put("is_primary", "no");
        a.putAll(obj("address_type", q.str("user_address_type"), "name", u.name(), "company_name", u.company, "address", q.str("address"),
                "city_name", Store.str(city, "text"), "city_id", q.str("city_id"), "state_name", Store.str(state, "text"), "state_id", q.str("state_id"),
                "country_name", Store.str(country, "text"), "country_id", q.str("country_id"), "pincode", q.str("pincode"), "email", u.email,
                "phone", u.phone, "user_address_type", q.str("user_address_type"), "website_url", f(u, "website_url"),
                "is_primary", primary ? "yes" : "no", "same_billing_address_flg", "no", "updated_at", now));
        u.fields.put("address_count", String.valueOf(addresses(u).size()));
        return ok(update ? "Your address has been updated." : "Your address has been saved.", null);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The envelope with data and one more top-level key (predata) taken from a {data, predata} pair. */
    private static Map<String, Object> ok(String message, Map<String, Object> pair, String extra) {
        Map<String, Object> m = Backend.ok(message, pair.get("data"));
        m.put(extra, pair.get(extra));
        return m;
    }

    private static Map<String, Object> ok(String message, Object data) { return Backend.ok(message, data); }

    /** True while the user holds an unexpired plan whose data.json "plan_profile_features" entry lists feature. */
    static boolean feature(Store s, User u, String feature) {
        if (u.plan == null || u.plan.end.isBefore(LocalDate.now()) || !s.data.has("plan_profile_features")) return false;
        JsonArray f = s.data.getAsJsonObject("plan_profile_features").getAsJsonArray(Store.str(u.plan.plan, "plan_id"));
        if (f != null) for (JsonElement e : f) if (e.getAsString().equals(feature)) return true;
        return false;
    }

    private static String text(JsonObject o) { return o == null ? "" : Store.str(o, "text"); }

    static String f(User u, String key) { return u.fields.getOrDefault(key, ""); }

    private static void put(User u, String... kv) {
        for (int i = 0; i < kv.length; i += 2) u.fields.put(kv[i], kv[i + 1]);
    }

    private JsonArray opt(String key) { return s.data.getAsJsonObject("profile_options").getAsJsonArray(key); }

    private JsonArray options(String key) { return s.data.getAsJsonObject("options").getAsJsonArray(key); }

    /** The non-empty, trimmed parts of a comma list. */
    private static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (Store.str(o, field).equalsIgnoreCase(value.trim())) return o;
        }
        return null;
    }

    /** The known ids of a comma list, comma-joined; an entry may also be given by its label. */
    private static String ids(JsonArray known, String csv, String labelKey) {
        List<String> out = new ArrayList<>();
        for (String p : list(csv)) {
            JsonObject o = find(known, "id", p);
            if (o == null) o = find(known, labelKey, p);
            if (o != null && !out.contains(Store.str(o, "id"))) out.add(Store.str(o, "id"));
        }
        return String.join(",", out);
    }

    /** The labels of a comma list of ids, joined with sep. */
    private static String names(JsonArray known, String csv, String labelKey, String sep) {
        List<String> out = new ArrayList<>();
        for (String id : list(csv)) {
            JsonObject o = find(known, "id", id);
            if (o != null) out.add(Store.str(o, labelKey));
        }
        return String.join(sep, out);
    }
}
