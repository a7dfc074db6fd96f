/*
 * Starts a payment through a class located at runtime by joining the ALI name pieces, and relays
 * its result to the fusion listener. pay builds a quoted key=value order string and signs it with
 * Rsa.sign and the given private key. It then appends the encoded signature and sign type, and
 * calls the loaded class's pay method on a new thread. The outcome, or an empty message on any
 * error, goes to mHandler, which dismisses the loading dialog and reports success or failure.
 * checkCanUseNativeAli uses the same loading step only to test availability.
 */
package com.oblelio.fusionsdk.payment.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.oblelio.fusionsdk.define.JySDKStateCode;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.listener.FsListener;
import com.oblelio.fusionsdk.payment.PayManagement;
import com.oblelio.fusionsdk.payment.jyoupay.PayActivityCollector;
import com.oblelio.fusionsdk.util.DialogUtil;
import com.oblelio.fusionsdk.util.JyLog;
import com.oblelio.fusionsdk.util.JyUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.net.URLEncoder;

@SuppressLint("SimpleDateFormat")
public class AlipayHelper {
	public static final String TAG = "ali-sdk";
	private static final int RQF_PAY = 1;
	private static final int RQF_LOGIN = 2;
	/**
	 * Joined in array order, the pieces form the class name that both checkCanUseNativeAli and pay
	 * load.
	 */
	private static final String ALI[] = {"com.al", "ipa", "y.sdk.ap", "p.P", "ayTask"};

	/**
	 * 支付宝是否可用
	 * 
	 * @return 支付宝是可用
	 */
	public static boolean checkCanUseNativeAli() {
		boolean isCanUse = false;
		try {
			String aliName = "";
			for(String str : ALI){
				aliName += str;
			}
			
			// Any failure to find the class or its Activity constructor, or to build an instance,
			// lands in the catch and yields false.
			Class<?> c  = Class.forName(aliName);
			Constructor<?> constructor = c.getConstructor(Activity.class);
			Object instance = constructor.newInstance(PayManagement.activityInstance);
			if (instance != null) {
				isCanUse = true;
			}
		} catch (Exception e) {
			isCanUse = false;
			JyLog.i("isCanUseAliNative = false , " + e.getMessage());
		}
		JyLog.i("isCanUseAliNative = " + isCanUse);
		return isCanUse;
	}

	/**
	 * 支付宝 调用入口函数
	 * 
	 * @param subject
	 *            标题
	 * @param body
	 *            描述
	 * @param rmb
	 *            金额
	 * @param notifyUrl
	 *            通知连接
	 * @param outTradeNo
	 *            订单号
	 * @param partner
	 *            支付宝商家ID
	 * @param sellerID
	 *            支付宝卖家
	 * @param myPrivateKey
	 *            商户私钥
	 */
	public void pay(String subject, String body, String rmb, String notifyUrl,
			String outTradeNo, String partner, String sellerID,
			String myPrivateKey) {
		try {
			String info = getNewOrderInfo(subject, body, rmb, notifyUrl,
					outTradeNo, partner, sellerID);
			// The signature covers info exactly as built, so the sign and sign_type fields are
			// appended only afterwards.
			String sign = Rsa.sign(info, myPrivateKey);
			sign = URLEncoder.encode(sign, "UTF-8");
			info += "&sign=\"" + sign + "\"&" + getSignType();
			final String orderInfo = info;
			new Thread() {
				public void run() {
					try {
						String aliName = "";
						for(String str : ALI){
							aliName += str;
							JyLog.i(str);
						}
						
						Class<?> c  = Class.forName(aliName);
						Constructor<?> constructor = c.getConstructor(Activity.class);
						Object instance = constructor.newInstance(PayManagement.activityInstance);
						String result = (String) JyUtil.reflectInvoke(instance, "pay", orderInfo);
						JyLog.i("ali result = " + result);
						Message msg = new Message();
						msg.what = RQF_PAY;
						msg.obj = result;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure still sends an RQF_PAY message, with no result object, so
						// the handler is always notified.
						mHandler.sendEmptyMessage(RQF_PAY);
					}
				}
			}.start();
		} catch (Exception ex) {
			JyLog.e(ex.getMessage(), ex);
			ex.printStackTrace();
			mHandler.sendEmptyMessage(RQF_PAY);
		}
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	private String getNewOrderInfo(String subject, String body, String rmb,
			String notifyUrl, String outTradeNo, String partner,
			String sellerID) throws UnsupportedEncodingException {
		// Each value is wrapped in quotes and fields are joined with &; only notifyUrl is
		// URL-encoded. Example: partner P and out_trade_no 42 start the string as
		// partner="P"&out_trade_no="42", and it ends with the fixed it_b_pay="1m".
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"");
		sb.append(partner);
		sb.append("\"&out_trade_no=\"");
		sb.append(outTradeNo);
		sb.append("\"&subject=\"");
		sb.append(subject);
		sb.append("\"&body=\"");
		sb.append(body);
		sb.append("\"&total_fee=\"");
		sb.append(rmb);
		sb.append("\"&notify_url=\"");
		sb.append(URLEncoder.encode(notifyUrl, "UTF-8"));
		sb.append("\"&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"");
		sb.append(sellerID);
		sb.append("\"&it_b_pay=\"1m");
		sb.append("\"");
		return new String(sb);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * 支付宝的回调处理函数
	 * 
	 */
	private static final Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			Result result = new Result((String) msg.obj);
			DialogUtil.getInstance().dismissLoadingDialog();
			switch (msg.what) {
			case RQF_PAY:
				FsListener fsListener = FsLocalSaveHelper.getInstance()
						.getFsListener();
				// Only result status "9000" counts as success, which also finishes every activity
				// collected for the payment flow; any other status reports code 2 with
				// JYSDK_PAY_FAIL.
				if (result.getResultStatus().equals("9000")) {
					if (fsListener != null) {
						fsListener.onPaySuccess();
					}

					PayActivityCollector.finishAll();
				} else {
					if (fsListener != null) {
						fsListener.onPayFailed(2,
								JySDKStateCode.JYSDK_PAY_FAIL, "支付失败");
					}
				}
				break;

			default:
				break;
			}
		};
	};
}
