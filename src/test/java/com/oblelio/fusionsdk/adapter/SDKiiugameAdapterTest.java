/*
 * Robolectric tests drive SDKiiugameAdapter against UgameSDK and check what reaches the game
 * through RecordingFsListener and the shared FsLocalSaveHelper. UgameSDK and FsLocalSaveHelper are
 * process-wide singletons, so setUp re-registers the listener and resets the sign-in and the
 * function flags before each test. Each test begins with init already recorded, because the
 * adapter is initialised in setUp.
 */
package com.oblelio.fusionsdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.iiugame.gp.UgameSDK;
import com.oblelio.fusionsdk.RecordingFsListener;
import com.oblelio.fusionsdk.define.JySDKStateCode;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKiiugameAdapterTest {
	private final RecordingFsListener listener = new RecordingFsListener();
	private final FsLocalSaveHelper saved = FsLocalSaveHelper.getInstance();
	private Activity activity;
	private SDKiiugameAdapter adapter;

	@Before
	public void setUp() {
		saved.setFsListener(listener);
		// signIn(null) clears any account left by an earlier test, so login fails until a test
		// signs in.
		UgameSDK.getInstance().signIn(null);
		// All three flags are off, which is what checkFailBill reports unless a test changes them.
		UgameSDK.getInstance().setFunctionFlags("0", "0", "0");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		adapter = new SDKiiugameAdapter();
		adapter.initSDK(activity);
	}

	@Test
	public void initLoginAndLogoutReachTheGame() {
		assertEquals("init", listener.last);

		adapter.login(activity, "google");
		// With no account, UgameSDK answers onLoginFailed; the game is expected to see code -1 and
		// the message with a login fail prefix.
		assertEquals("loginFailed:-1:login fail = no account signed in", listener.last);

		UgameSDK.getInstance().signIn("player1");
		adapter.login(activity, "google");
		assertEquals("login:player1", listener.last);
		// A successful login is expected to store both the account and the platform name given to
		// login.
		assertEquals("player1", saved.getLoginAccount());
		assertEquals("google", saved.getLoginPlatform());

		adapter.logout(activity);
		assertEquals("logout", listener.last);
		// Logout must clear the saved account.
		assertNull(saved.getLoginAccount());
	}

	@Test
	public void payIsUnpaidUntilApproved() {
		FsOrderInfo order = new FsOrderInfo("gem_60", "60 gems", "bill-1");
		GameRoleInfo role = new GameRoleInfo(1, 7, "role-1");

		adapter.pay(activity, order, role, null);
		// An unapproved purchase comes back as cancel, expected as channel code -2 plus the fixed
		// JYSDK_PAY_FAIL state code.
		assertEquals("payFailed:-2:" + JySDKStateCode.JYSDK_PAY_FAIL
				+ ":pay error :purchase not approved", listener.last);

		// An approval covers one googlePay call only, because UgameSDK resets it when it is used.
		UgameSDK.getInstance().approveNextPurchase();
		adapter.pay(activity, order, role, null);
		assertEquals("paid", listener.last);
		// The recorded call carries server id 7 from the role, the goods id, and the SDK bill
		// number as the order id.
		assertEquals("googlePay:7:gem_60:bill-1", UgameSDK.getInstance().getLastCall());
	}

	@Test
	public void roleInfoDecidesWhatFacebookOpens() {
		UgameSDK.getInstance().signIn("player1");
		adapter.login(activity, "google");
		// The facebook and rate flags are on and payment is off; they are set after login so
		// checkFailBill receives the saved account and platform.
		UgameSDK.getInstance().setFunctionFlags("1", "1", "0");

		// A role report with data type 2 is expected to lead to UgameSDK.sdkInitialize.
		adapter.submitGameRoleInfo(activity, new GameRoleInfo(2, 9, "role-1"));
		assertEquals("sdkInitialize", UgameSDK.getInstance().getLastCall());

		// Facebook and rate are expected to be supported and share is not.
		assertTrue(adapter.isSupportMethod("facebook") && adapter.isSupportMethod("rate"));
		assertFalse(adapter.isSupportMethod("share"));
		// Data type 3 is expected to call checkFailBill with the server id, role id, saved account
		// and platform; the flags it answers with then steer callFunction.
		adapter.submitGameRoleInfo(activity, new GameRoleInfo(3, 12, "role-1"));
		assertEquals("checkFailBill:12:role-1:player1:google", UgameSDK.getInstance().getLastCall());
		// With the facebook flag on, "facebook" is expected to open the gift page for server 12.
		assertEquals("ok", adapter.callFunction(activity, 0, "facebook"));
		assertEquals("startForGift:12", UgameSDK.getInstance().getLastCall());
		// With the rate flag on, "rate" is expected to call faceStartGift for the same server.
		assertEquals("ok", adapter.callFunction(activity, 0, "rate"));
		assertEquals("faceStartGift:12", UgameSDK.getInstance().getLastCall());

		UgameSDK.getInstance().setFunctionFlags("0", "0", "0");
		// After a resubmit with every flag off, "facebook" is expected to start an ACTION_VIEW
		// intent to a web page rather than call UgameSDK.
		adapter.submitGameRoleInfo(activity, new GameRoleInfo(3, 12, "role-1"));
		assertEquals("ok", adapter.callFunction(activity, 0, "facebook"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://www.facebook.com/example.game.page", started.getDataString());
	}

	@Test
	public void exitToastsAndLifecycleIsForwarded() {
		// exit is expected to show a toast rather than call UgameSDK.
		adapter.exit(activity);
		assertEquals("请注意,没有实现退出方法!!", ShadowToast.getTextOfLatestToast());

		adapter.onResume(activity);
		assertEquals("onResume", UgameSDK.getInstance().getLastCall());
		// Lifecycle calls are expected to reach UgameSDK; RESULT_OK is -1, which is why the
		// recorded call ends in :5:-1.
		adapter.onActivityResult(activity, 5, Activity.RESULT_OK, null);
		assertEquals("onActivityResult:5:-1", UgameSDK.getInstance().getLastCall());
	}
}
