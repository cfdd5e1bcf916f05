/*
 * Progress dialog with a custom layout that shows a frame animation and a message. onCreate
 * inflates the layout and looks up the views. It then applies backgroundRes to the image view,
 * reads the result back as an AnimationDrawable and posts an AnimationStarter, which starts it
 * later. frameAnimation is package-private so that starter can reach it.
 */
package cn.vellanex.travel.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellanex.travel.R;

public class LoadingDialog extends ProgressDialog{
    
    private ImageView loadingImage;
    private TextView loadingText;
    AnimationDrawable frameAnimation;
    private String message;
    private int backgroundRes;
    
    public static void reset(){
    }
    
    public LoadingDialog(Context context,String message,int backgroundRes) {
        super(context);
        this.message = message;
        this.backgroundRes = backgroundRes;
        // Tapping outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before setupAnimation, which uses the image and text views found here.
        initViews();
        
        setupAnimation();
        
    }

    private void setupAnimation() {
        loadingImage.setBackgroundResource(backgroundRes);
        // The cast requires backgroundRes to be an animation-list drawable; any other drawable
        // throws ClassCastException.
        frameAnimation =(AnimationDrawable) loadingImage.getBackground();
        // Starting is deferred through post rather than called directly inside onCreate.
        loadingImage.post(new AnimationStarter(this));
        loadingText.setText(message);
    }
    
    /**
     * loadingText is set only in onCreate, so this works only after the dialog has been shown.
     */
    public void showMessage(String message){
        loadingText.setText(message);
        
    }
    
    private void initViews() {
        setContentView(R.layout.progress_dialog);
        loadingText = (TextView) findViewById(R.id.loadingTv);
        loadingImage = (ImageView) findViewById(R.id.loadingIv);
        
    }
}
