// Stand-in for androidx.viewbinding (served only outside Maven Central): the type that every
// generated view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
