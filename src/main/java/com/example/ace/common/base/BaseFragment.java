/*
 * Fragment base class exposing a public rootView field for subclasses to use.
 */
package com.example.ace.common.base;

import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    public View rootView;

}
