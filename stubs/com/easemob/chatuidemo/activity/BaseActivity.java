// Stands in for the chat demo's base activity (not served).
package com.easemob.chatuidemo.activity;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
