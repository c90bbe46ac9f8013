// Stand-in for androidx's accessibility view command.
package n0;

import android.view.View;

public interface t_2 {
    boolean c(View view);
}
