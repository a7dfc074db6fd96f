/*
 * Static registry of pay Activities: screens are added as they open, and finishAll closes and
 * forgets every one of them at once.
 */
package com.oblelio.fusionsdk.payment.jyoupay;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付界面的集合，支付成功后统一关闭
 */
public class PayActivityCollector {
	private static List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void finishAll() {
		for (Activity activity : activities) {
			// Activities already finishing are not finished again, but they are still dropped by
			// the clear below.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
