package androidx.databinding;

/**
 * Component interface the bindings are handed; empty because the app declares no binding adapters
 * that need an instance.
 */
public interface DataBindingComponent {
}
