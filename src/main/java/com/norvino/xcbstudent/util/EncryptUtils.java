/*
 * Provides a reversible letter encoding for strings, plus RSA encryption, decryption and signing
 * with keys loaded from the app's assets. encrpty XORs each UTF-8 byte with key and writes the
 * result as two letters from 'A' upward, remainder first and quotient second. It then
 * Base64-encodes them, and decrypt reads those pairs back. createSign loads the private key, sorts
 * the parameters and signs the joined string.
 */
package com.norvino.xcbstudent.util;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.TreeMap;

public final class EncryptUtils {

	/**
	 * Used by both encrpty and decrypt, so changing it makes earlier encoded strings unreadable.
	 */
	private static int key=873;

	/**
	 * 加密
	 * 将一个字符串进行base64加密
	 */
	public static final String encrpty(String str){
		String newstr = "";
		try {
			byte[] bs = str.getBytes("utf-8");
			int length = bs.length;
			byte[] temp = new byte[length*2];
			int tag = 0;
			for (int i = 0; i < length; i++) {
				int value=(int) bs[i];
				value = value ^ key;
				// For 'a' (97), 97 ^ 873 is 776, giving remainder 8 and quotient 48, written as
				// the letters 'I' and 'q'.
				int yushu = value%16;
				int shang = value/16;
				temp[tag] =(byte)(yushu + 65);
				temp[tag + 1] = (byte)(shang + 65);
				tag += 2;
			}
			//进行base64加密
			newstr = Base64.encodeToString(new String(temp, "utf-8").getBytes(), Base64.NO_WRAP);
			LogUtil.d("Encrypt", "newstr:"+newstr);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        return newstr.trim();
    }

	/**
	 * 解密
	 */
	public static final String decrypt(String newstr){
		String str = "";
		try {
			byte[] bs = Base64.decode(newstr, Base64.NO_WRAP);
			int length = bs.length;
			// Each source byte became exactly two letters, so an odd length cannot be valid and
			// yields an empty string.
			if(length % 2 != 0 ){
				return "";
			}else{
				int num = length/2;
				byte[] temp = new byte[num];
				int i=0;
				int tag = 0;
				while(tag < num){
					int yushu = bs[i];
					int shang = bs[i+1];
					i += 2;
					yushu -=65;
					shang -=65;
					// yushu + shang * 16 rebuilds the XORed int, and the byte cast keeps its low 8
					// bits, so the XOR below restores the original byte.
					byte value = (byte)(yushu + shang * 16);
					value = (byte) (value^key);
					temp[tag] = value;
					tag ++;
				}
				str = new String(temp, "utf-8");
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 *
	 * 从assets加载RSA公钥
	 *
	 */
	public static PublicKey loadPublicKey(Context context) {
		InputStream inputStream = null;
		try {
			inputStream = context.getResources().getAssets().open("rsa_public_key.pem");
			return RSAUtils.loadPublicKey(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any read or parse failure is printed and null returned, so callers must handle a null
		// key.
		return null;
	}

	/**
	 *
	 * 从assets加载RSA私钥
	 *
	 */
	public static PrivateKey loadPrivateKey(Context context) {
		InputStream inputStream = null;
		try {
			inputStream = context.getResources().getAssets().open("pkcs8_rsa_private_key.pem");
			return RSAUtils.loadPrivateKey(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 *
	 * 对字符串内容进行RSA加密
	 *
	 */
	public static String encryptRSA(String inputstr, PublicKey publicKey) {
		String newstr =Base64Utils.encode(RSAUtils.encryptData(inputstr.getBytes(), publicKey));
		LogUtil.d("RSA", "newstr" + newstr);
		return newstr;
	}

	/**
	 *
	 * 对字符串内容进行RSA解密
	 *
	 */
	public static String decrptyRSA(String inputstr, PrivateKey privateKey) {
		byte[] temp = RSAUtils.decryptData(Base64Utils.decode(inputstr), privateKey);
		return new String(temp);
	}

	/**
	 *
	 * 对字符串内容进行签名
	 */
	public static String createSign(Context context, HashMap<String, String> map){
		PrivateKey privateKey = loadPrivateKey(context);
		// Copying into a TreeMap orders the entries by key, so the signed string does not depend
		// on the HashMap's iteration order.
		TreeMap<String, String> treeMap = new TreeMap<String, String>(map);
		String params = StringUtil.paramstoString(treeMap);
		return RSASignature.sign(params, privateKey, "UTF-8");
	}

}
