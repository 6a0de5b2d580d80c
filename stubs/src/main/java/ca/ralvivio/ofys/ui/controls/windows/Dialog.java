// Stands in for the host program's message dialogs: an SWT message box on the given shell (printed when there is none).
package ca.ralvivio.ofys.ui.controls.windows;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class Dialog {

	public static void infoAlert(Shell shell, String title, String message) {
		open(shell, SWT.ICON_INFORMATION, title, message);
	}

	public static void warningAlert(Shell shell, String title, String message) {
		open(shell, SWT.ICON_WARNING, title, message);
	}

	private static void open(Shell shell, int icon, String title, String message) {
		if (shell == null || shell.isDisposed()) {
			System.out.println(title + ": " + message);
			return;
		}
		MessageBox box = new MessageBox(shell, icon | SWT.OK);
		box.setText(title);
		box.setMessage(message);
		box.open();
	}
}
