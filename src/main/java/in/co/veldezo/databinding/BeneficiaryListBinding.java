/*
 * Abstract binding base for a layout with an edit text, a recycler view and a text view; its
 * constructor hands only the component, root view and local field count to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BeneficiaryListBinding extends ViewDataBinding {
    protected BeneficiaryListBinding(Object bindingComponent, View view, int localFieldCount, EditText editSercheNumber, RecyclerView recycler_view, TextView txtAddBeneficiary) {
        super(bindingComponent, view, localFieldCount);
    }
}
