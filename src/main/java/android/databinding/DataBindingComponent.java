package android.databinding;

/**
 * The data binding compiler would generate this; the app has no binding adapters of its own, so it
 * is empty.
 */
public interface DataBindingComponent {
}
