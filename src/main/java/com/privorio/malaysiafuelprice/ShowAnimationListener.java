/*
 * When a dialog appears, starts the animation on the label if one was given. When clickOnShow is
 * set, it also calls performClick on the button so its click handler runs as the dialog opens.
 */
package com.privorio.malaysiafuelprice;

import android.content.DialogInterface;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

final
class ShowAnimationListener implements DialogInterface.OnShowListener {
    final TextView label;

    final Animation animation;

    final boolean clickOnShow;

    final ImageButton button;

    ShowAnimationListener(TextView textView, AlphaAnimation alphaAnimation, boolean clickOnShow, ImageButton imageButton) {
        this.label = textView;
        this.animation = alphaAnimation;
        this.clickOnShow = clickOnShow;
        this.button = imageButton;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (this.label != null) {
            this.label.startAnimation(this.animation);
        }
        if (this.clickOnShow) {
            // button is used without a null check, so a null button needs clickOnShow to be false.
            this.button.performClick();
        }
    }
}
