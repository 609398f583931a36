// Stand-in for MaterialFilePicker's picker screen, not the real library: a plain list of the
// folder's entries, starting at external storage. A folder opens, ".." goes up, a file is the
// result (extra "result_file_path"). Files are shown when the filter matches their name;
// folders too unless filterDirectories is false.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends Activity {

    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_FILTER_DIRECTORIES = "filter_directories";
    public static final String EXTRA_HIDDEN_FILES = "hidden_files";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private Pattern filter;
    private boolean filterDirectories, hiddenFiles;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String f = getIntent().getStringExtra(EXTRA_FILTER);
        filter = f == null ? null : Pattern.compile(f);
        filterDirectories = getIntent().getBooleanExtra(EXTRA_FILTER_DIRECTORIES, true);
        hiddenFiles = getIntent().getBooleanExtra(EXTRA_HIDDEN_FILES, false);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File picked = entries.get(position);
                if (picked.isDirectory()) {
                    show(picked);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, picked.getAbsolutePath()));
                    finish();
                }
            }
        });
        setContentView(list);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File folder) {
        setTitle(folder.getAbsolutePath());
        entries.clear();
        adapter.clear();
        File[] files = folder.listFiles();
        List<File> shown = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            if (!hiddenFiles && file.isHidden()) continue;
            boolean check = file.isFile() || filterDirectories;
            if (check && filter != null && !filter.matcher(file.getName()).matches()) continue;
            shown.add(file);
        }
        // Collections.sort orders File objects by path, so folders and files are mixed together,
        // while the library's picker lists folders ahead of files.
        Collections.sort(shown);
        // Going up works only through this ".." row. Back is not overridden, so it closes the
        // picker with RESULT_CANCELED from any folder, while the library's Back first steps back
        // to the previous folder.
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            adapter.add("..");
        }
        for (File file : shown) {
            entries.add(file);
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }
}
