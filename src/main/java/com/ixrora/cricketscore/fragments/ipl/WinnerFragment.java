package com.ixrora.cricketscore.fragments.ipl;

import androidx.fragment.app.Fragment;

import com.ixrora.cricketscore.R;

/**
 * Lists the IPL winners by season; the list is fixed in the layout.
 */
public class WinnerFragment extends Fragment {

    public WinnerFragment() {
        super(R.layout.fragment_winner);
    }
}
