package com.norvino.xcbstudent.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密（RSA/ECB/PKCS1Padding）和 PEM 密钥读取
 */
public class RSAUtils {

    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥加密；失败时为 null
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.e("RSAUtils", "encrypt failed: " + e);
            return null;
        }
    }

    /**
     * 私钥解密；失败时为 null
     */
    public static byte[] decryptData(byte[] encryptedData, PrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            LogUtil.e("RSAUtils", "decrypt failed: " + e);
            return null;
        }
    }

    /**
     * 从 PEM 文件（-----BEGIN PUBLIC KEY-----，X.509）读取公钥
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        byte[] keyBytes = Base64Utils.decode(readPemBody(in));
        return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 从 PEM 文件（-----BEGIN PRIVATE KEY-----，PKCS#8）读取私钥
     */
    public static PrivateKey loadPrivateKey(InputStream in) throws Exception {
        byte[] keyBytes = Base64Utils.decode(readPemBody(in));
        return KeyFactory.getInstance(RSA).generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    /**
     * PEM 的 Base64 正文：去掉 "-----" 开头的首尾行并连成一行
     */
    private static String readPemBody(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("-----")) {
                    sb.append(line.trim());
                }
            }
            return sb.toString();
        } finally {
            reader.close();
        }
    }
}
