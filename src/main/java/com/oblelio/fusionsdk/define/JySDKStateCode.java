/*
 * Holds shared integer status codes that the SDK passes on to the game's callbacks.
 */
package com.oblelio.fusionsdk.define;

public class JySDKStateCode {
	/** 支付失败 */
	public static final int JYSDK_PAY_FAIL = 2;
}
