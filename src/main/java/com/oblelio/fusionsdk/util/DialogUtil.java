/*
 * Keeps one loading dialog shared by the process: callers show it through the instance from
 * getInstance and hide it later with dismissLoadingDialog, and each show first dismisses the
 * dialog the last call created.
 */
package com.oblelio.fusionsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.oblelio.fusionsdk.resource.utils.CustomResourceMgmt;

public class DialogUtil implements DialogInterface.OnCancelListener {

	private Dialog loadingDialog;

	public static DialogUtil dialogUtil;

	public static DialogUtil getInstance() {
		if (dialogUtil == null) {
			dialogUtil = new DialogUtil();
		}
		return dialogUtil;
	}

	/**
	 * 显示加载框
	 */
	public synchronized void showLoadingDialog(Context context,
			String hintText) {
		synchronized (context) {
			// Dismissing before the field is overwritten keeps the earlier dialog from staying on
			// screen with nothing left to close it.
			dismissLoadingDialog();
			// A finishing activity cannot host the window, so nothing new is shown.
			if (context instanceof Activity
					&& ((Activity) context).isFinishing()) {
				return;
			}

			loadingDialog = new Dialog(context,
					android.R.style.Theme_Translucent_NoTitleBar);
			View content =CustomResourceMgmt.getInstance(context).getLayout("jy_lw_custom_dialog");

			loadingDialog.setContentView(content);
			// The back key does not close it; dismissLoadingDialog is how it goes away.
			loadingDialog.setCancelable(false);

			loadingDialog.setOnCancelListener(this);

			loadingDialog.show();
		}
	}

	/**
	 * 隐藏加载框。
	 */
	public synchronized void dismissLoadingDialog() {
		try {
			// Null until the first show, so a dismiss before that does nothing.
			if (loadingDialog != null) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}
		} catch (Exception e) {
			JyLog.e("dismissLoadingDialog" + e.getMessage(), e);
		}
	}


	@Override
	public void onCancel(DialogInterface dialog) {
		// Only logs.
		JyLog.e("DialogInterface,onCancel");
	}

}
