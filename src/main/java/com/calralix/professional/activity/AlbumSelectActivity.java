/*
 * Lists gallery images from MediaStore in a multiple-choice ListView and returns the ticked ones
 * to the caller. loadImages fills the images list once in onCreate, and the adapter shows their
 * names in the same order, so a list position is also an index into images. The Done handler
 * relies on that to map checked positions back to Image objects. The item click listener enforces
 * the caller's limit, and Done refuses an empty pick.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calralix.professional.R;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.imagepicker.Image;

import java.util.ArrayList;

/**
 * Picks images from the device gallery (MediaStore). NewProjectActivity and ProjectDetailsActivity
 * start it with int extra "limit" (most images per pick) and request code 2000; "Done" returns
 * RESULT_OK with the picked images as a Parcelable ArrayList of view.imagepicker.Image under
 * "images" (the callers read Image.path). Up or back returns RESULT_CANCELED.
 */
public class AlbumSelectActivity extends BaseActivity {

    private Context mContext;
    private ListView listImages;
    /**
     * Filled only by loadImages; its order must match the adapter rows, because Done indexes it by
     * checked position.
     */
    private final ArrayList<Image> images = new ArrayList<>();
    /**
     * Replaced in onCreate by the "limit" extra, with 10 when the extra is absent.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);
        mContext = this;
        limit = getIntent().getIntExtra("limit", 10);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Select Images");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listImages = findViewById(R.id.list);
        TextView tvNoRecord = findViewById(R.id.tvNoRecord);
        Button btnDone = findViewById(R.id.btnDone);

        // Must run before the names list is built, because the names are copied from images once
        // and never refreshed.
        loadImages();
        ArrayList<String> names = new ArrayList<>();
        for (Image image : images)
            names.add(image.name);
        listImages.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Rows map by position, not by name, so two images with the same file name show as
        // separate rows.
        listImages.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, names));
        tvNoRecord.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        listImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick beyond the limit is undone at once.
                if (listImages.isItemChecked(position) && listImages.getCheckedItemCount() > limit) {
                    listImages.setItemChecked(position, false);
                    Utils.displayMessage(mContext, "You can select maximum " + limit + " images");
                }
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Image> selected = new ArrayList<>();
                // Positions that were never checked are absent from this array, and get returns
                // false for them.
                SparseBooleanArray checked = listImages.getCheckedItemPositions();
                for (int i = 0; i < images.size(); i++) {
                    if (checked.get(i)) {
                        // Marks the shared Image objects as well as collecting them; the flag
                        // stays set on this in-memory list.
                        images.get(i).isSelected = true;
                        selected.add(images.get(i));
                    }
                }
                // Done with nothing ticked keeps the screen open instead of returning an empty
                // list.
                if (selected.isEmpty()) {
                    Utils.displayMessage(mContext, "Select Image");
                    return;
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra("images", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /** Newest first, as the gallery shows them. */
    private void loadImages() {
        // The column order here fixes the cursor indexes 0, 1 and 2 read below.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null)
            return;
        while (cursor.moveToNext()) {
            String path = cursor.getString(2);
            // Rows without a file path are dropped, because callers use the path.
            if (path != null)
                images.add(new Image(cursor.getLong(0), cursor.getString(1), path, false));
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up sets RESULT_CANCELED explicitly; a system back press finishes with the default
            // result, which is also RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
