/*
 * Reads this package's own signing certificates through PackageManager and concatenates a
 * lowercase hex MD5 of each, giving 32 characters per certificate. On any failure, the error is
 * logged and whatever was built so far is returned, possibly an empty string.
 */
package com.ixnetor.hash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyHelper
{
    static String get(Context context, String algorithm)
    {
        String sig = "";
        PackageInfo pInfo;
        
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The certificates are hashed in array order, so the result depends on that order.
            Signature[] certificate = pInfo.signatures;
            for (int i = 0; i < certificate.length; i++)
            {
            	sig += getMD5Digest(certificate[i].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
			Log.e("name not found", e.toString());
        } catch (Exception e) {
			Log.e("exception", e.toString());
		}
        
        return sig;
    }
    
    /**
     * Pads each byte to two hex digits, so 0x0A becomes "0a". Returns null only if MD5 is
     * unavailable.
     */
    private static String getMD5Digest(byte[] array) {
    	String out = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		    byte[] md5Bytes = new byte[messageDigest.getDigestLength()];  
		    messageDigest.reset();
		    messageDigest.update(array);
		    md5Bytes = messageDigest.digest();
		    StringBuffer hexString = new StringBuffer(md5Bytes.length * 2);
		        
		    for (int i = 0; i < md5Bytes.length; i++) {
		    	int digit = md5Bytes[i] & 0xff;   
		        if (digit < 16) {
		        	hexString.append("0");
		        }  
		        hexString.append(Integer.toHexString(digit)); 
		        
			}
			out = hexString.toString();
		} catch (NoSuchAlgorithmException ex) {
		}
		return out;
     }
}
