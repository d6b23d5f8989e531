/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. getTotalCacheSize walks both trees with the recursive
 * getFolderSize and turns the byte total into a unit string with getFormatSize. clearAllCache
 * removes both trees with the recursive deleteDir, shows a toast and calls the listener back.
 * getInstance hands out one lazily created instance, and the class keeps no other state.
 */
package com.obtarel.michat.utils;

import android.content.Context;
import android.os.Environment;

import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;

public class CacheUtil {

    private static CacheUtil instance = null;

    /**
     * 得到对象实例
     */
    public static CacheUtil getInstance() {
        // The instance is created on the first call and reused on every later call.
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    public interface CacheListener {
        /**
         * 清除缓存结果监听
         */
        void resultListener();
    }

    /**
     * 获取所有缓存大小
     */
    public String getTotalCacheSize(Context context) throws Exception {
        // The internal cache is always counted; the external cache is added only while the storage
        // state is MEDIA_MOUNTED.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除所有缓存
     */
    public void clearAllCache(Context context, CacheListener listener) {
        // The result of deleting the internal cache is ignored, so the toast reports only whether
        // the external cache was deleted.
        deleteDir(context.getCacheDir());
        // If external storage is not mounted, no toast is shown and the listener is never called,
        // so callers cannot rely on the callback in that state.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (deleteDir(context.getExternalCacheDir())) {
                ToastUtils.showShortToast(context, "清除成功");
            } else {
                ToastUtils.showShortToast(context, "清除失败");
            }
            listener.resultListener();
        }
    }

    /**
     * 清除缓存目录
     *
     * @param dir 目录
     * @return boolean
     */
    private boolean deleteDir(File dir) {
        // Children are deleted depth-first before their parent, because File.delete removes only
        // empty directories. The walk stops at the first failure and leaves the remaining entries
        // in place. Plain files skip the loop and are deleted directly. The root directory itself
        // is deleted too, and null yields false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a non-directory, which yields 0. A null argument throws
            // inside the try, is caught, and also yields 0.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File child : fileList) {
                    //如果下面还有文件
                    if (child.isDirectory()) {
                        // Sub-directories add their own recursive totals, so the result counts
                        // file bytes only and never counts directory entries.
                        size = size + getFolderSize(child);
                    } else {
                        size = size + child.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取指定文件大小
     */
    public long getFileSize(File file) throws Exception {
        long size = 0;
        // An existing file is sized with available() on a fresh stream, which is an int. A missing
        // file is created empty, an error is logged, and 0 is returned.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            file.createNewFile();
            LogUtil.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size byte
     */
    public String getFormatSize(double size) {
        // Divides by 1024 until the value drops below the next unit, then rounds half-up to two
        // decimals. For example, 1536 bytes gives 1.5 KB, which becomes "1.50KB", and 5242880
        // bytes gives "5.00MB". Anything under 1024 bytes returns "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The value goes through Double.toString so that BigDecimal rounds the short decimal
            // form of the double rather than its exact binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
