/*
 * Extends ViewSwitcher with member extension functions named lparams, so they can only be called
 * inside a _ViewSwitcher scope. Each overload sets FrameLayout.LayoutParams on a child view and
 * returns that view so calls can be chained. The params come from a Context and AttributeSet, from
 * a width, height and optional gravity through AppHelpers, or from a copy of existing params.
 * Where an init lambda is given, it runs on the new params before they are set. Nullable arguments
 * are forced with !!, so passing null throws NullPointerException.
 */
package org.jetbrains.anko

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher

import app.util.AppHelpers

open class _ViewSwitcher(ctx: Context) : ViewSwitcher(ctx) {

    fun <T : View> T.lparams(
        c: Context?,
        attrs: AttributeSet?,
        init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        // Both c and attrs must be non-null, since the attribute-based constructor reads
        // attributes from the given context.
        val params = FrameLayout.LayoutParams(c!!, attrs!!)
        // init runs before the params are set, so the view receives them already configured.
        params.init()
        this.layoutParams = params
        return this
    }

    fun <T : View> T.lparams(
        c: Context?,
        attrs: AttributeSet?
    ): T {
        this.layoutParams = FrameLayout.LayoutParams(c!!, attrs!!)
        return this
    }

    /**
     * Width and height default to WRAP_CONTENT, so calling lparams with only an init block wraps
     * the view in both directions.
     */
    fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        AppHelpers.configureFrameLayout(this, "receiver\$0", init, "init", width, height)
        return this
    }

    fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): T {
        AppHelpers.applyFrameLayout(this, "receiver\$0", width, height)
        return this
    }

    /**
     * gravity has no default and comes after two defaulted parameters, so it must be passed by
     * name when width and height are left out.
     */
    fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity: Int,
        init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        AppHelpers.configureFrameLayoutGravity(this, "receiver\$0", init, "init", width, height, gravity)
        return this
    }

    fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity: Int
    ): T {
        AppHelpers.applyFrameLayoutGravity(this, "receiver\$0", width, height, gravity)
        return this
    }

    fun <T : View> T.lparams(
        source: ViewGroup.LayoutParams?,
        init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        // The plain ViewGroup.LayoutParams copy constructor carries over only width and height.
        val params = FrameLayout.LayoutParams(source!!)
        params.init()
        this.layoutParams = params
        return this
    }

    fun <T : View> T.lparams(
        source: ViewGroup.LayoutParams?
    ): T {
        this.layoutParams = FrameLayout.LayoutParams(source!!)
        return this
    }

    fun <T : View> T.lparams(
        source: ViewGroup.MarginLayoutParams?,
        init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        // Copying from MarginLayoutParams keeps the margins as well as the size.
        val params = FrameLayout.LayoutParams(source!!)
        params.init()
        this.layoutParams = params
        return this
    }

    fun <T : View> T.lparams(
        source: ViewGroup.MarginLayoutParams?
    ): T {
        this.layoutParams = FrameLayout.LayoutParams(source!!)
        return this
    }

    /**
     * Kotlin picks an overload by the static type of source, and only this
     * FrameLayout.LayoutParams form also copies gravity.
     */
    fun <T : View> T.lparams(
        source: FrameLayout.LayoutParams?,
        init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        val params = FrameLayout.LayoutParams(source!!)
        params.init()
        this.layoutParams = params
        return this
    }

    fun <T : View> T.lparams(
        source: FrameLayout.LayoutParams?
    ): T {
        this.layoutParams = FrameLayout.LayoutParams(source!!)
        return this
    }
}
