// Stand-in for the app's backend web API (not the real server): lookups (pincode -> city/state/country
// and tax rates, states of a country, cities of states), the dashboard computed from the user's stored
// data, the news page the dashboard links to, and uploaded files served back.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Raw;
import standin.backend.Backend.Router;
import standin.backend.Store.Grant;
import standin.backend.Store.User;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;

final class LookupRoutes {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy");

    private LookupRoutes() {}

    static void register(Router r, Store s) {
        r.authed("POST", "PincodesApi", (q, u) -> {
            JsonObject p = s.find("pincodes", "pincode", q.str("pincode"));
            if (p == null) return fail("Invalid pincode.");
            JsonObject city = s.find("cities", "id", Store.str(p, "city_id"));
            JsonObject state = s.find("states", "id", Store.str(city, "state_id"));
            JsonObject country = s.find("countries", "id", Store.str(state, "country_id"));
            JsonObject tax = s.data.getAsJsonObject("tax");
            boolean igst = !Store.str(state, "id").equals(Store.str(tax, "seller_state_id"));
            return ok("", obj("pincode_id", p.get("pincode_id").getAsInt(),
                    "city_id", city.get("id").getAsInt(), "state_id", state.get("id").getAsInt(), "country_id", country.get("id").getAsInt(),
                    "city_name", Store.str(city, "text"), "state_name", Store.str(state, "text"), "country_name", Store.str(country, "text"),
                    "is_igst", igst, "cgst", tax.get("cgst").getAsDouble(), "sgst", tax.get("sgst").getAsDouble(), "igst", tax.get("igst").getAsDouble()));
        });
        r.authed("POST", "StatesApi", (q, u) -> {
            String country = q.str("country_ids").isEmpty() ? "95" : q.str("country_ids");
            List<Object> states = new ArrayList<>();
            for (JsonElement e : s.list("states")) {
                JsonObject o = e.getAsJsonObject();
                if (Store.str(o, "country_id").equals(country)) states.add(obj("id", o.get("id").getAsInt(), "text", Store.str(o, "text")));
            }
            return ok("", obj("states", states));
        });
        r.authed("POST", "CitiesApi", (q, u) -> {
            List<String> ids = Arrays.asList(q.str("state_ids").replace(" ", "").split(","));
            boolean all = q.str("state_ids").replace(",", "").trim().isEmpty();
            List<Object> cities = new ArrayList<>();
            for (JsonElement e : s.list("cities")) {
                JsonObject o = e.getAsJsonObject();
                if (all || ids.contains(Store.str(o, "state_id"))) cities.add(obj("id", o.get("id").getAsInt(), "text", Store.str(o, "text")));
            }
            return ok("", obj("cities", cities));
        });
        r.authed("GET", "dashboard", (q, u) -> ok("", dashboard(s, u, q.base)));
        r.route("GET", "news", q -> Raw.html("<html><body><h3>News</h3><p>No news yet.</p></body></html>"));
        r.route("GET", "/files/{id}", q -> {
            Backend.Part p = s.file(q.str("id"));
            return p == null ? fail("No such file.") : new Raw(p.contentType, p.bytes);
        });
    }

    /** The dashboard from the user's stored data: plan, credits, leads unlocked, projects, enquiries, review stars; 0 where nothing is stored yet. */
    static Map<String, Object> dashboard(Store s, User u, String base) {
        Grant g = u.plan;
        Map<String, Object> plan;
        String used = g == null ? "0" : String.valueOf(g.used), left = g == null ? "0" : String.valueOf(g.credits - g.used);
        if (g == null) {
            plan = obj("plan", obj("plan_name", "No active plan", "start_date", "", "end_date", "", "plan_id", "", "id", 0),
                    "credits_utilized", used, "credits_remaining", left, "days_remaining", 0, "detail", new ArrayList<>());
        } else {
            List<Object> detail = new ArrayList<>();
            int i = 1;
            for (JsonElement d : g.plan.getAsJsonArray("detail")) detail.add(obj("val", d.getAsString(), "id", i++));
            plan = obj("plan", obj("plan_name", Store.str(g.plan, "plan_name"), "start_date", g.start.format(DATE), "end_date", g.end.format(DATE),
                            "plan_id", Store.str(g.plan, "plan_id"), "id", g.plan.get("plan_id").getAsInt()),
                    "credits_utilized", used, "credits_remaining", left,
                    "days_remaining", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), g.end)), "detail", detail);
        }
        List<Object> enquiries = new ArrayList<>();
        List<JsonObject> seeded = new ArrayList<>();   // the enquiries the Enquiries screen lists, newest first
        for (JsonElement e : s.list("enquiry_list")) seeded.add(e.getAsJsonObject());
        seeded.sort(Comparator.comparingInt(o -> o.get("days_ago").getAsInt()));
        for (JsonObject o : seeded)
            enquiries.add(obj("user_name", Store.str(o, "user_name"), "enquiry_date", LocalDate.now().minusDays(o.get("days_ago").getAsInt()).format(DATE),
                    "user_image", Store.str(o, "user_image")));
        int[] projects = ProjectRoutes.counts(s, u);
        List<Object> ratings = new ArrayList<>();
        int[] stars = ReviewRoutes.starShares(s);
        for (int star = 5; star >= 1; star--) ratings.add(obj("name", star, "value", stars[star]));
        List<Object> banners = new ArrayList<>();   // the recent-activity banners of data.json, their images served from /media
        for (JsonElement e : s.list("recent_activity")) {
            JsonObject o = e.getAsJsonObject();
            banners.add(obj("tilte", Store.str(o, "tilte"), "image_url", base + Store.str(o, "image_url")));
        }
        return obj("Project", obj("uploaded", projects[0], "approved", projects[1]),
                "profile_performance", obj("profile_view", 0, "contact_view", 0, "enquiryrecived", enquiries.size(), "project_view", 0),
                "leads", obj("received", s.list("leads").size(), "viewed", u.viewedLeads.size(), "credits_utilized", used, "credits_remaining", left),
                "enquiries", enquiries, "recent_activity", banners, "plan", plan, "profile_ratings", ratings,
                "news_url", base + "/" + Backend.API + "news");
    }
}
