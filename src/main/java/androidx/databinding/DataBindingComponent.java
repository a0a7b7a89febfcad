package androidx.databinding;

/** Written by hand as the data binding compiler would generate it: the app has no binding adapters. */
public interface DataBindingComponent {
}
