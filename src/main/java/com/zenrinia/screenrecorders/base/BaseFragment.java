package com.zenrinia.screenrecorders.base;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.u;
import android.view.View;

import com.zenrinia.screenrecorders.interfaces.MainActivityHost;

public abstract class BaseFragment extends u {
    protected View rootView;
    public MainActivityHost host;
    protected Handler handler;

    @Override
    public void a(Activity activity) {
        super.a(activity);
        host=(MainActivityHost)h();
        handler=new Handler();
    }
}
