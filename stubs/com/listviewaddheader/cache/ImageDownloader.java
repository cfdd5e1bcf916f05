// Stand-in for the copied listviewaddheader ImageDownloader: loads a URL into an ImageView (Picasso).
package com.listviewaddheader.cache;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageDownloader {
	private final Context context;

	public ImageDownloader(Context context) {
		this.context = context;
	}

	public void download(String url, ImageView view, ImageView.ScaleType scaleType) {
		view.setScaleType(scaleType);
		Picasso.with(context).load(url).into(view);
	}
}
