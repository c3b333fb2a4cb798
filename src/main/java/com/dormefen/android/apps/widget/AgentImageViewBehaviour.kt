/*
 * CoordinatorLayout behaviour that ties an image view to an AppBarLayout. Whenever the app bar
 * moves, it finds the bar's rectangle in coordinator coordinates, hides the image once that
 * rectangle's bottom reaches the bar's minimum height for overlapping content, and scales the
 * image by how far the bar has scrolled. The nested DescendantOffsetUtils builds that rectangle by
 * folding each ancestor's position, scroll and transform into one matrix, reusing per-thread
 * Matrix and RectF objects.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class AgentImageViewBehaviour(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<ImageView>(context, attrs) {
    /**
     * Created lazily on the first update and reused on every later one, so no Rect is allocated
     * per scroll frame.
     */
    private var tmpRect: Rect? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            updateFabVisibilityForAppBarLayout(parent, dependency, child)
        }
        // Returning false tells the coordinator that the child's size and position were not
        // changed, even though its visibility and scale were.
        return false
    }

    private fun updateFabVisibilityForAppBarLayout(parent: CoordinatorLayout, appBarLayout: AppBarLayout, child: ImageView): Boolean {
        if (tmpRect == null) {
            tmpRect = Rect()
        }

        // First, let's get the visible rect of the dependency
        val rect = tmpRect!!
        DescendantOffsetUtils.getDescendantRect(parent, appBarLayout, rect)
        // Scale is 1 minus (range minus bottom) over range. For example, a range of 400 and a
        // bottom of 300 give a percent of 0.25 and a scale of 0.75.
        val percent : Float = (appBarLayout.getTotalScrollRange() - rect.bottom).toFloat() / (appBarLayout.getTotalScrollRange().toFloat());
        if (rect.bottom <= appBarLayout.minimumHeightForVisibleOverlappingContent) {
            child.visibility = View.GONE
        } else {
            child.visibility = View.VISIBLE
        }
        child.scaleX = (1-percent)
        child.scaleY = (1-percent)

        return true
    }

    object DescendantOffsetUtils {
        private val matrix: ThreadLocal<Matrix> = ThreadLocal<Matrix>()
        private val rectF: ThreadLocal<RectF> = ThreadLocal<RectF>()

        private fun offsetDescendantRect(group: ViewGroup, child: View, rect: Rect) {
            var m: Matrix? = matrix.get()
            if (m == null) {
                m = Matrix()
                matrix.set(m)
            } else {
                m.reset()
            }

            offsetDescendantMatrix(group, child, m)

            var mappedRect: RectF? = rectF.get()
            if (mappedRect == null) {
                mappedRect = RectF()
                mappedRect.set(mappedRect)
            }
            mappedRect.set(rect)
            m.mapRect(mappedRect)
            // Rounds each mapped edge by adding 0.5 before truncating, so a non-negative 12.6
            // becomes 13 and 12.4 becomes 12.
            rect.set(
                (mappedRect.left + 0.5f).toInt(),
                (mappedRect.top + 0.5f).toInt(), (mappedRect.right + 0.5f).toInt(), (mappedRect.bottom + 0.5f).toInt()
            )
        }

        fun getDescendantRect(parent: ViewGroup, descendant: View, out: Rect) {
            out.set(0, 0, descendant.width, descendant.height)
            offsetDescendantRect(parent, descendant, out)
        }

        private fun offsetDescendantMatrix(target: ViewParent, view: View, m: Matrix) {
            val parent: ViewParent? = view.parent
            // Recurses up to the ancestor just below the target first, so outer offsets are
            // applied before inner ones; the negative pre-translation accounts for each scrolled
            // parent's content offset.
            if (parent is View && parent !== target) {
                val vp: View = parent
                offsetDescendantMatrix(target, vp, m)
                m.preTranslate((-vp.scrollX).toFloat(), (-vp.scrollY).toFloat())
            }

            m.preTranslate(view.left.toFloat(), view.top.toFloat())

            if (!view.matrix.isIdentity()) {
                m.preConcat(view.matrix)
            }
        }
    }
}
