// Stand-in for MaterialFilePicker (com.nbsp:materialfilepicker), not the real library. start()
// opens the stand-in FilePickerActivity for result; a pick comes back as RESULT_OK with the
// absolute path in the String extra "result_file_path".
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {

    private Activity activity;
    private int requestCode;
    private Pattern filter;
    private boolean filterDirectories = true, hiddenFiles;

    public MaterialFilePicker withActivity(Activity activity) { this.activity = activity; return this; }

    public MaterialFilePicker withRequestCode(int requestCode) { this.requestCode = requestCode; return this; }

    public MaterialFilePicker withFilter(Pattern filter) { this.filter = filter; return this; }

    public MaterialFilePicker withFilterDirectories(boolean filterDirectories) { this.filterDirectories = filterDirectories; return this; }

    public MaterialFilePicker withHiddenFiles(boolean hiddenFiles) { this.hiddenFiles = hiddenFiles; return this; }

    public void start() {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        if (filter != null) intent.putExtra(FilePickerActivity.EXTRA_FILTER, filter.pattern());
        intent.putExtra(FilePickerActivity.EXTRA_FILTER_DIRECTORIES, filterDirectories);
        intent.putExtra(FilePickerActivity.EXTRA_HIDDEN_FILES, hiddenFiles);
        activity.startActivityForResult(intent, requestCode);
    }
}
