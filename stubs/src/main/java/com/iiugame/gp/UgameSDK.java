/*
 * Stand-in for the publisher's channel SDK (sign-in, Google Pay billing, gift pages), which no
 * registry serves. It keeps only the members that SDKiiugameAdapter calls. Nobody is signed in
 * and nothing is paid until a test's own call says so.
 */
package com.iiugame.gp;

import android.app.Activity;
import android.content.Intent;

import com.iiugame.gp.listener.GooglePayListener;
import com.iiugame.gp.listener.IFuntionCheck;
import com.iiugame.gp.listener.OnLoginListener;

public class UgameSDK {
	private static UgameSDK instance;

	private String signedInAccount;
	private boolean purchaseApproved;
	private String fbFlag = "0";
	private String rateFlag = "0";
	private String paymentFlag = "0";
	private String lastCall;

	public static synchronized UgameSDK getInstance() {
		if (instance == null) {
			instance = new UgameSDK();
		}
		return instance;
	}

	public static void sdkInitialize(Activity activity) {
		getInstance().lastCall = "sdkInitialize";
	}

	/** A test's own sign-in; null signs out. */
	public void signIn(String account) {
		signedInAccount = account;
	}

	/** A test's own approval of the next purchase. */
	public void approveNextPurchase() {
		purchaseApproved = true;
	}

	/** Flags that checkFailBill answers with; a test's own call sets them. */
	public void setFunctionFlags(String fb, String rate, String payment) {
		fbFlag = fb;
		rateFlag = rate;
		paymentFlag = payment;
	}

	public String getLastCall() {
		return lastCall;
	}

	public void login(Activity activity, OnLoginListener listener) {
		if (signedInAccount != null) {
			listener.onLoginSuccessful(signedInAccount);
		} else {
			listener.onLoginFailed("no account signed in");
		}
	}

	public void googlePay(Activity activity, String serverId, String desc, String billNo,
			String goodsId, String orderId, GooglePayListener listener) {
		lastCall = "googlePay:" + serverId + ":" + goodsId + ":" + orderId;
		if (purchaseApproved) {
			purchaseApproved = false;
			listener.success(orderId);
		} else {
			listener.cancel("purchase not approved");
		}
	}

	public void checkFailBill(Activity activity, String serverId, String roleId, String account,
			String platform, IFuntionCheck check) {
		lastCall = "checkFailBill:" + serverId + ":" + roleId + ":" + account + ":" + platform;
		check.checkFunctionOpen(fbFlag, rateFlag, paymentFlag);
	}

	public void startForGift(Activity activity, String serverId) {
		lastCall = "startForGift:" + serverId;
	}

	public void faceStartGift(Activity activity, String serverId) {
		lastCall = "faceStartGift:" + serverId;
	}

	public void onResume() {
		lastCall = "onResume";
	}

	public void onStop() {
		lastCall = "onStop";
	}

	public void onDestroy() {
		lastCall = "onDestroy";
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		lastCall = "onActivityResult:" + requestCode + ":" + resultCode;
	}
}
