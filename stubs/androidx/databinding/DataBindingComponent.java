// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): the
// component that generated bindings receive. The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
