/*
 * Home tab fragment. On its first view creation it starts a background thread and plays a slide
 * animation on the game panel. A static LoadingHandler turns any message it receives into a
 * frame-by-frame loading animation, followed by a delayed scale-in of the start button. The
 * handler holds the fragment only through a WeakReference, so a message that arrives after the
 * fragment is collected is dropped. Tapping the start button opens HuaDongActivity, and tapping
 * the game image opens WebViewActivity.
 */
package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.WebViewActivity;
import cn.vellanex.travel.swipecards.HuaDongActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 首页
 */
public class ShouYeFragment extends Fragment implements View.OnClickListener {
    private ImageView openVellanexImage;
    private ImageView gameImage;
    private View rootView;
    private ImageView loadingImage;
    private Animation translateAnimation;
    private RelativeLayout gameLayout;
    private AnimationDrawable loadingAnimation;
    private LinearLayout contentLayout;
    /**
     * Static, so all instances share it; each initViews replaces it, and the most recently created
     * fragment receives the messages.
     */
    static LoadingHandler handler;
    private TextView titleText;
    private static TextView statusText;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.shouye_new_fragment, null);
        initViews();
        return rootView;
    }

    public void initViews() {
        // Created before startPreloadThread runs, so the static field already refers to this
        // fragment's handler when the thread starts.
        handler = new LoadingHandler(this);
        gameLayout = (RelativeLayout) rootView.findViewById(R.id.game);
        loadingImage = (ImageView) rootView.findViewById(R.id.img_loading);
        openVellanexImage = (ImageView) rootView.findViewById(R.id.tv_kaiqiyujian);
        gameImage = (ImageView) rootView.findViewById(R.id.game_image);
        openVellanexImage.setOnClickListener(this);
        gameImage.setOnClickListener(this);
        // loadingAnimation is set only in startLoadingAnimation. A null value means the loading
        // animation has not started for this instance, so a recreated view of a fragment that
        // already started it does not begin the thread or slide again.
        if (loadingAnimation == null) {
            startPreloadThread();
            startTranslateAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The start image opens HuaDongActivity; the game image opens WebViewActivity; other
            // ids are ignored.
            case R.id.tv_kaiqiyujian:
                startActivity(new Intent(getActivity(), HuaDongActivity.class));
                break;
            case R.id.game_image:
                startActivity(new Intent(getActivity(), WebViewActivity.class));
                break;
        }
    }

    public void startTranslateAnimation() {
        translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.buluo_translate);
        gameLayout.startAnimation(translateAnimation);
    }

    /**
     * Static and holds no fragment reference; every call starts one more thread.
     */
    public static void startPreloadThread() {
        Thread thread = new Thread(new AnimationMessageRunnable());
        thread.start();
    }

    public void startLoadingAnimation() {
        loadingImage.setBackgroundResource(R.drawable.loading_img);
        // The cast requires loading_img to be an animation drawable; any other drawable type
        // throws ClassCastException here.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.start();
        startFadeInAnimation();
    }

    private void startFadeInAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from 0 to full size on both axes about the view's centre: pivot type 1 is
        // Animation.RELATIVE_TO_SELF, and 0.5 means half the width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        // With a 3000 ms offset and a 1000 ms duration, the button grows from 3 s to 4 s after
        // this call, and fillAfter keeps it at full size afterwards.
        animationSet.setStartOffset(3000);
        openVellanexImage.startAnimation(animationSet);
    }

    static class LoadingHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a destroyed fragment reachable.
         */
        private final WeakReference<ShouYeFragment> fragmentRef;

        LoadingHandler(ShouYeFragment fragment) {
            fragmentRef = new WeakReference<ShouYeFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShouYeFragment fragment = fragmentRef.get();
            // The message contents are ignored; any message starts the loading animation as long
            // as the fragment still exists.
            if (fragment != null) {
                fragment.startLoadingAnimation();
            }
        }
    }
}
