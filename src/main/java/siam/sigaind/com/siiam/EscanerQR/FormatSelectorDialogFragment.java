/*
 * Builds a multi-choice dialog of every barcode format ZXingScannerView knows and hands the ticked
 * indices back through a listener on OK. The fragment keeps its own copy of the selection and
 * edits it as boxes are toggled. It then passes that list to onFormatsSaved. Cancel leaves the
 * caller's list untouched, because newInstance copied it.
 */
package siam.sigaind.com.siiam.EscanerQR;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Lets the user tick the code formats the scanner looks for. The indices refer to
 * ZXingScannerView.ALL_FORMATS; an empty or missing selection starts with every format ticked.
 */
public class FormatSelectorDialogFragment extends DialogFragment {

    public interface FormatSelectorDialogListener {
        void onFormatsSaved(ArrayList<Integer> selectedIndices);
    }

    private ArrayList<Integer> mSelectedIndices;
    private FormatSelectorDialogListener mListener;

    public static FormatSelectorDialogFragment newInstance(FormatSelectorDialogListener listener, ArrayList<Integer> selectedIndices) {
        FormatSelectorDialogFragment fragment = new FormatSelectorDialogFragment();
        fragment.mListener = listener;
        // A null selection becomes an empty list, which onCreateDialog then fills with every
        // index.
        fragment.mSelectedIndices = selectedIndices == null ? new ArrayList<Integer>() : new ArrayList<>(selectedIndices);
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
        // Covers a fragment created through the default constructor rather than newInstance, where
        // this field is still null.
        if (mSelectedIndices == null) {
            mSelectedIndices = new ArrayList<>();
        }
        List<BarcodeFormat> formatos = ZXingScannerView.ALL_FORMATS;
        // An empty selection means all formats. With three formats the list becomes [0, 1, 2]
        // before the boxes are drawn, so OK without changes reports all three.
        if (mSelectedIndices.isEmpty()) {
            for (int i = 0; i < formatos.size(); i++) {
                mSelectedIndices.add(i);
            }
        }
        String[] nombres = new String[formatos.size()];
        boolean[] marcados = new boolean[formatos.size()];
        for (int i = 0; i < formatos.size(); i++) {
            nombres[i] = formatos.get(i).toString();
            marcados[i] = mSelectedIndices.contains(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Formatos");
        builder.setMultiChoiceItems(nombres, marcados, (dialog, which, isChecked) -> {
            if (isChecked) {
                // The contains check keeps the list free of duplicate indices.
                if (!mSelectedIndices.contains(which)) {
                    mSelectedIndices.add(which);
                }
            } else {
                // Integer.valueOf makes this a removal by value. remove(which) with a bare int
                // would remove by position instead.
                mSelectedIndices.remove(Integer.valueOf(which));
            }
        });
        builder.setPositiveButton("OK", (dialog, which) -> {
            if (mListener != null) {
                // Unticking every box reports an empty list, which a later newInstance would turn
                // back into all formats.
                mListener.onFormatsSaved(mSelectedIndices);
            }
        });
        builder.setNegativeButton("Cancelar", null);
        return builder.create();
    }
}
