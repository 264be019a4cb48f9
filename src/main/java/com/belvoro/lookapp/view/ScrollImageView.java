package com.belvoro.lookapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image strip of the distance and eyesight tests: a plain ImageView that the screens size,
 * place and fill (Glide plays the GIF in it).
 */
public class ScrollImageView extends ImageView {

    public ScrollImageView(Context context) {
        super(context);
    }

    public ScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
