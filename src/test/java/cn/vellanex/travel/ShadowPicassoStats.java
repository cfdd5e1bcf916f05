package cn.vellanex.travel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Test host only: Picasso 2.5.2 averages transformed bitmaps over the decoded count. Robolectric resets its clock
// between tests while Picasso's threads live on, so a "transformed" message can be queued before its "decoded"
// one and the division by zero kills Picasso's stats thread. The statistics are not used by the app.
@Implements(className = "com.squareup.picasso.Stats", isInAndroidSdk = false)
public class ShadowPicassoStats {

	@Implementation
	protected void performBitmapTransformed(long size) {
	}
}
