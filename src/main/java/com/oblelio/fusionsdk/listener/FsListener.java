/*
 * Callbacks the game implements; BaseAdapter's after* methods invoke them, each only when a
 * listener is registered.
 */
package com.oblelio.fusionsdk.listener;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;

/**
 * 游戏实现的回调
 */
public interface FsListener {
	void onInitSuccess();

	void onLoginSuccess(ApiLoginAccount account);

	void onLoginFailed(int code, String msg);

	void onLogout();

	void onPaySuccess();

	void onPayFailed(int code, int stateCode, String msg);
}
