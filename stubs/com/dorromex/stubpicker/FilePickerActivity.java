/*
 * Builds the whole screen in code with no layout resource: the name-sorted checkboxes, or a notice
 * when the folder has no files or cannot be listed, sit above the OK button inside a ScrollView.
 */
package com.dorromex.stubpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for a file-picker library (none is served here): lists the files of the folder named by
 * the "path" extra with checkboxes; OK returns RESULT_OK with the checked files' paths under
 * "paths" (ArrayList<String>), or RESULT_CANCELED when none is checked.
 */
public class FilePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ArrayList<CheckBox> boxes = new ArrayList<>();
        File[] files = new File(getIntent().getStringExtra("path")).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            TextView empty = new TextView(this);
            empty.setText("没有文件");
            root.addView(empty);
        } else {
            Arrays.sort(files);
            for (File file : files) {
                CheckBox box = new CheckBox(this);
                box.setText(file.getName());
                box.setTag(file.getPath());
                boxes.add(box);
                root.addView(box);
            }
        }
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            for (CheckBox box : boxes) {
                if (box.isChecked()) {
                    paths.add((String) box.getTag());
                }
            }
            setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
            finish();
        });
        root.addView(ok);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }
}
