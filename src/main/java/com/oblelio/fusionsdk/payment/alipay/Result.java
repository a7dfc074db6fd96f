/*
 * Pulls the resultStatus value out of a pay answer string, leaving it empty when the input is null
 * or has no such part.
 */
package com.oblelio.fusionsdk.payment.alipay;

/**
 * 支付结果，格式为 resultStatus={9000};memo={...};result={...}
 */
public class Result {
	private String resultStatus = "";

	public Result(String raw) {
		if (raw == null) {
			return;
		}
		// For "resultStatus={9000};memo={}" the first part yields 9000; if several parts match,
		// the last one wins.
		for (String part : raw.split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				resultStatus = part.substring("resultStatus={".length(),
						part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
