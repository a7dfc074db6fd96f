/*
 * Static slot holding one Activity for pay code; whichever Activity was assigned last is kept.
 */
package com.oblelio.fusionsdk.payment;

import android.app.Activity;

public class PayManagement {
	/** 支付使用的Activity，支付前由调用者设置 */
	public static Activity activityInstance;
}
