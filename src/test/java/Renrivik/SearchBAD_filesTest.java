/*
 * Tests for the SearchBAD_files Swing window that act as a user would: the program is started once
 * through main, and every test works on that same window. Tests reach its private fields by
 * reflection and act on the event thread by clicking buttons, typing paths and dispatching mouse
 * or key events. They then wait for modal dialogs, labels or the scan thread before checking table
 * contents. State left by one test, such as the current listing or the text field, carries into
 * the next, so each test sets the path it needs first.
 */
package Renrivik;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the window as a user does: one window for all tests, started through main. */
class SearchBAD_filesTest {
	/**
	 * Instance taken from the class's static field after main runs; get reads all of its fields.
	 */
	static SearchBAD_files obj;
	/**
	 * Text of the dialog main shows at startup, captured once so that a later test can check it.
	 */
	static String startMessage;
	/**
	 * Shared by all tests, so each test works in its own subfolder.
	 */
	@TempDir static Path dir;

	@BeforeAll
	static void start() throws Exception {
		// main shows a modal message at start; closing it here keeps later dialog lookups from
		// finding it.
		SearchBAD_files.main(new String[0]);
		startMessage = closeMessage();
		Field f = SearchBAD_files.class.getDeclaredField("obj");
		f.setAccessible(true);
		// The field is static, so the instance argument is null.
		obj = (SearchBAD_files) f.get(null);
	}

	@Test
	void startShowsWindowTitledWithVersion() throws Exception {
		// The startup message begins with the same path error the Open button gives for a missing
		// folder.
		assertTrue(startMessage.startsWith("IOException. Путь не правильный"), startMessage);
		JFrame frame = get("frame");
		assertTrue(frame.isShowing());
		assertEquals(get("ver"), frame.getTitle());
	}

	@Test
	void browseListsFolderAndReportsBadInput() throws Exception {
		// resolveSibling puts a.txt next to sub, so the listing is "...", sub and a.txt: three
		// rows.
		Path d = Files.createDirectories(dir.resolve("browse/sub"));
		Files.writeString(d.resolveSibling("a.txt"), "hello");
		browse(d.getParent().toString());
		JTable table = get("table");
		assertEquals("...", table.getValueAt(0, 1));
		assertEquals(3, table.getRowCount());
		// Rows are found by name, so the test does not depend on sort order. Column 2 holds the
		// type and column 3 the size; "5" is the length of "hello".
		int sub = column(table, 1).indexOf("sub"), a = column(table, 1).indexOf("a.txt");
		assertEquals("<DIR>", table.getValueAt(sub, 2));
		assertEquals("ПАПКА", table.getValueAt(sub, 3));
		assertEquals("txt", table.getValueAt(a, 2));
		assertEquals("5", table.getValueAt(a, 3));

		setText("");
		click(get("btnOpen"));
		assertEquals("Введите путь...", closeMessage());
		setText(dir.resolve("missing").toString());
		click(get("btnOpen"));
		assertTrue(closeMessage().startsWith("IOException. Путь не правильный"));
	}

	@Test
	void moveIntoFolderAndBackUp() throws Exception {
		Path sub = Files.createDirectories(dir.resolve("move/sub"));
		Files.writeString(sub.resolve("inner.txt"), "x");
		browse(sub.getParent().toString());
		JTable table = get("table");
		JTextField text = get("text");
		int row = column(table, 1).indexOf("sub");
		// Opening the folder also sets the text field to its path with a trailing separator.
		doubleClick(table, row);
		assertEquals(List.of("...", "inner.txt"), column(table, 1));
		assertEquals(sub + File.separator, text.getText());

		// Pressing Enter on row 0, the "..." entry, goes up one level.
		onEdt(() -> {
			table.setRowSelectionInterval(0, 0);
			table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
		assertEquals(List.of("...", "sub"), column(table, 1));
		assertEquals(sub.getParent() + File.separator, text.getText());
	}

	@Test
	void pickDiskListsItsRoot() throws Exception {
		JComboBox<?> combo = get("comboBox");
		onEdt(() -> combo.setSelectedIndex(0));
		// Choosing combo entry 0 shows the first file-system root. The check for "tmp" assumes
		// that root has such a folder.
		assertEquals(File.listRoots()[0].toString(), ((JTextField) get("text")).getText());
		assertTrue(column(get("table"), 1).contains("tmp"));
	}

	@Test
	void findListsEveryLongPath() throws Exception {
		Path root = Files.createDirectories(dir.resolve("find"));
		Files.writeString(root.resolve("short.txt"), "s");
		// The name is 254 characters long, so the full path goes past 255.
		Path longFile = Files.writeString(root.resolve("f".repeat(250) + ".log"), "long");
		Path deep = Files.createDirectories(root.resolve("deep/" + "b".repeat(120) + "/" + "c".repeat(120)));
		Path inDeep = Files.writeString(deep.resolve("x.txt"), "xx");
		// Deep itself and x.txt inside it pass the limit, but its parent does not, so exactly
		// three hits are expected.
		assertTrue(deep.toString().length() >= 255 && deep.getParent().toString().length() < 255);
		JTable table2 = get("table2");
		AtomicBoolean offEdt = new AtomicBoolean();
		// Any change made off the event thread sets the flag. compareAndSet only moves it from
		// false, so once true it stays true.
		table2.getModel().addTableModelListener(e -> offEdt.compareAndSet(false, !SwingUtilities.isEventDispatchThread()));
		scan(root);
		assertFalse(offEdt.get(), "table2 changed off the event thread");
		assertEquals(Set.of(longFile.toString(), deep.toString(), inDeep.toString()), Set.copyOf(column(table2, 1)));
		for (int i = 0; i < table2.getRowCount(); i++) {
			// Column 4 holds the character length of the path in column 1.
			assertEquals(String.valueOf(table2.getValueAt(i, 1).toString().length()), table2.getValueAt(i, 4));
		}
		// Six entries are scanned: short.txt, the long file, deep, the two long folders and x.txt.
		assertEquals("6", ((JLabel) get("lblCount")).getText());
		assertEquals("3", ((JLabel) get("lblCountBad")).getText());
		// A failed Open must leave the previous listing of root in the table.
		setText(root.resolve("missing").toString());
		click(get("btnOpen"));
		closeMessage();
		assertEquals(Set.of("...", "deep", "short.txt", longFile.getFileName().toString()), Set.copyOf(column(get("table"), 1)));

		setText("");
		click(get("btnFind"));
		assertEquals("Введите путь...", closeMessage());
	}

	@Test
	void stopEndsScan() throws Exception {
		// /usr is a large tree, so the scan runs long enough to be stopped. The loop waits up to 5
		// s for the count to leave "0".
		browse("/usr");
		click(get("btnFind"));
		JLabel count = get("lblCount");
		for (int i = 0; i < 500 && count.getText().equals("0"); i++) Thread.sleep(10);
		assertNotEquals("0", count.getText());
		click(get("btnCancel"));
		Thread scan = get("thrd");
		// Waits up to 10 s for the scan thread to end.
		scan.join(10000);
		assertFalse(scan.isAlive());
		assertTrue(((AbstractButton) get("btnFind")).isEnabled());
		assertEquals("", ((JTextField) get("text")).getText());
		assertEquals("", ((JTextArea) get("tArea")).getText());
	}

	@Test
	void doubleClickOnHitOpensItsFolder() throws Exception {
		Path root = Files.createDirectories(dir.resolve("open"));
		// A single file with a 250-character name gives exactly one hit, at row 0.
		Files.writeString(root.resolve("g".repeat(250)), "");
		scan(root);
		JTable table2 = get("table2");
		doubleClick(table2, 0);
		Path opened = Path.of(System.getenv("OPENED_FOLDERS_FILE"));
		// Polls up to 10 s for the hit's folder to appear as a line in the file named by
		// OPENED_FOLDERS_FILE.
		for (int i = 0; i < 100 && !(Files.exists(opened) && Files.readAllLines(opened).contains(root.toString())); i++) Thread.sleep(100);
		assertTrue(Files.readAllLines(opened).contains(root.toString()));
	}

	@Test
	void saveAndLoadResults() throws Exception {
		// The saved file must match the loaded one, with a newline after each line.
		Path in = Files.writeString(dir.resolve("in.txt"), "/a/one.txt\n/b/two\n"), out = dir.resolve("out.txt");
		click(get("load"));
		choose(in.toFile());
		assertEquals(List.of("/a/one.txt", "/b/two"), column(get("table2"), 1));
		click(get("save"));
		choose(out.toFile());
		assertEquals("/a/one.txt\n/b/two\n", Files.readString(out));

		click(get("load"));
		choose(dir.resolve("missing.txt").toFile());
		assertEquals("Ошибка загрузки файла", closeMessage());
	}

	@Test
	void connectMapsDriveAndExitUnmapsIt() throws Exception {
		Path netUse = Path.of(System.getenv("NET_USE_FILE"));
		// Deleted first so the wait below only succeeds on a fresh write.
		Files.deleteIfExists(netUse);
		onEdt(() -> {
			((JTextField) get("netdiskAdress")).setText("fileserver");
			((JTextField) get("share")).setText("docs$");
			((JTextField) get("login")).setText("user");
			((JTextField) get("password")).setText("secret");
		});
		click(get("connect"));
		for (int i = 0; i < 50 && !Files.exists(netUse); i++) Thread.sleep(100);
		// Only the drive letter and share path are expected in the line; the login and password do
		// not appear.
		assertEquals(List.of("Z: \\\\fileserver\\docs$"), Files.readAllLines(netUse));

		// Called directly, with the list of connected disks, instead of closing the window.
		obj.disconnectNetDisk((LinkedList<String>) get("connectedDisk"));
		for (int i = 0; i < 50 && !Files.readAllLines(netUse).isEmpty(); i++) Thread.sleep(100);
		assertEquals(List.of(), Files.readAllLines(netUse));
	}

	@Test
	void aboutShowsVersion() throws Exception {
		click(get("about"));
		assertEquals(get("ver"), closeMessage());
	}

	// ---- helpers ----
	@SuppressWarnings("unchecked")
	static <T> T get(String name) {
		try {
			Field f = SearchBAD_files.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(obj);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Lets lambdas throw checked exceptions.
	 */
	interface Step { void run() throws Exception; }

	/** Runs the step on the event thread and waits until the events it queued are handled, or a modal dialog is up. */
	static void onEdt(Step step) throws Exception {
		// invokeLater keeps the test thread from blocking when the step opens a modal dialog. The
		// empty invokeAndWait returns once the events queued before it are handled; the dialog's
		// own event loop still runs them.
		SwingUtilities.invokeLater(() -> {
			try { step.run(); } catch (Exception e) { throw new RuntimeException(e); }
		});
		SwingUtilities.invokeAndWait(() -> {});
	}

	static void click(AbstractButton button) throws Exception { onEdt(button::doClick); }

	static void setText(String s) throws Exception { onEdt(() -> ((JTextField) get("text")).setText(s)); }

	static void browse(String folder) throws Exception {
		setText(folder);
		click(get("btnOpen"));
	}

	static void scan(Path folder) throws Exception {
		browse(folder.toString());
		click(get("btnFind"));
		AbstractButton find = get("btnFind");
		JTextArea log = get("tArea");
		// Waits up to 10 s until Find is enabled again and the log shows the end-of-search line.
		for (int i = 0; i < 200 && !(find.isEnabled() && log.getText().contains("Конец поиска")); i++) Thread.sleep(50);
		assertTrue(log.getText().contains("Конец поиска"));
	}

	static void doubleClick(JTable table, int row) throws Exception {
		onEdt(() -> {
			Rectangle r = table.getCellRect(row, 1, true);
			// Only a press event with click count 2 is sent, at the top-left of the column-1 cell;
			// no release or click follows.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, r.x + 1, r.y + 1, 2, false, MouseEvent.BUTTON1));
		});
	}

	static List<String> column(JTable table, int c) {
		List<String> values = new ArrayList<>();
		// String.valueOf turns a null cell into "null" rather than failing.
		for (int r = 0; r < table.getRowCount(); r++) values.add(String.valueOf(table.getValueAt(r, c)));
		return values;
	}

	/** Waits for the modal dialog that holds a component of this type. */
	static <T> T dialog(Class<T> type) throws InterruptedException {
		// Polls 200 times at 50 ms intervals, 10 s in all. A dialog matches only when the wanted
		// component is the first child of its content pane.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && type.isInstance(((JDialog) w).getContentPane().getComponent(0))) {
					return type.cast(((JDialog) w).getContentPane().getComponent(0));
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	static String closeMessage() throws Exception {
		JOptionPane pane = dialog(JOptionPane.class);
		// Disposes the window instead of pressing a button; the message stays readable on the
		// pane.
		onEdt(() -> SwingUtilities.getWindowAncestor(pane).dispose());
		return String.valueOf(pane.getMessage());
	}

	static void choose(File file) throws Exception {
		JFileChooser chooser = dialog(JFileChooser.class);
		onEdt(() -> {
			// approveSelection acts like pressing the approve button for the chosen file.
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}
}
