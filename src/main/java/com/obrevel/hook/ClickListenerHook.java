/*
 * Uses reflection on the View's private listener storage to replace a view's current click
 * listener with an InterceptingClickListener that wraps it. This lets an interceptor veto clicks
 * without touching the code that set the listener. attachInterceptor installs the wrapper and then
 * sets the interceptor on it.
 */
package com.obrevel.hook;

import android.view.View;

import com.example.ace.common.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ClickListenerHook {
    static InterceptingClickListener installHook(View view) {
        InterceptingClickListener wrapper = null;
        try {
            Class<?> viewClass = Class.forName("android.view.View");
            Method getListenerInfo = viewClass.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            // Only the listener present at this moment is captured, so hook after
            // setOnClickListener. A later setOnClickListener writes to the same field and replaces
            // the wrapper.
            Object listenerInfo = getListenerInfo.invoke(view);
            Class<?> listenerInfoClass =
                    Class.forName("android.view.View$ListenerInfo");
            Field listener = listenerInfoClass.getDeclaredField("mOnClickListener");
            listener.setAccessible(true);
            View.OnClickListener origin = (View.OnClickListener) listener.get(listenerInfo);
            wrapper = new InterceptingClickListener(origin);
            listener.set(listenerInfo, wrapper);
        } catch (Exception e) {
            Logger.error(e);
            wrapper = null;
        }
        return wrapper;
    }

    public static InterceptingClickListener attachInterceptor(View view, ClickInterceptor interceptor) {
        InterceptingClickListener wrapper = installHook(view);
        if (wrapper != null) {
            wrapper.setInterceptor(interceptor);
        }
        return wrapper;
    }
}
