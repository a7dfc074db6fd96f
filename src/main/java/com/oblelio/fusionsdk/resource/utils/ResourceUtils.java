/*
 * Thin wrappers that set an ImageView's image or a View's background from a Drawable.
 */
package com.oblelio.fusionsdk.resource.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ResourceUtils {

	public static void setImageViewSrc(ImageView imageView, Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	public static void setBackground(View view, Drawable drawable) {
		// View.setBackground requires API level 16 or newer.
		view.setBackground(drawable);
	}
}
