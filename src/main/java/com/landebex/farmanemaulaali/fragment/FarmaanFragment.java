package com.landebex.farmanemaulaali.fragment;

import androidx.fragment.app.Fragment;

// SKELETON: to be written.
public class FarmaanFragment extends Fragment {
}
