/*
 * Drives HuaDongActivity's card stack: each fling removes the top card from the static cards list,
 * updates the name label and switches to a tappable reload layout once the list is empty. A right
 * fling also sends a like: users who are not signed in are sent to Login, and for others the
 * greeting goes out at once or, when the activity lacks its own profile data, after a personpage
 * request whose PersonPageCallback completes it. Drag progress fades the two swipe indicators.
 */
package cn.vellanex.travel.swipecards;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.Login;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.SYRevertite;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;
import cn.vellanex.travel.utils.PrizeApi;
import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

class HuaDongSwipeListener implements SwipeFlingAdapterView.onFlingListener {
    final HuaDongActivity activity;

    HuaDongSwipeListener(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        HuaDongActivity.cards.remove(0);
        this.activity.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftCardExit(Object obj) {
        // With no cards left, the layout gets its loading background and a tap runs
        // HuaDongRetryClickListener; otherwise the label shows the new top card's name.
        if (HuaDongActivity.cards.size() == 0) {
            this.activity.loadingLayout.setClickable(true);
            this.activity.loadingLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.jiazaitu));
            this.activity.nameView.setText("");
            this.activity.bottomLayout.setVisibility(View.GONE);
            this.activity.loadingLayout.setOnClickListener(new HuaDongRetryClickListener(this));
        } else {
            this.activity.loadingLayout.setClickable(false);
            this.activity.nameView.setText(HuaDongActivity.cards.get(0).getName());
            this.activity.cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightCardExit(Object obj) {
        // requestPrize() runs on every right exit, before the login check, so users who are not
        // signed in still trigger it.
        PrizeApi.requestPrize(this.activity);

        // A userAddress of "1" is treated as not signed in: no like is sent and Login opens with
        // the aa/bb transition.
        if ("1".equals(AppState.userAddress)) {
            ToastUtils.showShort(this.activity, "您未登录,无法给对方发送喜欢消息,请登录");
            Intent intent = new Intent(this.activity, Login.class);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.aa, R.anim.bb);
        } else {
            // Own profile data is loaded first when it is not known yet
            if (this.activity.inviterNickname == null || this.activity.sex == null) {
                OkHttpUtils.download().url("http://api.swipe.example:8181/a/common/personpage")
                        .addParams("userid", AppState.userAddress).build().execute(new PersonPageCallback(this, obj));
            } else {
                // obj is the exited card and must be an SYRevertite; its user id is the greeting's
                // target.
                this.activity.sendGreeting(((SYRevertite) obj).getUserid());
            }
        }

        // Same empty-stack handling as in onLeftCardExit(), but a tap is handled by
        // HuaDongReloadClickListener.
        if (HuaDongActivity.cards.size() == 0) {
            this.activity.loadingLayout.setClickable(true);
            this.activity.loadingLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.jiazaitu));
            this.activity.nameView.setText("");
            this.activity.bottomLayout.setVisibility(View.GONE);
            this.activity.loadingLayout.setOnClickListener(new HuaDongReloadClickListener(this));
        } else {
            this.activity.loadingLayout.setClickable(false);
            this.activity.nameView.setText(HuaDongActivity.cards.get(0).getName());
            this.activity.cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int i) {
        this.activity.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(float f) {
        try {
            View view = this.activity.swipeView.getSelectedView();
            View rightIndicator = view.findViewById(R.id.item_swipe_right_indicator);
            // Negative f fades in the right indicator, positive f the left, e.g. f = 0.3 gives
            // left alpha 0.3 and right 0; errors such as a null selected view are printed and
            // ignored.
            rightIndicator.setAlpha(f < 0 ? -f : 0);

            View leftIndicator = view.findViewById(R.id.item_swipe_left_indicator);
            leftIndicator.setAlpha(f > 0 ? f : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
