// Stand-in for Google Play services' AppIndex: the API token only.
package com.google.android.gms.appindexing;

public final class AppIndex {
	public static final Object API = new Object();
}
