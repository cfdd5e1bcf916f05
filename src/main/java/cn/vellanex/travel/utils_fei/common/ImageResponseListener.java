package cn.vellanex.travel.utils_fei.common;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * 描述:    图片响应监听器
 */
final class ImageResponseListener implements ImageLoader.ImageListener {
    final int errorResId;
    final ImageView imageView;
    final String requestTag;
    final int cornerRadius;
    final int failedResId;

    /**
     * @param errorResId      failed load res id
     * @param imageView       the target you want to set image bitmap object
     * @param requestTag      the requets url string as tag
     * @param cornerRadius    corner radius of the image
     * @param failedRes       failed image res id
     */

    ImageResponseListener(int errorResId, ImageView imageView, String requestTag,
                          int cornerRadius, int failedRes) {
        this.errorResId = errorResId;
        this.imageView = imageView;
        this.requestTag = requestTag;
        this.cornerRadius = cornerRadius;
        this.failedResId = failedRes;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (errorResId != 0) {
            VolleyManager.clearImageView(imageView);
            imageView.setImageResource(errorResId);
        }
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            String tagUrl = (String) imageView.getTag();
            if (tagUrl == null) {
                return;
            }

            if (tagUrl.trim().equals(requestTag)) {
                if (cornerRadius == 0) {
                    VolleyManager.clearImageView(imageView);
                    imageView.setImageBitmap(response.getBitmap());
                } else {
                    VolleyManager.clearImageView(imageView);
                    imageView.setImageBitmap(ImageCompressor.toRoundCorner(
                            response.getBitmap(), cornerRadius));
                }
            }

        } else if (failedResId != 0) {
            VolleyManager.clearImageView(imageView);
            imageView.setImageResource(failedResId);
        }
    }

}
