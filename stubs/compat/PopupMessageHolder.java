// Stand-in for appcompat internals (renamed): only the members the merged library code calls.
package compat;

public class PopupMessageHolder {
    public android.view.View firstButton; public android.view.View secondButton; public android.view.View thirdButton;
    public android.os.Message firstButtonMessage; public android.os.Message secondButtonMessage; public android.os.Message thirdButtonMessage;
    public android.os.Handler handler; public android.content.DialogInterface dialog;
}
