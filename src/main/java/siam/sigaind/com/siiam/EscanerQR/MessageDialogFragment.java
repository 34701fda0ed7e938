/*
 * Shows a title and message in an AlertDialog with a single OK button. On OK it passes this
 * fragment to the listener, so one listener can tell which dialog answered. All three values are
 * kept in plain fields set by newInstance.
 */
package siam.sigaind.com.siiam.EscanerQR;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Shows a title and a message; the OK button tells the listener.
 */
public class MessageDialogFragment extends DialogFragment {

    public interface MessageDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);
    }

    private String mTitle;
    private String mMessage;
    private MessageDialogListener mListener;

    /**
     * A null listener makes OK simply close the dialog without any callback.
     */
    public static MessageDialogFragment newInstance(String title, String message, MessageDialogListener listener) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.mTitle = title;
        fragment.mMessage = message;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener cannot be saved in a bundle, so the fragment is kept across rotations.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mTitle);
        builder.setMessage(mMessage);
        builder.setPositiveButton("OK", (dialog, which) -> {
            if (mListener != null) {
                mListener.onDialogPositiveClick(MessageDialogFragment.this);
            }
        });
        return builder.create();
    }
}
