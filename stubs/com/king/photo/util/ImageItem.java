// Stand-in for the copied king.photo ImageItem: one picked picture (file path, scaled-down bitmap).
package com.king.photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageItem {
	public final String imagePath;
	private Bitmap bitmap;

	public ImageItem(String imagePath) {
		this.imagePath = imagePath;
	}

	public Bitmap getBitmap() {
		if (bitmap == null) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, o);
			o.inSampleSize = 1;
			while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 480) o.inSampleSize *= 2;
			o.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(imagePath, o);
		}
		return bitmap;
	}
}
