/* Stand-in for the support library's obfuscated RecyclerView.Adapter. */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ek {
    /** Item count. */
    public abstract int a();

    /** Creates a holder for a row. */
    public abstract fk a(ViewGroup parent, int viewType);

    /** Binds a row's holder to its position. */
    public abstract void a(fk holder, int position);

    /** Called when the adapter is set on a RecyclerView. */
    public void a(RecyclerView recyclerView) {
    }
}
