package cn.vellanex.travel.activity;

import static cn.vellanex.travel.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;
import com.easemob.chat.EMChatManager;
import cn.vellanex.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AccountTestBase {

	@Test
	public void forgottenPasswordIsResetAfterTheAccountAndCodeChecks() throws Exception {
		ForgetPassword f = Robolectric.setupActivity(ForgetPassword.class);
		type(f, R.id.username, phone());
		click(f, R.id.next);
		toast("请您正确输入注册的手机号");
		String p = phone();
		register(p, "secret1");
		type(f, R.id.username, p);
		click(f, R.id.next);
		Intent i = next(f, "ForgetPasswordYanZhengMa");
		ForgetPasswordYanZhengMa y = Robolectric.buildActivity(ForgetPasswordYanZhengMa.class, i).setup().get();
		click(y, R.id.yanzheng);
		waitFor(() -> BackendServer.lastSmsCode(p) != null);
		type(y, R.id.code, "x");
		click(y, R.id.next);
		toast("验证码错误,请重新输入");
		type(y, R.id.code, BackendServer.lastSmsCode(p));
		click(y, R.id.next);
		i = next(y, "ResetPassword");
		assertEquals(p, i.getStringExtra("name"));
		ResetPassword r = Robolectric.buildActivity(ResetPassword.class, i).setup().get();
		type(r, R.id.password, "newpass1");
		click(r, R.id.next);
		toast("密码修改成功,请重新登录");
		assertTrue(r.isFinishing());
		next(login(p, "newpass1"), "MainActivity");
		assertEquals(p, EMChatManager.getInstance().getCurrentUser());
	}
}
