/* Stand-in for the app-update library: the dialog's look. */
package model;

public class UiConfig {

    public String uiType;
}
