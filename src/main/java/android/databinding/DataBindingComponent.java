package android.databinding;

/**
 * Written by hand in place of the interface that the data binding compiler generates for the app.
 * The app has no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
