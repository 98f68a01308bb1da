package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes into each app: the runtime
 * compiles against it but does not ship it. The app's layouts use only static binding adapters, so
 * it declares no getters.
 */
public interface DataBindingComponent {
}
