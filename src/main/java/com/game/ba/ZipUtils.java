/*
 * Extracts and builds zip archives for files on external storage. unZip walks every file entry of
 * an archive and maps its name to a target location by the name's leading text. It rejects targets
 * that resolve outside the chosen base directory, then streams each entry's bytes while reporting
 * cumulative progress against the sum of all entry sizes. zipFile writes given paths into a
 * caller-owned ZipOutputStream, resolving them under external storage unless they start with data.
 * It recurses into directories but skips those named UnityCache or il2cpp.
 */
package com.game.ba;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 128 KiB copy buffer, allocated anew for each file in both directions.
     */
    public static final int BUFF_SIZE = 1024 * 128;

    /**
     * Sums the uncompressed sizes from the entry headers; an entry whose size is unknown reports
     * -1, which lowers the total.
     */
    static long getZipFileSize(ZipFile file) {
        long total = 0;
        Enumeration<? extends ZipEntry> enumeration = file.entries();
        while (enumeration.hasMoreElements()) {
            ZipEntry entry = enumeration.nextElement();
            total += entry.getSize();
        }
        return total;
    }

    /**
     * Canonical paths resolve .. segments and symbolic links, so an entry such as ../x lands
     * outside the base and fails the prefix test.
     */
    private static void checkInsideDir(File baseDir, File targetFile, String entryName) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = targetFile.getCanonicalPath();
        // Appending the separator stops a sibling such as /base2/x from passing a check against
        // /base.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + entryName);
        }
    }

    public static boolean unZip(Context context, String filePath, IZipModel iZipModel) {
        BufferedInputStream bis = null;
        OutputStream os = null;
        BufferedOutputStream bos = null;
        ZipFile zipFile = null;

        try {
            File f = new File(filePath);
            zipFile = new ZipFile(f);

            // 总文件大小
            long allSize = getZipFileSize(zipFile);
            // 已经读取的文件大小
            long totalByteCount = 0;

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                // Directory entries are skipped; folders are created from each file's parent
                // instead.
                if (entry.isDirectory()) {
                    continue;
                }

                System.out.println("解压文件名：" + entry.getName());

                File targetFile = null;
                File baseDir = null;

                // Names starting with Android go under the external storage root, and names
                // starting with data resolve against the process working directory. All others go
                // under Android/data/<package> on external storage, so a.txt becomes
                // <external>/Android/data/<package>/a.txt.
                if (entry.getName().startsWith("Android")) {
                    baseDir = Environment.getExternalStorageDirectory();
                    targetFile = new File(baseDir, entry.getName());
                } else if (entry.getName().startsWith("data")) {
                    baseDir = new File("").getAbsoluteFile();
                    targetFile = new File(entry.getName());
                } else {
                    baseDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName());
                    targetFile = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/" + entry.getName());
                }
                // Runs before any folder or file is created for this entry. Its IOException ends
                // the whole extraction through the catch below.
                checkInsideDir(baseDir, targetFile, entry.getName());
                targetFile.getParentFile().mkdirs();
                bis = new BufferedInputStream(zipFile.getInputStream(entry));

                if (!targetFile.exists()) {
                    File parentFile = targetFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    System.out.println("解压位置：" + targetFile.getAbsolutePath());
                    targetFile.createNewFile();
                }

                // FileOutputStream truncates an existing file, so earlier contents are replaced.
                os = new FileOutputStream(targetFile);
                bos = new BufferedOutputStream(os);

                byte[] buf = new byte[BUFF_SIZE];
                int byteCount = 0;
                while ((byteCount = bis.read(buf)) != -1) {
                    bos.write(buf, 0, byteCount);
                    // Progress is cumulative across entries: with entries of 100 and 300 bytes,
                    // the last call reports 400 of 400.
                    totalByteCount += byteCount;

                    iZipModel.onProgress(totalByteCount, allSize);
                }
                bos.flush();
                bos.close();

                bis.close();
            }
            zipFile.close();
            // onComplete receives the archive's own path, not an output directory.
            iZipModel.onComplete(f.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            iZipModel.onError();
            return false;
        } finally {
            // Closes whatever an exception left open; errors from closing are printed and
            // otherwise ignored.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Each path becomes an entry named by that path without its leading slash. The stream is
     * neither finished nor closed here, so the caller must do both.
     */
    public static void zipFile(ZipOutputStream zos, List<String> filePaths, IZipModel
            iZipModel) throws Exception {
        for (String absolutePath : filePaths) {
            if (TextUtils.isEmpty(absolutePath)) {
                continue;
            }

            String path = absolutePath;
            // One leading slash is stripped so entry names are relative, e.g. /Android/obb/x
            // becomes Android/obb/x.
            if (path.startsWith("/")) {
                path = path.substring(1);
            }

            System.out.println("zipFile 1: " + absolutePath);

            // Paths not starting with data are read from external storage, so Android/obb/x is
            // read from <external>/Android/obb/x; data paths keep the original string.
            if (!path.startsWith("data")) {
                absolutePath = new File(Environment.getExternalStorageDirectory(), path).getAbsolutePath();
            }

            System.out.println("zipFile 2: " + absolutePath);
            File file = new File(absolutePath);
            // Missing files are skipped without notice.
            if (!file.exists()) {
                continue;
            }

            String fileName = file.getName();
            // Directories with these two names are left out along with all their contents.
            if (file.isDirectory() && ("UnityCache".equals(fileName) || "il2cpp".equals(fileName))) {
                continue;
            }

            if (!file.isDirectory()) {
                zos.putNextEntry(new ZipEntry(path));
                FileInputStream in = new FileInputStream(file);
                byte[] buf = new byte[BUFF_SIZE];
                int count = 0;
                while ((count = in.read(buf)) != -1) {
                    zos.write(buf, 0, count);
                }
                zos.closeEntry();
                in.close();
            } else {
                File[] tempFiles = file.listFiles();
                // listFiles returns null when the directory cannot be listed, and such a directory
                // is skipped.
                if (tempFiles == null) {
                    continue;
                }
                List<String> fileList = new ArrayList<>();
                // Children become paths relative to external storage by removing its root, so
                // <external>/Android/obb/x turns into /Android/obb/x. The recursive call then
                // strips the slash and resolves it again, while a child under /data keeps its full
                // path and becomes data/...
                String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();
                for (File f : tempFiles) {
                    path = f.getAbsolutePath().replace(prefix, "");
                    fileList.add(path);
                }
                zipFile(zos, fileList, iZipModel);
            }
        }
    }
}
