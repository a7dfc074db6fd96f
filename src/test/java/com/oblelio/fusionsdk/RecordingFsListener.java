/*
 * Test double for FsListener that overwrites one public string with a text form of the latest
 * callback and its arguments, so a test can assert what the game last heard. The failure callbacks
 * join their codes and message with colons, so onPayFailed(-2, 2, "x") gives payFailed:-2:2:x.
 */
package com.oblelio.fusionsdk;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.listener.FsListener;

/** The game's FsListener in tests: keeps the last callback as text. */
public class RecordingFsListener implements FsListener {
	public String last;

	public void onInitSuccess() { last = "init"; }

	public void onLoginSuccess(ApiLoginAccount account) { last = "login:" + account.getAccount(); }

	public void onLoginFailed(int code, String msg) { last = "loginFailed:" + code + ":" + msg; }

	public void onLogout() { last = "logout"; }

	public void onPaySuccess() { last = "paid"; }

	public void onPayFailed(int code, int stateCode, String msg) {
		last = "payFailed:" + code + ":" + stateCode + ":" + msg;
	}
}
