/*
 * Stand-in for the androidx.databinding runtime (DataBindingComponent), which no registry serves:
 * the app declares no binding adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
