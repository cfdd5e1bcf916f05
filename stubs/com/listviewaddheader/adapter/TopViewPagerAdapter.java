// Stand-in for the copied listviewaddheader TopViewPagerAdapter: a banner page per bean (its getImage() URL).
package com.listviewaddheader.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TopViewPagerAdapter extends PagerAdapter {
	private final Context context;
	private final List<?> beans;

	public TopViewPagerAdapter(Context context, List<?> beans, View headerView) {
		this.context = context;
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView v = new ImageView(context);
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		Object bean = beans.get(position);
		try {
			Picasso.with(context).load((String) bean.getClass().getMethod("getImage").invoke(bean)).into(v);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
