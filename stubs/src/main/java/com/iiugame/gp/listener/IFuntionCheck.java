/* Stand-in for the channel SDK's function check callback (see UgameSDK). */
package com.iiugame.gp.listener;

public interface IFuntionCheck {
	void checkFunctionOpen(String fbflag, String rateFlag, String paymentflag);
}
