/*
 * Posts the user's typed answer on a background thread and hands the raw server reply to the
 * caller's Handler as message 1. The owning activity supplies the question type, the answer text
 * and the request address, and the handler decides what the reply means.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.HttpUtils2;

class AnswerSubmitThread extends Thread {
    final AA_DaTiKuangActivity owner;
    final Handler handler;

    AnswerSubmitThread(AA_DaTiKuangActivity activity, Handler handler) {
        owner = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", AppState.userAddress);
        map.put("flag", owner.questionType);
        // The text is trimmed so that surrounding whitespace is not sent as part of the answer.
        map.put("answer", owner.answerEdit.getText().toString().trim());
        String result = HttpUtils2.request(
                map, owner.answerUrl);
        Log.e("result2222", "result");
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
