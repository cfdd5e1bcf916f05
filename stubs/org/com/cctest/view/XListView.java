// Stand-in for the copied cctest XListView: the same pull-to-refresh / load-more list as ListViewX.
package org.com.cctest.view;

import android.content.Context;
import android.util.AttributeSet;

public class XListView extends ListViewX {
	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
