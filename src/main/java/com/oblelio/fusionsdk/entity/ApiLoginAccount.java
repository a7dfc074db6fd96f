/*
 * Immutable holder for the account string handed to the game on login.
 */
package com.oblelio.fusionsdk.entity;

public class ApiLoginAccount {
	private String account;

	public ApiLoginAccount(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}
}
