// Stand-in for the copied king.photo Bimp: the pictures picked so far, and how many the grid has shown.
package com.king.photo.util;

import java.util.ArrayList;

public class Bimp {
	public static int max = 0;
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
