/*
 * Shows a bottom-anchored, full-width comment dialog as a DialogFragment. It reads gid, id and
 * ish5 from its arguments and builds the Dialog and its views in onCreateDialog. The send button
 * posts the trimmed text through GetDataImpl on a background task. When the result arrives, it
 * shows a toast with the text from result.getB() and finishes the hosting activity.
 */
package com.qualara.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.WriteCommentResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.Util;

public class DialogWriteComments extends DialogFragment implements View.OnClickListener{

	private Dialog dialog;
	private Button btnSend;
	private String gid;
	private String id;
	private Context context;
	private EditText etContent;
	private View view;
	private boolean ish5=false;
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// With no arguments, gid and id stay null and ish5 stays false, and those values are still
		// passed to the send call.
		if (bundle != null) {
			gid=bundle.getString("gid");
			id=bundle.getString("id");
			ish5=bundle.getBoolean("ish5");
		}
		
		// Kept so the background task can reach GetDataImpl without calling getActivity off the
		// main thread.
		context=getActivity();
		dialog = new Dialog(getActivity(),R.style.style_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.comment_dialog_layout);
		dialog.setCanceledOnTouchOutside(true);
		Window window =dialog.getWindow();
		WindowManager.LayoutParams params=window.getAttributes();
		// Bottom gravity together with MATCH_PARENT width makes the dialog sit along the bottom
		// edge, spanning the screen.
		params.gravity=Gravity.BOTTOM;
		params.width=WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		initView();

		return dialog;
	}
	private void initView() {
		btnSend=(Button) dialog.findViewById(R.id.dialog_btn_comment);
		btnSend.setOnClickListener(this);
		etContent=(EditText) dialog.findViewById(R.id.dialog_comment_et);

	}

	@Override
	public void onClick(View parent) {
		sendComments();
	}

	private void sendComments() {
		final String text = etContent.getText().toString().trim();
		// Because the text is trimmed first, whitespace-only input counts as empty and only shows
		// the toast, with no request sent.
		if("".equals(text)){
			Util.toast(getContext(), "文章内容不能为空");
		}else{
			new AsyncTask<Void, Void, WriteCommentResult>() {

				@Override
				protected WriteCommentResult doInBackground(Void... params) {
					if(ish5){
						return GetDataImpl.getInstance(context).H5sendCommentUrl(ish5,gid,id,text);
					}else{

						return GetDataImpl.getInstance(context).sendCommentUrl(ish5,gid,id,text);
					}

				}

				@Override
				protected void onPostExecute(WriteCommentResult result) {
					super.onPostExecute(result);
					// The fragment may be detached by the time the request finishes; returning
					// here keeps finish from being called on a null activity.
					if (getActivity() == null) {
						return;
					}
					Util.toast(getContext(),result.getB());
					// Closes the whole hosting activity, not only this dialog.
					getActivity().finish();
				}
			}.execute();
		}


	}

}
