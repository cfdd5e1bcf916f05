// Stand-in for xUtils 2's BitmapUtils: loads the image at a URL into an ImageView (Picasso).
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BitmapUtils {
	private final Context context;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public void display(ImageView view, String url) {
		Picasso.with(context).load(url).into(view);
	}
}
