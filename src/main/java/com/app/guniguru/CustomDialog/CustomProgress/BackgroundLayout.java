/*
 * Gives this LinearLayout a solid rounded-rectangle background built from a fill color and a
 * corner radius. Both setters store their value and then rebuild the drawable through
 * applyBackground. Writing the public fields directly changes nothing on screen until a setter
 * runs.
 */
package com.app.guniguru.CustomDialog.CustomProgress;

import network.NetworkUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pdv.guniguru.R;

/**
 * 进度背景
 */

public class BackgroundLayout extends LinearLayout {

    public int baseColor;
    public float cornerRadius;

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        baseColor = getContext().getResources().getColor(R.color.progress_default_color);

        // cornerRadius still holds the float default of 0 here, so the first background has square
        // corners.
        applyBackground(cornerRadius, baseColor);
    }

    public final void applyBackground(float cornerRadius, int baseColor){
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setColor(baseColor);
        gradient.setCornerRadius(cornerRadius);
        setBackground(gradient);
    }

    public void setBaseColor(int baseColor){
        this.baseColor = baseColor;
        applyBackground(cornerRadius,baseColor);
    }

    public void setCornerRadius(float cornerRadius){
        // The stored radius is the result of NetworkUtils.dpToPx, not the raw argument.
        this.cornerRadius = NetworkUtils.dpToPx(getContext(), cornerRadius);
        applyBackground(this.cornerRadius,baseColor);
    }

}
