/*
 * Immutable holder for one saved account string, as shown in account list rows.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.entity;

/**
 * 保存的账号
 */
public class KkuuAccountInfo {
	private String account;

	public KkuuAccountInfo(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}
}
