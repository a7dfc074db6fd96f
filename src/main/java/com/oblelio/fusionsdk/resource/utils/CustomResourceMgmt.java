/*
 * Resolves layouts and drawables by resource name against the application package, and builds
 * pressed/normal background selectors from two such drawables. The singleton holds the application
 * context of whichever context first called getInstance; contexts passed in later calls are
 * ignored.
 */
package com.oblelio.fusionsdk.resource.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 按名字取res下的布局和图片
 */
public class CustomResourceMgmt {
	private static CustomResourceMgmt instance;
	private Context mContext;

	private CustomResourceMgmt(Context context) {
		// The application context is stored instead of the caller's context, so the static
		// instance does not hold on to an Activity.
		mContext = context.getApplicationContext();
	}

	public static synchronized CustomResourceMgmt getInstance(Context context) {
		if (instance == null) {
			instance = new CustomResourceMgmt(context);
		}
		return instance;
	}

	/**
	 * getIdentifier returns 0 for an unknown name, and the inflate and getDrawable calls then
	 * throw Resources.NotFoundException.
	 */
	private int getId(String name, String type) {
		return mContext.getResources().getIdentifier(name, type,
				mContext.getPackageName());
	}

	public View getLayout(String name) {
		return LayoutInflater.from(mContext).inflate(getId(name, "layout"), null);
	}

	public Drawable getDrawable(String name, boolean isNinePatch) {
		return mContext.getResources().getDrawable(getId(name, "drawable"), null);
	}

	public Drawable getStatusDrawable(String normalName, String pressedName,
			boolean isNinePatch) {
		StateListDrawable drawable = new StateListDrawable();
		// The pressed state is added first because StateListDrawable uses the first entry that
		// matches, and the empty state set matches every state; in the other order the pressed
		// image would never show.
		drawable.addState(new int[] { android.R.attr.state_pressed },
				getDrawable(pressedName, isNinePatch));
		drawable.addState(new int[] {}, getDrawable(normalName, isNinePatch));
		return drawable;
	}
}
