// Stand-in for the app's backend web API (not the real server): customer reviews and photo reviews of
// the professional (seeded from data.json "reviews_seed", the same few for every account, since reviews
// come from customers), replies to them, invitations to review / to register sent by e-mail or to
// mobile numbers and their paged lists (seeded from "review_invitations_seed" / "register_invitations_seed"),
// the stories list ("stories"), and the small generated pictures those seeds and the dashboard's banners point at (/media/...).
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Raw;
import standin.backend.Backend.Request;
import standin.backend.Backend.Router;
import standin.backend.Store.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;

final class ReviewRoutes {
    private static final int PAGE = 10;
    private final Store s;
    private final Map<Integer, Map<Integer, String[]>> replies = new HashMap<>();   // user -> review id -> {text, date}
    private final Map<String, List<Map<String, Object>>> invites = new HashMap<>(); // "review:"/"register:" + user id -> newest first
    private int nextId = 1000;

    private ReviewRoutes(Store s) { this.s = s; }

    static void register(Router r, Store s) {
        ReviewRoutes p = new ReviewRoutes(s);
        r.authed("GET", "reviews/profile", (q, u) -> ok("", obj("reviews", p.reviews(u, q.base, "profile"))));
        r.authed("GET", "reviews/photo", (q, u) -> ok("", obj("reviews", p.reviews(u, q.base, "photo"))));
        r.authed("POST", "reviews/post_reply", (q, u) -> {
            if (s.find("reviews_seed", "id", q.str("id")) == null) return fail("No such review.");
            if (q.str("reply_text").isEmpty()) return fail("Enter your reply.");
            p.replies.computeIfAbsent(u.id, k -> new HashMap<>()).put(q.num("id", 0), new String[]{q.str("reply_text"), today()});
            return ok("Your reply has been posted.", null);
        });
        r.authed("POST", "reviews/invitations", (q, u) -> p.page(p.invites(u, "review"), q));
        r.authed("POST", "registration-invitations", (q, u) -> {
            for (Map<String, Object> i : p.invites(u, "register")) i.put("registered", s.user((String) i.get("email")) != null ? "Yes" : "No");
            return p.page(p.invites(u, "register"), q);
        });
        r.authed("POST", "reviews/invite", (q, u) -> p.invite(u, "review", q.str("to_emails"), false));
        r.authed("POST", "invite_review_contact", (q, u) -> p.invite(u, "review", q.str("mobiles"), true));
        r.authed("POST", "registration-invite", (q, u) -> p.invite(u, "register", q.str("to_emails"), false));
        r.authed("POST", "fb-registration-invite", (q, u) -> p.invite(u, "register", q.str("to_emails"), false));
        r.authed("POST", "invite_register_contact", (q, u) -> p.invite(u, "register", q.str("mobiles"), true));
        r.authed("GET", "reviews/fb-invite", (q, u) -> ok("Share this link to ask for a review: " + q.base + "/review/" + u.id, obj("url", q.base + "/review/" + u.id)));
        r.authed("GET", "fb-registration-invite", (q, u) -> ok("Share this link to invite others to register: " + q.base + "/join/" + u.id, obj("url", q.base + "/join/" + u.id)));
        r.authed("GET", "stories", (q, u) -> {
            List<Object> blog = new ArrayList<>();
            for (JsonElement e : s.list("stories")) {
                JsonObject o = e.getAsJsonObject();
                blog.add(obj("title", Store.str(o, "title"), "url", q.base + Store.str(o, "url"), "src", q.base + Store.str(o, "src"),
                        "blog_date", Store.str(o, "blog_date"), "img_alt", Store.str(o, "title")));
            }
            return ok("", obj("blog", blog, "story_feature", u.plan != null && !u.plan.end.isBefore(LocalDate.now())));
        });
        r.route("GET", "/media/{kind}/{name}", q -> png(q.str("kind") + "/" + q.str("name")));
        r.route("GET", "/stories/{slug}", q -> Raw.html("<html><body><h3>" + q.str("slug").replace('-', ' ') + "</h3></body></html>"));
    }

    /** The star ratings of the seeded profile reviews. */
    private static List<Double> profileRatings(Store s) {
        List<Double> ratings = new ArrayList<>();
        for (JsonElement e : s.list("reviews_seed")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.str(o, "type").equals("profile")) ratings.add(o.get("rating").getAsDouble());
        }
        return ratings;
    }

    /** The average star rating of the seeded profile reviews (0 when there are none). */
    static double averageRating(Store s) {
        List<Double> ratings = profileRatings(s);
        double sum = 0;
        for (double r : ratings) sum += r;
        return ratings.isEmpty() ? 0 : Math.round(sum / ratings.size() * 10) / 10.0;
    }

    /** Each star rating's share of the seeded profile reviews in percent (index 1-5; a half star counts as the next star up). */
    static int[] starShares(Store s) {
        List<Double> ratings = profileRatings(s);
        int[] n = new int[6];
        for (double r : ratings) n[(int) Math.max(1, Math.min(5, Math.round(r)))]++;
        for (int star = 1; star <= 5; star++) n[star] = (int) Math.round(100.0 * n[star] / ratings.size());
        return n;
    }

    private List<Object> reviews(User u, String base, String type) {
        List<Object> out = new ArrayList<>();
        Map<Integer, String[]> mine = replies.getOrDefault(u.id, new HashMap<>());
        for (JsonElement e : s.list("reviews_seed")) {
            JsonObject o = e.getAsJsonObject();
            if (!Store.str(o, "type").equals(type)) continue;
            String[] reply = mine.getOrDefault(o.get("id").getAsInt(), new String[]{"", ""});
            out.add(obj("id", o.get("id").getAsInt(), "user_name", Store.str(o, "user_name"), "name", Store.str(o, "name"),
                    "rating", Store.str(o, "rating"), "review_date", Store.str(o, "review_date"), "review_text", Store.str(o, "review_text"),
                    "iamge", base + Store.str(o, "iamge"), "reply", reply[0], "reply_date", reply[1]));
        }
        return out;
    }

    private List<Map<String, Object>> invites(User u, String kind) {
        return invites.computeIfAbsent(kind + ":" + u.id, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.list(kind + "_invitations_seed")) {
                Map<String, Object> i = obj("id", nextId++);
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) i.put(f.getKey(), f.getValue().getAsString());
                list.add(i);
            }
            return list;
        });
    }

    private Object page(List<Map<String, Object>> all, Request q) {
        int from = Math.max(0, q.num("offset", 0)), to = Math.min(all.size(), from + PAGE);
        List<Object> items = from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
        return ok("", obj("invitations", items, "ajaxMore", to < all.size()));
    }

    /** Records one invitation per e-mail address (or mobile number) of the comma list, newest first. */
    private Object invite(User u, String kind, String to, boolean mobiles) {
        List<String> targets = new ArrayList<>();
        for (String t : to.split("[,;\\s]+")) {
            if (t.isEmpty() || targets.contains(t.toLowerCase())) continue;
            if (mobiles ? !t.matches("\\+?\\d{10,13}") : !t.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Invalid " + (mobiles ? "mobile number: " : "email: ") + t);
            if (t.equalsIgnoreCase(u.email) || t.equals(u.phone)) return fail("You cannot invite yourself.");
            if (kind.equals("register") && s.user(t) != null) return fail(t + " is already registered.");
            targets.add(t.toLowerCase());
        }
        if (targets.isEmpty()) return fail(mobiles ? "Select at least one contact." : "Enter at least one email address.");
        List<Map<String, Object>> list = invites(u, kind);
        for (String t : targets) {
            list.add(0, kind.equals("review") ? obj("id", nextId++, "email", t, "sent_on", today(), "status", "Pending", "review_on", "")
                    : obj("id", nextId++, "email", t, "sent_on", today(), "clicked", "No", "confirmed", "No", "registered", "No"));
            System.out.println("[stand-in " + (mobiles ? "SMS" : "mail") + " to " + t + "] " + u.name() + " invites you to "
                    + (kind.equals("review") ? "review their work." : "register."));
        }
        return ok("Invitation sent to " + targets.size() + (mobiles ? " contact(s)." : " email address(es)."), null);
    }

    private static String today() { return LocalDate.now().format(LookupRoutes.DATE); }

    /** A small picture of one colour (taken from its name) standing in for a seeded photo. */
    private static Raw png(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }
}
