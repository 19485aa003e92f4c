/*
 * Looks up seven views of the message-details screen by id once, in the constructor, and keeps
 * them in public final fields that callers write to directly. It binds no variables or
 * expressions: every rebinding hook is empty or returns a constant, so no pass run by the
 * data-binding runtime changes a view.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.mh.R;

/**
 * Binding of layout activity_message_details: its views by id (the Android build generates this class).
 */
public class ActivityMessageDetailsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout toolbar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView content;

    public ActivityMessageDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange never
        // has work.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the inflated layout lacks, so each @NonNull field
        // holds only if root contains all seven ids.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.back = root.findViewById(R.id.back);
        this.avatar = root.findViewById(R.id.avatar);
        this.title = root.findViewById(R.id.title);
        this.time = root.findViewById(R.id.time);
        this.icon = root.findViewById(R.id.icon);
        this.content = root.findViewById(R.id.content);
        // Clears the root's plain tag, then setRootTag attaches this binding to root so it can be
        // found from the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
