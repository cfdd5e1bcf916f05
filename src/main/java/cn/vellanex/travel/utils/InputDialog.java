/*
 * Dialog with a title, one text field and one button; clicking the button runs InputClickListener,
 * which reads inputText and callback directly.
 */
package cn.vellanex.travel.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.vellanex.travel.R;

public class InputDialog extends Dialog {
    
    /**
     * Package-private so InputClickListener can read it; it stays null until onCreate finds the
     * view.
     */
    EditText inputText;
    private String title;
    InputCallback callback;
    /**
     * Created with this at construction, but it only works after onCreate, when inputText and the
     * button exist.
     */
    private View.OnClickListener clickListener = new InputClickListener(this);
    
    public InputDialog(Context context,String title,InputCallback callback) {
        super(context);
        this.title = title;
        this.callback = callback;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dilog);
        setTitle(title);        
        inputText = (EditText)findViewById(R.id.edit);
        Button button = (Button)findViewById(R.id.clickbtn);
        button.setOnClickListener(clickListener);
    }

    /**
     * Called with the field's text on every button click, including when the text is empty.
     */
    public interface InputCallback {
        public void back(String message);
    }
}
