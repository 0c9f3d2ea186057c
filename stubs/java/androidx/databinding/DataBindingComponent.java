// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any
// registry here). The app binds no adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
