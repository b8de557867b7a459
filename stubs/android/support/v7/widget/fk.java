/* Stand-in for the support library's obfuscated RecyclerView.ViewHolder. */
package android.support.v7.widget;

import android.view.View;

public abstract class fk {
    public final View itemView;

    public fk(View itemView) {
        this.itemView = itemView;
    }
}
