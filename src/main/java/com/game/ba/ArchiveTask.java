/*
 * Builds a zip file at a given path on a background thread by passing a ZipOutputStream and a path
 * list to ZipUtils.zipFile, then describes the result as an ArchiveBean. The constructor's name
 * argument is used as the destination file path. Progress reported through an IZipModel is
 * republished as strings, which onProgressUpdate parses back for the callback. Any exception or
 * out-of-memory error yields null, which reaches onDone as the failure signal.
 */
package com.game.ba;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.zip.ZipOutputStream;

/**
 * 归档软件数据异步任务
 */
public class ArchiveTask extends AsyncTask<String, String, ArchiveBean> {
    private Context mContext;
    private String mName;
    private ArrayList<String> mPathList;
    private OnArchiveCallback mOnArchiveCallback;

    public ArchiveTask(Context context, String name, ArrayList<String> pathList, OnArchiveCallback onArchiveCallback) {
        this.mContext = context;
        this.mName = name;
        this.mPathList = pathList;
        this.mOnArchiveCallback = onArchiveCallback;

        Log.v("ArchiveTask", "name: " + name);
    }

    @Override
    protected ArchiveBean doInBackground(String... strings) {
        // Only onProgress is used; success is judged by zipFile returning without throwing.
        IZipModel iZipModel = new IZipModel() {
            @Override
            public void onProgress(Long progress, Long total) {
                publishProgress("" + progress, "" + total);
            }

            @Override
            public void onComplete(String descPath) {

            }

            @Override
            public void onError() {

            }
        };
        // Missing parent directories are created and any existing file at the path is removed, so
        // each run writes a fresh archive.
        File descFile = new File(mName);
        File parentFile = descFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        descFile.delete();

        FileOutputStream out = null;
        ZipOutputStream zos = null;
        try {
            out = new FileOutputStream(descFile);
            zos = new ZipOutputStream(out);
            ZipUtils.zipFile(zos, mPathList, iZipModel);
            // Closing the ZipOutputStream writes the zip's central directory and closes out as
            // well, so the file is complete before lastModified is read below.
            zos.close();
            out.close();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd hh:mm");
            // 这里需要返回一个对象，封装返回的数据
            ArchiveBean tableCategoryDataBean = new ArchiveBean();
            String name = descFile.getName();
            // The display name drops only the last extension: "save1.zip" becomes "save1",
            // "a.b.zip" becomes "a.b", and a name without a dot is kept whole.
            int intDot = name.lastIndexOf(".");
            if (intDot != -1) {
                name = name.substring(0, intDot);
            }
            tableCategoryDataBean.name = name;
            tableCategoryDataBean.path = descFile.getAbsolutePath();
            // The time is the finished file's modification time, shown as month/day hour:minute.
            tableCategoryDataBean.time = sdf.format(descFile.lastModified());
            return tableCategoryDataBean;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            // These calls run on every path; after success the streams are already closed, and any
            // error from closing again is swallowed.
            closeQuietly(zos);
            closeQuietly(out);
        }
        return null;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPostExecute(ArchiveBean archiveBean) {
        super.onPostExecute(archiveBean);
        // A null bean here means the archive failed.
        if (mOnArchiveCallback != null) {
            mOnArchiveCallback.onDone(archiveBean);
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if (mOnArchiveCallback != null) {
            if (values != null && values.length == 2) {
                try {
                    long progress = Long.valueOf(values[0]);
                    long total = Long.valueOf(values[1]);
                    mOnArchiveCallback.onProgress(progress, total);
                } catch (Exception e) {
                }
            }
        }
    }

    public interface OnArchiveCallback {
        /**
         * 进度回调
         *
         * @param progress
         * @param total
         */
        void onProgress(Long progress, Long total);

        /**
         * 回调
         *
         * @param archiveBean
         */
        void onDone(ArchiveBean archiveBean);
    }
}
