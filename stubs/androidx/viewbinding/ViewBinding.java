// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library is not served to this
// build). Written from the committed databinding/*.java, which implement it and override getRoot().
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
