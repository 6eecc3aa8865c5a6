package ru.pelvivan.wordlines;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives a text toast the framework's own view, as Android does for apps targeting SDK 29, so that
 * Dict.showMsg can colour it.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        CharSequence text = context.getResources().getText(resId);
        Toast toast = Toast.makeText(context, text, duration);
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }
}
