/*
 * Copies each entry listed under assets/preset into files/preset, skipping any name already
 * present there.
 */
package com.dangdang.reader.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 assets/preset 中随应用发布的文件复制到应用的 files/preset 目录；已有的文件不再复制。
 */
public class PresetFileCopier {
    static final String DIR = "preset";
    private final Context context;

    public PresetFileCopier(Context context) {
        this.context = context;
    }

    public void copyPreset() {
        File dir = new File(context.getFilesDir(), DIR);
        try {
            // Lists only the top level of preset. An IOException ends the loop and is printed, and
            // files already copied stay in place.
            String[] names = context.getAssets().list(DIR);
            for (String name : names) {
                File target = new File(dir, name);
                if (!target.exists()) {
                    copy(DIR + "/" + name, target);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void copy(String asset, File target) throws IOException {
        // Creates files/preset if it is missing, since FileOutputStream cannot create parent
        // folders.
        target.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(asset);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time and stops when read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
