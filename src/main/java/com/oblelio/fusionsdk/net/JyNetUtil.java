/*
 * Sends a form-encoded POST over HttpURLConnection and reports the outcome through a
 * JyRequestCallback on the calling thread, which it blocks while connecting, writing and reading.
 */
package com.oblelio.fusionsdk.net;

import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.resource.utils.ResourceString;
import com.oblelio.fusionsdk.util.JyLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JyNetUtil {

	/**
	 * POST请求，参数为表单格式，结果回调给callback
	 */
	public static void postRequest(String url, JyRequestCallback callback,
			int flag, String params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Both timeouts are 15 seconds; exceeding either throws an IOException subclass and so
			// ends in onRequestFailed.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// A null params string is sent as an empty body.
			out.write((params == null ? "" : params).getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			// Any status other than 200, including other 2xx codes, becomes an IOException so it
			// takes the same failure path.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("response code " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// The whole body is collected as bytes in 4096-byte chunks before it is decoded as
			// UTF-8, so a multi-byte character split across two chunks still decodes correctly.
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			callback.onRequestSuccess(flag, body.toString("UTF-8"));
		} catch (IOException e) {
			JyLog.e("postRequest " + url + " : " + e.getMessage(), e);
			// The callback gets a localized message rather than the exception text, which goes
			// only to the log.
			callback.onRequestFailed(flag, ResourceString.getString("request_fail"));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
