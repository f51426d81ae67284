/*
 * Builds an integrity hash of the installed app and provides a simple rooted-device check. GetHash
 * combines the signing-certificate digests from KeyHelper with MD5s of native libraries whose
 * names contain libil2cpp, libmain or libunity, then hashes the combined string again. GetLibsPath
 * works out the library folder. doListing walks it recursively into the static files list, which
 * GetPaths and GetLibsHash both reset before walking. GetHashAsync moves the whole calculation
 * onto a new thread. IsDeviceRooted is independent of the hashing.
 */
package com.ixnetor.hash;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Calculator {

    /**
     * Shared static state: doListing only appends to this list, and every caller reads it after
     * the walk, so each walk must start from a fresh list.
     */
    private static List<File> files = new ArrayList<File>();

    public static String GetApkHash(Context context) { return KeyHelper.get(context, "MD5"); }  //apk

    public static String GetPaths(Context context) {
        String path = GetLibsPath(context);

        // Reset so entries from an earlier walk are not listed twice.
        files = new ArrayList<File>();
        File dir = new File(path);
        doListing(dir);
        String paths = "";

        for (File file : files) { // /lib/
            String filename = file.getName();
            // Substring match on names, so the same file set is picked as in GetLibsHash.
            if (filename.contains("libil2cpp") || filename.contains("libmain") || filename.contains("libunity")) {
                paths += file.getAbsolutePath() + "\n";
            }
        }

        return paths;
    }

    /**
     * Example on Lollipop or later: "/data/app/com.x-1/base.apk" drops its last segment "base.apk"
     * and becomes "/data/app/com.x-1/lib/". Earlier releases: "/data/app/com.x-1.apk" loses
     * "app/com.x-1.apk" and becomes "/data/data/com.x/lib/". String.replace removes every
     * occurrence of the segment, not just the trailing one.
     */
    private static String GetLibsPath(Context context){
        String path = context.getPackageCodePath();
        String[] afterSplit = path.split("/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            path = path.replace(afterSplit[afterSplit.length - 1], "");
        } else {
            // On older releases the app/<apk> part is dropped and the path points into the data
            // folder of this package.
            path = path.replace("app/" + afterSplit[afterSplit.length - 1], "") + "data/" + context.getPackageName() + "/";
        }

        path += "lib/"; // /lib/
        return path;
    }

    /**
     * Depth-first walk that adds both files and directories to the shared list. A missing or
     * unreadable folder makes listFiles return null, which leaves the list unchanged.
     */
    private static List<File> doListing(File dir) {
    	 File[] entries = dir.listFiles();
    	 if (entries == null) return files;
    	 for (File entry : entries) {
    		 if (entry.isFile()) files.add(entry);
             else if (entry.isDirectory()) {
            	     files.add(entry);
                 doListing(entry);
             }
         }
		return files;
    }

    /**
     * A new thread per call; the callback therefore runs on that worker thread, not on the
     * caller's.
     */
    public static void GetHashAsync(Context context, PluginCallback callback) {
        AsyncCalculator r = new AsyncCalculator(context, callback);
        new Thread(r).start();
    }

    public static String GetHash(Context ctx) {
        // Order matters: certificate digests come first, then the library digests, and the
        // concatenation is hashed using the platform default charset.
        String hash = md5(GetApkHash(ctx) + GetLibsHash(ctx));
        System.gc();
        return hash;
    }

    /**
     * Any exception during the walk yields "", so the final hash then depends only on the
     * certificate part.
     */
    private static String GetLibsHash(Context context) { // хэши общих либ
        try {
            String libsPath = GetLibsPath(context);

            files = new ArrayList<File>();
            File dir = new File(libsPath);
            doListing(dir);
            String hash = "";
            for (File file : files) { // /lib/
                String filename = file.getName();
                if (filename.contains("libil2cpp") || filename.contains("libmain") || filename.contains("libunity")) {
                    // Digests are appended in listFiles order, which the platform does not
                    // guarantee to be sorted.
                    hash += hash(file.getAbsolutePath());
                    try {
                        // Pauses 200 ms per matching file, so three libraries add at least 600 ms
                        // to the calculation.
                        Thread.sleep(200);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
            }
            
            return hash;
        } catch (Exception e) {
        	return "";
        }
    }

    private static String md5(String in) {
        return md5(in.getBytes());
    }
    
    private static String md5(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte[] messageDigest = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // No zero padding: a byte 0x0A becomes "a" rather than "0a", so the result can be
                // shorter than 32 characters.
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when the MD5 algorithm is unavailable.
        return "";
    }
    
    
    
    /**
     * Copies the whole file into memory in 64 KB chunks, then digests it in one pass. Returns null
     * if opening or reading fails.
     */
    private static String hash(String path) {
    	String APKLocation = path;
    	File f = new File(APKLocation);
    	FileInputStream fis = null;
    	
    	try {
    		fis = new FileInputStream(f);
    		ByteArrayOutputStream digStream = new ByteArrayOutputStream();    		
    		int bytesRead;
    		byte[] buf = new byte[65536];
    		while ((bytesRead = fis.read(buf)) > 0){
    			digStream.write(buf, 0, bytesRead);
    		}
    		fis.close();    		
    		digStream.close();
    		
    		byte[] dig = digStream.toByteArray();

    		return md5(dig);
           
    	} catch (FileNotFoundException e) {
    		e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
		return null;
    }

    public static boolean IsDeviceRooted() {
        // Short-circuits, so the process-spawning check runs only when both cheaper checks return
        // false.
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

    private static boolean checkRootMethod1(){
        String buildTags = android.os.Build.TAGS;
        // Build tags containing "test-keys" mark a build that was not release-signed.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean checkRootMethod2(){
        String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for(String path : paths)
            if(new File(path).exists()) return true;

        return false;
    }

    /**
     * True if "which su" prints any line. Any Throwable, including a missing which binary, counts
     * as not rooted, and the process is destroyed in every case.
     */
    private static boolean checkRootMethod3(){
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"} );
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }
}
