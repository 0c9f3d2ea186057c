/*
 * Holds the refresh image, list and balance text views of a layout as public final fields, each
 * set once by the constructor from views a subclass has already located.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BalanceListBinding extends ViewDataBinding {
    public final ImageView imageRefresh;
    public final RecyclerView listView;
    public final TextView txtAvailableBal;

    /**
     * BalanceListBindingImpl passes 0 for localFieldCount.
     */
    protected BalanceListBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageRefresh, RecyclerView listView, TextView txtAvailableBal) {
        super(bindingComponent, view, localFieldCount);
        this.imageRefresh = imageRefresh;
        this.listView = listView;
        this.txtAvailableBal = txtAvailableBal;
    }
}
