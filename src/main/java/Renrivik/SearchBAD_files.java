/*
 * A Swing desktop tool that lists a folder's entries in an upper table and, on a background
 * thread, walks a whole folder tree to collect every entry whose path string is 255 characters or
 * longer into a lower table. One instance is created in main and built on the event thread by GUI.
 * That instance is both the window state and the Runnable for the scan thread, so the handlers,
 * the scan methods and the table helpers all read and write the same fields. Browsing goes
 * DirList, then fileDirs, then updateTable; a scan goes run, find255, recursionSearch, FindBad,
 * temp, then updateTable2. It can also map a network share to a free drive letter with the Windows
 * net use command, and the Exit button unmounts the letters it mapped.
 */
package Renrivik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.NotDirectoryException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.LinkedList;
import java.util.TreeSet;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultCaret;

/**
 * Holds every widget and all browse and scan state as instance fields; run is the scan thread's
 * body and works on those same fields directly.
 */
public class SearchBAD_files implements Runnable {
		
	/**
	 * Set once in main and handed by the Find button to each new scan thread, so the scan and the
	 * window share every field of one object.
	 */
	private static SearchBAD_files obj;
//-------------------------переменные класса------------------------------------------------------------------------------------------------
	private final static String ver = "SearchBadFiles ver 1.01.28 (12.09.22)       "
			+ "Поиск файлов с абсолютным путем длиннее 255 символов.     Developed by Sample Author@2022";
	/**
	 * Roots as read by the last valueDisksOfOS call; index i here matches index i of disks and of
	 * the combo box entries.
	 */
	private File diskValue [];
	private FileSystemView fsw;
	/**
	 * Letters tried in this order when mapping a share, starting at Z; the first one that is not
	 * among the current roots is used.
	 */
	private final String diskALL[] = new String[] {"Z:\\", "Y:\\", "X:\\", "W:\\", "V:\\", "U:\\", "T:\\", "S:\\", "R:\\", "Q:\\", "P:\\", "N:\\", "M:\\", "L:\\"};
	/**
	 * Letters without the trailing backslash, e.g. Z:, added when a mapping is attempted; the Exit
	 * button runs an unmount for each entry.
	 */
	private LinkedList<String> connectedDisk = new LinkedList<String>();
//---------------------------Menu---------------------------------------------------------------------------------------------------------------
	private JMenuBar MBar;
	private JMenu MenuFile, MenuOptions, MenuHelp;
	private JMenuItem save, load, exit;
	private JMenuItem options;
	private JMenuItem about;
//----------------------------------------------------------------------------------------------------------------------------------------------
	private JFrame frame;
	private JComboBox<String> comboBox;
	private JPanel panel0, panelEast, panelWest, panelCenter, panelNorth, panelSouth;
	private JTextArea tArea;
	private JTable table, table2;
	/**
	 * defTable backs the folder listing shown in table; defTable2 backs the long-path results
	 * shown in table2.
	 */
	private DefaultTableModel defTable, defTable2;
	/**
	 * Read once at construction; a width above 1600 and a height above 900 select the larger
	 * frame, column widths and log size everywhere below.
	 */
	private Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	private JLabel label;
	private JLabel labelCount, lblCount;
	private JLabel selectDisk;
	private JLabel labelCountBad, lblCountBad;
	private JLabel label2;
	private int sizeX, sizeY; 
	/**
	 * Row 0 is taken when the screen passes the size check in GUI, row 1 otherwise.
	 */
	private static final int[][] SIZES = {{1700,1000},{1350,700}};							//определяем размеры фрейма для высокого и низкого разрешения экрана
	private static final int[] tableBIG = {25, 850, 60, 100, 130};							//размеры ячеек в таблице для высокого разрешения
	private static final int[] tableSMALL = {25, 650, 60, 100, 100};						//размеры ячеек в таблице для низкого разрешения
//кнопки-------------------------------------------------------------------------------------------------------------------------------------------
	private JTextField text;
	/**
	 * Shared by two methods: DirList sets it to each entry it lists, and find255 then sets it to
	 * the scan's start folder.
	 */
	private File file;
	/**
	 * Folder last passed to DirList, kept even when listing it fails.
	 */
	private Path path;
	private JButton btnOpen, btnCancel, btnExit, btnFind;
//-------------------------------------------------------------------------------------------------------------------------------------------------
	private JLabel labNetDisk;
	private JTextField netdiskAdress, share, login;
	private JPasswordField password;
	private JLabel shareLabel, loginLabel, passwordLabel;
	private JButton connect;
//=================================================================================================================================================
//------------------------------Variables SearchBAD_files------------------------------------------------------------------------------------------------------
	private String[][] fileDirs, fileDirs2, temp;
	/**
	 * Combo box labels, one per root; this one-entry default is replaced by valueDisksOfOS before
	 * the combo box is built.
	 */
	private String[] disks = {"Disk C:\\"};
	/**
	 * Paths found too long in the current scan, in the order found; run clears it and FindBad
	 * rebuilds table2 from it after every hit.
	 */
	private LinkedList<String> ll = new LinkedList<String>();
	private String[] stringColumnHeads = {"№", "Полный путь", "ТИП", "size(byte)", "Дата"};
	private	String[] stringColumnHeads2 = {"№", "ПУТЬ, СОДЕРЖАЩИЙ БОЛЕЕ 255 СИМВОЛОВ", "ТИП", "size(byte)", "Длина пути(символы)"};
//=================================================================================================================================================
//---------------------------Scroll-----------------------------------------------------------------------------------------------------------------
	private JScrollPane scroll, scroll2, tAreaScroll;
//-----------------------------Переменные для автоматизации логики------------------------------------------------------------------------------------
	private String currentDir, newDir;
	private String extension;
	/**
	 * Cleared when a scan ends without STOP.
	 */
	private TreeSet<String> setFile =  new TreeSet<String>();
	/**
	 * Hits in the current scan; run resets it, and FindBad writes its value into the new row
	 * before incrementing it.
	 */
	private int badCount = 0;
	/**
	 * Every entry visited by recursionSearch is appended here as its path string.
	 */
	private LinkedList<String> allList = new LinkedList<String>();
	private Thread thrd;
	/**
	 * Raised by STOP and lowered by Find; recursionSearch polls it between entries, so a walk ends
	 * at its next check, not at once.
	 */
	private boolean stop;
	/**
	 * Entries visited in the current scan, shown in lblCount; run resets it to 0.
	 */
	private int allCount = 0;
//~~~~~~~~~~~~~~~~~~Обработчик событий~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	class buttonAction implements ActionListener {
		/**
		 * A separate instance is attached to each component, and each call compares the event
		 * source with the fields in turn; the sources are distinct, so at most one branch runs.
		 */
		public void actionPerformed(ActionEvent ae) {
			// Lists the typed folder in the upper table; an empty field gets a prompt and nothing
			// is listed.
			if(ae.getSource() == btnOpen) {
				if (text.getText() == null || text.getText().isEmpty()){
					JOptionPane.showMessageDialog(frame,"Введите путь...");
					return;}
				// If newDirectoryStream fails, fileDirs is left as it was, so updateTable then
				// redraws the previous listing.
				DirList(text.getText());
				updateTable();
			}
			// Clears the field and the log and raises stop; the running walk ends when
			// recursionSearch next checks the flag.
			if(ae.getSource() ==  btnCancel){
				text.setText("");
				stop = true;
				tArea.setText("");
				label2.setText("В данный момент ничего не  проверяется");
				// While the scan thread is still running, it enables Find itself once it has stopped.
				if(thrd == null || !thrd.isAlive()) {btnFind.setEnabled(true);}
				}
			if (ae.getSource() == btnFind)
			{
				// The check only guards the field: the scan starts from currentDir, the folder
				// last listed by DirList, not from the text typed here.
				if (text.getText() == null || text.getText().isEmpty()){
				JOptionPane.showMessageDialog(frame,"Введите путь...");
				return;
				}
			// Restores the normal log font, which find255 enlarges for its end-of-search message.
			tArea.setFont(new Font("arial",Font.PLAIN,12));
//----------------------------------------------------
			stop = false;
			// The thread runs the shared instance built in main, so run() works on the same tables
			// and labels as the window. Find stays disabled until find255 finishes or stops after
			// STOP, so only one scan runs at a time.
			thrd = new Thread(SearchBAD_files.obj,"Поток поиска плохих файлов");
			btnFind.setEnabled(false);
			thrd.start();
			}
			if(ae.getSource() == comboBox ) {
				// disks[i] describes diskValue[i], so the combo index picks the matching root. The
				// path comes from the roots read before the refresh, and the model is replaced
				// whenever the number of roots changes.
				int x = disks.length;
				int k = comboBox.getSelectedIndex();
				// diskValue[k] prints as the root, e.g. C:\, which becomes the folder listed
				// below; it comes from the roots read before the refresh that follows.
				text.setText(diskValue[k].toString());
				valueDisksOfOS();
				if(x != disks.length) {				
					comboBox.setModel(new DefaultComboBoxModel<String>(disks));
				}
				DirList(text.getText());
				updateTable();
				}
			// Maps the share to the first free letter in diskALL. This runs on the event thread,
			// which is blocked for about one and a half seconds by the two sleeps.
			if(ae.getSource() == connect) {
				System.out.println("Алгоритм поиска свободного литера диска и подкобчение по его имени \\\\fileserver.example\\Common\\");
				valueDisksOfOS();
				// Root count before mapping; a larger count after the first pause is taken as
				// success and disables connect.
				int disksCount = disks.length;
				for(int i=0;i<diskValue.length;i++) {
					System.out.println(diskValue[i].toString());
				}
				boolean match = false;
//-------------------------------------------------------------------------------------------
				int i = 0;
				// The outer loop walks diskALL from Z:\ down; the inner loop sets match when that
				// letter equals a root's string form, e.g. Z:\ against Z:\.
				while (i < diskALL.length) {
					System.out.println("diskALL[" + i + "]== " + diskALL[i]);
					int j = 0;
					while(j < diskValue.length) {
						System.out.println("diskValue["+j+"]== "+diskValue[j]);
						if(diskALL[i].equals(diskValue[j].toString())) {
							match = true; 
							System.out.println(diskALL[i]+" == "+diskValue[j]+" - такой диск уже существует. Перебираем дальше!!!");
						}
						j++;
					 }
					if(!match) {
						// Cuts at the last backslash, so Z:\ becomes Z:, the device form passed to
						// net use and later to its /DELETE call.
						String tempS = diskALL[i];																				//удаляем обратный слэш
						tempS = tempS.substring(0,tempS.lastIndexOf("\\"));
						// Added before the mount is attempted, so the letter is in the list
						// whatever the outcome of net use.
						connectedDisk.add(tempS);																				//пополняем список для отключения при выходе
						String ADDR = netdiskAdress.getText();
						String SHARE = share.getText();
						String LOGIN = login.getText();
						// getPassword returns a char array; it is turned into a String to be
						// joined into the command line.
						String PASS = new String(password.getPassword());
						connectNetDisk(tempS, ADDR, SHARE, LOGIN, PASS);
						// The pause gives the mount time to show up in File.listRoots before the
						// roots are read again.
						try {Thread.sleep(500);} catch (InterruptedException ie) {}
						valueDisksOfOS();
						if(disks.length>disksCount) {connect.setEnabled(false);}		//блокировать отмеченную кнопку
						try {Thread.sleep(1000);} catch (InterruptedException ie) {}
						valueDisksOfOS();
						// The combo box is rebuilt from the refreshed roots so the newly mapped
						// letter can be picked.
						comboBox.setModel(new DefaultComboBoxModel<String>(disks));
						// Only one letter is used per click; when every letter in diskALL is
						// already a root, the loop ends without mapping anything.
						return;
					    }
					// Reset before the next letter, since the inner loop only ever sets it to
					// true.
					match = false;
					i++;
//----------------------------------------------------------------------------------------------
					}
				}
			}
	}
//~~~~~~~~~~~~~~~~~~~Методы потока поиска~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	public void run() {
		// Body of the scan thread. It zeroes both counters, resets table2 to its placeholder row
		// through the event thread, forgets earlier hits, then walks the tree on this thread.
		allCount = 0;
		badCount = 0;
		lblCountBad.setText(String.valueOf(badCount));
		lblCount.setText(String.valueOf(allCount));
		// table2 is changed on the event thread only, and the scan waits until it is done.
		try {
			SwingUtilities.invokeAndWait(() -> {emptyTable2(); updateTable2();});
		} catch (InterruptedException | InvocationTargetException e) {e.printStackTrace();}
		// Cleared after the table reset, so FindBad numbers its rows from 0 again.
		ll.clear();
		// Returns when the walk is finished or stop has been seen.
		find255();
	}
	/**
	 * Records one too-long path. It appends the path to ll, then rebuilds temp with one row per
	 * path in ll: index, absolute path, text after the last dot, size, and path length. Those rows
	 * are shown in table2 through the event thread. For C:\a\b.txt the row reads 0, C:\a\b.txt,
	 * txt, its size, 10.
	 */
	public void FindBad(String path) {
		System.out.println("******************************************Найден БИТЫЙ ФАЙЛ!!!**************************************************");
		File bad = new File(path);
		ll.add(path);
		fileDirs2 = new String[1][5];
		fileDirs2[0][0] = String.valueOf(badCount);
		fileDirs2[0][1] = bad.getAbsolutePath();
		// The type column drops the dot, e.g. "txt", as DirList and loadFromFile do.
		fileDirs2[0][2] = path.substring(path.lastIndexOf(".")+1, path.length());
		// %,d groups digits with the default locale's separator, e.g. 1234567 becomes 1,234,567 in
		// an English locale.
		fileDirs2[0][3] = String.format("%,d",bad.length());
		// Length of the path string as passed in, which is the value recursionSearch compared with
		// 255.
		fileDirs2[0][4] = String.valueOf(path.length());
		System.out.println("БИТЫЙ ФАЙЛ: "+path+"\nдлина пути файла: "+path.length()+" символов.");
		
		// temp is replaced rather than extended, so after updateTable2 the table shows exactly the
		// paths in ll.
		temp = new String[ll.size()][5];
			for(int i =0; i<ll.size(); i++) {
				File f = new File(ll.get(i));
				temp[i][0] = String.valueOf(i);
				temp[i][1] = f.getAbsolutePath();
				temp[i][2] =  f.toString().substring(f.toString().lastIndexOf(".")+1, f.toString().length());
				temp[i][3] = String.format("%,d",f.length());
				temp[i][4] = String.valueOf(f.toString().length());
				System.out.println(temp[i][0]+" "+temp[i][1]+" "+temp[i][2]+" "+temp[i][3]+" "+temp[i][4]);
			}
	
		try {
			// invokeAndWait holds the scan here until table2 has been refilled, so the next hit
			// cannot replace temp while the event thread is still reading it.
			SwingUtilities.invokeAndWait(() -> {defTable2.addRow(temp); updateTable2();});
		} catch (InterruptedException | InvocationTargetException e) {e.printStackTrace();}
		// The row just built used the value from before this increment, so the first hit has index
		// 0 and the counter then shows 1.
		badCount++;
		lblCountBad.setText(String.valueOf(badCount));
	}
	/**
	 * Depth-first walk. Each entry of f is counted, logged and length-checked, and a subfolder is
	 * entered as soon as it is met, before f's later entries.
	 */
	public void recursionSearch(File f) {
		// The log is emptied once it passes 1000 characters, so it only shows the most recent
		// names.
		if(tArea.getText().length()>1000) {tArea.setText("");}
		
		File[] fAll = f.listFiles();
		// listFiles gives null when f cannot be listed, for example when access is denied; that
		// folder is then skipped without a message.
		if(fAll == null) return;
		for(int i=0;i<fAll.length;i++) {
			// Appended before the stop check, so the entry at which STOP is seen is in allList but
			// is not counted.
			allList.add(fAll[i].toString());
			// STOP ends the walk. find255 then leaves the log empty and writes no end message.
			if(stop) {return;}
			System.out.println("***["+fAll[i].getAbsolutePath()+"]***");
				// Only the entry name goes to the log, prefixed by a backslash, not its full path.
				tArea.append("\\"+fAll[i].getName()+"\n");
				allCount++;
				lblCount.setText(String.valueOf(allCount));
			
			// Uses >= on the full path string, so a path of exactly 255 characters is reported and
			// one of 254 is not.
			if(fAll[i].toString().length()>=255) {
				FindBad(fAll[i].toString());
			}
			if(fAll[i].isDirectory()) {
				// Checked again so that a stop raised while FindBad waited on the event thread
				// ends the walk before it enters the subfolder.
				if (stop) { return; }
				recursionSearch(fAll[i]);
			}
		}
	}
	/**
	 * Scans from currentDir, not from the text field. It sets the status label, walks the tree,
	 * then either re-enables Find quietly after STOP or shows the hit count in a large font.
	 */
	public void find255() {
		System.out.println("****************************Идет ПОИСК БИТЫХ ФАЙЛОВ****************************");
		System.out.println("Текущая директория: "+currentDir);
		file = new File(currentDir+File.separator);
		System.out.println("Текущая директория в переменной file(): "+file.toString());
		fsw = FileSystemView.getFileSystemView();
		// getSystemDisplayName gives the name the OS shell shows for the start folder.
		label2.setText("В данный момент  проверяется диск "+file+" >> "+fsw.getSystemDisplayName(file));
		// The start folder is walked like every folder below it: each entry directly in it is
		// counted, logged and length-checked too.
		recursionSearch(file);			//рекурсия
//-----------------------------------------------
		tArea.setText("");
		// After STOP, Find is enabled here. The STOP handler enables it only when no scan thread
		// is alive, so between them Find ends up usable in either order.
		if(stop) {btnFind.setEnabled(true); return;}
		tArea.setFont(new Font("arial",Font.BOLD,20));
		// badCount is this scan's total, since FindBad incremented it once per hit and run zeroed
		// it at the start.
		tArea.setText("\n\n\n\n\n\n\n\n                    Конец поиска              \n                 найдено "+badCount+" файлов");
		setFile.clear();
		btnFind.setEnabled(true);
//-----------------------------------------------
	}
//~~~~~~~~~~~~~~~~Реализация интерфейса MouseListener~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	class ActionMouse extends MouseAdapter{
	/**
	 * On a double-click in table, opens the chosen folder in that table. On a double-click in
	 * table2, opens the parent folder of the chosen long path in the system file manager.
	 */
	public void mousePressed(MouseEvent me){
		if(me.getSource() == table) {	//file manager
			// A single click only reads the selection; the table has already selected the row by
			// itself.
			if(me.getClickCount() == 1) {
				table.getSelectedRow();
			}
			if(me.getClickCount() == 2) {
			System.out.println("**********\nПереход на новую директорию МЫШКОЙ: ");
			int index = table.getSelectedRow();
			// Column 1 holds only the entry name, so it is joined to currentDir with File.separator.
			// Double-clicking a file rather than a folder ends in one of DirList's error dialogs.
			newDir = table.getValueAt(index, 1).toString();
			System.out.println("**********\nПереход на новую директорию: "+currentDir+"\\"+newDir);
			// computePath handles the ... row and then calls DirList, which updates currentDir
			// when the listing succeeds.
			computePath(currentDir+File.separator+newDir);
			// Set after computePath, so the field shows the folder that was actually listed.
			text.setText(currentDir+File.separator);
			updateTable();
		}
		}
		if(me.getSource() == table2) {	//таблица со всеми недопустимыми путями (длиннее 255 символов)
			if(me.getClickCount() == 1) {
				table2.getSelectedRow();
			}
			if(me.getClickCount() == 2) {
			int index = table2.getSelectedRow();
			// The view row is used as a model row, which matches because table2 has no sorter or
			// filter.
			String param = (String) defTable2.getValueAt(index, 1);
			//---------------------------
			try{
				// Keeps the parent folder with its trailing separator, e.g. C:\a\b\file.txt gives
				// C:\a\b\. A value with no separator, such as the placeholder row, gives an empty
				// string and falls back to C:\.
				param = param.substring(0, param.lastIndexOf(File.separator)+1);
				if(param.isEmpty()) {
					param = "C:\\";
				}
				System.out.println("******param="+param);
			}
			catch(Exception e) {
			System.out.println("****************************Вызван несуществующий путь*********************************");
			param = "C:\\";
			}
			System.out.println("************Передаем путь в метод WinProcess(String s)*************");
			// WinProcess passes the folder to the desktop's default handler.
			WinProcess(param);
		}
		}
	}
	}
//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	class ActionKey implements KeyListener{
	/**
	 * Enter in table does what a double-click does, but only when a row is selected.
	 */
	public void keyPressed(KeyEvent ke){
	if(ke.getSource() == table) {
			if(ke.getKeyCode() == KeyEvent.VK_ENTER) {
				System.out.println("**********\nПереход на новую директорию: ");
				// getSelectedRow gives -1 with no selection, and then nothing happens.
				if(table.getSelectedRow() != -1) {
				int index = table.getSelectedRow();
				newDir = table.getValueAt(index, 1).toString();
				System.out.println("**********\nПереход на новую директорию: "+currentDir+"\\"+newDir);
				computePath(currentDir+File.separator+newDir);
				text.setText(currentDir+File.separator);
				updateTable();
			}
		}
	}
		}
	/**
	 * Key release and typing are ignored; KeyListener requires both methods.
	 */
	public void keyReleased(KeyEvent ke){
		}
	public void keyTyped(KeyEvent ke){
		}
	}
//~~~~~~~~~Загрузка из файла~~~~~~~~~~~~~~~
	public void loadFromFile() {
			
			int count = 0;		//счетчик строк
			// This local list hides the field ll, so loading a file leaves the current scan's hit
			// list as it is.
			LinkedList<String> ll = new LinkedList<String>();
			JFileChooser loadFile = new JFileChooser();
			// Cancelling the dialog leaves table2 unchanged.
			if(loadFile.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) return;
			File fLoad = loadFile.getSelectedFile();
			System.out.println("***************Загрузка из файла*****************");
			// Reads one path per line, the layout saveToFile writes. On a read error the lines
			// read so far are still turned into rows below.
			try(BufferedReader br = new BufferedReader(new FileReader(fLoad))){
				String lineStr;
				do {
					lineStr = br.readLine();
					if(lineStr != null) {
						ll.add(lineStr);
					}
		} while (lineStr != null);
				} catch (IOException error) {
					System.out.println("Ошибка загрузки файла");
					error.printStackTrace();
					JOptionPane.showMessageDialog(frame, "Ошибка загрузки файла");
					}
				// Each line becomes a row. Unlike FindBad, the last column holds the file's
				// modification time, and a path with no file behind it gets size 0 from
				// File.length.
				temp = new String[ll.size()][5];
				System.out.println("Размер LinkedList<>() = "+ll.size());
				for(String i:ll) {System.out.println(i);}
					for(int i =0; i<ll.size(); i++) {
						String tempStr = ll.get(i);
						File f = new File(tempStr);
						temp[i][0] = String.valueOf(count);
						temp[i][1] = tempStr;
						temp[i][2] = tempStr.substring(tempStr.lastIndexOf(".")+1, tempStr.length());
						temp[i][3] = String.format("%,d",f.length());
						temp[i][4] = String.format("%tR-%<td.%<te.%<tY",f.lastModified());
			//---------------------------------------------------------------------				
						count++;
					}
					// Called from the menu handler, so the table is refilled on the event thread.
					updateTable2();		
	}
//==================================================================================
//----------------------------------------save to file---------------------------------------------------------------
	public void saveToFile() {
		// Writes column 1 of every table2 row to the chosen file, one path per line ended by \n,
		// replacing its contents. When only the placeholder row is shown, its text is what gets
		// written.
		JFileChooser saveFile = new JFileChooser();
		if(saveFile.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) return;
		int countRows = table2.getRowCount();
		File fSave = saveFile.getSelectedFile();
		//---------
		String str = countRows == 0 ? "" : (String) defTable2.getValueAt(0, 1);
		System.out.println("**********Сохранение в файл********\n"+str);
		try(BufferedWriter bw = new BufferedWriter(new FileWriter(fSave))){
					for(int i=0;i<countRows;i++) {
						str =  (String) defTable2.getValueAt(i, 1);
						bw.write(str+"\n");
					}
		} catch (IOException error) {
			System.out.println("Ошибка записи в файл...");
				JOptionPane.showMessageDialog(frame, "Ошибка записи в файл...");
				}
	}
//~~~~~~~~~~~~~~~~~~~Actions MENU~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	class actionMenu implements ActionListener{ 
		/**
		 * Sends save and load to the file methods and shows ver in a dialog for about.
		 */
		public void actionPerformed(ActionEvent ae) {
			if (ae.getSource() == save) {
				saveToFile();	
				}
			if (ae.getSource()==load) {
				loadFromFile();
				}
			if (ae.getSource()==about) {
				JOptionPane.showMessageDialog(frame, ver);
				}
		}
	}
//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	
//------------метод для определения пути---------------------------------------------------------------------------	
	public void computePath(String PATH){
//-------------Переход на директорию назад-------------------------------------------
if(newDir == "...") {
	// Worked example: from C:\Users\a the joined PATH is C:\Users\a\... ; this cut gives
	// C:\Users\a, and the next cut keeps everything up to the last separator, C:\Users\. At the
	// root, C:\\... gives C:\ both times, so going up from C:\ stays at C:\.
	String str = PATH.substring(0,PATH.lastIndexOf(File.separator));												//удаляем "\"
	System.out.println("Промежуточный результат: "+str);
	str = str.substring(0,str.lastIndexOf(File.separator)+1);														//обрезаем предыдущую директорию
	currentDir = str;
	System.out.println("Путь назад: "+currentDir);
	// Cleared so the DirList call below lists currentDir itself rather than a child folder.
	newDir = "";
}
//-----------------------------------------------------------------------------------
DirList(currentDir+File.separator+newDir);
}
//-----------------Заполнение таблицы содержимым каталога---------------------------------------------------------
	public void DirList(String p) {
		
		// The string is parsed into path first; the field keeps this value even when listing it
		// fails below.
		path = Paths.get(p);
		int count = 1; //строка 0 занята переходом назад
		// newDirectoryStream throws NotDirectoryException when p names a file, which lands in the
		// matching catch with its dialog.
		try(DirectoryStream<Path> dirStream = Files.newDirectoryStream(path)) {
			try (Stream<Path> filesList = Files.list(path)) {
				// A second listing is used only to size the array: one row per entry plus row 0
				// for the go-up entry.
				fileDirs = new String[(int) filesList.count()+1][5];
				// Each column of row 0 is ..., the value that computePath tests in newDir to go up
				// one level.
				fileDirs[0][0] = "...";
				fileDirs[0][1] = "...";
				fileDirs[0][2] = "...";
				fileDirs[0][3] = "...";
				fileDirs[0][4] = "...";
				System.out.println("Каталог: "+path);
				for (Path  Entry:dirStream) {
					file = Entry.toFile();									//получаем путь к файлу
					BasicFileAttributes attr = Files.readAttributes(Entry, BasicFileAttributes.class);		//получаем доступ к атрибутам файла с помощью класса атрибутов файла
						// Links are tested first, so a link to a folder shows as <LNK>, not as
						// <DIR>.
						if(Files.isSymbolicLink(Entry)) {
							fileDirs[count][2] = "<LNK>";
							fileDirs[count][3] = "ССЫЛКА";
							fileDirs[count][4] = String.format("[%tR-%<td.%<te.%<tY]",file.lastModified());
						} else if(attr.isDirectory()) {
							fileDirs[count][2] = "<DIR>";
							fileDirs[count][3] = "ПАПКА";
							fileDirs[count][4] = String.format("[%tR-%<td.%<te.%<tY]",file.lastModified());
						} else { 
							// Text after the last dot of the full path, e.g. report.pdf gives pdf;
							// with no dot, lastIndexOf gives -1 and the whole path string is kept.
							extension = file.toString().substring(file.toString().lastIndexOf(".")+1, file.toString().length());
							
							fileDirs[count][2] = extension;
							fileDirs[count][3] = String.format("%,d",file.length());
							fileDirs[count][4] = String.format("[%tR-%<td.%<te.%<tY]",file.lastModified());
						}
					
					fileDirs[count][0] = String.valueOf(count);
					// Only the entry name goes in column 1; the mouse and key handlers join it to
					// currentDir.
					fileDirs[count][1] = Entry.getFileName().toString();
					count++;
				}
				// Set only after every entry has been read, so currentDir still names the previous
				// folder if the loop throws first.
				currentDir = path.toString();
			}
			for(int i = 0; i <fileDirs.length; i++) {
				System.out.println(fileDirs[i][0]+" | "+fileDirs[i][1]+" | "+fileDirs[i][2]);
			}
		} catch (InvalidPathException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(frame, "InvalidPathException. Введите правильный путь");
			text.setText("");
		} catch (NotDirectoryException e2) {
			e2.printStackTrace();
			JOptionPane.showMessageDialog(frame, "NotDirectoryException. Введите правильный путь");
			text.setText("");
		} catch (IOException e3) {
			e3.printStackTrace();
			JOptionPane.showMessageDialog(frame, "IOException. Путь не правильный. Введите правильный путь");
			text.setText("");
		}
	}

//------------------обновление хранилища строк и добавление на его основе записей в таблицу-----------------------------------------
	private void updateTable() {
		// Replaces all rows of table with fileDirs: the data vector is emptied, a change is fired
		// so the view drops the old rows, then each row is added again.
		defTable.getDataVector().removeAllElements();
		// removeAll removes child components of the JTable, not rows; rows are cleared by the line
		// above.
		table.removeAll();
		defTable.fireTableDataChanged();
		for (int i=0;i<fileDirs.length;i++) {
			defTable.addRow(fileDirs[i]);
		}
		defTable.fireTableRowsUpdated(0, table.getRowCount());
		defTable.fireTableDataChanged();
	}
	private void updateTable2() {
		// Same steps as updateTable, with temp as the row source for table2.
		defTable2.getDataVector().removeAllElements();
		table2.removeAll();
		defTable2.fireTableDataChanged();
		for (int i=0;i<temp.length;i++) {
			defTable2.addRow(temp[i]);
		}
		defTable2.fireTableRowsUpdated(0, table2.getRowCount());
		defTable2.fireTableDataChanged();
	}
//------------------создание таблицы-----------------------------------------------------------------------------------------	
	private void createJTable() {
		// Lists the text field's folder, which GUI sets to C:\ just before, so the model starts
		// with that folder's entries.
		DirList(text.getText());
//-------------------------------------------------МОДЕЛЬ таблицы-----------------------------------------------------------
	    defTable = new DefaultTableModel(fileDirs, stringColumnHeads);
	    // Cells are read-only, so a double-click does not start cell editing and only reaches
	    // ActionMouse.
	    table = new JTable(defTable) {
			private static final long serialVersionUID = 1L;
			
			public boolean isCellEditable(int i, int j)
	{
	return false;
	}
	};
//========================================================================================================================
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The single & evaluates both comparisons; for two plain comparisons the result equals
		// that of &&.
		if((dim.getWidth()>1600)&(dim.getHeight()>900)) {
			table.getColumnModel().getColumn(0).setPreferredWidth(tableBIG[0]);			//№
			table.getColumnModel().getColumn(1).setPreferredWidth(tableBIG[1]);			//Полный путь
			table.getColumnModel().getColumn(2).setPreferredWidth(tableBIG[2]);			//Тип
			table.getColumnModel().getColumn(3).setPreferredWidth(tableBIG[3]);			//Размер
			table.getColumnModel().getColumn(4).setPreferredWidth(tableBIG[4]);			//Дата
		} else {
			table.getColumnModel().getColumn(0).setPreferredWidth(tableSMALL[0]);
			table.getColumnModel().getColumn(1).setPreferredWidth(tableSMALL[1]);
			table.getColumnModel().getColumn(2).setPreferredWidth(tableSMALL[2]);
			table.getColumnModel().getColumn(3).setPreferredWidth(tableSMALL[3]);
			table.getColumnModel().getColumn(4).setPreferredWidth(tableSMALL[4]);
		}
		table.getTableHeader().setEnabled(true);						//заголовок таблицы активен
		// Starts with row 1 selected, the first real entry under the go-up row.
		table.getSelectionModel().setSelectionInterval(1, 1);			//выбор диапазона строк
		table.setCellSelectionEnabled(true);							//разрешено выделение отдельных ячеек
		ListSelectionModel lsm = table.getSelectionModel();
		lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);		//однострочное выделение
//--------------------------------------------------------------------------------------------------------------------------------------------------
		table.getTableHeader().setOpaque(false);						//прозрачный заголовок
		table.getTableHeader().setBackground(Color.BLACK);
		table.getTableHeader().setForeground(Color.white);
		table.setSelectionBackground(Color.blue);
		table.setSelectionForeground(Color.white);
		table.setColumnSelectionInterval(0, 2);							//выделение столбцов 0-2
		table.setShowGrid(false);
	}
//-----------------------очистка таблицы и вывод соответствующей надписи------------------------------
	private void emptyTable2() {
		// Puts back the single placeholder row that table2 shows when nothing has been found.
		temp = new String[1][5];
		temp[0][0] = "0";
		temp[0][1] = "**************************************************************Ничего не найдено***"
				+ "***********************************************************";
		temp[0][2] = "<NULL>";
		temp[0][3] = "<NULL>";
		temp[0][4] = "<NULL>";
		updateTable2();
	}
//-------------------------------------------------2 Таблица all----------------------------------------------
	private void createJTable2() {
		// Initial model data; emptyTable2 builds the same placeholder row later in temp.
		fileDirs2 = new String[1][5];
		fileDirs2[0][0] = "0";
		fileDirs2[0][1] = "**************************************************************Ничего не найдено***"
				+ "***********************************************************";
		fileDirs2[0][2] = "<NULL>";
		fileDirs2[0][3] = "<NULL>";
		fileDirs2[0][4] = "<NULL>";
	    defTable2 = new DefaultTableModel(fileDirs2, stringColumnHeads2);
	    table2 = new JTable(defTable2) {
			private static final long serialVersionUID = 1L;
			
			public boolean isCellEditable(int i, int j)
			{
			return false;
			}
			// Shows the full text of the cell under the mouse, which shows paths cut off by the
			// column width.
			public String getToolTipText(MouseEvent e)	                //всплывающие подсказки
			{
			Point p = e.getPoint();
			int rowIndex = rowAtPoint(p);
			int colIndex = columnAtPoint(p);

			String tip = (String) getValueAt(rowIndex, colIndex);
			return tip;
			}
	    };
//========================================================================================================================
		table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		if((dim.getWidth()>1600)&(dim.getHeight()>900)) {
			table2.getColumnModel().getColumn(0).setPreferredWidth(tableBIG[0]);			//№
			table2.getColumnModel().getColumn(1).setPreferredWidth(tableBIG[1]);			//Полный путь
			table2.getColumnModel().getColumn(2).setPreferredWidth(tableBIG[2]);			//Тип
			table2.getColumnModel().getColumn(3).setPreferredWidth(tableBIG[3]);			//Размер
			table2.getColumnModel().getColumn(4).setPreferredWidth(tableBIG[4]);			//Длина пути
		} else {
			table2.getColumnModel().getColumn(0).setPreferredWidth(tableSMALL[0]);
			table2.getColumnModel().getColumn(1).setPreferredWidth(tableSMALL[1]);
			table2.getColumnModel().getColumn(2).setPreferredWidth(tableSMALL[2]);
			table2.getColumnModel().getColumn(3).setPreferredWidth(tableSMALL[3]);
			table2.getColumnModel().getColumn(4).setPreferredWidth(tableSMALL[4]);
		}
		table2.getTableHeader().setEnabled(true);						//заголовок таблицы активен
		table2.getSelectionModel().setSelectionInterval(1, 1);			//выбор диапазона строк
		table2.setCellSelectionEnabled(true);							//разрешено выделение отдельных ячеек
		ListSelectionModel lsm = table2.getSelectionModel();
		lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);		//однострочное выделение
//--------------------------------------------------------------------------------------------------------------------------------------------------
		table2.setFont(new Font("arial",Font.BOLD,14));
		table2.setForeground(Color.red);
		table2.getTableHeader().setOpaque(false);						//прозрачный заголовок
		table2.getTableHeader().setBackground(Color.BLACK);
		table2.getTableHeader().setForeground(Color.white);
	}
//------------------------метод для определения текущих и доступных дисков ОС------------------------------------------------------------------------------------------
	public void valueDisksOfOS() {
		fsw = FileSystemView.getFileSystemView();						//получение системного компонента отображения ФС-представление в графическом интерфейсе структуры локальной файловой системы  
		// diskValue and disks are refreshed together, so index i in the combo box names root i.
		diskValue = File.listRoots();
		disks = new String[diskValue.length];
		for(int i = 0; i < diskValue.length; i++) {
			// Each label is the root, e.g. C:\, followed by the type description the OS gives for
			// it.
			disks[i] = diskValue[i].toString() + " " + fsw.getSystemTypeDescription(diskValue[i]);
			System.out.println("Description Disk "+diskValue[i]+fsw.getSystemTypeDescription(diskValue[i]));
		}
	}
//----------------------------метод для монтирования сетевого диска---------------------------------------------------------
	public void connectNetDisk(String s, String addr, String share, String log, String pass) 	{	
		// Builds a net use command that maps device s to \\addr\share with the given login and
		// password, and starts it; the console line masks the password.
		Runtime run = Runtime.getRuntime();
		Process proc = null;
		// Runtime.exec(String) splits the command at whitespace, so a field that contains a space
		// becomes extra arguments.
		String executeCommand = "net use "+s+" \\\\"+addr+"\\"+share+" /user:"+log+" "+pass;
		System.out.println("net use "+s+" \\\\"+addr+"\\"+share+" /user:"+log+" ****");		//пароль в лог не выводится
		try{
			// The process is started and not waited for; the caller's sleeps give it time to
			// finish.
			proc = run.exec(executeCommand)	;	
			} catch (IOException err) {
				err.printStackTrace();
				JOptionPane.showMessageDialog(frame, "Ошибка исполнения Process.Runtime.getRuntime в методе  WinProcess()");
		}
		System.out.println("***************"+proc.info()+"*****************");
	}
//-----Отключение всех подключенных сетевых дисков------------------------------------------------------------
	public void disconnectNetDisk(LinkedList<String> ll) 	{	
		// Runs net use with /DELETE for each letter in connectedDisk, starting one process per
		// letter and not waiting for any of them.
		Runtime run = Runtime.getRuntime();
		Process proc = null;
		// Nothing is started when the list is empty, e.g. when connect was never pressed.
		if(ll.size()==0) return;
		String executeCommand = "";
		try {
			// Each letter has the form Z:, as stored by the connect handler.
			for(String s:connectedDisk) {
		executeCommand = "net use "+s+" /DELETE";
		
			proc = run.exec(executeCommand)	;	
		}
			} catch (IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(frame, "Ошибка IOException в методе diskonnectNetDisk(LinkedList<String> ll)");
		}
		System.out.println("***************"+proc.info()+"*****************");
	}
//~~~~~~~~~~~~~~Открытие файла системным приложением~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	public void WinProcess(String s) {
		// Desktop.open hands the path to the OS default handler, which for a folder is the file
		// manager; each failure type gets its own dialog.
		try {
			Desktop desktop = Desktop.getDesktop();
			File filedesktop = new File(s);
			desktop.open(filedesktop);
		} catch (HeadlessException error0) {
			error0.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Ошибка исключения headlessException");
		} catch (UnsupportedOperationException error1) {
			error1.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Ошибка исключения UnsupportedoperationException");
		} catch (IllegalArgumentException error2) {
			error2.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Ошибка исключения IllegalArgumentException");
		} catch (NullPointerException error3) {
			error3.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Ошибка исключения NullPointerException");
		} catch (IOException error4) {
			error4.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Ошибка исключения IOException");
		}
	}
//======================================================================================GUI=================================================	
	private void GUI() {
		// Builds the window on the event thread. The order matters: text is set to C:\ before
		// createJTable lists it, valueDisksOfOS runs before the combo box is built from disks, and
		// both tables exist before their listeners and scroll panes are attached.
		frame = new JFrame(ver);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
//=======================MENU===================================================================================================================================
		MBar = new JMenuBar();
		MenuFile = new JMenu("Файл...");
		MenuOptions = new JMenu("Настройки");
		MenuHelp = new JMenu("Помощь");
//-------------Меню Файл------------------------------------------------------------------------------------------------------------------------------------
		save = new JMenuItem("Сохранить результат...", KeyEvent.VK_S);
		save.addActionListener(new actionMenu());
//---------------------------
		load = new JMenuItem("Загрузить из...", KeyEvent.VK_L);
		load.addActionListener(new actionMenu());
//---------------------------
		exit = new JMenuItem("Выход", KeyEvent.VK_E);
		exit.addActionListener(ae -> {System.exit(0);
			});
		save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		load.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK));
		exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
//-----------------Меню Настройки---------------------------------------------------------------------------------------------------------------------------------------------
		options = new JMenuItem("Настройки...");
		options.addActionListener(new actionMenu());
//===========================================================================================================
		about = new JMenuItem("О программе...");
		about.addActionListener(new actionMenu());
//*************************************************************************************************************************************************************************		
		MenuFile.add(save);
		MenuFile.add(load);
		MenuFile.add(exit);
		MenuOptions.add(options);
		MenuHelp.add(about);
		MBar.add(MenuFile);
		MBar.add(MenuOptions);
		MBar.add(MenuHelp);

//========================Главная панель===========================================================================================================================		
		panel0	= new JPanel( new BorderLayout());
		panel0.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
//---------------------------------------------------------------------------------------------------------------
		panelNorth = new JPanel(new GridLayout(4,1));			//четыре строки в северной панели
		panelNorth.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
//---------------------------------------------------------------------------------------------------------------
		panelEast = new JPanel();
		// The log that recursionSearch appends each visited name to and that find255 replaces with
		// the end message.
		tArea = new JTextArea(40,30);
		tAreaScroll =new JScrollPane(tArea);
		tAreaScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		tAreaScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		if((dim.getWidth()>1600)&(dim.getHeight()>900)) {
			tAreaScroll.setPreferredSize(new Dimension(430,670));
		} else tAreaScroll.setPreferredSize(new Dimension(330,670));
		tArea.setText("C:\\");
		tArea.setForeground(Color.GREEN);
		tArea.setBackground(Color.BLACK);
		tArea.setFont(new Font("arial",Font.PLAIN,12));
		DefaultCaret caret = (DefaultCaret) tArea.getCaret();
		// ALWAYS_UPDATE moves the caret on every change, including appends from the scan thread,
		// so the log keeps scrolling to the newest line.
		caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
//---------------------------------------------------------------------------------------------------------------
		panelEast.add(tAreaScroll);
//----------Центральная панель----------------------------------------------------------------------------------
		panelCenter = new JPanel(new GridLayout(2,1));
//----------------------------------------------------------------------------------------------------------------
		label = new JLabel("Введите путь к папке - для анализа всей структуры на превышение 255 символов в полном пути.");
		label2 = new JLabel("В данный момент ничего не проверяется.");
		text = new JTextField();
		text.setFont(new Font("arial",Font.BOLD,20));
		text.setText("C:\\");
		Font  f = new Font("arial",Font.BOLD,16);
		label.setFont(f);
		label2.setFont(f);
		label2.setForeground(Color.red);
//--------------------------------------------------------------------------
		JPanel panelNorth0 = new JPanel(new GridLayout(1,2));
		panelNorth.add(panelNorth0);
		panelNorth0.add(label);
		panelNorth0.add(label2);
//----------------------------------------------------------------------------------------------------------------
		JPanel panelNorth11 = new JPanel(new GridLayout(1,2));
		panelNorth11.add(text);
//-----Для выравнивания по сетке-----------------------------------
		JPanel panelNorth12 = new JPanel();
		panelNorth.add(panelNorth11);
//-------------------------------------------------------------
		labelCount = new JLabel("всего файлов:");
		labelCountBad = new JLabel("плохих файлов:");
		lblCount = new JLabel("0");
		lblCountBad = new JLabel("0");
		lblCountBad.setForeground(Color.red);
//-------------------------------------------------------------
		selectDisk = new JLabel("Выбор диска");
		selectDisk.setFont(new Font("arial",Font.BOLD,14));
//----------------Add dis net-----------------------------
		labNetDisk = new JLabel("Address:");
		labNetDisk.setFont(f);
		netdiskAdress = new JTextField( 15);
		netdiskAdress.setFont(new Font("arial",Font.BOLD,14));
		netdiskAdress.setForeground(Color.white);
		netdiskAdress.setBackground(Color.black);
		netdiskAdress.addActionListener(new buttonAction());
		shareLabel = new JLabel("share$");
		shareLabel.setFont(new Font("arial",Font.BOLD,14));
		share = new JTextField(10);
		share.setFont(new Font("arial",Font.BOLD,14));
		share.setForeground(Color.white);
		share.setBackground(Color.black);
		share.addActionListener(new buttonAction());
		loginLabel = new JLabel("Login");
		loginLabel.setFont(new Font("arial",Font.BOLD,14));
		login = new JTextField(10);
		login.setFont(new Font("arial",Font.BOLD,14));
		login.setForeground(Color.white);
		login.setBackground(Color.black);
		passwordLabel = new JLabel("pass");
		passwordLabel.setFont(new Font("arial",Font.BOLD,14));
		password = new JPasswordField(15);
		password.setFont(new Font("arial",Font.BOLD,14));
		password.setForeground(Color.white);
		password.setBackground(Color.black);
//CONNECT------------------------
		connect = new JButton("connect");
		connect.setFont(new Font("arial",Font.BOLD,14));
		connect.setForeground(Color.black);
		connect.setBackground(Color.green);
		connect.addActionListener(new buttonAction());
//-------------Выбор диска------------------------------
		valueDisksOfOS();
		// Built from disks, so a combo index matches the diskValue index the combo handler reads.
		comboBox = new JComboBox<String>(disks);
		comboBox.setFont(f);
		comboBox.setBackground(Color.black);
		comboBox.setForeground(Color.white);
		comboBox.addActionListener(new buttonAction());
//----------------------------------------------------------
		btnOpen = new JButton("Открыть...");
		btnOpen.setForeground(Color.black);
		btnOpen.setBackground(Color.GREEN);
		btnOpen.setFont(f);
		btnOpen.addActionListener(new buttonAction());
//-------------Панель для SELECT DISK----------------------------------------------------------------------------------------------
		JPanel panelNorth2 = new JPanel();
		panelNorth.add(panelNorth2);
		JPanel panelNorth21 = new JPanel();
		panelNorth2.add(panelNorth21);
		panelNorth21.setBorder(BorderFactory.createRaisedSoftBevelBorder());
//--------- Connect---------------------------------
		panelNorth21.add(labNetDisk);
		panelNorth21.add(netdiskAdress);
		panelNorth21.add(shareLabel);
		panelNorth21.add(share);
		panelNorth21.add(loginLabel);
		panelNorth21.add(login);
		panelNorth21.add(passwordLabel);
		panelNorth21.add(password);
		panelNorth21.add(connect);
//-------------------------------------------------------
		panelNorth2.add(selectDisk);
		panelNorth2.add(comboBox);
//================================================================================================================================
		btnFind = new JButton("Искать блокированные файлы");
		btnFind.setForeground(Color.BLACK);
		btnFind.setBackground(Color.GREEN);
		btnFind.setFont(f);
		btnFind.addActionListener(new buttonAction());
		JPanel panelNorth41 = new JPanel();
		panelNorth41.add(btnFind);
		panelNorth.add(panelNorth41);
		panelNorth41.setBorder(BorderFactory.createEmptyBorder(0, 50, 0, 50));
		panelNorth41.setBorder(BorderFactory.createRaisedSoftBevelBorder());
//---------------------------------------------------------------------------------------------------------------------------------		
		
		btnCancel = new JButton("STOP");
		btnCancel.setForeground(Color.black);
		btnCancel.setBackground(Color.RED);
		btnCancel.setFont(f);
		btnCancel.addActionListener(new buttonAction());
//--------------------btnExit-----------------------------------
		btnExit = new JButton("Выход");
		btnExit.setForeground(Color.black);
		btnExit.setBackground(Color.red);
		btnExit.setFont(f);
		btnExit.addActionListener(e -> {
			// Only this button unmounts drives. The menu exit item and closing the window end the
			// program without calling disconnectNetDisk.
			disconnectNetDisk(connectedDisk);		//------------------Отключение всех подключенных сетевых дисков------------
			System.exit(0);
			});
//-------------------лэйблы1-------------------------------------------------	
		labelCount.setFont(new Font("arial",Font.BOLD,16));
		lblCount.setFont(new Font("arial",Font.BOLD,16));
		labelCountBad.setFont(new Font("arial",Font.BOLD,16));
		lblCountBad.setFont(new Font("arial",Font.BOLD,18));
		panelNorth11.add(panelNorth12);
		panelNorth21.add(labelCount);
		panelNorth21.add(lblCount);
		panelNorth21.add(labelCountBad);
		panelNorth21.add(lblCountBad);
//=============ТАБЛИЦА==============================================================================================================
		createJTable();
		createJTable2();
		table2.addMouseListener(new ActionMouse());
		table.addKeyListener(new ActionKey());
		table.addMouseListener(new ActionMouse());
		scroll = new JScrollPane(table);
		scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// panelCenter's two-row GridLayout gives both scroll panes equal cells, so this large
		// preferred height does not decide the shown size.
		scroll.setPreferredSize(new Dimension(1100,10000));
		panelCenter.add(scroll);
//-------------------------------------------------------------------------
		scroll2 = new JScrollPane(table2);
		scroll2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scroll2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scroll2.setPreferredSize(new Dimension(800,400));
		panelCenter.add(scroll2);
		

panelNorth12.setBorder(BorderFactory.createRaisedSoftBevelBorder());
// A Swing component has one parent, so adding selectDisk and comboBox here moves them out of
// panelNorth2.
panelNorth12.add(selectDisk);
panelNorth12.add(comboBox);
panelNorth12.add(btnOpen);
panelNorth12.add(btnCancel);
panelNorth12.add(btnExit);

//*********************panel0***********************************************
		panel0.add("North", panelNorth);
		panel0.add("Center", panelCenter);
		panel0.add("East", panelEast);
		frame.add(panel0);
//******************************************************************************
		if((dim.getWidth()>1600)&(dim.getHeight()>900)) {								//определение разрешения экрана для настройки размеров фрейма
			sizeX = SIZES[0][0];
			sizeY = SIZES[0][1];
		} else {
			sizeX = SIZES[1][0];
			sizeY = SIZES[1][1];
		}
		frame.setSize(sizeX,sizeY);
//*****************************************************************************************************************************************************
		int x = (dim.width-frame.getWidth())/2;
		int y = (dim.height-frame.getHeight())/2;
		frame.setJMenuBar(MBar);
		frame.setLocation(x,y);
		frame.setVisible(true);
		frame.setResizable(false);
		
	}
//==============================================================================================================================
//----main---------------------------------------------------------------------
	public static void main(String[] args) {
		// Created on the main thread; GUI then runs on the event thread, and the Find button later
		// gives this same object to each scan thread.
		obj = new SearchBAD_files();
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				obj.GUI();
				
			}
		});
	}
}
