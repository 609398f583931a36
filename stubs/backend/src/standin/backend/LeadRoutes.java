// Stand-in for the app's backend web API (not the real server): leads (new / viewed / ignored lists
// with filters, briefs, unlocking a lead's contact with the lead credits of the user's plan, ignoring),
// lead preferences, personalised folders, and the feedback on unlocked leads (quick note, structured
// feedback drafts and submissions, refund requests). Leads and feedback reasons come from data.json
// ("leads", "lead_options", "feedback_reasons"); what each user does with them lives here.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Raw;
import standin.backend.Backend.Request;
import standin.backend.Backend.Router;
import standin.backend.Store.Grant;
import standin.backend.Store.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;
import static standin.backend.Store.num;

/**
 * Handlers registered by register share one instance holding a St per user id (ignored leads,
 * folders, lead-to-folder links, feedback and notes), created on first use, and an unlock count
 * per lead that maxed adds to the data.json views. view_lead checks refusal (closed, maxed, no
 * plan, expired plan, too few credits) before charging cost, the sum of the lead's credits
 * entries, to the user's plan and opening a Pending feedback. Feedback ids are the lead id plus
 * 5000, and the feedback calls subtract it again. Lists go through page, which slices by offset
 * and by limit or per_page (12 by default) and reports ajaxMore.
 */
final class LeadRoutes {
    static final int PAGE = 12, FEEDBACK_BASE = 5000;   // feedback item id = FEEDBACK_BASE + lead id
    static final String PENDING = "Pending", DRAFT = "Draft", SUBMITTED = "Submitted";
    static final String HAPPENED = "Meeting Happened", NOT_HAPPENED = "Meeting Not Happened";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mN8v5ThPwAHhAKxqVhqWwAAAABJRU5ErkJggg==");

    private final Store s;
    private final Map<Integer, St> states = new HashMap<>();
    private final Map<Integer, Integer> unlocks = new HashMap<>();   // lead id -> users who unlocked it
    private int nextFolder = 1;

    /** One user's dealings with the leads. */
    private static final class St {
        final Set<Integer> ignored = new LinkedHashSet<>();
        final List<Folder> folders = new ArrayList<>();
        final Map<Integer, Folder> leadFolder = new HashMap<>();
        final Map<Integer, Fb> feedback = new HashMap<>();   // by lead id, created when a lead is unlocked
        final Map<Integer, String> notes = new HashMap<>();  // quick feedback by lead id
    }

    private static final class Folder {
        final int id;
        String name;

        Folder(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final class Fb {
        String status = PENDING, meeting = "", dd1 = "", dd2 = "", text = "", submitted, refundReason = "", refundComment = "";
        int refund;   // 0 none, 1 requested
    }

    private LeadRoutes(Store s) { this.s = s; }

    static void register(Router r, Store s) { new LeadRoutes(s).routes(r); }

    private void routes(Router r) {
        r.authed("POST", "getLeads", this::leads);
        r.authed("POST", "lead_brief", (q, u) -> {
            JsonObject l = lead(q.num("id", 0));
            if (l == null || !hasBrief(l)) return fail("Brief Data is not Available");
            boolean viewed = u.viewedLeads.contains(id(l));
            return ok("", obj("matrix", l.get("brief"), "onsitereport", viewed && l.has("onsite_report") ? html(l.getAsJsonObject("onsite_report")) : ""));
        });
        r.authed("POST", "check_lead", (q, u) -> {
            JsonObject l = lead(q.num("id", 0));
            if (l == null) return fail("No such lead.");
            if (u.viewedLeads.contains(id(l))) return ok("", obj("title", "View contact", "message", "You have already unlocked this lead."));
            String[] refusal = refusal(u, l);
            if (refusal != null) return obj("Code", 0, "IsSuccess", false, "Message", refusal[1], "data", obj("title", refusal[0], "message", refusal[1]));
            int left = u.plan.credits - u.plan.used;
            return ok("", obj("title", "View contact", "message", "Viewing this lead uses " + cost(l) + " of your " + left + " lead credits. Continue?"));
        });
        r.authed("POST", "view_lead", (q, u) -> {
            JsonObject l = lead(q.num("id", 0));
            if (l == null) return fail("No such lead.");
            int id = id(l);
            St st = st(u);
            if (!u.viewedLeads.contains(id)) {
                String[] refusal = refusal(u, l);
                if (refusal != null) return fail(refusal[1]);
                u.plan.used += cost(l);
                u.viewedLeads.add(id);
                unlocks.merge(id, 1, Integer::sum);
                st.ignored.remove(id);
                st.feedback.put(id, new Fb());
            }
            return ok("", details(l, st, q.base, !elite(u)));
        });
        r.authed("GET", "lead_ignore/{Id}", (q, u) -> {
            St st = st(u);
            int id = q.num("Id", 0);
            if (id > FEEDBACK_BASE && u.viewedLeads.contains(id - FEEDBACK_BASE)) id -= FEEDBACK_BASE;   // from the Pending feedback list
            if (lead(id) == null) return fail("No such lead.");
            if (!st.ignored.add(id)) return ok("This lead is already ignored.", null);
            st.leadFolder.remove(id);
            return ok("The lead has been moved to Ignored Leads.", null);
        });
        r.authed("POST", "lead_feedback", (q, u) -> {
            JsonObject l = lead(q.num("id", 0));
            if (l == null) return fail("No such lead.");
            if (!u.viewedLeads.contains(id(l))) return fail("View the lead's contact before leaving feedback.");
            if (q.str("feedback").isEmpty()) return fail("Enter Feedback Text");
            st(u).notes.put(id(l), q.str("feedback"));
            return ok("Your feedback has been saved.", null);
        });
        r.authed("POST", "getLeadsTemp", (q, u) -> teaser(q, u, false));
        r.authed("POST", "getLeadsTempMissed", (q, u) -> teaser(q, u, true));
        r.route("GET", "lead-image/{name}", q -> new Raw("image/png", PNG));
        r.authed("GET", "getLeadPrefrence", (q, u) -> ok("", preferences(u)));
        r.authed("POST", "saveLeadPrefrence", this::savePreferences);
        folderRoutes(r);
        feedbackRoutes(r);
    }

    // ---- leads ---------------------------------------------------------------------------------

    private Object leads(Request q, User u) {
        St st = st(u);
        String type = q.str("type");
        List<JsonObject> list = new ArrayList<>();
        if (type.equals("view")) {
            for (int i = u.viewedLeads.size() - 1; i >= 0; i--)
                if (!st.ignored.contains(u.viewedLeads.get(i))) list.add(lead(u.viewedLeads.get(i)));
        } else if (type.equals("ignore")) {
            for (int id : st.ignored) list.add(lead(id));
        } else if (type.equals("new")) {
            for (JsonObject l : all()) if (!u.viewedLeads.contains(id(l)) && !st.ignored.contains(id(l))) list.add(l);
        } else {
            return fail("Unknown lead type.");
        }
        list.removeIf(l -> !matches(l, q));
        Grant g = u.plan;
        JsonObject opts = s.data.getAsJsonObject("lead_options");
        Map<String, Object> d = page(list, q, l -> item(l, u, st));
        d.put("active_plan", g == null ? "No active plan" : Store.str(g.plan, "plan_name"));
        d.put("plan_date", g == null ? "" : "Valid till " + g.end.format(DATE));
        d.put("lead_credit_available", String.valueOf(g == null ? 0 : g.credits - g.used));
        d.put("can_view_lead", g != null);
        for (String k : new String[]{"service_details", "credit_start", "status"}) d.put(k, opts.get(k));
        return ok("", d);
    }

    /** The filters of getLeadsByFilter; getLeads sends none of them. */
    private boolean matches(JsonObject l, Request q) {
        if (!q.str("service_details").isEmpty() && !q.str("service_details").equals(Store.str(l, "service_id"))) return false;
        if (!q.str("credit_start").isEmpty() && !q.str("credit_start").equals(String.valueOf(cost(l)))) return false;
        if (!q.str("status").isEmpty() && !q.str("status").equals(Store.str(l, "status_id"))) return false;
        if (q.num("with_add_info", 0) == 1 && !l.has("add_info")) return false;
        if (q.num("with_idprop", 0) == 1 && !l.has("onsite_report")) return false;
        if (q.num("with_image", 0) == 1 && l.getAsJsonArray("images").size() == 0) return false;
        return Store.str(l, "customer").toLowerCase().contains(q.str("name").toLowerCase());
    }

    /** A lead list row; the customer's name and phone only once the user unlocked the lead. */
    private Map<String, Object> item(JsonObject l, User u, St st) {
        int id = id(l), images = l.getAsJsonArray("images").size();
        boolean viewed = u.viewedLeads.contains(id);
        Folder f = st.leadFolder.get(id);
        return obj("id", id, "title", Store.str(l, "title"), "image", images == 0 ? "No Images" : images + " Images",
                "status", status(l), "add_info", l.has("add_info") ? "Available" : "Not Available",
                "date_forward", LocalDate.now().minusDays(l.get("days_ago").getAsInt()).format(DATE),
                "onsite_report", l.has("onsite_report") ? "Available" : "Not Available", "credits", String.valueOf(cost(l)),
                "is_prime", l.get("is_prime").getAsBoolean(), "is_view", viewed, "is_max_view", !viewed && maxed(l),
                "is_brief", hasBrief(l), "is_close", closed(l), "name", viewed ? Store.str(l, "customer") : "",
                "phone", viewed ? Store.str(l, "phone") : "", "shortlist_id", f == null ? "" : String.valueOf(f.id),
                "shortlist_name", f == null ? "" : f.name);
    }

    /** Why the user cannot unlock this lead now: {title, message}, or null. */
    private String[] refusal(User u, JsonObject l) {
        if (closed(l)) return new String[]{"Lead closed", "The customer has closed this requirement."};
        if (maxed(l)) return new String[]{"Missed lead", "This lead has already been taken by the maximum number of professionals."};
        Grant g = u.plan;
        if (g == null) return new String[]{"No active plan", "Buy a membership plan to view lead contacts."};
        if (LocalDate.now().isAfter(g.end)) return new String[]{"Plan expired", "Your plan expired on " + g.end.format(DATE) + ". Renew it to view lead contacts."};
        int left = g.credits - g.used;
        if (left < cost(l)) return new String[]{"Not enough credits", "This lead needs " + cost(l) + " lead credits and you have " + left + " left. Buy more credits to view it."};
        return null;
    }

    private Map<String, Object> details(JsonObject l, St st, String base, boolean eliteProposal) {
        int id = id(l);
        List<String> images = new ArrayList<>();
        for (JsonElement e : l.getAsJsonArray("images")) images.add(base + "/" + Backend.API + "lead-image/" + e.getAsString());
        Map<String, Object> basic = obj("User_name", Store.str(l, "customer"), "contact_no", Store.str(l, "phone"));
        for (String k : new String[]{"project_type", "area", "pincode", "landmark", "completion_plan", "budget", "important_specification", "lat", "lng"})
            basic.put(k, Store.str(l, k));
        basic.put("service_details", service(l));
        Map<String, Object> add = new HashMap<>();
        for (String k : new String[]{"requirement", "property_type", "floor_options", "carpet_area", "requirement_comm", "other_professional_res",
                "hired_professional_comm", "emp_size_comm", "family_res", "family_member_res", "size_residence_res", "garden_funr_desi_out",
                "static_cloud_keyword", "gardening_work_out", "spc_landscape_work_out", "property_old", "addresses", "main_res_address"})
            add.put(k, l.has("add_info") ? Store.str(l.getAsJsonObject("add_info"), k) : "");
        JsonObject c = l.getAsJsonObject("credits");
        return obj("requirement", l.get("requirement"), "project_image", images, "show_elite_proposal", eliteProposal,
                "onsite_report_flag", l.has("onsite_report"), "onsite_report", l.get("onsite_report"),
                "feedback_flag", true, "feedback_id", FEEDBACK_BASE + id, "feedback", st.notes.getOrDefault(id, ""),
                "name", Store.str(l, "customer"), "phone", Store.str(l, "phone"), "user_img", "",
                "basic_info", basic, "case_type", l.get("case_type").getAsInt(), "addInfo", add,
                "credits", obj("common_credits", c.get("common_credits").getAsDouble(), "image_credits", c.get("image_credits").getAsDouble(),
                        "add_info_credits", c.get("add_info_credits").getAsDouble(), "onsite_report_credits", c.get("onsite_report_credits").getAsDouble()));
    }

    /** Leads shown before a membership: open leads in the user's categories, else ones already taken. */
    private Object teaser(Request q, User u, boolean missed) {
        List<String> cats = Arrays.asList(u.fields.getOrDefault("category", "").split(","));
        List<JsonObject> list = all().stream().filter(l -> missed ? closed(l) || maxed(l)
                : !closed(l) && !maxed(l) && cats.contains(Store.str(l, "category_id"))).collect(Collectors.toList());
        Map<String, Object> d = page(list, q, l -> item(l, u, st(u)));
        d.put("title", missed ? "Leads professionals like you got this month" : "Leads waiting for you");
        return ok("", d);
    }

    // ---- lead preferences ----------------------------------------------------------------------

    private Map<String, Object> preferences(User u) {
        Map<String, String> f = u.fields;
        List<String> cats = Arrays.asList(f.getOrDefault("category", "").split(","));
        List<Object> categories = new ArrayList<>(), countries = new ArrayList<>();
        for (JsonElement e : s.list("categories")) {
            JsonObject o = e.getAsJsonObject();
            categories.add(obj("id", o.get("id").getAsInt(), "text", Store.str(o, "text"), "selected", cats.contains(Store.str(o, "id")) ? 1 : 0));
        }
        for (JsonElement e : s.list("countries")) countries.add(obj("id", Store.str(e.getAsJsonObject(), "id"), "text", Store.str(e.getAsJsonObject(), "text")));
        JsonObject o = s.data.getAsJsonObject("options");
        String minVal = f.getOrDefault("min_project_val", f.getOrDefault("min_budget", "0"));
        return obj("categories", categories, "projectValues", o.get("project_value"), "country", countries,
                "type_of_service", o.get("project_type"), "type_of_service_val", f.getOrDefault("type_of_service", ""),
                "user_countryid", "95", "user_country_name", "India",
                "user_stateid", f.getOrDefault("user_stateid", ""), "user_state_name", names("states", f.get("user_stateid")),
                "user_cityid", f.getOrDefault("user_cityid", ""), "user_city_name", names("cities", f.get("user_cityid")),
                "user_cityidPrime", f.getOrDefault("user_cityidPrime", ""), "user_city_namePrime", names("cities", f.get("user_cityidPrime")),
                "cities_limit", o.get("cities_limit"), "isElite", elite(u), "is_radius", num(f.get("is_radius")),
                "radius", f.getOrDefault("radius", ""), "lead_pincode", f.getOrDefault("lead_pincode", ""), "min_project_val", num(minVal));
    }

    private Object savePreferences(Request q, User u) {
        if (elite(u)) return fail("Elite members' lead preferences are set by our team. Please contact us to change them.");
        if (q.str("category").isEmpty()) return fail("Select at least one category.");
        if (q.num("is_radius", 0) >= 1) {
            if (s.find("pincodes", "pincode", q.str("lead_pincode")) == null) return fail("Invalid pincode.");
        } else if (q.str("user_stateid").isEmpty() && q.str("user_cityid").isEmpty() && q.str("user_cityidPrime").isEmpty()) {
            return fail("Select the cities you want leads from.");
        }
        for (String k : new String[]{"category", "is_radius", "lead_pincode", "radius", "user_stateid", "user_cityid", "user_cityidPrime", "min_project_val"})
            u.fields.put(k, q.str(k));
        u.fields.put("type_of_service", q.str("project_type"));
        return ok("Your lead preferences have been saved.", null);
    }

    private boolean elite(User u) {
        return u.plan != null && u.plan.plan.has("elite") && u.plan.plan.get("elite").getAsBoolean();
    }

    /** The names of comma-separated ids in a lookup list, comma-joined. */
    private String names(String key, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject o = id.trim().isEmpty() ? null : s.find(key, "id", id.trim());
            if (o != null) out.add(Store.str(o, "text"));
        }
        return String.join(", ", out);
    }

    // ---- personalised folders ------------------------------------------------------------------

    private void folderRoutes(Router r) {
        r.authed("POST", "lead/shortlist-list-detail", (q, u) -> {
            St st = st(u);
            Map<String, Object> p = page(st.folders, q, f -> obj("id", f.id, "expert_id", u.id, "name", f.name,
                    "slug", count(st, f) + (count(st, f) == 1 ? " Lead" : " Leads")));
            return ok("", obj("list", p.get("lead"), "ajaxMore", p.get("ajaxMore")));
        });
        r.authed("POST", "lead/add-shortlist", (q, u) -> {
            String name = q.str("name");
            if (name.isEmpty()) return fail("Enter Title");
            if (folderNamed(st(u), name) != null) return fail("A folder named " + name + " already exists.");
            Folder f = new Folder(nextFolder++, name);
            st(u).folders.add(0, f);
            return ok("Folder created.", obj("id", f.id));
        });
        r.authed("POST", "lead/update-shortlist/{id}", (q, u) -> {
            Folder f = folder(st(u), q.num("id", 0)), other = folderNamed(st(u), q.str("name"));
            if (f == null) return fail("No such folder.");
            if (q.str("name").isEmpty()) return fail("Enter Title");
            if (other != null && other != f) return fail("A folder named " + q.str("name") + " already exists.");
            f.name = q.str("name");
            return ok("Folder renamed.", null);
        });
        r.authed("POST", "lead/remove-shortlists", (q, u) -> {
            St st = st(u);
            Folder f = folder(st, q.num("expert_shortlist_ids", 0));
            if (f == null) return fail("No such folder.");
            st.folders.remove(f);
            st.leadFolder.values().removeIf(x -> x == f);
            return ok("Folder deleted.", null);
        });
        r.authed("POST", "lead/add-lead-to-shortlist", (q, u) -> {
            St st = st(u);
            Folder f = folder(st, q.num("expert_shortlist_id", 0));
            JsonObject l = lead(q.num("lead_id", 0));
            if (l == null || f == null) return fail(l == null ? "No such lead." : "Select a folder.");
            if (st.leadFolder.containsKey(id(l))) return fail("This lead is already in the folder " + st.leadFolder.get(id(l)).name + ".");
            st.leadFolder.put(id(l), f);
            return ok("Lead added to " + f.name + ".", null);
        });
        r.authed("POST", "lead/move-leads-to-other-shortlist", (q, u) -> {
            St st = st(u);
            Folder f = folder(st, q.num("new_expert_shortlist_id", 0));
            if (f == null) return fail("Select a folder.");
            List<Integer> ids = ids(q.str("lead_ids"));
            if (ids.size() > 1 && ids.get(ids.size() - 1) == u.id) ids.remove(ids.size() - 1);   // the app appends the folder's expert_id
            ids.removeIf(id -> !st.leadFolder.containsKey(id));
            if (ids.isEmpty()) return fail("None of these leads is in a folder.");
            for (int id : ids) st.leadFolder.put(id, f);
            return ok("Moved to " + f.name + ".", null);
        });
        r.authed("POST", "lead/remove-leads-from-shortlist", (q, u) -> {
            St st = st(u);
            Folder f = folder(st, q.num("expert_shortlist_id", 0));
            if (f == null) return fail("No such folder.");
            int n = 0;
            for (int id : ids(q.str("lead_ids"))) if (st.leadFolder.remove(id, f)) n++;
            return n == 0 ? fail("This lead is not in the folder.") : ok("Removed from " + f.name + ".", null);
        });
        r.authed("POST", "lead/shortlist-lead-list-detail", (q, u) -> {
            St st = st(u);
            Folder f = folder(st, q.num("expert_shortlist_id", 0));
            if (f == null) return fail("No such folder.");
            List<JsonObject> list = all().stream().filter(l -> st.leadFolder.get(id(l)) == f).collect(Collectors.toList());
            return ok("", page(list, q, l -> item(l, u, st)));
        });
    }

    private static long count(St st, Folder f) { return st.leadFolder.values().stream().filter(x -> x == f).count(); }

    private static Folder folder(St st, int id) {
        return st.folders.stream().filter(f -> f.id == id).findFirst().orElse(null);
    }

    private static Folder folderNamed(St st, String name) {
        return st.folders.stream().filter(f -> f.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    // ---- feedback and refunds ------------------------------------------------------------------

    private void feedbackRoutes(Router r) {
        r.authed("POST", "Feedback", (q, u) -> {
            St st = st(u);
            String type = q.str("type");
            if (!Arrays.asList(PENDING, DRAFT, SUBMITTED).contains(type)) return fail("Unknown feedback type.");
            List<Integer> ids = new ArrayList<>();
            for (int i = u.viewedLeads.size() - 1; i >= 0; i--) {
                int id = u.viewedLeads.get(i);
                Fb fb = fb(u, id);
                if (fb != null && fb.status.equals(type) && !(type.equals(PENDING) && st.ignored.contains(id))) ids.add(id);
            }
            return ok("", page(ids, q, id -> {
                JsonObject l = lead(id);
                Fb fb = fb(u, id);
                return type.equals(SUBMITTED)
                        ? obj("id", FEEDBACK_BASE + id, "title", Store.str(l, "title"), "name", Store.str(l, "customer"), "submitted_date", fb.submitted,
                        "can_refund_request", true, "refund_requested", fb.refund)   // the row shows the request state and reopens it read-only
                        : obj("id", FEEDBACK_BASE + id, "lead_id", id, "title", Store.str(l, "title"), "name", Store.str(l, "customer"), "contact", Store.str(l, "phone"));
            }));
        });
        r.authed("POST", "getFeedback", (q, u) -> {
            int id = q.num("id", 0) - FEEDBACK_BASE;
            Fb fb = fb(u, id);
            if (fb == null) return fail("No such feedback.");
            JsonObject l = lead(id), reasons = s.data.getAsJsonObject("feedback_reasons");
            List<Object> happened = new ArrayList<>();
            for (Map<String, Object> o : options(reasons, "metting_happen")) {
                o.put("va", o.get("val"));
                happened.add(o);
            }
            return ok("", obj("lead", obj("title", Store.str(l, "title"), "name", Store.str(l, "customer"), "contact", Store.str(l, "phone"),
                            "feedback_status", fb.status, "feedback_meeting_status", fb.meeting, "feedback_meeting_dd_1", fb.dd1,
                            "feedback_meeting_dd_2", fb.dd2, "feedback", fb.text),
                    "metting_happen", happened, "metting_happen_not", options(reasons, "metting_happen_not"),
                    "refund_request_reason", options(reasons, "refund_request_reason"),
                    "feedback_meeting_status", options(reasons, "feedback_meeting_status")));
        });
        r.authed("POST", "feedbackd_dropdown", (q, u) -> ok("", obj("dd", dropdown(q.str("id")))));
        r.authed("POST", "saveFeedback", (q, u) -> {
            Fb fb = fb(u, q.num("id", 0) - FEEDBACK_BASE);
            if (fb == null) return fail("No such feedback.");
            if (fb.status.equals(SUBMITTED)) return fail("This feedback has already been submitted.");
            String status = q.str("status"), meeting = q.str("feedback_meeting_status"), dd1 = q.str("feedback_meeting_dd_1"), dd2 = q.str("feedback_meeting_dd_2");
            if (!status.equals(DRAFT) && !status.equals(SUBMITTED)) return fail("Unknown feedback status.");
            String list = meeting.equals(HAPPENED) ? "metting_happen" : meeting.equals(NOT_HAPPENED) ? "metting_happen_not" : null;
            JsonObject reasons = s.data.getAsJsonObject("feedback_reasons");
            if (list == null || options(reasons, list).stream().noneMatch(o -> o.get("id").equals(dd1))) return fail("Please select all mandatory fields");
            List<Map<String, Object>> dd = dropdown(dd1);
            if (!dd.isEmpty() && dd.stream().noneMatch(o -> o.get("id").equals(dd2))) return fail("Please select all mandatory fields");
            if (status.equals(SUBMITTED) && (dd1.equals("Meeting Scheduled") || dd1.equals("Follow-up Going On")))
                return fail("While " + dd1.toLowerCase() + ", feedback can only be saved as a draft.");
            fb.status = status;
            fb.meeting = meeting;
            fb.dd1 = dd1;
            fb.dd2 = dd.isEmpty() ? "" : dd2;
            fb.text = q.str("feedback");
            if (status.equals(SUBMITTED)) fb.submitted = LocalDateTime.now().format(STAMP);
            return ok(status.equals(SUBMITTED) ? "Thank you, your feedback has been submitted." : "Your feedback has been saved as a draft.", null);
        });
        r.authed("POST", "getRefund", (q, u) -> {
            int id = q.num("id", 0) - FEEDBACK_BASE;
            Fb fb = fb(u, id);
            if (fb == null || !fb.status.equals(SUBMITTED)) return fail("Submit your feedback on this lead first.");
            JsonObject l = lead(id);
            return ok("", obj("lead", obj("title", Store.str(l, "title"), "name", Store.str(l, "customer"), "contact", Store.str(l, "phone")),
                    "refund_request_select", fb.refundReason, "refund_request_comment", fb.refundComment, "reject_reason", "",
                    "credit_text", cost(l) + " lead credits are returned if the request is approved.",
                    "refund_request_reason", options(s.data.getAsJsonObject("feedback_reasons"), "refund_request_reason")));
        });
        r.authed("POST", "requestrefund", (q, u) -> {
            Fb fb = fb(u, q.num("id", 0) - FEEDBACK_BASE);
            if (fb == null || !fb.status.equals(SUBMITTED)) return fail("Submit your feedback on this lead first.");
            if (fb.refund != 0) return fail("A return has already been requested for this lead.");
            String reason = q.str("refund_request_reason"), comment = q.str("refund_request_comment");
            if (options(s.data.getAsJsonObject("feedback_reasons"), "refund_request_reason").stream().noneMatch(o -> o.get("id").equals(reason)))
                return fail("Select reason");
            if (reason.equals("Other Reason") && comment.isEmpty()) return fail("Enter reason");
            fb.refundReason = reason;
            fb.refundComment = comment;
            fb.refund = 1;
            return ok("Your return request has been sent.", null);
        });
    }

    /** A list of labels in data.json as [{id, val}] with id = label (the app compares and shows ids). */
    private static List<Map<String, Object>> options(JsonObject o, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(obj("id", e.getAsString(), "val", e.getAsString()));
        return out;
    }

    private List<Map<String, Object>> dropdown(String reason) { return options(s.data.getAsJsonObject("feedback_reasons").getAsJsonObject("dd"), reason); }

    // ---- shared --------------------------------------------------------------------------------

    private St st(User u) { return states.computeIfAbsent(u.id, k -> new St()); }

    /** The feedback on a lead the user unlocked (pending until saved), or null. */
    private Fb fb(User u, int leadId) {
        return u.viewedLeads.contains(leadId) && lead(leadId) != null ? st(u).feedback.computeIfAbsent(leadId, k -> new Fb()) : null;
    }

    private List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("leads")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject lead(int id) { return s.find("leads", "id", String.valueOf(id)); }

    private static int id(JsonObject l) { return l.get("id").getAsInt(); }

    private static int cost(JsonObject l) {
        JsonObject c = l.getAsJsonObject("credits");
        return c.entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum();
    }

    private static boolean hasBrief(JsonObject l) { return l.has("brief") || l.has("onsite_report"); }

    private String status(JsonObject l) {
        JsonObject o = find(s.data.getAsJsonObject("lead_options"), "status", Store.str(l, "status_id"));
        return o == null ? "" : Store.str(o, "val");
    }

    private String service(JsonObject l) {
        JsonObject o = find(s.data.getAsJsonObject("lead_options"), "service_details", Store.str(l, "service_id"));
        return o == null ? "" : Store.str(o, "val");
    }

    private static JsonObject find(JsonObject in, String key, String id) {
        for (JsonElement e : in.getAsJsonArray(key)) if (Store.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private boolean closed(JsonObject l) { return status(l).equals("Closed"); }

    /** Taken by as many professionals as the lead allows (views by others in data.json plus unlocks here). */
    private boolean maxed(JsonObject l) {
        return l.get("views").getAsInt() + unlocks.getOrDefault(id(l), 0) >= l.get("max_views").getAsInt();
    }

    private static String html(JsonObject report) { return "<h3>" + Store.str(report, "title") + "</h3>" + Store.str(report, "discription"); }

    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String p : csv.split(",")) if (num(p) > 0) out.add(num(p));
        return out;
    }

    static int limit(Request q) {
        int n = q.num("limit", q.num("per_page", PAGE));
        return n > 0 ? n : PAGE;
    }

    /** One page from offset ({"lead": items, "ajaxMore": more}); the page size is limit / per_page, else 12. */
    static <T> Map<String, Object> page(List<T> all, Request q, java.util.function.Function<T, Object> f) {
        int from = Math.max(0, q.num("offset", 0)), to = Math.min(all.size(), from + limit(q));
        List<Object> items = new ArrayList<>();
        for (int i = from; i < to; i++) items.add(f.apply(all.get(i)));
        return obj("lead", items, "ajaxMore", to < all.size());
    }
}
