// Stand-in for the copied king.photo AlbumActivity: a grid of the device's pictures (media store); the
// ones ticked are added to Bimp.tempSelectBitmap, then the tribe-post screen (which closed itself
// when it opened the album), or the screen named by the extra "back", is opened again.
package com.king.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity {
	static final int MAX = 9;
	private final List<String> paths = new ArrayList<String>();
	private final List<String> chosen = new ArrayList<String>();
	private TextView okView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (c != null) {
			while (c.moveToNext()) paths.add(c.getString(0));
			c.close();
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		bar.addView(button("取消", false), new LinearLayout.LayoutParams(0, -2, 1));
		okView = button("", true);
		bar.addView(okView, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(bar);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		final int size = getResources().getDisplayMetrics().widthPixels / 3;
		final BaseAdapter adapter = new BaseAdapter() {
			public int getCount() {
				return paths.size();
			}

			public Object getItem(int position) {
				return paths.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView v = convertView == null ? new ImageView(AlbumActivity.this) : (ImageView) convertView;
				v.setLayoutParams(new AbsListView.LayoutParams(size, size));
				v.setScaleType(ImageView.ScaleType.CENTER_CROP);
				v.setPadding(4, 4, 4, 4);
				v.setBackgroundColor(chosen.contains(paths.get(position)) ? Color.rgb(0, 150, 255) : Color.TRANSPARENT);
				Picasso.with(AlbumActivity.this).load(new File(paths.get(position))).resize(size, size).centerCrop().into(v);
				return v;
			}
		};
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String p = paths.get(position);
				if (!chosen.remove(p) && chosen.size() + Bimp.tempSelectBitmap.size() < MAX) chosen.add(p);
				updateCount();
				adapter.notifyDataSetChanged();
			}
		});
		root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
		setContentView(root);
		updateCount();
	}

	private TextView button(String text, final boolean keep) {
		TextView t = new TextView(this);
		t.setText(text);
		t.setPadding(24, 24, 24, 24);
		t.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				back(keep);
			}
		});
		return t;
	}

	private void updateCount() {
		okView.setText("完成(" + (chosen.size() + Bimp.tempSelectBitmap.size()) + "/" + MAX + ")");
	}

	private void back(boolean keep) {
		if (keep) for (String p : chosen) Bimp.tempSelectBitmap.add(new ImageItem(p));
		String screen = getIntent().getStringExtra("back");
		startActivity(new Intent().setClassName(this, screen != null ? screen : "cn.vellanex.travel.activity.BuluoFajieban"));
		finish();
	}

	@Override
	public void onBackPressed() {
		back(false);
	}
}
