/*
 * Robolectric tests for the Alipay pieces. Rsa signatures are checked with a fresh 1024-bit key
 * pair and Result parsing with sample answers. AlipayHelper's result handling is tested by feeding
 * its private static handler directly and by starting a pay without the Alipay SDK on the
 * classpath. Listener state goes through the shared FsLocalSaveHelper, so each test that reads
 * callbacks registers its own RecordingFsListener first.
 */
package com.oblelio.fusionsdk.payment.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.oblelio.fusionsdk.RecordingFsListener;
import com.oblelio.fusionsdk.define.JySDKStateCode;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.payment.jyoupay.PayActivityCollector;
import com.oblelio.fusionsdk.util.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class AlipayHelperTest {

	@Test
	public void signatureVerifiesWithThePublicKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		String order = "partner=\"2088\"&out_trade_no=\"bill-1\"&total_fee=\"6.00\"";

		// getEncoded on an RSA private key gives PKCS#8 bytes, passed here as base64 text, the
		// form Rsa.sign decodes.
		String sign = Rsa.sign(order,
				Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT));

		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(pair.getPublic());
		verifier.update(order.getBytes("UTF-8"));
		assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
		// initVerify resets the verifier, so the changed order is checked on its own; changing
		// 6.00 to 0.01 must break the signature.
		verifier.initVerify(pair.getPublic());
		verifier.update(order.replace("6.00", "0.01").getBytes("UTF-8"));
		assertFalse(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
	}

	@Test
	public void resultStatusIsReadFromTheAnswer() {
		assertEquals("9000", new Result("resultStatus={9000};memo={};result={success=\"true\"}")
				.getResultStatus());
		// Null input and input without a resultStatus part both leave the empty default.
		assertEquals("", new Result(null).getResultStatus());
		assertEquals("", new Result("memo={}").getResultStatus());
	}

	@Test
	public void payAnswerReachesTheGame() throws Exception {
		RecordingFsListener listener = new RecordingFsListener();
		FsLocalSaveHelper.getInstance().setFsListener(listener);
		Activity payScreen = Robolectric.buildActivity(Activity.class).setup().get();
		PayActivityCollector.addActivity(payScreen);
		// The native Alipay app is expected to be unavailable in the test environment.
		assertFalse(AlipayHelper.checkCanUseNativeAli());

		// The answer the pay class would post, handed to the helper's own handler.
		Field field = AlipayHelper.class.getDeclaredField("mHandler");
		field.setAccessible(true);
		// field.get(null) works here only because mHandler is a static field.
		Handler handler = (Handler) field.get(null);
		// A message with what=1 and status 6001 is expected to be reported as a pay failure with
		// code 2 and the localized message, while the pay screen stays open.
		handler.handleMessage(Message.obtain(null, 1, "resultStatus={6001};memo={};result={}"));
		assertEquals("payFailed:2:" + JySDKStateCode.JYSDK_PAY_FAIL + ":支付失败", listener.last);
		assertFalse(payScreen.isFinishing());

		// Status 9000 is expected to report success and finish the collected pay screens.
		handler.handleMessage(Message.obtain(null, 1, "resultStatus={9000};memo={};result={}"));
		assertEquals("paid", listener.last);
		assertTrue(payScreen.isFinishing());
	}

	@Test
	public void payThatCannotStartFailsAndClosesTheDialog() throws Exception {
		RecordingFsListener listener = new RecordingFsListener();
		FsLocalSaveHelper.getInstance().setFsListener(listener);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A loading dialog is opened first so the test can check that the failed pay dismisses it.
		DialogUtil.getInstance().showLoadingDialog(activity, "");
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		String key = Base64.encodeToString(
				generator.generateKeyPair().getPrivate().getEncoded(), Base64.DEFAULT);

		// No Alipay app SDK here: its pay class is not found on the pay thread.
		new AlipayHelper().pay("gems", "60 gems", "6.00", "https://pay.example/notify",
				"bill-1", "2088", "seller", key);
		// Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
		// results posted from the pay thread get delivered.
		for (int i = 0; i < 500 && listener.last == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A pay that cannot start is expected to give the same failure callback as a 6001 answer.
		assertEquals("payFailed:2:" + JySDKStateCode.JYSDK_PAY_FAIL + ":支付失败", listener.last);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
