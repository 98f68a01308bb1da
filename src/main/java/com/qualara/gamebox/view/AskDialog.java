/*
 * Shows a dialog where the user types a question or, when type is "2", an answer, checks its
 * length and posts it through GetDataImpl on a background task. The first constructor sets the
 * player count shown in the prompt, and the second sets the type. ish5 picks between the H5 and
 * regular send calls. Both send paths read AnswerActivity.gid, and the answer path also reads
 * AnswerDetailActivity.id, so those static fields must hold values before the button is tapped.
 */
package com.qualara.gamebox.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.WriteCommentResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.ui.AnswerActivity;
import com.qualara.gamebox.ui.AnswerDetailActivity;
import com.qualara.gamebox.util.Util;

public class AskDialog extends AlertDialog {

	private Context mContext;
	private EditText question;
	private TextView btn_ask;
	private TextView tv_tips;
	/**
	 * Defaults to empty so that type.equals in onCreate works for dialogs built by the first
	 * constructor; the second constructor must not be given null.
	 */
	private String type="";
	private String tips="乐于助人的人，运气都不会太差哦~";
	private String hint="这个游戏我玩过，我来说说！";
	/**
	 * Only the first constructor replaces this default, so a dialog built with a type other than
	 * "2" shows 1888 in its prompt.
	 */
	private int player_num=1888;
	private boolean ish5 = false;

	public AskDialog(Context context, int theme,int player_num,boolean ish5) {
		super(context, theme);
		this.mContext = context;
		this.player_num=player_num;
		this.ish5=ish5;
	}
	public AskDialog(Context context, int theme,String type,boolean ish5) {
		super(context, theme);
		this.mContext = context;
		this.type=type;
		this.ish5=ish5;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_ask, null));
		btn_ask=(TextView) findViewById(R.id.btn_ask);
		question=(EditText) findViewById(R.id.et_question);
		tv_tips=(TextView) findViewById(R.id.tv_tips);
		// Sets the default prompt from player_num first; the type "2" branch then overwrites it
		// with tips and also changes the input hint.
		tv_tips.setText("向"+player_num+"位玩过该游戏的人请教");
		if(type.equals("2")){
			tv_tips.setText(tips);
			question.setHint(hint);
		}
		btn_ask.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Length counts raw characters, spaces included: under 5 is rejected here, 5 to 99
				// is sent, and 100 or more shows the too-long toast and keeps the dialog open.
				if(question.getText().toString().length()<5){
					Toast.makeText(mContext, "字数太少了哦", Toast.LENGTH_SHORT).show();
					return;
				}
				if(question.getText().toString().length()<100){
					if(type.equals("2")){
						sendAnswer();
					}else{
						sendQuestion();
					}
					// Dismisses right after starting the task; the task already holds the text and
					// needs nothing from the dialog's views.
					dismiss();
				}else{
					Toast.makeText(mContext, "字数太多了哦", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}

	private void sendQuestion() {
		final String text = question.getText().toString();
		new AsyncTask<Void, Void, WriteCommentResult>() {

			@Override
			protected WriteCommentResult doInBackground(Void... params) {
				if(ish5){
					// Passes "0" as the second argument where sendAnswer passes
					// AnswerDetailActivity.id.
					return GetDataImpl.getInstance(mContext).H5sendQuestionUrl(AnswerActivity.gid, "0", text);
				}else{
					return GetDataImpl.getInstance(mContext).sendQuestionUrl(AnswerActivity.gid, "0", text);
				}

			}

			@Override
			protected void onPostExecute(WriteCommentResult result) {
				super.onPostExecute(result);
				Util.toast(mContext, result.getB());
			}
		}.execute();
	}

	private void sendAnswer() {
		final String text = question.getText().toString();
		new AsyncTask<Void, Void, WriteCommentResult>() {

			@Override
			protected WriteCommentResult doInBackground(Void... params) {
				if(ish5){

					return GetDataImpl.getInstance(mContext).H5sendQuestionUrl(AnswerActivity.gid,  AnswerDetailActivity.id, text);
				}else{
					return GetDataImpl.getInstance(mContext).sendQuestionUrl(AnswerActivity.gid,  AnswerDetailActivity.id, text);
				}

			}

			@Override
			protected void onPostExecute(WriteCommentResult result) {
				super.onPostExecute(result);
				Util.toast(getContext(), result.getB());
			}
		}.execute();
	}
}
