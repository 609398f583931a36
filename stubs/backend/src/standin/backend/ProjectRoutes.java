// Stand-in for the app's backend web API (not the real server): a professional's projects (paged and
// filtered list, create, edit, hide, delete), their uploaded images and YouTube videos, and each
// image's details (category, style, keywords, flags). Option lists come from data.json
// "project_options"; projects live here per user while the server runs. New projects wait for
// moderation ("Pending"), which the stand-in never performs.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Backend.Part;
import standin.backend.Backend.Request;
import standin.backend.Backend.Router;
import standin.backend.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;

final class ProjectRoutes {
    private static final Pattern YOUTUBE = Pattern.compile("(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/)|youtu\\.be/)([\\w-]{6,})");

    static final class Project {
        int id, categoryId, year;
        String name, cost, area, description, pin, status = "Pending", reason = "";
        boolean hidden;
        LocalDate created = LocalDate.now();
        final List<Img> images = new ArrayList<>();
        final List<Map<String, Object>> videos = new ArrayList<>();
    }

    static final class Img {
        int id, category;
        String url, fileName, title = "", description = "", other = "", style = "", keywords = "";
        boolean listing = true, frontend;
    }

    private final Store s;
    private final Map<Integer, List<Project>> projects = new HashMap<>();   // user id -> projects, oldest first
    private int nextId = 1;

    private static final Map<Store, ProjectRoutes> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());   // for the dashboard's counts

    private ProjectRoutes(Store s) { this.s = s; }

    /** The user's project counts for the dashboard: {uploaded, approved}. */
    static int[] counts(Store s, User u) {
        ProjectRoutes p = BY_STORE.get(s);
        if (p == null) return new int[]{0, 0};
        List<Project> mine = p.mine(u);
        return new int[]{mine.size(), (int) mine.stream().filter(pr -> "Approved".equals(pr.status)).count()};
    }

    static void register(Router r, Store s) {
        ProjectRoutes p = new ProjectRoutes(s);
        BY_STORE.put(s, p);
        r.authed("POST", "ProjectList", p::list);
        r.authed("GET", "getNewProject", (q, u) -> ok("", obj("categories", p.opt("categories"), "project_cost", p.opt("project_cost"))));
        r.authed("POST", "postNewProject", (q, u) -> {
            Project pr = new Project();
            String refusal = p.fill(pr, q);
            if (refusal != null) return fail(refusal);
            pr.id = p.nextId++;
            p.mine(u).add(pr);
            return ok("Your project has been added. It will be visible after approval.", obj("project_id", pr.id));
        });
        r.authed("POST", "ProjectUpdate/{projectId}", (q, u) -> {
            Project pr = p.find(u, q.num("projectId", 0));
            if (pr == null) return fail("Project not found.");
            Project copy = new Project();
            String refusal = p.fill(copy, q);
            if (refusal != null) return fail(refusal);
            pr.name = copy.name; pr.categoryId = copy.categoryId; pr.cost = copy.cost; pr.area = copy.area;
            pr.description = copy.description; pr.pin = copy.pin; pr.year = copy.year;
            return ok("Your project has been updated.", null);
        });
        r.authed("POST", "postImageProject", (q, u) -> {
            Project pr = p.find(u, q.num("project_id", 0));
            Part f = q.files.get("image");
            if (pr == null) return fail("Project not found.");
            if (f == null || f.bytes.length == 0) return fail("Select an image to upload.");
            if (!f.contentType.startsWith("image/") && !f.filename.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)$") && !f.contentType.startsWith("multipart/"))
                return fail("Only image files can be uploaded.");
            Img i = new Img();
            i.id = p.nextId++;
            i.url = f.url;
            i.fileName = f.filename;
            pr.images.add(i);
            return ok("Image uploaded.", null);
        });
        r.authed("POST", "postVideoProject", (q, u) -> {
            Project pr = p.find(u, q.num("project_id", 0));
            if (pr == null) return fail("Project not found.");
            Matcher m = YOUTUBE.matcher(q.str("video_url"));
            if (q.str("video_title").isEmpty()) return fail("Enter the video title.");
            if (!m.find()) return fail("Enter a valid YouTube video URL.");
            int id = p.nextId++;
            pr.videos.add(obj("video_id", id, "video_url", q.str("video_url"), "video_thumb", q.base + "/" + Backend.API + "images/video-" + m.group(1) + ".png",
                    "video_title", q.str("video_title")));
            return ok("Video added.", null);
        });
        r.authed("GET", "Project/{Id}", (q, u) -> {
            Project pr = p.find(u, q.num("Id", 0));
            return pr == null ? fail("Project not found.") : ok("", p.details(pr));
        });
        r.authed("GET", "deleteProject/{Id}", (q, u) -> {
            Project pr = p.find(u, q.num("Id", 0));
            if (pr == null) return fail("Project not found.");
            p.mine(u).remove(pr);
            return ok("Your project has been deleted.", null);
        });
        r.authed("POST", "deleteProjectImages", (q, u) -> {
            int id = q.num("selectedImageIds", 0);
            for (Project pr : p.mine(u))
                if (pr.images.removeIf(i -> i.id == id)) return ok("Image deleted.", null);
            return fail("Image not found.");
        });
        r.authed("POST", "project/{projectId}/videos/{vId}/destroy", (q, u) -> {
            Project pr = p.find(u, q.num("projectId", 0));
            int id = q.num("vId", 0);
            if (pr == null || !pr.videos.removeIf(v -> v.get("video_id").equals(id))) return fail("Video not found.");
            return ok("Video deleted.", null);
        });
        r.authed("POST", "project_hide_tag/{projectId}", (q, u) -> {
            Project pr = p.find(u, q.num("projectId", 0));
            if (pr == null) return fail("Project not found.");
            int tag = q.num("hide_tag", -1);
            if (tag != 0 && tag != 1) return fail("Invalid request.");
            pr.hidden = tag == 1;
            return ok(pr.hidden ? "Your project is now hidden." : "Your project is now visible.", null);
        });
        r.authed("GET", "Project/{projectId}/Image/{imageId}", (q, u) -> {
            Project pr = p.find(u, q.num("projectId", 0));
            int at = pr == null ? -1 : p.indexOf(pr, q.num("imageId", 0));
            if (at < 0) return fail("Image not found.");
            Img i = pr.images.get(at);
            int n = pr.images.size();
            return ok("", obj("categories", p.opt("image_categories"), "styles", p.opt("styles"), "keywords", p.opt("keywords"),
                    "image", obj("image_id", i.id, "project_id", pr.id, "iamge_src", i.url, "image_title", i.title, "description", i.description,
                            "category", i.category, "other_category", i.other, "style", i.style, "keywordIds", i.keywords,
                            "visible_in_frontend_flag", "Approved".equals(pr.status), "visible_in_frontend", i.frontend ? "yes" : "no",
                            "display_in_listing", i.listing ? "yes" : "no",
                            "nextImage", pr.images.get((at + 1) % n).id, "previousImage", pr.images.get((at + n - 1) % n).id)));
        });
        r.authed("POST", "Project/{projectId}/ImageUpdate/{imageId}", (q, u) -> {
            Project pr = p.find(u, q.num("projectId", 0));
            int at = pr == null ? -1 : p.indexOf(pr, q.num("imageId", 0));
            if (at < 0) return fail("Image not found.");
            int cat = q.num("image_category_id", 0);
            if ((cat == 0 || !p.has("image_categories", String.valueOf(cat))) && q.str("other_category").isEmpty()) return fail("Select the image category.");
            if (!p.has("styles", q.str("style"))) return fail("Select the style.");
            for (String k : q.str("keyword_id").split(","))
                if (!k.trim().isEmpty() && !p.has("keywords", k.trim())) return fail("Unknown keyword: " + k);
            Img i = pr.images.get(at);
            i.title = q.str("title");
            i.category = p.has("image_categories", String.valueOf(cat)) ? cat : 0;
            i.description = q.str("description");
            i.listing = q.num("display_in_listing", 0) == 1;
            i.frontend = q.num("visible_in_frontend", 0) == 1 && "Approved".equals(pr.status);
            i.other = q.str("other_category");
            i.style = q.str("style");
            i.keywords = q.str("keyword_id").replace(" ", "");
            return ok("Image details saved.", null);
        });
    }

    private Object list(Request q, User u) {
        int offset = Math.max(0, q.num("offset", 0)), per = q.num("per_page", 12) > 0 ? q.num("per_page", 12) : 12;
        int cat = q.num("categories", 0);
        String name = q.str("name").toLowerCase(), sort = q.str("sortBy");
        List<Project> all = new ArrayList<>();
        for (Project pr : mine(u))
            if ((cat == 0 || pr.categoryId == cat) && (name.isEmpty() || pr.name.toLowerCase().contains(name))) all.add(pr);
        Comparator<Project> byName = Comparator.comparing(pr -> pr.name.toLowerCase());
        if (sort.equals("2")) all.sort(Comparator.comparingInt(pr -> pr.id));
        else if (sort.equals("3")) all.sort(byName);
        else if (sort.equals("4")) all.sort(byName.reversed());
        else all.sort(Comparator.comparingInt((Project pr) -> pr.id).reversed());   // "1" and default: newest first
        List<Object> page = new ArrayList<>();
        for (Project pr : all.subList(Math.min(offset, all.size()), Math.min(offset + per, all.size()))) {
            boolean approved = "Approved".equals(pr.status);
            page.add(obj("id", pr.id, "name", pr.name, "iamge", pr.images.isEmpty() ? "" : pr.images.get(0).url,
                    "uploaded_photo", pr.images.size(), "approved_photo", approved ? pr.images.size() : 0,
                    "is_approved", approved ? "yes" : "no", "stories_url", ""));
        }
        return ok("", obj("sortBy", opt("sort_by"), "categories", opt("categories"), "projects", page,
                "ajaxMore", offset + page.size() < all.size(), "hide_button", false, "selectedCategories", cat == 0 ? "" : String.valueOf(cat)));
    }

    private Map<String, Object> details(Project pr) {
        List<Object> imgs = new ArrayList<>();
        for (Img i : pr.images) imgs.add(obj("image_id", i.id, "image_src", i.url, "image_name", i.fileName));
        return obj("project", obj("project_id", pr.id, "name", pr.name, "categories", label("categories", String.valueOf(pr.categoryId)),
                        "categoriesIds", pr.categoryId, "approved", pr.status, "deactivate_reason", pr.reason, "approximate_cost", pr.cost,
                        "date", pr.created.format(LookupRoutes.DATE), "description", pr.description, "hide_project", pr.hidden,
                        "project_year", pr.year, "areaofwork", pr.area, "project_pin", pr.pin),
                "iamges", imgs, "videos", pr.videos, "iamge_count", imgs.size(), "video_count", pr.videos.size(), "hide_button", true);
    }

    /** Copies the create / update form into pr; the refusal message, or null. */
    private String fill(Project pr, Request q) {
        if (q.str("name").isEmpty()) return "Enter the project name.";
        if (!has("categories", q.str("category_id"))) return "Select the project category.";
        if (!has("project_cost", q.str("project_cost"))) return "Select the project cost.";
        if (q.str("description").isEmpty()) return "Enter the project description.";
        if (!q.str("project_pin").isEmpty() && !q.str("project_pin").matches("\\d{6}")) return "Enter a valid 6-digit site pincode.";
        int year = q.str("project_year").isEmpty() ? 0 : q.num("project_year", -1);
        if (year != 0 && (year < 1900 || year > LocalDate.now().getYear())) return "Select a valid project year.";
        pr.name = q.str("name");
        pr.categoryId = q.num("category_id", 0);
        pr.cost = q.str("project_cost");
        pr.area = q.str("areaofwork");
        pr.description = q.str("description");
        pr.pin = q.str("project_pin");
        pr.year = year;
        return null;
    }

    private List<Project> mine(User u) { return projects.computeIfAbsent(u.id, k -> new ArrayList<>()); }

    private Project find(User u, int id) {
        for (Project pr : mine(u)) if (pr.id == id) return pr;
        return null;
    }

    private int indexOf(Project pr, int imageId) {
        for (int i = 0; i < pr.images.size(); i++) if (pr.images.get(i).id == imageId) return i;
        return -1;
    }

    /** An option list of data.json "project_options". */
    private JsonElement opt(String key) { return s.data.getAsJsonObject("project_options").get(key); }

    private boolean has(String key, String id) { return !label(key, id).isEmpty(); }

    private String label(String key, String id) {
        for (JsonElement e : opt(key).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (Store.str(o, "id").equals(id)) return o.has("val") ? Store.str(o, "val") : Store.str(o, "text");
        }
        return "";
    }
}
