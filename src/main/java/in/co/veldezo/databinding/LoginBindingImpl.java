/*
 * Builds a LoginBinding from an inflated login layout. Ten view ids map to slots 1 through 10, and
 * mapBindings fills an eleven-entry array. The private constructor casts each slot into the
 * parameter order LoginBinding expects. The class keeps the root LinearLayout itself and uses a
 * single dirty flag: construction marks the binding dirty and requests a rebind, and
 * executeBindings, having no expressions, just clears the flag.
 */
package in.co.veldezo.databinding;

import android.view.View;

import in.co.veldezo.R;

public class LoginBindingImpl extends LoginBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes must be distinct and below 11. For example, btnShow at 6 is later passed as the
     * ImageView showPasswordButton.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtWelcome, 1);
        sViewsWithIds.put(R.id.imgLoginLogo, 2);
        sViewsWithIds.put(R.id.txtLogin, 3);
        sViewsWithIds.put(R.id.editUserName, 4);
        sViewsWithIds.put(R.id.editPassword, 5);
        sViewsWithIds.put(R.id.btnShow, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
        sViewsWithIds.put(R.id.txtForgotPass, 8);
        sViewsWithIds.put(R.id.btnSignIn, 9);
        sViewsWithIds.put(R.id.txtAndroidAppVerion, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest index, 10, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is slot 6, not slot 1, because LoginBinding's parameters dictate
        // the order. Swapping two slots of the same type, such as the EditText slots 5 and 4,
        // still compiles but exchanges the password and user name fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 holds the root, since no mapped id uses index 0. It is read after super returns
        // because LoginBinding takes no root layout parameter.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 and is replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no bound variables, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, the initial -1 included, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
