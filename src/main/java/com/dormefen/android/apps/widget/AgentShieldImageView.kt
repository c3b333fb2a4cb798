/*
 * Compound layout that inflates a profile picture with a shield badge, placing the badge in either
 * an overlapping or an inside image view chosen by a styled boolean. The constructor reads sizes,
 * paddings, the badge drawable and that boolean from XML attributes, and then initView inflates
 * the layout and applies them. Later calls to setShield, setShieldPadding and hideBadge act on
 * whichever badge view the boolean selects at the time of the call.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.LogUtils

class AgentShieldImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = AgentShieldImageView::class.java.simpleName
    var shieldDrawable : Drawable? = null
    var profileHeight : Int? = null
    var profileWidth : Int? = null
    var shieldHeight : Int? = null
    var shieldWidth : Int? = null
    var shieldPaddingBottom = 0
    var shieldPaddingRight = 0
    var shieldPositionOverlap = false
    /**
     * Attributes are read before initView because initView uses these fields; if reading throws,
     * the fields keep whatever was set so far and the view is still inflated.
     */
    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.AgentShieldImageView, 0, 0
        )

        try {
            shieldDrawable = a.getDrawable(4)
            // The default of -1 for both profile sizes makes initView leave the picture's inflated
            // layout size untouched.
            profileHeight = a.getDimensionPixelSize(0, -1)
            profileWidth = a.getDimensionPixelSize(2, -1)
            // Shield sizes default to 32 dp converted with the system display density, for example
            // 64 px at density 2.0.
            shieldHeight = a.getDimensionPixelSize(
                3,
                (32 * Resources.getSystem().displayMetrics.density).toInt()
            )
            shieldWidth = a.getDimensionPixelSize(
                8,
                (32 * Resources.getSystem().displayMetrics.density).toInt()
            )
            shieldPaddingBottom = a.getDimensionPixelSize(5, 0)
            shieldPaddingRight = a.getDimensionPixelSize(6, 0)
            shieldPositionOverlap = a.getBoolean(7, false)
        } catch (e: UnsupportedOperationException) {
            LogUtils.e(TAG, e.toString())
        } catch (e: RuntimeException) {
            LogUtils.e(TAG, e.toString())
        } finally {
            // Recycling in finally releases the TypedArray whether or not reading failed.
            a.recycle()
        }
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.agent_shield_image_view, this, true)
        findViewById<ImageView>(R.id.overlapShieldView).visibility = if (shieldPositionOverlap) VISIBLE else GONE
        findViewById<ImageView>(R.id.insideShieldView).visibility = if (shieldPositionOverlap) GONE else VISIBLE

        var shieldView = if (shieldPositionOverlap) findViewById<ImageView>(R.id.overlapShieldView) else findViewById<ImageView>(R.id.insideShieldView)
        profileHeight?.let { if (it > -1) findViewById<AgentImageView>(R.id.agentPic).layoutParams.height = it }
        profileWidth?.let { if (it > -1) findViewById<AgentImageView>(R.id.agentPic).layoutParams.width = it }
        shieldDrawable?.let { shieldView.setImageDrawable(it) }
        shieldHeight?.let { shieldView.layoutParams.height = it }
        shieldWidth?.let { shieldView.layoutParams.width = it }
        // Only right and bottom come from attributes; left and top keep the defaults, which are
        // read from the overlap view even when the inside view receives the padding.
        setShieldPadding(r = shieldPaddingRight, b = shieldPaddingBottom)
    }

    fun setShieldPadding(
        l: Int = findViewById<ImageView>(R.id.overlapShieldView).paddingLeft,
        t: Int = findViewById<ImageView>(R.id.overlapShieldView).paddingTop,
        r: Int = findViewById<ImageView>(R.id.overlapShieldView).paddingRight,
        b: Int = findViewById<ImageView>(R.id.overlapShieldView).paddingBottom
    ) {
        val shieldView = if (shieldPositionOverlap) findViewById<ImageView>(R.id.overlapShieldView) else findViewById<ImageView>(R.id.insideShieldView)
        shieldView.setPadding(l,t,r,b)
    }

    fun setShield(shield: Int) {
        val shieldView = if (shieldPositionOverlap) findViewById<ImageView>(R.id.overlapShieldView) else findViewById<ImageView>(R.id.insideShieldView)
        // Setting an image also makes the selected badge visible again after hideBadge.
        shieldView.visibility = VISIBLE
        shieldView.setImageResource(shield)
    }

    fun hideBadge() {
        findViewById<ImageView>(R.id.overlapShieldView).visibility = GONE
        findViewById<ImageView>(R.id.insideShieldView).visibility = GONE
    }
}
