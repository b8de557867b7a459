/*
 * Base for fragments that talk to the hosting activity: on attach it casts the activity to
 * MainActivityHost and creates a Handler on the attaching thread's looper.
 */
package com.zenrinia.screenrecorders.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.view.View;

import com.zenrinia.screenrecorders.interfaces.MainActivityHost;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    public MainActivityHost host;
    protected Handler handler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host=(MainActivityHost)getActivity();
        handler=new Handler();
    }
}
