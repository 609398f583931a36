// Stand-in for the app's backend web API (not the real server): customer enquiries (list with search,
// category, type, sort and shortlist filters), the user's enquiry shortlist categories, replies to an
// enquiry (with an optional attachment) and the message threads they form. Enquiries and their option
// lists come from data.json ("enquiry_list", "enquiry_options"); categories and messages live here.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Request;
import standin.backend.Backend.Router;
import standin.backend.Store.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;

final class EnquiryRoutes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a");

    private final Store s;
    private final Map<Integer, St> states = new HashMap<>();
    private int nextId = 1;

    /** One user's enquiry categories, shortlisted enquiries and message threads (by enquiry id). */
    private static final class St {
        final List<Cat> cats = new ArrayList<>();
        final Map<Integer, Cat> shortlisted = new HashMap<>();
        final Map<Integer, List<Map<String, Object>>> sent = new HashMap<>();
        final Set<Integer> deleted = new HashSet<>();
    }

    private static final class Cat {
        final int id;
        String title;
        final String created = LocalDateTime.now().format(TIME);

        Cat(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private EnquiryRoutes(Store s) { this.s = s; }

    static void register(Router r, Store s) { new EnquiryRoutes(s).routes(r); }

    private void routes(Router r) {
        r.authed("POST", "enquiries", this::enquiries);
        r.authed("POST", "enquiryCategoryListing", (q, u) -> {
            Map<String, Object> p = LeadRoutes.page(st(u).cats, q, c -> obj("id", c.id, "title", c.title, "slug", c.title.toLowerCase().replaceAll("\\W+", "-"),
                    "user_id", u.id, "user_image", "", "created_at", c.created, "updated_at", c.created));
            return ok("", obj("shortlist", p.get("lead"), "ajaxMore", p.get("ajaxMore")));
        });
        r.authed("POST", "enquiryCategoryaddedit", (q, u) -> {
            St st = st(u);
            String title = q.str("title");
            Cat c = q.str("id").isEmpty() ? null : cat(st, q.num("id", 0));
            if (!q.str("id").isEmpty() && c == null) return fail("No such category.");
            if (title.isEmpty()) return fail("Enter Title");
            Cat same = st.cats.stream().filter(x -> x.title.equalsIgnoreCase(title)).findFirst().orElse(null);
            if (same != null && same != c) return fail("A category named " + title + " already exists.");
            if (c != null) {
                c.title = title;
                return ok("Category updated.", null);
            }
            st.cats.add(0, new Cat(nextId++, title));
            return ok("Category added.", null);
        });
        r.authed("POST", "destroyEnquiryCategory", (q, u) -> {
            St st = st(u);
            Cat c = cat(st, q.num("id", 0));
            if (c == null) return fail("No such category.");
            st.cats.remove(c);
            st.shortlisted.values().removeIf(x -> x == c);
            return ok("Category deleted.", null);
        });
        r.authed("POST", "enquiryaddToSortList", (q, u) -> {
            St st = st(u);
            JsonObject e = enquiry(q.num("enquiryId", 0));
            if (e == null) return fail("No such enquiry.");
            int id = e.get("id").getAsInt();
            if (q.str("id").isEmpty()) {
                Cat old = st.shortlisted.get(id);
                List<Object> cats = st.cats.stream().map(c -> obj("id", c.id, "val", c.title)).collect(Collectors.toList());
                return ok("", obj("oldshortlist", old == null ? 0 : old.id, "shortlist", cats));
            }
            Cat c = cat(st, q.num("id", 0));
            if (c == null) return fail("Select a shortlist category.");
            st.shortlisted.put(id, c);
            return ok("Enquiry shortlisted in " + c.title + ".", null);
        });
        r.authed("GET", "enquiryMessagebox/{Id}", (q, u) -> {
            JsonObject e = enquiry(q.num("Id", 0));
            if (e == null) return fail("No such enquiry.");
            return ok("", obj("contextId", Store.str(e, "id"), "message_with", "enquiry", "to_name", Store.str(e, "user_name"),
                    "to_emails", Store.str(e, "email"), "file_message", "You can attach one image or .txt file."));
        });
        r.authed("POST", "sendenquiryMessage", (q, u) -> {
            JsonObject e = enquiry(q.num("contextId", 0));
            if (e == null) return fail("No such enquiry.");
            if (q.str("to_emails").isEmpty()) return fail("Enter the recipient's e-mail.");
            if (q.str("subject").isEmpty()) return fail("Enter Subject");
            if (q.str("message_text").isEmpty()) return fail("Enter Message");
            send(u, e.get("id").getAsInt(), "<b>" + esc(q.str("subject")) + "</b><br>" + esc(q.str("message_text")), q.files.get("attachments"));
            return ok("Your message has been sent to " + q.str("to_emails") + ".", null);
        });

        // message threads: one per enquiry, opened by the customer's enquiry
        r.authed("POST", "expert/messages", (q, u) -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject e : all()) {
                int id = e.get("id").getAsInt();
                if (st(u).deleted.contains(id)) continue;
                List<Map<String, Object>> msgs = thread(u, e);
                Map<String, Object> last = msgs.get(msgs.size() - 1);
                list.add(obj("id", id, "name", Store.str(e, "user_name"), "message", last.get("message"), "massage_date", last.get("massage_date"),
                        "image", Store.str(e, "user_image"), "is_read", "1", "type", "enquiry"));
            }
            return ok("", obj("messages", list, "ajaxMore", false));
        });
        r.authed("POST", "expert/messages_detail", (q, u) -> {
            JsonObject e = enquiry(q.num("id", 0));
            if (e == null || st(u).deleted.contains(q.num("id", 0))) return fail("No such conversation.");
            return ok("", obj("sender_id", Store.str(e, "id"), "sender_name", Store.str(e, "user_name"), "sender_image", Store.str(e, "user_image"),
                    "ajaxMore", false, "messages", thread(u, e)));
        });
        r.authed("POST", "expert/deleteMessages", (q, u) -> {
            if (enquiry(q.num("id", 0)) == null || !st(u).deleted.add(q.num("id", 0))) return fail("No such conversation.");
            return ok("Conversation deleted.", null);
        });
        r.authed("POST", "expert/messages/sent/{Id}", (q, u) -> {
            JsonObject e = enquiry(q.num("Id", 0));
            Backend.Part file = q.files.isEmpty() ? null : q.files.values().iterator().next();
            // message_with names the kind of thread, as the thread list gives it in "type"
            if (e == null || !"enquiry".equals(q.str("message_with"))) return fail("No such conversation.");
            if (q.str("message_text").isEmpty() && file == null) return fail("Enter Message");
            return ok("Message sent.", send(u, e.get("id").getAsInt(), esc(q.str("message_text")), file));
        });
    }

    private Object enquiries(Request q, User u) {
        St st = st(u);
        String keyword = q.str("keyword").toLowerCase(), type = q.str("enquiry_type"), shortlist = q.str("shortlist");
        int category = q.num("categories", 0);
        List<JsonObject> list = all().stream().filter(e -> (category == 0 || e.get("category_id").getAsInt() == category)
                && (type.isEmpty() || type.equals(Store.str(e, "enquiry_type")))
                && (shortlist.isEmpty() || (st.shortlisted.containsKey(e.get("id").getAsInt()) && String.valueOf(st.shortlisted.get(e.get("id").getAsInt()).id).equals(shortlist)))
                && (Store.str(e, "user_name") + " " + Store.str(e, "description") + " " + service(e)).toLowerCase().contains(keyword)).collect(Collectors.toList());
        Comparator<JsonObject> order = q.str("sortBy").equals("3") ? Comparator.comparing(e -> Store.str(e, "user_name").toLowerCase())
                : Comparator.comparingInt(e -> e.get("days_ago").getAsInt());
        list.sort(q.str("sortBy").equals("2") ? order.reversed() : order);
        Map<String, Object> p = LeadRoutes.page(list, q, e -> obj("id", e.get("id").getAsInt(), "user_name", Store.str(e, "user_name"),
                "enquirie_date", date(e).format(DATE), "preferred_contact_method", Store.str(e, "preferred_contact_method"),
                "description", Store.str(e, "description"), "service_category", service(e), "user_image", Store.str(e, "user_image")));
        JsonObject o = s.data.getAsJsonObject("enquiry_options");
        List<Object> cats = new ArrayList<>();
        for (JsonElement c : s.list("categories")) cats.add(obj("id", c.getAsJsonObject().get("id").getAsInt(), "val", Store.str(c.getAsJsonObject(), "text")));
        return ok("", obj("enquiry_type", o.get("enquiry_type"), "sortBy", o.get("sortBy"), "projectCategories", cats,
                "shortlist", st.cats.stream().map(c -> obj("id", String.valueOf(c.id), "val", c.title)).collect(Collectors.toList()),
                "enquiries", p.get("lead"), "ajaxMore", p.get("ajaxMore"), "totalEnquiries", all().size(), "totalEnquiriesDisplay", list.size()));
    }

    /** The customer's enquiry followed by what the user sent in reply. */
    private List<Map<String, Object>> thread(User u, JsonObject e) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(obj("id", 0, "massage_date", date(e).atTime(10, 0).format(TIME), "message", esc(Store.str(e, "description")),
                "sender_id", e.get("id").getAsInt(), "side_type", 0));
        out.addAll(st(u).sent.getOrDefault(e.get("id").getAsInt(), List.of()));
        return out;
    }

    private Map<String, Object> send(User u, int enquiryId, String html, Backend.Part file) {
        if (file != null) html += "<br><a href=\"" + file.url + "\">" + esc(file.filename) + "</a>";
        Map<String, Object> m = obj("id", nextId++, "massage_date", LocalDateTime.now().format(TIME), "message", html, "sender_id", u.id, "side_type", 1);
        st(u).sent.computeIfAbsent(enquiryId, k -> new ArrayList<>()).add(m);
        st(u).deleted.remove(enquiryId);
        return m;
    }

    private St st(User u) { return states.computeIfAbsent(u.id, k -> new St()); }

    private static Cat cat(St st, int id) { return st.cats.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    private List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("enquiry_list")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject enquiry(int id) { return s.find("enquiry_list", "id", String.valueOf(id)); }

    private String service(JsonObject e) {
        JsonObject c = s.find("categories", "id", Store.str(e, "category_id"));
        return c == null ? "" : Store.str(c, "text");
    }

    private static LocalDate date(JsonObject e) { return LocalDate.now().minusDays(e.get("days_ago").getAsInt()); }

    private static String esc(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>"); }
}
