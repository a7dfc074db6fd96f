/*
 * Tests that DialogUtil keeps at most one loading dialog: showing a new one closes the previous
 * one, dismissLoadingDialog closes the current one, and a finishing Activity gets none.
 */
package com.oblelio.fusionsdk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

	@Test
	public void showsOneLoadingDialogAndDismissesIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogUtil.getInstance().showLoadingDialog(activity, "");
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());

		DialogUtil.getInstance().showLoadingDialog(activity, "");
		Dialog second = ShadowDialog.getLatestDialog();
		assertNotSame(first, second);
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());

		DialogUtil.getInstance().dismissLoadingDialog();
		assertFalse(second.isShowing());
	}

	@Test
	public void finishingActivityGetsNoDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.finish();
		DialogUtil.getInstance().showLoadingDialog(activity, "");
		// Robolectric resets the dialog record between tests, so null here means no dialog was
		// created at all.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
