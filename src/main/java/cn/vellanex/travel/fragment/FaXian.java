/*
 * Drives a screen of three entry rows that open FuJinActivity, F_X_JieBan and FX_buluo, each
 * paired with an animated icon and a round avatar card. A static RefreshHandler, replaced on every
 * onCreateView and holding the fragment weakly, reacts to a message by replaying the entrance and
 * card animations and then starting a LoadFaXianDataThread. parseImages reads three image URLs
 * from a response and shows them in the avatars through Universal Image Loader. preloadData starts
 * a FaXianRefreshRunnable on a plain thread and needs no instance.
 */
package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.FX_buluo;
import cn.vellanex.travel.activity.F_X_JieBan;
import cn.vellanex.travel.activity.FuJinActivity;
import cn.vellanex.travel.entity.AppState;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.com.cctest.view.RoundImageView;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 发现页面
 */
public class FaXian extends Fragment implements View.OnClickListener {

    private View rootView;

    /**
     * Static, so it is shared by every instance; each onCreateView replaces it, so only the most
     * recently created view is reachable through it.
     */
    static RefreshHandler handler;

    private RelativeLayout fujinButton;
    private RelativeLayout jiebanButton;
    private RelativeLayout buluoButton;

    private ImageView buluoUserImg;
    private ImageView fujinUserImg;
    private ImageView userImg;

    private RelativeLayout buluoCard;
    private RelativeLayout fujinCard;
    private RelativeLayout jiebanCard;

    ImageLoader imageLoader;

    private RoundImageView jiebanAvatar;

    private RoundImageView fujinAvatar;
    private RoundImageView buluoAvatar;

    private String pendingImageUrl;
    private String pendingText;

    Animation animation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's layout_ attributes are not resolved against any
        // container.
        rootView = inflater.inflate(R.layout.faxian_fragment, null);
        // RefreshHandler's constructor uses Handler's no-argument constructor, binding it to the
        // Looper of the thread running onCreateView, the main thread, so handleMessage runs there
        // too.
        handler = new RefreshHandler(this);

        bindViews();

        // Universal Image Loader ignores init on an instance that is already initialized and only
        // logs a warning, so later views keep the first configuration.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity().getApplicationContext()).build();
        ImageLoader.getInstance().init(config);


        return rootView;
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        fujinButton = (RelativeLayout) rootView.findViewById(R.id.fujin);

        fujinButton.setOnClickListener(this);

        jiebanButton = (RelativeLayout) rootView.findViewById(R.id.jieban);
        jiebanButton.setOnClickListener(this);

        buluoButton = (RelativeLayout) rootView.findViewById(R.id.buluo);
        buluoButton.setOnClickListener(this);

        buluoUserImg = (ImageView) rootView.findViewById(R.id.buluo_user_img);

        fujinUserImg = (ImageView) rootView.findViewById(R.id.fujin_user_img);

        userImg = (ImageView) rootView.findViewById(R.id.user_img);

        jiebanAvatar = (RoundImageView) rootView.findViewById(R.id.img_jieban_use);

        fujinAvatar = (RoundImageView) rootView
                .findViewById(R.id.img_fujin_use);

        buluoAvatar = (RoundImageView) rootView
                .findViewById(R.id.img_buluo_use);

        buluoCard = (RelativeLayout) rootView.findViewById(R.id.fx_buluo);

        fujinCard = (RelativeLayout) rootView.findViewById(R.id.fx_fujin);

        jiebanCard = (RelativeLayout) rootView.findViewById(R.id.fx_jieban);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.jieban:
                startActivity(new Intent(getActivity(), F_X_JieBan.class));
                break;
            case R.id.buluo:
                // The url extra is built by appending AppState.userAddress as the userid query
                // value.
                Intent intent = new Intent(getActivity(), FX_buluo.class);
                intent.putExtra(
                        "url",
                        "http://shequ.travelapp.example:8181/buluo/buluo.jsp?userid="
                                + AppState.userAddress);

                startActivity(intent);
                break;
            case R.id.fujin:
                startActivity(new Intent(getActivity(), FuJinActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new thread running FaXianRefreshRunnable and returns at once; being static, it can
     * be called before any FaXian view exists.
     */
    public static void preloadData() {
        new Thread(new FaXianRefreshRunnable()).start();
    }

    /**
     * Holds the fragment weakly. Any message, whatever its content, replays the animations and
     * then reloads the images.
     */
    static class RefreshHandler extends Handler {
        private final WeakReference<FaXian> fragmentRef;

        RefreshHandler(FaXian fragment) {
            fragmentRef = new WeakReference<FaXian>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the fragment has been collected, the message is dropped. Animations run first
            // because they put the placeholder on the avatars, which images shown by parseImages
            // must then replace.
            super.handleMessage(msg);
            FaXian fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.startEntranceAnimations();
                fragment.loadImages();
            }
        }
    }

    /**
     * Each row gets its own freshly loaded Animation; the field keeps only the last. The buluo and
     * jieban rows share the buluo_translate resource but not the instance.
     */
    public void startEntranceAnimations() {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.buluo_translate);
        buluoUserImg.setImageResource(R.drawable.fujin_tuijian1);
        buluoButton.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fujin_translate);
        fujinUserImg.setImageResource(R.drawable.fujin_lvyou1);
        fujinButton.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.buluo_translate);
        userImg.setImageResource(R.drawable.fujin_jieban1);
        jiebanButton.startAnimation(animation);


        startCardAnimations();
    }


    /**
     * All three avatars are reset to morenhear before their animation starts; findimage1 backs
     * both the buluo and jieban cards, findimage2 the fujin card.
     */
    public void startCardAnimations() {

        animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.faxian_scale_animation);
        buluoCard.setBackgroundResource(R.drawable.findimage1);
        buluoAvatar.setImageResource(R.drawable.morenhear);
        buluoAvatar.startAnimation(animation);


        animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.faxian_scale_animation);
        fujinCard.setBackgroundResource(R.drawable.findimage2);
        fujinAvatar.setImageResource(R.drawable.morenhear);
        fujinAvatar.startAnimation(animation);


        animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.faxian_scale_animation);
        jiebanCard.setBackgroundResource(R.drawable.findimage1);
        jiebanAvatar.setImageResource(R.drawable.morenhear);
        jiebanAvatar.startAnimation(animation);
    }

    /**
     * Only starts the fetch; the avatars keep the placeholder until parseImages is given a
     * response.
     */
    public void loadImages() {
        FaXianMessageHandler handler = new FaXianMessageHandler(this);
        LoadFaXianDataThread thread = new LoadFaXianDataThread(this, handler);
        thread.start();
    }

    /**
     * All three keys are read before any image is shown, so a missing image3 means none are
     * displayed. image1 goes to buluoAvatar, image2 to fujinAvatar, image3 to jiebanAvatar;
     * displayImage loads asynchronously, so this returns before the images appear.
     */
    public void parseImages(String data) {
        try {
            JSONObject root = new JSONObject(data);

            String image1 = root.getString("image1");
            String image2 = root.getString("image2");
            String image3 = root.getString("image3");
            // Returns the singleton initialized in onCreateView; Universal Image Loader throws if
            // displayImage is called before init.
            imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(image1, buluoAvatar);
            imageLoader.displayImage(image2, fujinAvatar);
            imageLoader.displayImage(image3, jiebanAvatar);

            Log.e("image1########", image1);
            Log.e("image2########", image2);
            Log.e("image3########", image3);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
