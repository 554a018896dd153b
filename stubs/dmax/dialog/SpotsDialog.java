// Stand-in for the unavailable dmax spots-dialog library: a plain AlertDialog in place of the
// animated "spots" progress dialog. The app only keeps a reference to its Builder.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog extends AlertDialog {

    protected SpotsDialog(Context context) {
        super(context);
    }

    /**
     * Empty, unlike the dmax library's Builder, which has setters and build().
     */
    public static class Builder {
    }
}
