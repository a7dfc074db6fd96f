/* Stand-in for the channel SDK's login callback (see UgameSDK). */
package com.iiugame.gp.listener;

public interface OnLoginListener {
	void onLoginSuccessful(String account);

	void onLoginFailed(String errorMsg);
}
