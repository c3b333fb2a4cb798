/*
 * Builds an info row from XML attributes. A drawable, a title and a description are read from the
 * ImageTextInfoView styleable, and then the image_text_info_view layout is inflated into this
 * view. Each value that was supplied is placed into its matching child view.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormefen.android.apps.R

/**
 * A relative layout component that contains title and description in text view and a drawable.
 */
class ImageTextInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {

        // Get attributes
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.ImageTextInfoView, 0, 0)

        val desc = typeArray.getString(R.styleable.ImageTextInfoView_desc)
        val title = typeArray.getString(R.styleable.ImageTextInfoView_title)
        val imageDrawable = typeArray.getDrawable(R.styleable.ImageTextInfoView_imageDraw)
        // All values are read before recycle, because the TypedArray must not be used after it is
        // returned.
        typeArray.recycle()

        //Inflate custom layout & bind views
        LayoutInflater.from(context).inflate(R.layout.image_text_info_view, this, true)

        // An attribute that is absent leaves the layout's own content in that child untouched
        // instead of clearing it.
        if (imageDrawable != null)
            findViewById<ImageView>(R.id.imageView).setImageDrawable(imageDrawable)

        if (title != null)
            findViewById<TextView>(R.id.titleTextView)?.text = title

        if (desc != null)
            findViewById<TextView>(R.id.descTextView)?.text = desc


    }

}
