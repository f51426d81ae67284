/*
 * End-icon behavior for showing or hiding a password. It supplies the icon resource, the
 * accessibility text and a click listener it keeps, and it holds on to the attached EditText. It
 * also switches that field's transformation to password masking.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zombie.survival.craft.z.R;

public final class PasswordVisibilityToggle extends bj1 {
    public EditText editText;
    public final ClickDelegate clickListener = new ClickDelegate(this, 14);
    public int iconResId = R.drawable.design_password_eye;

    public PasswordVisibilityToggle(Context2 context2, int i) {
        super(context2);
        // Zero keeps the default eye drawable; any other value replaces it.
        if (i != 0) {
            this.iconResId = i;
        }
    }

    @Override
    public final void b() {
        p();
    }

    @Override
    public final int c() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int d() {
        return this.iconResId;
    }

    @Override
    public final View.OnClickListener f() {
        return this.clickListener;
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final boolean k() {
        TextView textView = this.editText;
        // Returns true when the text counts as shown: either no field is attached, or the field's
        // transformation is not password masking.
        return !(textView != null && (textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public final void l(EditText editText) {
        this.editText = editText;
        p();
    }

    @Override
    public final void q() {
        TextView textView = this.editText;
        // Masks the field only when its input type exactly equals one of the four listed values;
        // any other type leaves the transformation as it is.
        if (textView != null && (textView.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void r() {
        TextView textView = this.editText;
        if (textView != null) {
            // Unlike q, masks any attached field whatever its input type; with no field attached
            // it does nothing.
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
