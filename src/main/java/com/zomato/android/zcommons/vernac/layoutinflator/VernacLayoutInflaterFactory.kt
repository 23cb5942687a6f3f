/*
 * A LayoutInflater factory that creates views, first asking an optional delegate. For any class
 * that is TextView or StaticTextView, or a subclass of one, it looks up the android:text resource
 * again through a VernacContextWrapper. It replaces the text when the result differs. Names that
 * turn out not to be text views are remembered, so later inflations skip the reflection.
 */
package com.zomato.android.zcommons.vernac.layoutinflator

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.text.y
import com.application.edition.commons.crashlogger.CrashLogger
import com.zomato.android.zcommons.vernac.contextwrapper.VernacContextWrapper
import com.zomato.android.zcommons.vernac.contextwrapper.VernacStringsProvider
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView

class VernacLayoutInflaterFactory(
    vernacStringsProvider: VernacStringsProvider?,
    private val delegate: LayoutInflater.Factory2? = null
) : LayoutInflater.Factory2 {

    companion object {
        private val TEXT_VIEW_CLASSES = arrayListOf(TextView::class.java, StaticTextView::class.java)
        /**
         * The id -1 means the text is literal or absent, so null is returned. A context that is
         * not already a VernacContextWrapper gets wrapped so getText goes through VernacResources.
         */
        private fun resolveText(context: Context, attrs: AttributeSet?): CharSequence? {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            val id = a.getResourceId(0, -1)
            val myContext = if (context is VernacContextWrapper) context else VernacContextWrapper(
                context, null, null, null
            )
            val text: CharSequence? = if (id != -1) myContext.getText(id) else null
            a.recycle()
            return text
        }
    }

    // Names already known not to be text views
    private val nonViewNames = HashSet<String>()

    private fun createView2(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return try {
            // The delegate's view is kept even on paths that return early.
            var createdView: View? = delegate?.onCreateView(parent, name, context, attrs)

            // Only the bare name "TextView" gets the framework prefix. A bare "Button" stays
            // "Button", so Class.forName fails, and the name is cached as a non-text view.
            val prefix = if (name == "TextView") "android.widget." else ""
            val viewName = "$prefix$name"
            if (nonViewNames.contains(viewName)) {
                return createdView
            }

            var viewClass: Class<*>? = null
            try {
                viewClass = Class.forName(viewName)
            } catch (e: Throwable) {
                // Unloadable names are treated as non-text views
            }

            if (viewClass != null) {
                for (textViewClass in TEXT_VIEW_CLASSES) {
                    // isAssignableFrom matches subclasses too, so a custom view that extends
                    // TextView also gets its text resolved.
                    if (textViewClass.isAssignableFrom(viewClass)) {
                        // Inflates the view here only when the delegate returned nothing. For
                        // "TextView" the prefix gives android.widget.TextView, and a fully
                        // qualified name uses no prefix.
                        if (createdView == null) {
                            val myInflater: LayoutInflater =
                                LayoutInflater.from(context).cloneInContext(context)
                            createdView = myInflater.createView(name, prefix, attrs)
                        }
                        if (createdView is TextView) {
                            val tv = createdView as TextView
                            // Views whose text is empty are left unchanged.
                            if (!tv.text.isNullOrEmpty()) {
                                val vernacContext = tv.context
                                val text = resolveText(vernacContext, attrs)
                                // The view is written only when the resolved text differs from
                                // what it already shows.
                                if (text != null && tv.text != text) {
                                    tv.text = text
                                }
                            }
                        } else if (createdView is StaticTextView) {
                            val tv = createdView as StaticTextView
                            if (!tv.text.isNullOrEmpty()) {
                                val vernacContext = tv.context
                                val text = resolveText(vernacContext, attrs)
                                if (text != null && tv.text != text) {
                                    tv.text = text
                                }
                            }
                        }
                        return createdView
                    }
                }
            }

            // Reached when the class failed to load or matched neither text class.
            nonViewNames.add(viewName)
            createdView
        } catch (e: Throwable) {
            // Returning null lets LayoutInflater create the view itself.
            if (y.a != null) CrashLogger.log(e)
            null
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return createView2(parent, name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // With no parent, this overload still uses the same path.
        return createView2(null, name, context, attrs)
    }

}
