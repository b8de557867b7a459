/* Stand-in for the support library's obfuscated RecyclerView: a platform ListView that shows an ek adapter's holders. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(final ek adapter) {
        adapter.a(this);
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                fk holder = convertView == null ? adapter.a(parent, 0) : (fk) convertView.getTag();
                holder.itemView.setTag(holder);
                adapter.a(holder, position);
                return holder.itemView;
            }
        });
    }
}
