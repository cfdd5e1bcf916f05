/*
 * Shows an answer form. onCreate inflates the layout and wires the back area and the submit button
 * to their own listeners. submitAnswer starts a new AnswerSubmitThread that reports through a
 * fresh ResultLogHandler on every call.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;

/**
 * 答题框
 */
public class AA_DaTiKuangActivity extends Activity {

  private Button submitButton;
  private RelativeLayout backLayout;
  /**
   * Package-private, so other classes in this package can read these fields.
   */
  EditText answerEdit;
  String questionType;
  String answerUrl = "http://api.service.example:8181/a/common/answer";

  @Override
  protected void onCreate(Bundle arg0) {
    super.onCreate(arg0);
    this.setContentView(R.layout.aa_wendakuang);
    initViews();
  }

  public void initViews() {
    // questionType holds the bs extra; AA_WenDaActivity sets it to 1 through 5.
    questionType = getIntent().getStringExtra("bs");
    answerEdit = (EditText) findViewById(R.id.edit_huida);
    submitButton = (Button) findViewById(R.id.queding);
    backLayout = (RelativeLayout) findViewById(R.id.back);
    backLayout.setOnClickListener(new FinishOnClickListener(this));
    submitButton.setOnClickListener(new SubmitAnswerListener(this));
  }

  public void submitAnswer() {
    ResultLogHandler handler = new ResultLogHandler(this);
    new AnswerSubmitThread(this, handler).start();
  }
}
