/*
 * When tapped, downloads the image currently shown in ShowImage's pager into a YJPhotos folder on
 * external storage under a generated file name, reporting through SaveImageCallback.
 */
package cn.vellanex.travel.activity;

import android.os.Environment;
import android.view.View;

import cn.vellanex.travel.utils_fei.common.FileUtil;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

/**
 * 保存图片点击
 */
class SaveImageClickListener implements View.OnClickListener {
    final ShowImage activity;

    SaveImageClickListener(ShowImage showImage) {
        this.activity = showImage;
    }

    @Override
    public void onClick(View view) {
        // Relies on imageUrls being ordered like the pager's pages, so page 2 saves
        // imageUrls.get(2).
        String image = this.activity.imageUrls.get(this.activity.imagePager.getCurrentItem());
        OkHttpUtils//
                .get()//
                .url(image)//
                .build()//
                .execute(new SaveImageCallback(this, Environment.getExternalStorageDirectory() + "/YJPhotos", FileUtil.createFileName()));
    }
}
