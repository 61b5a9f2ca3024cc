package com.norvino.xcbstudent.util;

import java.security.PrivateKey;
import java.security.Signature;

/**
 * RSA 签名（SHA1WithRSA），签名结果为 Base64
 */
public class RSASignature {

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    /**
     * 用私钥对 content（按 charset 编码）签名；失败时为 null
     */
    public static String sign(String content, PrivateKey privateKey, String charset) {
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(privateKey);
            signature.update(content.getBytes(charset));
            return Base64Utils.encode(signature.sign());
        } catch (Exception e) {
            LogUtil.e("RSASignature", "sign failed: " + e);
            return null;
        }
    }
}
