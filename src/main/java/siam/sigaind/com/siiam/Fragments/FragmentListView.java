package siam.sigaind.com.siiam.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import siam.sigaind.com.siiam.R;

/**
 * A simple {@link Fragment} subclass declared in the sin_licencia layout; it shows the
 * fragment_list_view layout.
 */
public class FragmentListView extends Fragment {

    public FragmentListView() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list_view, container, false);
    }
}
