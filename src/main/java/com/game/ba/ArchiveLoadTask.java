/*
 * Restores saved data from a zip file on a background thread. The path arrives as the single
 * execute argument, the current data is deleted through CacheUtils, and the archive is then handed
 * to ZipUtils.unZip, whose boolean becomes the task result. Progress from the unzip callback goes
 * through publishProgress as a pair of strings and is parsed back to numbers on the UI thread. A
 * successful restore ends the process after the callback runs.
 */
package com.game.ba;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 还原缓存数据
 */
public class ArchiveLoadTask extends AsyncTask<String, String, Boolean> {
    private Context mContext;
    private ArrayList<String> mPathList;
    private OnArchiveLoadCallback mOnArchiveLoadCallback;

    public ArchiveLoadTask(Context context, ArrayList<String> pathList, OnArchiveLoadCallback onArchiveLoadCallback) {
        this.mContext = context;
        this.mPathList = pathList;
        this.mOnArchiveLoadCallback = onArchiveLoadCallback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // 数据文件
        String archiveFilePath = strings[0];
        // A null, empty or nonexistent path returns false before anything is deleted.
        if (TextUtils.isEmpty(archiveFilePath)) {
            return false;
        }
        File archiveFile = new File(archiveFilePath);
        if (!archiveFile.exists()) {
            return false;
        }
        // 清空缓存文件
        CacheUtils.getInstance().clearArchiveFile(mContext, mPathList);
        // Existing data is deleted first so files that are absent from the archive do not remain
        // next to the restored ones; the unzip result alone decides the task's result.
        boolean result = ZipUtils.unZip(mContext, archiveFilePath, new IZipModel() {
            @Override
            public void onProgress(Long progress, Long total) {
                publishProgress(String.valueOf(progress), String.valueOf(total));
            }

            @Override
            public void onComplete(String path) {

            }

            @Override
            public void onError() {

            }
        });
        return result;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (mOnArchiveLoadCallback != null) {
            mOnArchiveLoadCallback.onDone(aBoolean);
        }
        // Only a true result kills the process; on false the process keeps running after onDone.
        if (aBoolean) {
            // 结束整个进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if (mOnArchiveLoadCallback != null) {
            // Values arrive as a (progress, total) pair, so ("512", "2048") becomes
            // onProgress(512, 2048); a pair that fails to parse is dropped silently.
            if (values != null && values.length == 2) {
                try {
                    long progress = Long.valueOf(values[0]);
                    long total = Long.valueOf(values[1]);
                    mOnArchiveLoadCallback.onProgress(progress, total);
                } catch (Exception e) {
                }
            }
        }
    }

    public interface OnArchiveLoadCallback {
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
         * @param result
         */
        void onDone(boolean result);
    }
}
