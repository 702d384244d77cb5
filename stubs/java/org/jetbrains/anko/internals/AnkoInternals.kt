// Stand-in for Anko's org.jetbrains.anko.internals.AnkoInternals; not the real library.
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewManager

object AnkoInternals {
    /** The context of a view manager that is a View (a ViewGroup, say). */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is View -> manager.context
        else -> throw IllegalArgumentException("$manager is not a View")
    }

    /** ctx itself for theme 0 or when it already wraps that theme, else ctx wrapped in the theme. */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0 && (ctx !is ContextThemeWrapper || ctx.themeResId != theme)) {
            ContextThemeWrapper(ctx, theme)
        } else {
            ctx
        }
}
