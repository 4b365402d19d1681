/*
 * Binds a ConstraintLayout-rooted layout to three typed views: a TextInputEditText, a
 * TextInputLayout and a TextView. inflate builds the tree and delegates to bind. bind checks
 * edt_password, ti_password and tv_settings in that order and throws NullPointerException naming
 * the first id it cannot find.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewPasswordAdmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final TextInputLayout tiPassword;

    @NonNull
    public final TextView tvSettings;

    private ViewPasswordAdmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText edtPassword, @NonNull TextInputLayout tiPassword,
            @NonNull TextView tvSettings) {
        this.rootView = rootView;
        this.edtPassword = edtPassword;
        this.tiPassword = tiPassword;
        this.tvSettings = tvSettings;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordAdmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPasswordAdmBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so bind receives the layout root. Here the parent only
        // informs the layout params.
        View root = layoutInflater.inflate(R.layout.view_password_adm, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPasswordAdmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Setting id before each lookup lets the error path report the exact id that broke out
            // of the block.
            id = R.id.edt_password;
            TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.ti_password;
            // edt_password and ti_password are separate lookups, each found under rootView on its
            // own rather than one through the other.
            TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
            if (tiPassword == null) {
                break missingId;
            }

            id = R.id.tv_settings;
            TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewPasswordAdmBinding((ConstraintLayout) rootView, edtPassword, tiPassword,
                    tvSettings);
        }
        // Example: if tv_settings is missing but the other two exist, id holds R.id.tv_settings
        // and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
