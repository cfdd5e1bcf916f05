package cn.vellanex.travel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.vellanex.travel.utils.HttpUtils2;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

// Shared steps of the "me" job tests: a signed-in user, the input dialog, a picked or taken photo.
public final class MeFixture {

	/** A fresh backend with one user (sex 男, tag 3) signed in; returns the user id. */
	public static String signedIn(String nick) throws Exception {
		PeopleFixture.reset();
		String id = PeopleFixture.user(nick, "男", "3,", null, null);
		HttpUtils2.post(TestUtil.params("userid", id, "c_blogname", PeopleFixture.BASE + "/icon/tag/1.png"), PeopleFixture.BASE + "/a/common/data");
		PeopleFixture.signIn(id);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return id;
	}

	/** Taps the view, types into the InputDialog it opens and confirms. */
	public static void input(Activity a, int id, String text) {
		a.findViewById(id).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.edit)).setText(text);
		d.findViewById(R.id.clickbtn).performClick();
	}

	/** Answers the camera or album request just made, then the crop request if one follows, with a small image. */
	public static void answerPhoto(Activity a) throws Exception {
		IntentForResult r = next(a, Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE);
		File f = File.createTempFile("pick", ".png");
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(f)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		IntentForResult crop = next(a, "com.android.camera.action.CROP");
		if (crop != null) {
			shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
		}
	}

	private static IntentForResult next(Activity a, String... actions) {
		for (IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
			if (Arrays.asList(actions).contains(r.intent.getAction())) {
				return r;
			}
		}
		return null;
	}

	public static void clearStarted(Activity a) {
		while (shadowOf(a).getNextStartedActivity() != null) {
		}
	}
}
