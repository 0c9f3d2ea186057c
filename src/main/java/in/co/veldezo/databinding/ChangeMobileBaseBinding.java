/*
 * Abstract base for the change-mobile binding. Its constructor hands bindingComponent, root and
 * localFieldCount to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ChangeMobileBaseBinding extends ViewDataBinding {

    protected ChangeMobileBaseBinding(Object bindingComponent, View root, int localFieldCount, Button btnChange
            , EditText editConfirmMobilNo
            , EditText editNewMobilNo
            , EditText editOldMobilNo
            , FrameLayout layout
    ) {
        // ChangeMobileBinding passes 0 for localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
    }

}
