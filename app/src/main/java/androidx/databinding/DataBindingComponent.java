package androidx.databinding;

/**
 * The binding component of this app. The app declares no instance @BindingAdapter, so it has no
 * getters; DataBindingUtil and the bindings only pass it through.
 */
public interface DataBindingComponent {
}
