/*
 * Writes text logs off the main thread to files under external storage, in a directory named after
 * the caller's fileName. Each call builds a timestamped file name and creates the directory on the
 * calling thread. It then starts a thread that, when storage is mounted and the text is non-empty,
 * calls saveLog. saveLog is synchronized on the class and keeps every entry logged for a file name
 * in the static logMap. It rewrites that file with all of them joined together. readToString reads
 * a file back as one string.
 */
package com.telbetix.yichen.utils.exception;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.utils.DateUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class YouthsLogUtil {

    public static final String TAG = "RsLogUtil";

    /**
     * Keys are full generated file names and values are every text logged under that name so far.
     * It is shared by all logging threads and is touched here only inside the synchronized
     * saveLog.
     */
    public static Map<String, ArrayList<String>> logMap = new HashMap<>();

    /**
     * 创建目录并在后台线程写入日志
     */
    public static void log(final String fileName, String log) {

        // The timestamp has one-second resolution. Calls with the same fileName in the same second
        // share a key, so their file grows. A call in the next second starts a new list and a new
        // file.
        String newFileName = fileName + "-" + DateUtil.getDataStr(new Date().getTime(), "yyyy-MM-dd HH:mm:ss") + ".txt";

        // The directory uses the plain fileName, so all timestamped files for one name land in the
        // same folder.
        final String path = Environment.getExternalStorageDirectory() + File.separator + Constants.APP_LOACL_PATH + "/" + fileName;
        File dirs = new File(path);
        // mkdirs runs on the caller's thread and its result is not checked. A failure shows up
        // later as an IOException caught in the writer thread.
        if (!dirs.isDirectory()) {
            dirs.mkdirs();
        }

        // Each call gets its own thread, so writes from separate calls may reach saveLog in any
        // order.
        new Thread(() -> {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (!TextUtils.isEmpty(log)) {
                        saveLog(path, newFileName, log);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "an error occured while writing file...", e);
            }
        }).start();
    }

    /**
     * 创建目录并在后台线程写入日志(show 未使用)
     */
    public static void log(final String fileName, String log, boolean show) {

        String newFileName = fileName + "-" + DateUtil.getDataStr(new Date().getTime(), "yyyy-MM-dd HH:mm:ss") + ".txt";

        final String path = Environment.getExternalStorageDirectory() + File.separator + Constants.APP_LOACL_PATH + "/" + fileName;
        File dirs = new File(path);
        if (!dirs.isDirectory()) {
            dirs.mkdirs();
        }

        new Thread(() -> {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (!TextUtils.isEmpty(log)) {
                        saveLog(path, newFileName, log);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "an error occured while writing file...", e);
            }
        }).start();
    }

    /**
     * Adds log to the list for fileName, then writes the whole list for that name to the file,
     * replacing its previous contents.
     */
    private static synchronized void saveLog(String path, String fileName, String log) throws IOException {

        StringBuffer sb = new StringBuffer();
        // The loop only locates the existing list. Appending to it already updates the map, and
        // putting the same list back changes nothing.
        if (logMap.containsKey(fileName)) {
            for (Map.Entry<String, ArrayList<String>> entry : logMap.entrySet()) {
                String key = entry.getKey();
                ArrayList<String> value = entry.getValue();

                if (key.equals(fileName)) {
                    value.add(log);
                    logMap.put(key, value);
                }
            }
        } else {
            ArrayList<String> values = new ArrayList<>();
            values.add(log);
            logMap.put(fileName, values);
        }

        // This is always true here, because the step above guarantees an entry for fileName.
        if (logMap.size() > 0) {
            for (Map.Entry<String, ArrayList<String>> entry : logMap.entrySet()) {
                String key = entry.getKey();
                ArrayList<String> values = entry.getValue();

                // Entries are joined with no separator, so callers must include their own line
                // breaks.
                if (key.equals(fileName) && EmptyUtil.isNotEmpty(values)) {
                    for (int i = 0; i < values.size(); i++) {
                        sb.append(values.get(i));
                    }
                }
            }

            // Append mode is off, so each write replaces the file with the full list. That stays
            // consistent because the list already holds every earlier entry.
            try (FileOutputStream fos = new FileOutputStream(path + "/" + fileName, false)) {
                // getBytes uses the platform default charset.
                fos.write(sb.toString().getBytes());
            }
        }
    }

    /**
     * 读取文本的工具类
     */
    public static String readToString(String fileName) {
        File file = new File(fileName);
        // A missing file has length 0. The read then throws FileNotFoundException, which is
        // printed, and the method returns an empty string.
        Long filelength = file.length();
        byte[] filecontent = new byte[filelength.intValue()];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(filecontent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decoding uses the platform default charset.
        return new String(filecontent);
    }
}
