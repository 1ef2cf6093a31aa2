package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding library's interface, which data binding's ViewDataBinding
 * implements and no served artifact holds.
 */
public interface ViewBinding {
    View getRoot();
}
