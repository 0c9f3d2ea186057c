// Stand-in for MaterialEditText (com.rengwuxian.materialedittext): the served library needs the
// old support library, whose resources clash with androidx here, so this is a plain EditText.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    public MaterialEditText(Context context) {
        super(context);
    }

    /**
     * Unlike the library, reads none of its met_ attributes.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
