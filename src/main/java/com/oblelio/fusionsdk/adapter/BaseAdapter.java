/*
 * Defines the contract each channel adapter implements for init, login, logout, pay, float view,
 * exit, role reporting and extra functions, plus empty lifecycle hooks a subclass may override.
 * Subclasses report outcomes through the protected after* methods. Each of those looks up the
 * game's FsListener from the FsLocalSaveHelper singleton and skips the callback when none is set.
 * Login success and logout also keep the shared saved login account in step, so it is set before
 * the game hears of a login and cleared before it hears of a logout.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.define.JySDKStateCode;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.listener.FsListener;

import org.json.JSONObject;

/**
 * 渠道SDK适配器的基类，after*方法把渠道的结果转给游戏的FsListener
 */
public abstract class BaseAdapter {

	public abstract void initSDK(Activity activity);

	public abstract void login(Activity activity, String platformName);

	public abstract void logout(Activity activity);

	public abstract void pay(Activity activity, FsOrderInfo fsOrderInfo,
			GameRoleInfo gameRoleInfo, JSONObject objData);

	public abstract void showFloatView(Activity activity, boolean isShow);

	public abstract void exit(Activity activity);

	public abstract void submitGameRoleInfo(Activity activity,
			GameRoleInfo gameRoleInfo);

	public abstract boolean isSupportMethod(String method);

	public abstract String callFunction(Activity activity, int paramID,
			String funcParams);

	public abstract boolean isShowExitDialog();

	public void onDestroy(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
	}

	/**
	 * The listener is looked up fresh on each call, so one set or replaced after the adapter was
	 * built is still reached.
	 */
	private FsListener getFsListener() {
		return FsLocalSaveHelper.getInstance().getFsListener();
	}

	protected void afterInitSDK() {
		if (getFsListener() != null) {
			getFsListener().onInitSuccess();
		}
	}

	protected void afterLoginSDK(ApiLoginAccount account) {
		// The account string is stored before the game is notified, so its onLoginSuccess can
		// already read it from FsLocalSaveHelper; a null account throws here before any callback.
		FsLocalSaveHelper.getInstance().setLoginAccount(account.getAccount());
		if (getFsListener() != null) {
			getFsListener().onLoginSuccess(account);
		}
	}

	protected void afterLoginSDKFailed(int code, String msg) {
		if (getFsListener() != null) {
			getFsListener().onLoginFailed(code, msg);
		}
	}

	protected void afterLogoutSDK() {
		FsLocalSaveHelper.getInstance().setLoginAccount(null);
		if (getFsListener() != null) {
			getFsListener().onLogout();
		}
	}

	protected void afterPaySDK() {
		if (getFsListener() != null) {
			getFsListener().onPaySuccess();
		}
	}

	protected void afterPaySDKFailed(int code, String msg) {
		if (getFsListener() != null) {
			// The channel's own code is passed through and the state code is always
			// JYSDK_PAY_FAIL, so a code of -2 reaches the game as onPayFailed(-2, 2, msg).
			getFsListener().onPayFailed(code, JySDKStateCode.JYSDK_PAY_FAIL,
					msg);
		}
	}
}
