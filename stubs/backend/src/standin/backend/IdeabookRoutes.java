// Stand-in for the app's backend web API (not the real server): ideabooks. The app never creates
// them, so each user starts with a copy of data.json "ideabooks"; deleting an ideabook or one of its
// images changes only that user's copy. Also serves the small generated placeholder pictures
// (images/{name}.png) that seeded ideabook images and video thumbnails point at.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Raw;
import standin.backend.Backend.Router;
import standin.backend.Store.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;

/**
 * Handlers registered by register share one instance, whose map holds each user's ideabook list,
 * deep-copied from the store on that user's first request so deletions never reach the seed data.
 * The listing pages by offset and per_page (12 when per_page is missing or not positive) and sets
 * ajaxMore while entries remain past the page. Single lookups and deletions go through find and
 * mine. The picture route, registered with route rather than authed, draws a 160×120 PNG tinted by
 * the name's hash.
 */
final class IdeabookRoutes {
    private final Store s;
    private final Map<Integer, List<JsonObject>> books = new HashMap<>();   // user id -> the user's copy

    private IdeabookRoutes(Store s) { this.s = s; }

    static void register(Router r, Store s) {
        IdeabookRoutes b = new IdeabookRoutes(s);
        r.authed("POST", "getIdeabook", (q, u) -> {
            List<JsonObject> all = b.mine(u);
            int offset = Math.max(0, q.num("offset", 0)), per = q.num("per_page", 12) > 0 ? q.num("per_page", 12) : 12;
            List<Object> page = new ArrayList<>();
            for (JsonObject o : all.subList(Math.min(offset, all.size()), Math.min(offset + per, all.size()))) {
                List<Object> urls = new ArrayList<>();
                for (JsonElement i : o.getAsJsonArray("images")) urls.add(url(q.base, i.getAsJsonObject()));
                Map<String, Object> item = b.head(o, u);
                item.put("imageList", urls);
                item.put("ImageCount", urls.size());
                page.add(item);
            }
            Map<String, Object> m = ok("", page);
            m.put("ajaxMore", offset + page.size() < all.size());
            return m;
        });
        r.authed("GET", "getIdeabookById/{Id}", (q, u) -> {
            JsonObject o = b.find(u, q.num("Id", 0));
            if (o == null) return fail("Ideabook not found.");
            List<Object> imgs = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("images")) imgs.add(obj("id", i.getAsJsonObject().get("id").getAsInt(), "url", url(q.base, i.getAsJsonObject())));
            Map<String, Object> d = b.head(o, u);
            d.put("imageList", imgs);
            return ok("", d);
        });
        r.authed("GET", "deleteIdeabook/{Id}", (q, u) -> {
            JsonObject o = b.find(u, q.num("Id", 0));
            if (o == null) return fail("Ideabook not found.");
            b.mine(u).remove(o);
            return ok("Ideabook deleted.", null);
        });
        r.authed("GET", "deleteIdeabookImageById/{Id}", (q, u) -> {
            int id = q.num("Id", 0);
            for (JsonObject o : b.mine(u)) {
                JsonElement hit = null;
                for (JsonElement i : o.getAsJsonArray("images")) if (i.getAsJsonObject().get("id").getAsInt() == id) hit = i;
                if (hit != null) {
                    o.getAsJsonArray("images").remove(hit);
                    return ok("Image removed from the ideabook.", null);
                }
            }
            return fail("Image not found.");
        });
        r.route("GET", "images/{name}", q -> {
            String name = q.str("name");
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.35f, 0.85f));
            g.fillRect(0, 0, 160, 120);
            g.setColor(Color.DARK_GRAY);
            g.drawString(name.replaceAll("\\.png$", ""), 8, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        });
    }

    private List<JsonObject> mine(User u) {
        return books.computeIfAbsent(u.id, k -> {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonElement e : s.list("ideabooks")) copy.add(e.getAsJsonObject().deepCopy());
            return copy;
        });
    }

    private JsonObject find(User u, int id) {
        for (JsonObject o : mine(u)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    private Map<String, Object> head(JsonObject o, User u) {
        return obj("id", o.get("id").getAsInt(), "title", Store.str(o, "title"), "slug", Store.str(o, "slug"), "is_active", "yes",
                "user_id", u.id, "created_at", Store.str(o, "created_at"), "updated_at", Store.str(o, "created_at"));
    }

    /** A seeded image's "path" (e.g. "/api/v4/images/kitchen-1.png") as a full URL on this stand-in. */
    private static String url(String base, JsonObject image) {
        return base + Store.str(image, "path");
    }
}
