/*
 * Resolves per-module directories under the app cache dir or the external storage root, creates
 * them on demand, and builds File handles inside them.
 */
package com.obtarel.framework.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件目录
 */

public class FileDirUtils {

    private static final String TEMP = "temp";
    private static final String AUDIO = "audio";

    public static File getTempDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * The module subfolder is created when missing; the File is returned even if mkdirs fails.
     */
    public static File getTempDir(Context context, String module) {
        File root = getTempDir(context);
        File dir = new File(root, module);
        if (!dir.exists()) {
            if (dir.mkdirs()) {
            }
        }
        return dir;
    }

    /**
     * 获取存放语音的临时目录
     *
     * @param context
     * @return
     */
    public static File getAudioDir(Context context) {
        return getTempDir(context, AUDIO);
    }

    /**
     * 新建语音文件但不是创建
     *
     * @param context
     * @param filename
     * @return
     */
    public static File newAudioFile(Context context, String filename) {
        // Returns only a path object: no file is created on disk, though the audio directory is.
        return new File(getAudioDir(context), filename);
    }

    public static File getExternalDir(Context context, String module) {
        // Built under the shared external storage root, not an app-specific folder, so module
        // "logs" maps to a logs folder directly under that root.
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + module);
        if (!root.exists()) {
            if (root.mkdirs()) {
            }
        }
        return root;
    }

    public static File getExternalFile(Context context, String module, String filename) {
        File root = getExternalDir(context, module);
        return new File(root, filename);
    }

}
