package app.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * Base of the presenters: the screen that owns it is its view (V), and createModel makes the
 * api service (M) it calls. The screen attaches through ViewModelHelper.getViewModel.
 */
public abstract class BaseViewModel<V, M> extends ViewModel {
    /** The screen, as the owner whose lifecycle the live data follow. */
    public LifecycleOwner owner;
    /** The screen's context; requests end when it is destroyed. */
    public Context context;
    public V view;
    public M model;

    /** Makes the live data and their observers, and returns the model. */
    public abstract BaseModel createModel();

    @SuppressWarnings("unchecked")
    public void attach(LifecycleOwner owner) {
        this.owner = owner;
        // A fragment's context is its activity, which is null while it is not attached. Any other
        // owner is cast to Context, which throws if it is not one.
        this.context = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Context) owner;
        this.view = (V) owner;
        // createModel runs after owner, context and view are set, so it can use them.
        this.model = (M) createModel();
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    // Fields are cleared only if the destroyed owner is still the current one. A
                    // ViewModel that outlives a rotation and is attached to the new screen keeps
                    // that screen's fields.
                    if (BaseViewModel.this.owner == source) {
                        BaseViewModel.this.owner = null;
                        BaseViewModel.this.context = null;
                        BaseViewModel.this.view = null;
                    }
                }
            }
        });
    }

    /** Runs a delivery to the view while the view is there. */
    public void runTask(Runnable task) {
        // A delivery that arrives after ON_DESTROY is dropped, because view is null by then.
        if (view != null) {
            task.run();
        }
    }
}
