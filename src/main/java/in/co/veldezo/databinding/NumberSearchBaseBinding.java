/*
 * Exposes the number search screen's show button, search box, not-found image and result
 * RecyclerView as public final fields. A subclass maps the inflated layout and passes these views
 * to the protected constructor. That constructor forwards the component, root and local field
 * count to ViewDataBinding before storing each view once.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NumberSearchBaseBinding extends ViewDataBinding {
    public final Button btnShow;
    public final EditText editSercheNumber;
    public final ImageView imgDataNotFound;
    public final RecyclerView listView;

    protected NumberSearchBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button btnShow, final EditText editSercheNumber, final ImageView imgDataNotFound, final RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.btnShow = btnShow;
        this.editSercheNumber = editSercheNumber;
        this.imgDataNotFound = imgDataNotFound;
        this.listView = listView;
    }
}
