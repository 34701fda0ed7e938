/*
 * Builds a single-choice dialog of the device's cameras, labelled by which way each faces, and
 * reports the chosen index through a listener when OK is pressed. newInstance stores the listener
 * and the starting id directly on the fragment. onCreateDialog turns that id into the preselected
 * row, and each tap updates mCameraId, so OK reports the last row checked. Cancel reports nothing.
 */
package siam.sigaind.com.siiam.EscanerQR;

import android.app.AlertDialog;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Lets the user pick one of the device's cameras. A camera id of -1 stands for the first
 * back-facing camera.
 */
public class CameraSelectorDialogFragment extends DialogFragment {

    public interface CameraSelectorDialogListener {
        void onCameraSelected(int cameraId);
    }

    private int mCameraId;
    private CameraSelectorDialogListener mListener;

    /**
     * A cameraId that matches no camera index and is not -1 leaves row 0 preselected.
     */
    public static CameraSelectorDialogFragment newInstance(CameraSelectorDialogListener listener, int cameraId) {
        CameraSelectorDialogFragment fragment = new CameraSelectorDialogFragment();
        fragment.mCameraId = cameraId;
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
        int cantidad = Camera.getNumberOfCameras();
        String[] nombres = new String[cantidad];
        // marcado becomes the preselected row. An exact id match wins because nothing overwrites
        // it later in the loop, and with -1 the first back camera is chosen.
        int marcado = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cantidad; i++) {
            Camera.getCameraInfo(i, info);
            String nombre;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                nombre = "Cámara frontal";
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                nombre = "Cámara trasera";
                // The marcado == -1 check keeps the first back camera when there are several. For
                // example, back cameras at 0 and 2 with mCameraId -1 preselect 0.
                if (mCameraId == -1 && marcado == -1) {
                    marcado = i;
                }
            } else {
                nombre = "Cámara " + i;
            }
            nombres[i] = nombre;
            if (i == mCameraId) {
                marcado = i;
            }
        }
        // With no back camera and no matching id, row 0 is used. With zero cameras marcado stays
        // -1, no row is checked, and OK then reports -1.
        if (marcado == -1 && cantidad > 0) {
            marcado = 0;
        }
        // Stored back so that pressing OK without tapping a row reports the preselected camera.
        mCameraId = marcado;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cámara");
        builder.setSingleChoiceItems(nombres, marcado, (dialog, which) -> mCameraId = which);
        builder.setPositiveButton("OK", (dialog, which) -> {
            if (mListener != null) {
                mListener.onCameraSelected(mCameraId);
            }
        });
        builder.setNegativeButton("Cancelar", null);
        return builder.create();
    }
}
