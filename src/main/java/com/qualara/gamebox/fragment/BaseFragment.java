/*
 * Base fragment that keeps the host activity from attach onward and holds the root view. This
 * gives subclasses an activity context, a findViewById over fragment_view, a status-bar padding
 * helper and a log shortcut. Subclasses must set fragment_view in onCreateView before any
 * findViewById call.
 */
package com.qualara.gamebox.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Common base of the fragments: the host activity as context, the root view and status bar
 * helpers.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Tag that log() writes every message under.
     */
    public static final String TAG = "BaseFragment";
    /**
     * The server's "success" status value.
     */
    public static final String SUCCESS = "1";
    /**
     * The server's code of each game edition, in the order of the edition tabs (edition_0 to
     * edition_2); 3 is the H5 edition.
     */
    protected static final int[] editionCode = {1, 2, 3};

    /**
     * The root view; subclasses that build their own view in onCreateView keep it here.
     */
    protected View fragment_view;
    /**
     * The host activity, set once attached.
     */
    protected FragmentActivity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes getActivity rather than the argument, so the field is typed as a FragmentActivity.
        // Nothing here clears it on detach, so a non-null value does not prove the fragment is
        // attached.
        this.context = getActivity();
    }

    public FragmentActivity getAttachActivity() {
        return context;
    }

    public <V extends View> V findViewById(int id) {
        // Throws NullPointerException while fragment_view is still null, before onCreateView has
        // set it. It returns null when no view has the id.
        return fragment_view.findViewById(id);
    }

    /**
     * Pads the view by the status bar height, so a bar under a transparent status bar stays clear
     * of it.
     */
    protected void setViewFitsSystemWindows(View view) {
        // Should be called only once the view exists, because it works on this fragment's window
        // insets.
        ImmersionBar.setTitleBar(this, view);
    }

    protected void log(String msg) {
        // String.valueOf turns a null msg into the text "null", so Log.e never receives null.
        // Every message is logged at error level.
        Log.e(TAG, String.valueOf(msg));
    }
}
