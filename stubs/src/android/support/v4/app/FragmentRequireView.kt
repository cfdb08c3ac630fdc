// Stand-in for Fragment.requireView(), which support 28.0.0 lacks (added in later versions): the fragment's
// view, or an IllegalStateException when it has none. Callers import android.support.v4.app.requireView.
package android.support.v4.app

import android.view.View

fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
