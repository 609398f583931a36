/*
 * Drives the project and ideabook screens end to end under Robolectric. Each test signs a user in,
 * arranges data by posting straight to the API server with OkHttp, walks the screens by clicking
 * views and answering dialogs, then reads the result back from the same server. Checks that depend
 * on a server reply poll with waitFor, while local validation is read from the newest toast right
 * after a tap. The private helpers at the end come in two groups: UI helpers that open screens,
 * pick from list dialogs and confirm alerts, and HTTP helpers where send and call sit under the
 * seed and read wrappers.
 */
package com.calralix.professional;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.calralix.professional.activity.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.io.File;

import okhttp3.*;
import standin.backend.Store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-31: projects (list, filter, create, photos/videos, edit, hide/delete, image details) and ideabooks. */
public class ProjectJobsTest extends AppTestBase {
    /**
     * A well-formed YouTube watch link, reused wherever a video URL must pass the app's YouTube
     * check.
     */
    private static final String YT = "https://www.youtube.com/watch?v=dQw4w9WgXcQ";

    @Test
    public void viewAndFilterProjects() throws Exception {
        Store.User u = signedInWithPlan("list@example.com", "1");
        seedProject(u, "Office fitout", 2);
        // Thirteen projects in all, one more than the first page of 12, so the list first shows 12
        // and a second page must be fetched to reach 13.
        for (int i = 0; i < 12; i++) seedProject(u, "Flat " + i, 1);
        MainActivity main = openDrawer(1);
        RecyclerView list = main.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Scrolls another 400 px on each poll until the load triggered by scrolling has appended
        // the thirteenth row.
        waitFor(() -> { list.scrollBy(0, 400); return list.getAdapter().getItemCount() == 13; });   // next page
        shadowOf(main).clickMenuItem(R.id.action_filter);
        // The Intent is kept so the filter's result can be handed back to MainActivity, which the
        // test has to do itself.
        Intent toFilter = nextStarted();
        ProjectFilterActivity filter = launch(toFilter);
        type(filter, R.id.input_search_terms, "office");
        tap(filter, R.id.btnGo);
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Only "Office fitout" matches the search term, so the filtered list drops to a single
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Office fitout", ((TextView) row(list, 0).findViewById(R.id.tvProjectTitle)).getText().toString());
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // fetches it to fire the same callback a pull gesture would.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");   // a pull-to-refresh
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(main.findViewById(R.id.swipeContainer))).onRefresh();
        // The refresh reloads the unfiltered first page, so the count returns to 12, not 13.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void createProjectWithImagesAndVideo() throws Exception {
        Store.User u = signedInWithPlan("create@example.com", "1");
        NewProjectActivity np = newProject(openDrawer(1));
        type(np, R.id.input_name, "Sea view flat");
        // choose picks list entries by index: category 0 here, and cost option 1 on the next line.
        choose(np, R.id.input_category, 0);
        choose(np, R.id.input_project_cost, 1);
        type(np, R.id.input_description, "Two bedrooms facing the sea");
        tap(np, R.id.input_year);
        // Accepting the year picker without changes must leave the current year in the field.
        confirm();
        assertEquals("" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), text(np, R.id.input_year));
        tap(np, R.id.btnUploadImage);
        // The upload button opens a chooser dialog, and its gallery row leads to the picker that
        // pickFromGallery answers.
        click(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.layoutChoosePhoto));
        pickFromGallery(np, image("a.png"), image("b.png"));
        tap(np, R.id.btnUploadVideo);
        type(np, R.id.input_video_title, "Walkthrough");
        type(np, R.id.input_video_url, YT);
        // The screen finishes once the project is posted, but image uploads can complete later, so
        // the image count below is polled while the video count is read once.
        tap(np, R.id.btnAddProject);
        waitFor(np::isFinishing);
        // With a single project for this user, index 0 of the server's list is the one just
        // created.
        JsonObject p = projects(u).get(0).getAsJsonObject();
        assertEquals("Sea view flat", p.get("name").getAsString());
        // Both picked images must reach the server under the new project's id.
        waitFor(() -> details(u, p.get("id").getAsInt()).get("iamge_count").getAsInt() == 2);
        assertEquals(1, details(u, p.get("id").getAsInt()).get("video_count").getAsInt());
    }

    @Test
    public void manageProjectPhotosAndVideos() throws Exception {
        // Zero seeded images, so the image list holds only the add tile at row 0.
        ProjectDetailsActivity d = openProject(projectList("photos@example.com", 0));
        RecyclerView images = d.findViewById(R.id.recycle_view_images);
        RecyclerView videos = d.findViewById(R.id.recycle_view_video);
        // Row 0 is the add tile, so clicking it opens the picker instead of an image.
        click(row(images, 0));
        pickFromGallery(d, image("c.png"));
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        type(d, R.id.input_video_title, "Tour");
        type(d, R.id.input_video_url, YT);
        tap(d, R.id.btnUploadVideo);
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.layoutVideo).getVisibility());
        // Row 1 is the uploaded photo; its delete asks for confirmation before anything is sent.
        click(row(images, 1).findViewById(R.id.btnDelete));
        confirm();
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        click(row(videos, 0).findViewById(R.id.ivDeleteImage));
        confirm();
        waitFor(() -> videos.getAdapter().getItemCount() == 0);
        // The video section is visible only while at least one video exists, as the two visibility
        // checks show.
        assertEquals(View.GONE, d.findViewById(R.id.layoutVideo).getVisibility());
    }

    @Test
    public void editProject() throws Exception {
        ProjectDetailsActivity d = openProject(projectList("edit@example.com", 0));
        tap(d, R.id.btnEdit);
        UpdateProjectActivity up = launch(nextStarted());
        // seedProject posts category 1 and cost 2, which the edit form shows as "Residential" and
        // "5 - 15 Lakh" once its data has loaded.
        waitFor(() -> text(up, R.id.input_project_cost).equals("5 - 15 Lakh"));
        assertEquals("Residential", text(up, R.id.input_category));
        type(up, R.id.input_name, "Renamed villa");
        tap(up, R.id.btnUpdateProject);
        waitFor(up::isFinishing);
        assertEquals("Renamed villa", projects(store().user("edit@example.com")).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void hideUnhideAndDeleteProject() throws Exception {
        ProjectDetailsActivity d = openProject(projectList("hide@example.com", 0));
        TextView hide = d.findViewById(R.id.btnHideProject);
        click(hide);
        // The label flips to the unhide text only after the server has answered; the server's
        // hide_project flag is then checked directly.
        waitFor(() -> hide.getText().toString().equals(d.getString(R.string.unhide_project)));
        Store.User u = store().user("hide@example.com");
        assertTrue(details(u, projects(u).get(0).getAsJsonObject().get("id").getAsInt()).getAsJsonObject("project").get("hide_project").getAsBoolean());
        click(hide);
        waitFor(() -> hide.getText().toString().equals(d.getString(R.string.hide_project)));
        // The delete button is looked up inside layoutBottom because image rows on this screen
        // carry btnDelete views too.
        click(d.findViewById(R.id.layoutBottom).findViewById(R.id.btnDelete));
        confirm();
        waitFor(d::isFinishing);
        assertEquals(0, projects(u).size());
    }

    @Test
    public void editImageDetailsWithSaveAndNext() throws Exception {
        // Two uploaded images plus the add tile make three rows, so row 1 is the first real image.
        ProjectDetailsActivity d = openProject(projectList("img@example.com", 2));
        RecyclerView images = d.findViewById(R.id.recycle_view_images);
        click(row(images, 1));
        ImageDetailsActivity im = launch(nextStarted());
        // Waits for the image's details to load, which leave "display in listing" checked.
        waitFor(() -> ((CheckBox) im.findViewById(R.id.cbDisplayInListing)).isChecked());
        type(im, R.id.input_title, "Island");
        choose(im, R.id.input_image_category, 1);
        choose(im, R.id.input_style, 0);
        tap(im, R.id.input_keyword);
        Dialog kw = latest();
        // The keyword dialog is a multi-choice list: clicking entries 0 and 1 ticks both, and its
        // positive button writes the joined names.
        choices(kw).performItemClick(null, 0, 0);
        choices(kw).performItemClick(null, 1, 1);
        click(button(kw));
        assertEquals("Wood,Marble", text(im, R.id.input_keyword));
        // Save-and-next stores this image and moves to the next one, whose fields start empty.
        tap(im, R.id.btnNext);
        waitFor(() -> text(im, R.id.input_title).isEmpty() && text(im, R.id.input_style).isEmpty());
        tap(im, R.id.ivPrevious);                 // arrows move without saving
        // Going back shows the title stored by save-and-next, which proves that save happened.
        waitFor(() -> text(im, R.id.input_title).equals("Island"));
        tap(im, R.id.ivNext);
        waitFor(() -> text(im, R.id.input_title).isEmpty());
        // The second image uses a free-text other category instead of a list category.
        type(im, R.id.input_other_category, "Pantry");
        choose(im, R.id.input_style, 2);
        // Save stores the second image and closes the screen.
        tap(im, R.id.btnSave);
        waitFor(im::isFinishing);
        Store.User u = store().user("img@example.com");
        int pid = projects(u).get(0).getAsJsonObject().get("id").getAsInt();
        // Takes the project's first image id from the details array, then reads its record; the
        // second image is reached through that record's nextImage.
        JsonObject first = image(u, pid, details(u, pid).getAsJsonArray("iamges").get(0).getAsJsonObject().get("image_id").getAsInt());
        assertEquals("Island", first.get("image_title").getAsString());
        // Each stored id here is the list index plus one: category index 1 gives 2, keyword
        // indexes 0 and 1 give "1,2", and style index 2 gives "3".
        assertEquals(2, first.get("category").getAsInt());
        assertEquals("1,2", first.get("keywordIds").getAsString());
        JsonObject second = image(u, pid, first.get("nextImage").getAsInt());
        assertEquals("Pantry", second.get("other_category").getAsString());
        assertEquals("3", second.get("style").getAsString());
    }

    @Test
    public void browseIdeabooksAndSlideshow() throws Exception {
        // Opens the first ideabook in the list; it holds four photos.
        IdeabookActivity ib = openIdeabook("books@example.com");
        assertEquals("4 photos", text(ib, R.id.tvPhotos));
        RecyclerView grid = ib.findViewById(R.id.recycle_view);
        click(row(grid, 1));
        // Clicking a grid tile opens a DialogFragment tagged "slideshow", positioned on the tile's
        // index.
        DialogFragment show = (DialogFragment) ib.getSupportFragmentManager().findFragmentByTag("slideshow");
        ViewPager pager = show.getView().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        click(show.getView().findViewById(R.id.ivNextImage));
        assertEquals(2, pager.getCurrentItem());
        click(show.getView().findViewById(R.id.ivPreviousImage));
        assertEquals(1, pager.getCurrentItem());
        click(show.getView().findViewById(R.id.ivCloseImage));
        // A closed slideshow may have no dialog at all or a hidden one; both count as closed.
        assertFalse(show.getDialog() != null && show.getDialog().isShowing());
    }

    @Test
    public void deleteIdeabookImageAndIdeabook() throws Exception {
        IdeabookActivity ib = openIdeabook("bookdel@example.com");
        RecyclerView grid = ib.findViewById(R.id.recycle_view);
        click(row(grid, 0).findViewById(R.id.btnDelete));
        confirm();
        // Removing one of the four photos leaves three.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        shadowOf(ib).clickMenuItem(R.id.action_delete);
        confirm();
        waitFor(ib::isFinishing);
        // The deleted book must be gone from the server's list, which then holds two, with "Calm
        // bedrooms" first.
        JsonObject books = call(store().user("bookdel@example.com"), "getIdeabook", "offset", "0", "per_page", "12");
        assertEquals(2, books.getAsJsonArray("data").size());
        assertEquals("Calm bedrooms", books.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void newProjectInputChecksCameraPhotoAndServerRefusal() throws Exception {
        signedInWithPlan("npcheck@example.com", "1");
        NewProjectActivity np = newProject(openDrawer(1));
        // tap returns the newest toast, so each assertion names the first rule still failing, in
        // order: name, category, cost, description, then media.
        assertEquals("Enter Project Name", tap(np, R.id.btnAddProject));
        type(np, R.id.input_name, "Loft");
        assertEquals(np.getString(R.string.select_category), tap(np, R.id.btnAddProject));
        choose(np, R.id.input_category, 1);
        assertEquals(np.getString(R.string.select_project_cost), tap(np, R.id.btnAddProject));
        choose(np, R.id.input_project_cost, 0);
        assertEquals("Enter Description", tap(np, R.id.btnAddProject));
        type(np, R.id.input_description, "Open plan loft");
        // With no image or video the form refuses to submit.
        assertEquals("Please Upload Project Image or Video", tap(np, R.id.btnAddProject));
        tap(np, R.id.btnUploadVideo);
        type(np, R.id.input_video_title, "Tour");
        // Title and URL must be given together, and only a YouTube link is accepted.
        assertEquals("Enter Video URL", tap(np, R.id.btnAddProject));
        type(np, R.id.input_video_title, "");
        type(np, R.id.input_video_url, YT);
        assertEquals("Enter Video title", tap(np, R.id.btnAddProject));
        type(np, R.id.input_video_title, "Tour");
        type(np, R.id.input_video_url, "https://vimeo.com/12345");
        assertEquals("Enter valid youtube Video URL", tap(np, R.id.btnAddProject));
        // a camera photo goes through the image-picker replacement and becomes a tile
        type(np, R.id.input_video_title, "");
        // Both video fields are emptied so the video part no longer blocks submitting.
        type(np, R.id.input_video_url, "");
        tap(np, R.id.btnUploadImage);
        click(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.layoutTakePhoto));
        Intent camera = nextStarted();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result is handed back by the test with an 8x8 bitmap under the "data" extra.
        shadowOf(np).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
        // The add tile plus the camera photo make two rows.
        assertEquals(2, ((RecyclerView) np.findViewById(R.id.recycle_view_images)).getAdapter().getItemCount());
        // the server's refusal is shown and the screen stays
        type(np, R.id.input_site_pincode, "12");
        tap(np, R.id.btnAddProject);
        waitFor(() -> "Enter a valid 6-digit site pincode.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(np.isFinishing());
        // an image the server refuses is told, though the screen has closed
        tap(np, R.id.btnUploadImage);
        click(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.layoutChoosePhoto));
        // A zero-length file is picked, so the project is accepted with a valid pincode but the
        // server refuses the image upload that follows.
        File empty = new File(np.getFilesDir(), "empty.png");
        assertTrue(empty.createNewFile());
        pickFromGallery(np, empty);
        type(np, R.id.input_site_pincode, "560001");
        tap(np, R.id.btnAddProject);
        // The refusal toast still appears after the screen has finished.
        waitFor(() -> "Select an image to upload.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void filterEditImageAndVideoChecks() throws Exception {
        MainActivity main = projectList("checks@example.com", 1);
        // the filter needs at least one option; Reset clears what was chosen
        shadowOf(main).clickMenuItem(R.id.action_filter);
        ProjectFilterActivity filter = launch(nextStarted());
        // A sort option is chosen and then cleared by Reset, so Go finds nothing chosen.
        choose(filter, R.id.input_sort_by, 0);
        tap(filter, R.id.btnReset);
        assertEquals("Please select at least 1 filter option", tap(filter, R.id.btnGo));
        assertFalse(filter.isFinishing());
        ProjectDetailsActivity d = openProject(main);
        // the add tile has no delete; a cancelled delete keeps the photo
        RecyclerView images = d.findViewById(R.id.recycle_view_images);
        click(row(images, 0).findViewById(R.id.btnDelete));
        // Row 0 is the add tile, so clicking its delete view brings up no alert.
        assertFalse(alertShowing());
        click(row(images, 1).findViewById(R.id.btnDelete));
        // The negative button cancels the delete, and the count stays at 2.
        click(((AlertDialog) latest()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, images.getAdapter().getItemCount());
        // video checks on the details screen
        assertEquals("Enter Video title", tap(d, R.id.btnUploadVideo));
        type(d, R.id.input_video_title, "Tour");
        assertEquals("Enter Video URL", tap(d, R.id.btnUploadVideo));
        type(d, R.id.input_video_url, "https://example.com/v.mp4");
        assertEquals("Enter valid youtube Video URL", tap(d, R.id.btnUploadVideo));
        // image details: a category (or other category) and a style are needed
        click(row(images, 1));
        ImageDetailsActivity im = launch(nextStarted());
        waitFor(() -> ((CheckBox) im.findViewById(R.id.cbDisplayInListing)).isChecked());
        // Neither category nor other category is set, so Save reports the category first; filling
        // other category moves the failure to style.
        assertEquals(im.getString(R.string.select_image_category), tap(im, R.id.btnSave));
        type(im, R.id.input_other_category, "Pantry");
        assertEquals(im.getString(R.string.select_style), tap(im, R.id.btnNext));
        // edit: required fields, then the server's refusal in an alert
        tap(d, R.id.btnEdit);
        UpdateProjectActivity up = launch(nextStarted());
        waitFor(() -> !text(up, R.id.input_project_cost).isEmpty());
        // A single space counts as no name.
        type(up, R.id.input_name, " ");
        assertEquals("Enter Project Name", tap(up, R.id.btnUpdateProject));
        type(up, R.id.input_name, "Hill villa");
        type(up, R.id.input_description, "");
        assertEquals("Enter Description", tap(up, R.id.btnUpdateProject));
        type(up, R.id.input_description, "Stone walls");
        type(up, R.id.input_site_pincode, "12");
        tap(up, R.id.btnUpdateProject);
        // On the edit screen the server's refusal comes in an alert rather than a toast, and the
        // screen stays open.
        waitFor(() -> alertShowing() && alertText().equals("Enter a valid 6-digit site pincode."));
        assertFalse(up.isFinishing());
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static MainActivity openDrawer(int position) throws Exception {
        // Position 1 opens projects and 6 opens ideabooks in these tests; the method waits until
        // that section's list view exists.
        MainActivity main = startApp();
        click(row(main.findViewById(R.id.list), position));
        waitFor(() -> main.findViewById(R.id.recycle_view) != null);
        return main;
    }

    /** A signed-in user with one seeded project (with the given number of uploaded images), on the Projects list. */
    private static MainActivity projectList(String email, int images) throws Exception {
        Store.User u = signedInWithPlan(email, "1");
        // Category 1 is what openProject later waits to see as "Residential".
        int id = seedProject(u, "Hill villa", 1);
        for (int i = 0; i < images; i++) upload(u, id, image("s" + i + ".png"));
        MainActivity main = openDrawer(1);
        // Returns only after the single seeded project is listed.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 1);
        return main;
    }

    /** Projects "+" to the new-project screen, once its option lists have come. */
    private static NewProjectActivity newProject(MainActivity main) throws Exception {
        tap(main, R.id.ivAdd);
        NewProjectActivity np = launch(nextStarted());
        // The newest dialog is the one shown while options load; once it is hidden, the pickers
        // are filled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return np;
    }

    private static ProjectDetailsActivity openProject(MainActivity main) throws Exception {
        click(row(main.findViewById(R.id.recycle_view), 0));
        ProjectDetailsActivity d = launch(nextStarted());
        // The category label filling in marks the details as loaded; this relies on projects
        // seeded with category 1.
        waitFor(() -> text(d, R.id.tvCategory).equals("Residential"));
        return d;
    }

    private static IdeabookActivity openIdeabook(String email) throws Exception {
        signedInWithPlan(email, "1");
        click(row(openDrawer(6).findViewById(R.id.recycle_view), 0));
        IdeabookActivity ib = launch(nextStarted());
        // Waits until the grid has an adapter attached.
        waitFor(() -> ((RecyclerView) ib.findViewById(R.id.recycle_view)).getAdapter() != null);
        return ib;
    }

    private static void choose(Activity a, int field, int item) {
        click(a.findViewById(field));
        Dialog d = latest();
        // Marks the item by index in the dialog's list; the positive button then applies it.
        choices(d).setItemChecked(item, true);
        click(button(d));
    }

    /** Clicks a view of the screen; returns the newest toast. */
    private static String tap(Activity a, int id) {
        click(a.findViewById(id));
        // If the click shows no toast, the text of an earlier toast is returned.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void confirm() {
        // Presses the positive button of the newest open alert.
        click(button(latest()));
    }

    /** The newest open alert (the app uses both support and framework AlertDialogs). */
    private static Dialog latest() {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog. The exact class test for the framework AlertDialog
        // excludes subclasses such as ProgressDialog.
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).isShowing() && (all.get(i) instanceof AlertDialog || all.get(i).getClass() == android.app.AlertDialog.class)) return all.get(i);
        // Fails the test when no alert is open.
        throw new AssertionError("no alert shown");
    }

    private static ListView choices(Dialog d) {
        // Support and framework AlertDialog share no common type for getListView, so each is cast
        // separately.
        return d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
    }

    private static View button(Dialog d) {
        int b = AlertDialog.BUTTON_POSITIVE;
        return d instanceof AlertDialog ? ((AlertDialog) d).getButton(b) : ((android.app.AlertDialog) d).getButton(b);
    }

    private static boolean alertShowing() {
        // Any showing dialog that is not a ProgressDialog counts, including dialogs that are not
        // alerts.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !(d instanceof android.app.ProgressDialog)) return true;
        return false;
    }

    /** The text of the newest open alert. */
    private static String alertText() {
        // Reads the standard android.R.id.message view of the newest alert.
        return ((TextView) latest().findViewById(android.R.id.message)).getText().toString();
    }

    // Direct calls to the stand-in, to arrange starting data and read the outcome.
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * The URL is the api.base.url system property plus /api/v4/ and the path, and the request
     * carries the user's token; a null body makes a GET, any other body a POST.
     */
    private static JsonObject send(Store.User u, String path, RequestBody body) throws Exception {
        Request.Builder r = new Request.Builder().url(System.getProperty("api.base.url") + "/api/v4/" + path).header("Authorization", u.token);
        try (Response res = HTTP.newCall(body == null ? r.build() : r.post(body).build()).execute()) {
            // The response is closed by try-with-resources, and its body must be a JSON object.
            return new JsonParser().parse(res.body().string()).getAsJsonObject();
        }
    }

    private static JsonObject call(Store.User u, String path, String... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder();
        // kv alternates keys and values; an empty kv sends a GET with no form.
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        return send(u, path, kv.length == 0 ? null : f.build());
    }

    private static int seedProject(Store.User u, String name, int category) throws Exception {
        // Fixed cost, pincode and year; returns the new id from data.project_id.
        return call(u, "postNewProject", "name", name, "category_id", "" + category, "project_cost", "2", "description", "A project",
                "project_pin", "400001", "project_year", "2020").getAsJsonObject("data").get("project_id").getAsInt();
    }

    private static void upload(Store.User u, int projectId, File f) throws Exception {
        // Sends one PNG as the multipart field "image" along with the project id.
        send(u, "postImageProject", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("project_id", "" + projectId)
                .addFormDataPart("image", f.getName(), RequestBody.create(MediaType.parse("image/png"), f)).build());
    }

    private static JsonArray projects(Store.User u) throws Exception {
        // Reads the first page of up to 12 projects.
        return call(u, "ProjectList", "offset", "0", "per_page", "12").getAsJsonObject("data").getAsJsonArray("projects");
    }

    private static JsonObject details(Store.User u, int id) throws Exception {
        return call(u, "Project/" + id).getAsJsonObject("data");
    }

    private static JsonObject image(Store.User u, int pid, int imageId) throws Exception {
        return call(u, "Project/" + pid + "/Image/" + imageId).getAsJsonObject("data").getAsJsonObject("image");
    }
}
