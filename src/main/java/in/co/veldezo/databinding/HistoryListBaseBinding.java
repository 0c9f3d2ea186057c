/*
 * Abstract binding holding a clear-history text view, the root layout and a RecyclerView as public
 * final fields. A subclass passes them in once, and the rootLayout field is the view whose tag
 * HistoryListBinding clears right after this constructor returns.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryListBaseBinding extends ViewDataBinding {

    public final TextView clearHistoryView;
    public final LinearLayout rootLayout;
    public final RecyclerView listView;

    protected HistoryListBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final TextView btnClearHistory, final LinearLayout rootLayout,
            final RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.clearHistoryView = btnClearHistory;
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

}
