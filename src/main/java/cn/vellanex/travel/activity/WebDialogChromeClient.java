/*
 * Gives a WebView native dialogs for JavaScript alert, confirm and prompt, and routes file-input
 * requests to an image chooser started from the Web activity. Each dialog gets listener objects
 * from this package that answer its JsResult, and every dialog has a key listener that consumes
 * all keys. The other overrides only call through to WebChromeClient.
 */
package cn.vellanex.travel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

class WebDialogChromeClient extends WebChromeClient {
    /**
     * Owning activity; it holds the upload callback and launches the chooser.
     */
    final Web web;

    WebDialogChromeClient(Web web) {
        this.web = web;
    }

    // 关闭窗口
    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    // 当打开新窗口的时候执行
    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        return super.onCreateWindow(view, dialog, userGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setTitle("对话框").setMessage(message).setPositiveButton("确定", null);
        b.setOnKeyListener(new JsAlertKeyListener(this));
        b.setCancelable(false);
        b.create().show();
        // The result is confirmed right after show(), so the page's alert() returns without
        // waiting for the OK button, which has no listener.
        result.confirm();
        return true;
    }

    // 处理js页面unload事件回调。
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        // OK confirms and the neutral Cancel button cancels, and cancelling the dialog itself also
        // cancels, so the page's confirm() gets true or false.
        b.setTitle("对话框").setMessage(message).setPositiveButton("确定", new JsConfirmOkListener(this, result)).setNeutralButton("取消", new JsConfirmCancelListener(this, result));
        b.setOnCancelListener(new JsConfirmOnCancelListener(this, result));
        b.setOnKeyListener(new JsConfirmKeyListener(this));
        b.create().show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setTitle("对话框").setMessage(message);
        // A single-line field prefilled with the page's defaultValue; OK returns its text to
        // prompt() and Cancel returns null.
        EditText input1 = new EditText(view.getContext());
        input1.setSingleLine();
        input1.setText(defaultValue);
        b.setView(input1).setPositiveButton("确定", new JsPromptOkListener(this, result, input1)).setNeutralButton("取消", new JsPromptCancelListener(this, result));
        b.setOnKeyListener(new JsPromptKeyListener(this));
        b.create().show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    // 接收新的图标
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    // 接收标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    // 更新获得的焦点。
    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    // 选择文件的时候启动
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Has no @Override; this method and the two-argument variant share launchFilePicker with
        // onShowFileChooser.
        launchFilePicker(uploadMsg);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Adapts the single-Uri callback to the array form: a picked Uri becomes a one-element
        // array, and null passes through as null.
        launchFilePicker(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
            }
        });
        // Returning true tells the WebView that this client will call filePathCallback itself.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        launchFilePicker(uploadMsg);
    }

    public void launchFilePicker(ValueCallback<Uri> callback) {
        // The callback is parked on the Web activity before launch, because the picked file comes
        // back to the activity's result handling under request code 12343, not to this client.
        this.web.uploadCallback = callback;
        this.web.startActivityForResult(Intent.createChooser(this.web.createCaptureIntent(), "Image Browser"), 12343);
    }
}
