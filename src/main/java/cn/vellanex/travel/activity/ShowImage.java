/*
 * Full-screen viewer that pages through the image URLs in the "urls" extra, starting at the
 * 1-based position given by "current". The title shows the position as "n/total". Taps on the
 * pager, the pages and the back row go to one shared listener, the download text to another, and a
 * toast warns when no network is available.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.NetUtil;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShowImage extends Activity {
    TextView titleText;
    ViewPager imagePager;
    private TextView downloadText;

    private RelativeLayout backLayout;
    private int startIndex;
    ArrayList<String> imageUrls;

    private ImagePagerAdapter imageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblack);

        // The list must be present: setupPager and the adapter call size() on it.
        imageUrls = getIntent().getStringArrayListExtra("urls");
        // Position is 1-based and defaults to 1; e.g. current 3 with five URLs opens index 2 and
        // titles the page "3/5".
        startIndex = getIntent().getIntExtra("current", 1);
        bindViews();
        setupPager();
        checkNetwork();
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        imagePager = (ViewPager) findViewById(R.id.vp_image);
        downloadText = (TextView) findViewById(R.id.tv_down);
        imageAdapter =new ImagePagerAdapter();

        RelativeLayout backView=(RelativeLayout)findViewById(R.id.rl_back);


        imagePager.setOnClickListener(imageClickListener);
        backView.setOnClickListener(imageClickListener);
        downloadText.setOnClickListener(downloadClickListener);
        imagePager.setOnPageChangeListener(new ImagePageChangeListener(this));
    }

    private void setupPager() {
        imagePager.setAdapter(imageAdapter);
        imagePager.setPageMargin(30);
        // Keeps up to three pages on each side of the current one alive.
        imagePager.setOffscreenPageLimit(3);
        imagePager.setCurrentItem(startIndex - 1);
        titleText.setText(startIndex + "/" + imageUrls.size());
    }

    private void checkNetwork() {
        NetUtil netUtil = new NetUtil();
        if (NetUtil.NetState.NET_NO.equals(netUtil.getNetState(this))) {
            String downURL = Environment.getExternalStorageDirectory() + "/download_image/";
            Toast.makeText(ShowImage.this, "请检查网络是否正常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so both listeners
     * already exist when bindViews attaches them.
     */
    View.OnClickListener imageClickListener = new ImageClickListener(this);
    View.OnClickListener downloadClickListener = new SaveImageClickListener(this);

    /**
     * Each page is an ImageView tagged with its URL. Picasso neither reads nor writes its memory
     * cache for these images, so a page that is recreated loads its image again.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setTag(imageUrls.get(i));
            imageView.setOnClickListener(imageClickListener);
            Picasso.with(ShowImage.this).load(imageUrls.get(i))
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .error(R.drawable.morentouxiang)
                    .placeholder(R.drawable.morentouxiang)
                    .resize(900, 900)
                    .centerCrop()
                    .into(imageView);
            viewGroup.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object o) {
            viewGroup.removeView((View) o);
        }
    }
}
