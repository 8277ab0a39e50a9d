/*
 * A dialog that lays out a fixed palette of colour swatches in a grid built in code and reports
 * the tapped colour to a ColorListener. Each swatch carries its parsed colour int as its tag.
 * onClick reads that tag back, passes it on if a listener was set, and dismisses the dialog either
 * way.
 */
package com.valritia.mvxplayermusic.customViews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.interfaces.ColorListener;

/**
 * A small palette of colour swatches. A tap hands the swatch's colour to the listener and closes
 * the dialog.
 */
public class ColorChooserDialog extends Dialog implements View.OnClickListener {
    private static final String[] COLORS = {"#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#03A9F4",
            "#009688", "#4CAF50", "#FF9800", "#795548", "#000000"};
    private ColorListener colorListener;

    public ColorChooserDialog(Context context) {
        super(context);
        // Each swatch is a square of this dimension with a quarter of it as margin on every side;
        // the ten colours fill two rows of five columns.
        int size = (int) context.getResources().getDimension(R.dimen.miniroundbutton);
        GridLayout palette = new GridLayout(context);
        palette.setColumnCount(5);
        for (String color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setTag(Color.parseColor(color));
            swatch.setOnClickListener(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            palette.addView(swatch, params);
        }
        setContentView(palette);
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }

    @Override
    public void onClick(View view) {
        if (colorListener != null) {
            // The tag is always the Integer set in the constructor, because this listener is
            // attached only to the swatches.
            colorListener.OnColorClick(view, (Integer) view.getTag());
        }
        dismiss();
    }
}
