package android.databinding;

/**
 * The component every binding is handed. This project's binding adapters are all static, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
