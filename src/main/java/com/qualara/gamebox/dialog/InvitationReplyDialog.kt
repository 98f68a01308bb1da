/*
 * Bottom-sheet input dialog for writing a reply. It puts the given hint into its text field and,
 * when the send view is tapped, passes the dialog and the typed text to the callback.
 */
package com.qualara.gamebox.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualara.gamebox.R
import com.qualara.gamebox.base.BottomSheetBindingDialog
import com.qualara.gamebox.databinding.DialogInvitationReplyBinding

class InvitationReplyDialog(val activity: AppCompatActivity, val hint:String = "说点什么吧", val callback:(dialog: InvitationReplyDialog, text:String)->Unit = {_,_-> }): BottomSheetBindingDialog<DialogInvitationReplyBinding>(activity, R.style.InputBottomSheetDialogStyle) {
    override val layoutId: Int
        get() = R.layout.dialog_invitation_reply

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.edit.hint = hint
        // The dialog is not dismissed here. The callback receives the dialog so it can close it
        // itself, and by default the tap does nothing.
        binding.dispatch.setOnClickListener {  callback(this, binding.edit.text.toString()) }
    }


}
