/*
 * Receives a request's result text or failure message together with the flag the caller passed in.
 */
package com.oblelio.fusionsdk.inf;

/**
 * 网络请求的回调，在工作线程上调用
 */
public interface JyRequestCallback {
	void onRequestSuccess(int flag, String result);

	void onRequestFailed(int flag, String msg);
}
