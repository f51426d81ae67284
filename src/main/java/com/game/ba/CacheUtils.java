/*
 * Keeps a record of file paths in a text file on external storage, and lists or deletes an app's
 * data files for the archive tasks. A single lazily created instance holds the storage root, the
 * record file and an in-memory copy of its lines; initApplication must run first to fill them. The
 * archive-all flag decides both what getArchiveRecordFilePath returns (filtered record lines
 * versus a scan of the app's Android/data files folder) and what clearArchiveFile deletes. Paths
 * from the scan are relative to the storage root, and clearArchiveFile accepts those or absolute
 * /data paths.
 */
package com.game.ba;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存与归档文件工具
 */
public class CacheUtils {
    /**
     * Extension of the path record file.
     */
    public static final String FILE_EXT = ".oneup";
    /**
     * Extension given to zip files by getCacheZip.
     */
    public static final String ARCHIVE_FILE_EXT = ".archive";
    private static CacheUtils mInst = null;
    private Application mApplication = null;
    private String mSDCardPath;

    /**
     * Created on the first call and shared afterwards.
     */
    public static CacheUtils getInstance() {
        if (mInst == null) {
            mInst = new CacheUtils();
        }
        return mInst;
    }

    private File	mCacheFile					= null;

    /**
     * In-memory copy of the record file's lines, loaded by initApplication and written back by
     * putStrings.
     */
    private List<String> mArrayList = new ArrayList<String>();

    private String cacheDieStr = "shibabox/archive";

    /**
     * Fixed folder under the external storage root that holds the record file.
     */
    public File getCacheDir() {
        File file = new File(Environment.getExternalStorageDirectory(), cacheDieStr + "/");
        return file;
    }

    /**
     * id is the parent directory and branch the base name, so ("/x", "b1") gives /x/b1.archive.
     */
    public File getCacheZip(String id, String branch) {
        return new File(id, branch + ARCHIVE_FILE_EXT);
    }

    /**
     * For a package com.example.game this is <external
     * storage>/Android/data/com.example.game/files.
     */
    public File getDataFile(Context context) {
        String packageName = context.getPackageName();
        packageName = "Android/data/" + packageName + "/files";
        return new File(Environment.getExternalStorageDirectory(), packageName);
    }

    /**
     * Lines are joined with no separator, so a file holding "a" and "b" gives "ab"; a missing file
     * gives an empty string.
     */
    public String getStr(File file) {
        StringBuilder builder = new StringBuilder();
        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8")));
                String line;
                while ((line = reader.readLine()) != null)
                    builder.append(line);
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Duplicates are ignored; each new path rewrites the whole record file, which needs
     * initApplication to have set that file.
     */
    public void addCachePath(String path) {
        if (!mArrayList.contains(path)) {
            mArrayList.add(path);
            System.out.println("文件变化 addCachePath >>> " + path);
            putStrings();
        }
    }

    public void initApplication(Application application) {
        // The storage root is kept so that getFilePath can make scanned paths relative.
        mSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        mApplication = application;
        mCacheFile = getArchiveRecordFile(application);
        // The record lives at <cacheDir>/<package>/<package>.oneup; its folders are created so
        // putStrings can open it for writing.
        mCacheFile.getParentFile().mkdirs();
        mArrayList.addAll(getStrings(mCacheFile.getAbsolutePath()));
    }

    /**
     * Returns trimmed lines; a missing or unreadable file prints the error and yields the lines
     * read so far, which is none for a missing file.
     */
    private ArrayList<String> getStrings(String saveFile) {
        ArrayList<String> dataList = new ArrayList<String>();
        try {
            File file = new File(saveFile);//被读文件路径
            InputStreamReader inStream = new InputStreamReader(new FileInputStream(file)); // 创建一个针对指定字节文件输入流的输入流对象
            BufferedReader buffered = new BufferedReader(inStream); // 创建一个文字文件输入流对象
            String text;
            while ((text = buffered.readLine()) != null) {
                dataList.add(text.trim());
            }
            buffered.close();
            inStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Overwrites the record with one path per line, ending each with a newline.
     */
    private void putStrings() {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mCacheFile);
            for (String cache : mArrayList) {
                fos.write(cache.getBytes());
                fos.write("\n".getBytes());
            }
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public File getArchiveRecordFile(Context context) {
        return new File(getCacheDir(), context.getPackageName() + "/" + context.getPackageName() + FILE_EXT);
    }

    /** 是否归档整个安卓数据包 */
    private boolean mIsArchiveAllData = false;

    /**
     * 设置是否归档所有数据包
     *
     * @param isArchiveAllData
     */
    public void setArchiveAllData(boolean isArchiveAllData) {
        mIsArchiveAllData = isArchiveAllData;
    }

    /**
     * 获取记录的文件
     *
     * @param context
     * @return
     */
    public ArrayList<String> getArchiveRecordFilePath(Context context) {
        // The same flag selects the deletion branch in clearArchiveFile.
        if (mIsArchiveAllData) {
            return getArchiveRecordAlldFilePath(context);
        } else {
            return getArchiveRecordOnlyAndroidDataFilePath(context);
        }
    }

    /**
     * 只归档Android/data/包名/files里的文件
     *
     * @param context
     * @return
     */
    private ArrayList<String> getArchiveRecordOnlyAndroidDataFilePath(Context context) {
        ArrayList<String> fileList = new ArrayList<>();
        File file = getDataFile(context);
        // 扫描所有文件
        getFilePath(file, fileList);
        return fileList;
    }

    /**
     * Walks depth-first and adds only files; a directory that cannot be listed adds nothing. Each
     * path loses the storage root prefix, e.g. /sdcard/Android/data/p/files/s.dat becomes
     * /Android/data/p/files/s.dat, so mSDCardPath must already be set by initApplication.
     */
    private void getFilePath(File file, ArrayList<String> fileList) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file1 : listFiles) {
                    getFilePath(file1, fileList);
                }
            }
        } else {
            fileList.add(file.getAbsolutePath().replace(mSDCardPath, ""));
        }
    }

    /**
     * 全量归档文件，过滤缓存、lib两个文件夹
     *
     * @param context
     * @return
     */
    private ArrayList<String> getArchiveRecordAlldFilePath(Context context) {
        // Reads the record rather than scanning the disk, dropping empty lines, duplicates and any
        // line containing <package>/cache or <package>/lib; for package p, /data/data/p/cache/x is
        // dropped while /Android/data/p/files/s is kept.
        ArrayList<String> fileList = new ArrayList<>();
        File cacheFile = getArchiveRecordFile(context.getApplicationContext());
        String packageName = context.getPackageName();
        if (cacheFile.exists()) {
            FileInputStream fileInputStream = null;
            try {
                // 读取文件中记录的文件path
                fileInputStream = new FileInputStream(cacheFile);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                String line;
                // 过滤条件
                String cache = packageName + File.separator + "cache";
                String lib = packageName + File.separator + "lib";
                while ((line = bufferedReader.readLine()) != null) {
                    System.out.println(line);
                    if (!TextUtils.isEmpty(line) && !line.contains(cache)
                            && !line.contains(lib)
                            && !fileList.contains(line)) {
                        fileList.add(line);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * 清空归档数据文件
     *
     * @param context
     */
    public void clearArchiveFile(Context context) {
        // A null list lets the all-data branch fall back to the record.
        clearArchiveFile(context, null);
    }

    /**
     * @param context
     * @param fileList
     */
    public void clearArchiveFile(Context context, ArrayList<String> fileList) {
        try {
            // Only the all-data mode uses the list; otherwise the whole files folder is deleted.
            if (mIsArchiveAllData) {
                if (fileList == null) {
                    // 记录中的文件
                    fileList = getInstance().getArchiveRecordFilePath(context);
                }
                // 游戏的文件夹
                File dataFile = getInstance().getDataFile(context);
                // An empty list, including an empty record, deletes the whole files folder
                // instead.
                if (fileList != null && !fileList.isEmpty()) {
                    for (String path : fileList) {
                        File file = null;
                        // Paths starting with /Android are the root-relative form produced by
                        // getFilePath and are resolved against external storage; /data paths are
                        // used as absolute; any other path is skipped.
                        if (path.startsWith("/Android")) {
                            // 清空游戏根目录下的文件
                            file = new File(Environment.getExternalStorageDirectory(), path);
                        } else if (path.startsWith("/data")) {
                            file = new File(path);
                        }
                        // 删除文件
                        if (file != null) {
                            deleteFiles(file);
                        }
                    }
                } else {
                    // 清空游戏文件夹
                    deleteFiles(dataFile);
                }
            } else {
                // 清空游戏文件夹
                File dataFile = getInstance().getDataFile(context);
                deleteFiles(dataFile);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 删除缓存文件
     *
     * @param file
     */
    private void deleteFiles(File file) {
        // Children are deleted before their directory because File.delete fails on a non-empty
        // directory; a missing file is ignored.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    // 递归调用删除子文件夹或者子文件
                    for (File temp : files) {
                        deleteFiles(temp);
                    }
                }
            }
            file.delete();
        }
    }
}
