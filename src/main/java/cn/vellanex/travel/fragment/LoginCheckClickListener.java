/*
 * Routes a click by chat login state. A logged-in session loads all local groups and conversations
 * into memory and opens MainActivity; otherwise the Login screen opens. In both cases the hosting
 * activity is finished, so Back does not return to it.
 */
package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.view.View;

import cn.vellanex.travel.activity.Login;
import cn.vellanex.travel.activity.MainActivity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;

class LoginCheckClickListener implements View.OnClickListener {
	
	final Gu fragment;

	LoginCheckClickListener(Gu fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		if (DemoHXSDKHelper.getInstance().isLogined()) {
			// ** 免登陆情况 加载所有本地群和回话
			long start = System.currentTimeMillis();
			// Groups and conversations are loaded before MainActivity starts, so its chat lists
			// have local data without going through the login screen.
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();

			fragment.startActivity(new Intent(fragment.getActivity(),MainActivity.class));
			// finish is called after startActivity so the new screen replaces this one in the back
			// stack.
			fragment.getActivity().finish();

		} else {
			fragment.startActivity(new Intent(fragment.getActivity(),Login.class));
			fragment.getActivity().finish();
		}
	}
}
