/*
 * Process-wide singleton that keeps the game's FsListener and the current login account and
 * platform in memory only, so all of them are lost when the process ends.
 */
package com.oblelio.fusionsdk.helper;

import com.oblelio.fusionsdk.listener.FsListener;

/**
 * 内存中保存游戏的回调、登录账号和登录平台
 */
public class FsLocalSaveHelper {
	private static FsLocalSaveHelper instance;

	private FsListener fsListener;
	private String loginAccount;
	private String loginPlatform;

	/**
	 * Creation is synchronized so two threads cannot build two instances; the getters and setters
	 * below take no lock.
	 */
	public static synchronized FsLocalSaveHelper getInstance() {
		if (instance == null) {
			instance = new FsLocalSaveHelper();
		}
		return instance;
	}

	public FsListener getFsListener() {
		return fsListener;
	}

	public void setFsListener(FsListener fsListener) {
		this.fsListener = fsListener;
	}

	public String getLoginAccount() {
		return loginAccount;
	}

	/**
	 * BaseAdapter sets this on login success and resets it to null on logout.
	 */
	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}

	public String getLoginPlatform() {
		return loginPlatform;
	}

	public void setLoginPlatform(String loginPlatform) {
		this.loginPlatform = loginPlatform;
	}
}
