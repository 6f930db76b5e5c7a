/*
 * Drives the shadow tab, which does two jobs. A click while the shadow panel is GONE opens it the
 * way the other tab listeners open theirs, and each later click while it is open turns the text
 * shadow on or off. The activity's shadowOn flag carries that state between clicks. Opening the
 * panel rebuilds the flag from editText's shadow radius, and every toggle flips it together with
 * the shadow layer and the icon's image and tint. The shadow and its tint use whatever textColor
 * holds at the moment of the click.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.melbera.photoart.photoeffects.R;

class ShadowToggleClickListener implements View.OnClickListener {

    /**
     * Activity that owns shadowOn, textColor, editText and the panel views used here.
     */
    final FinalImageEditActivity activity;

    ShadowToggleClickListener(FinalImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FinalImageEditActivity.hideKeyboard(this.activity);
        // GONE means the panel is closed, so this branch opens it. Any other visibility falls to
        // the toggle branch.
        if (this.activity.textShadowLayout.getVisibility() == View.GONE) {
            FinalImageEditActivity.blinkView(this.activity.shadowIcon);
            FinalImageEditActivity.blinkView(this.activity.shadowLabel);
            this.activity.fontLabel.clearAnimation();
            this.activity.colorLabel.clearAnimation();
            this.activity.bgLabel.clearAnimation();
            this.activity.opacityLabel.clearAnimation();
            this.activity.fontIcon.clearAnimation();
            this.activity.colorIcon.clearAnimation();
            this.activity.bgIcon.clearAnimation();
            this.activity.opacityIcon.clearAnimation();
            // As in the other tab listeners, Black highlights this tab's button and the other four
            // go transparent.
            this.activity.textShadowButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.Black));
            this.activity.textColorButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textFontButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textBgButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            this.activity.textOpacityButton.setBackgroundColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            // Opening the panel sets shadowOn from the text's shadow, so the next click switches
            // that shadow.
            this.activity.shadowOn = this.activity.editText.getShadowRadius() > 0;
            this.activity.textOpacityLayout.setVisibility(View.GONE);
            this.activity.textFontLayout.setVisibility(View.GONE);
            this.activity.textShadowLayout.setVisibility(View.VISIBLE);
            this.activity.textColorLayout.setVisibility(View.GONE);
            this.activity.textBgLayout.setVisibility(View.GONE);
        } else {
            // Panel already open: toggle the text shadow on or off
            if(this.activity.shadowOn){
                // Removing: the outline icon is shown, a radius of 0 clears the shadow layer, and
                // the icon is tinted white.
                this.activity.shadowIcon.setImageResource(R.drawable.ic_shadow);
                this.activity.editText.setShadowLayer(0, 0, 0, this.activity.textColor);
                ImageViewCompat.setImageTintList(this.activity.shadowIcon, ColorStateList.valueOf(Color.WHITE));
                this.activity.shadowOn = false;

            }else{
                // Adding: the filled icon is shown with a shadow of radius 3, offset 1 pixel left
                // and 1 down, in the text colour, and the icon is tinted to match. A radius above
                // 0 makes a later reopening read shadowOn as true.
                this.activity.shadowIcon.setImageResource(R.drawable.ic_shadow_fill);
                this.activity.editText.setShadowLayer(3.0f, -1.0f, 1.0f, this.activity.textColor);
                ImageViewCompat.setImageTintList(this.activity.shadowIcon, ColorStateList.valueOf(this.activity.textColor));
                this.activity.shadowOn = true;
            }
        }
    }
}
