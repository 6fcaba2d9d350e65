/* Stand-in for the app-update library, which no registry serves: how an update is offered. */
package model;

public class UpdateConfig {

    /** The notification icon of a download; this stand-in hands downloads to the browser. */
    public int notifyImgRes;
    public boolean alwaysShowDownLoadDialog;
    /** A forced update can't be put off: the dialog has no cancel button and can't be dismissed. */
    public boolean force;
}
