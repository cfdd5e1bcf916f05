// Stand-in for the copied cctest SlideView (a list item row); only its type is used.
package org.com.cctest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SlideView extends LinearLayout {
	public SlideView(Context context) {
		super(context);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
