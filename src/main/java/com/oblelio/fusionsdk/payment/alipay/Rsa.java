/*
 * Signs pay order strings with a single static method that decodes the key, builds the RSA private
 * key and signs the text.
 */
package com.oblelio.fusionsdk.payment.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class Rsa {

	/**
	 * 用商户私钥（base64的PKCS#8）对content做SHA1withRSA签名，返回base64
	 */
	public static String sign(String content, String privateKey)
			throws Exception {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
				Base64.decode(privateKey, Base64.DEFAULT));
		// A malformed key or an unknown algorithm surfaces as a checked exception to the caller.
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(content.getBytes("UTF-8"));
		// NO_WRAP keeps the signature on one line with no trailing newline, so it can be placed
		// inside an order string as is.
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
