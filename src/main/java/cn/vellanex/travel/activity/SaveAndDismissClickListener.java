package cn.vellanex.travel.activity;

import android.view.View;

import cn.vellanex.travel.entity.AppState;

/**
 * Click listener that collects the form values, stores them in AppState
 * where not yet set, and closes the photo popup.
 */
class SaveAndDismissClickListener implements View.OnClickListener {
    private final FJ_FaJieBan activity;

    SaveAndDismissClickListener(FJ_FaJieBan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This must run first so that formValues and categoryList hold the current form before
        // they are stored.
        activity.collectFormValues();

        // AppState is filled only while unset, so an earlier selection is never overwritten here.
        if (AppState.selectedNames == null) {
            AppState.selectedNames = activity.formValues;
        }
        if (AppState.selectedCategories == null) {
            AppState.selectedCategories = activity.categoryList;
        }

        activity.photoPopup.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
