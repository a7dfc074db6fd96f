/*
 * Bridges fusion SDK adapter calls to UgameSDK and reports each outcome through inherited
 * callbacks such as afterLoginSDK and afterPaySDK. login stores the platform name, which
 * submitGameRoleInfo later passes with the stored account to checkFailBill. That check's callback
 * fills the flags that callFunction reads to choose between UgameSDK gift calls and a web page on
 * the UI thread. Lifecycle overrides call the base class first, then forward to UgameSDK.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.iiugame.gp.UgameSDK;
import com.iiugame.gp.listener.GooglePayListener;
import com.iiugame.gp.listener.IFuntionCheck;
import com.iiugame.gp.listener.OnLoginListener;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.util.JyLog;

import org.json.JSONObject;

public class SDKiiugameAdapter extends BaseAdapter {
	/**
	 * Filled by the checkFailBill callback. A value of "1" sends the facebook function to
	 * startForGift, and any other value, including the initial empty string, opens the web page.
	 */
	String mFbFlag = "";
	String mRateFlag = "";
	/**
	 * Server ID for the gift calls; it stays "1" until a role submission with data type 3.
	 */
	String mServerId = "1";
	String mRet = "";

	@Override
	public void initSDK(final Activity activity) {
		UgameSDK.sdkInitialize(activity);
		afterInitSDK();
	}

	@Override
	public void login(Activity activity, String platformName) {
		// Saved first so submitGameRoleInfo can hand it to checkFailBill.
		FsLocalSaveHelper.getInstance().setLoginPlatform(platformName);
		UgameSDK.getInstance().login(activity, new OnLoginListener() {
			@Override
			public void onLoginSuccessful(String account) {
				Log.e("kong", "login name = " + account);
				
				afterLoginSDK(new ApiLoginAccount(account));
			}

			@Override
			public void onLoginFailed(String errorMsg) {
				Log.e("kong", "login fail = " + errorMsg);
				afterLoginSDKFailed(-1, "login fail = " + errorMsg);
			}
		});
	}

	@Override
	public void logout(Activity activity) {
		afterLogoutSDK();
	}

	@Override
	public void pay(Activity activity, FsOrderInfo fsOrderInfo,
			GameRoleInfo gameRoleInfo, JSONObject objData) {
		// The bill number is passed in two argument positions and the server ID as a string;
		// success reports payment, and cancel reports failure code -2.
		UgameSDK.getInstance().googlePay(activity,
				gameRoleInfo.getServerID() + "", fsOrderInfo.getGoodsDesc(),
				fsOrderInfo.getFsBillNo(), fsOrderInfo.getGoodsId(),
				fsOrderInfo.getFsBillNo(), new GooglePayListener() {
					@Override
					public void success(String str) {
						Log.e("kong", "success = " + str);
						afterPaySDK();
					}

					@Override
					public void cancel(String str) {
						Log.e("kong", "error = " + str);
						afterPaySDKFailed(-2, "pay error :" + str);
					}
				});
	}

	@Override
	public void showFloatView(Activity activity, boolean isShow) {

	}

	@Override
	public void exit(Activity activity) {
		// Throws and catches at once, so the only effects are a toast and a printed stack trace;
		// the caller sees nothing.
		try {
			Toast.makeText(activity, "请注意,没有实现退出方法!!",
					Toast.LENGTH_LONG).show();
			
			throw new Exception("没有实现退出方法!!!");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		// Only data type 3 runs the bill check and updates the server ID.
		if (gameRoleInfo.getDataType() == 3) {
			UgameSDK.getInstance().checkFailBill(activity,
					gameRoleInfo.getServerID() + "",
					gameRoleInfo.getRoleID(),
					FsLocalSaveHelper.getInstance().getLoginAccount(),
					FsLocalSaveHelper.getInstance().getLoginPlatform(),
					new IFuntionCheck() {

						@Override
						public void checkFunctionOpen(String fbflag,
								String rateFlag, String paymentflag) {
							JyLog.i("fbflag===" + fbflag + ",rateFlag===" + rateFlag
									+ ",paymentflag===" + paymentflag);
							mFbFlag = fbflag;
							
							mRateFlag = rateFlag;
						}
					});
			mServerId = gameRoleInfo.getServerID() + "";
		}
	}

	@Override
	public boolean isSupportMethod(String method) {
		boolean ret = false;
		if (method.equals("facebook")) {
			ret = true;
		} else if (method.equals("rate")) {
			ret = true;
		}
		return ret;
	}

	@Override
	public String callFunction(final Activity activity, int paramID,
			final String funcParams) {
		// The return value comes only from the name check, before the UI work runs, so "ok" means
		// the name was recognised, not that the action succeeded.
		mRet = isSupportMethod(funcParams) ? "ok" : "";
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (funcParams.equals("facebook")) {
					// Example: before any data-type-3 submission mFbFlag is empty, so "facebook"
					// opens the fixed page via ACTION_VIEW; once the callback stores "1", it runs
					// startForGift with mServerId.
					if (mFbFlag.equals("1")) {
						UgameSDK.getInstance().startForGift(activity, mServerId);
					} else {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						Uri contentUrl = Uri
								.parse("https://www.facebook.com/example.game.page");
						intent.setData(contentUrl);
						activity.startActivity(intent);
					}
				} else if (funcParams.equals("rate")) {
					// The rate path ignores mRateFlag.
					UgameSDK.getInstance().faceStartGift(activity, mServerId);
				}
			}
		});
		return mRet;
	}


	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		UgameSDK.getInstance().onDestroy();
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		UgameSDK.getInstance().onResume();
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		UgameSDK.getInstance().onStop();
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
		UgameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean isShowExitDialog() {

		return false;
	}
}
