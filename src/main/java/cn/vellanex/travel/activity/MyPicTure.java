package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

/**
 * 我的相册 (from the me tab): the album's photos; a long press deletes one, next opens MyPicTureUp to add one.
 */
public class MyPicTure extends Activity implements View.OnClickListener, AdapterView.OnItemLongClickListener {
	List<String> photos = new ArrayList<String>();
	private AlbumGridAdapter adapter;
	Handler handler = new AlbumHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_picture);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		GridView gridView = (GridView) findViewById(R.id.gv);
		adapter = new AlbumGridAdapter(this, photos);
		gridView.setAdapter(adapter);
		gridView.setOnItemLongClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AlbumThread(this, null).start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.next) {
			startActivity(new Intent(this, MyPicTureUp.class));
		} else {
			finish();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new AlbumThread(this, photos.get(position)).start();
		return true;
	}

	void parseAlbum(String result) {
		photos.clear();
		try {
			for (String url : new JSONObject(result).getString("photos").split(",")) {
				if (!url.isEmpty()) {
					photos.add(url);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
	}
}
