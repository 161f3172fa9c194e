package com.ixrora.cricketscore.fragments.ipl;

import androidx.fragment.app.Fragment;

import com.ixrora.cricketscore.R;

/**
 * Lists the IPL teams with their logos; the list is fixed in the layout.
 */
public class TeamFragment extends Fragment {

    public TeamFragment() {
        super(R.layout.fragment_team);
    }
}
