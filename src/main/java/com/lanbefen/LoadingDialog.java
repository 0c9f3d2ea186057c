/*
 * Shows the given image alone in a dialog with no title and a transparent window, spinning it
 * about its centre, one full turn per second, for as long as the dialog is up. The user cannot
 * cancel it, so the caller must close it, and dismiss stops the spin before closing.
 */
package com.lanbefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Progress dialog that spins the given drawable while it is shown.
 */
public class LoadingDialog extends Dialog {

    ImageView image;

    public LoadingDialog(Context context, int drawableId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        image = new ImageView(context);
        image.setImageResource(drawableId);
        setContentView(image);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        super.show();
        // A pivot of 0.5 on both axes, relative to the image itself, makes it turn about its own
        // centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        image.startAnimation(rotate);
    }

    @Override
    public void dismiss() {
        image.clearAnimation();
        super.dismiss();
    }
}
