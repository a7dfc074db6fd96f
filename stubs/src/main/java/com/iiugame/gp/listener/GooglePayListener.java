/* Stand-in for the channel SDK's Google Pay callback (see UgameSDK). */
package com.iiugame.gp.listener;

public interface GooglePayListener {
	void success(String str);

	void cancel(String str);
}
