/*
 * Click listener that forwards each click to the wrapped delegate unless its interceptor asks to
 * intercept it.
 */
package com.obrevel.hook;

import android.view.View;

import com.example.ace.common.util.Logger;

public class InterceptingClickListener implements View.OnClickListener {

    View.OnClickListener delegate;

    public InterceptingClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    /**
     * 设置拦截器
     *
     * @param interceptor 拦截器
     */
    public void setInterceptor(ClickInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    ClickInterceptor interceptor;

    @Override
    public void onClick(View v) {
        // The interceptor is asked again on every click. With no interceptor set, every click
        // passes through, and an intercepted click is dropped without logging.
        if (interceptor == null || !interceptor.shouldIntercept()) {
            delegate.onClick(v);
            Logger.debug("hi,after onClick " + v.getId());
        }

    }

}
