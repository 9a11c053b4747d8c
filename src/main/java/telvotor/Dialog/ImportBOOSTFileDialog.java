/*
 * Collects three file paths in a modal dialog and then loads them through the static load method.
 * load reads the marginal association file together with the name list first, then turns each
 * interaction line into a BOOSTResultItem whose SNP names are looked up by index in that file.
 * Both results are then published through the shared panel references in RuntimeVariables. Those
 * references must already be set, or dereferencing them throws NullPointerException. All buttons
 * share one listener and are told apart by action command.
 */
package telvotor.Dialog;

import Data.BOOST.BOOSTMarginalAssociationFile;
import Data.BOOST.BOOSTResultItem;

import telvotor.RuntimeVariables;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for GBOOST's interaction records file, its marginal association file and the file name list, then loads them.
 */
public class ImportBOOSTFileDialog extends JDialog implements ActionListener
{
	private static String OK_COMMAND = "OK";
	private static String CANCEL_COMMAND = "CANCEL";
	private static String[] FILE_LABELS = {"Interaction Records File", "Marginal Association File", "File Name List"};

	/**
	 * Field i holds the path for FILE_LABELS[i], so load receives the interaction, marginal and
	 * name-list paths as fields 0, 1 and 2.
	 */
	private JTextField[] fileTextFields = new JTextField[FILE_LABELS.length];

	public ImportBOOSTFileDialog(JFrame owner)
	{
		super(owner, "Import BOOST Files", true);

		// One text field with a Browse button per file; the action command of a Browse button is its field's index.
		JPanel filePanel = new JPanel(new GridLayout(FILE_LABELS.length, 3));
		for (int i = 0; i < FILE_LABELS.length; i++)
		{
			fileTextFields[i] = new JTextField(30);
			JButton browseButton = new JButton("Browse...");
			// The numeric command lets the final branch of actionPerformed parse it back into the
			// index of the field to fill.
			browseButton.setActionCommand(Integer.toString(i));
			browseButton.addActionListener(this);
			filePanel.add(new JLabel(FILE_LABELS[i]));
			filePanel.add(fileTextFields[i]);
			filePanel.add(browseButton);
		}

		JPanel buttonPanel = new JPanel();
		JButton okButton = new JButton("OK");
		okButton.setActionCommand(OK_COMMAND);
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		JButton cancelButton = new JButton("Cancel");
		cancelButton.setActionCommand(CANCEL_COMMAND);
		cancelButton.addActionListener(this);
		buttonPanel.add(cancelButton);

		getContentPane().add(filePanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Reads the BOOST files, hands the result items to the Raw Data panel (which draws the graph) and the marginal association file to the plot panel.
	 */
	public static void load(String interactionRecordsFile, String marginalAssociationFile, String fileNameListFile) throws IOException
	{
		// This must be built before the loop, because each item takes its SNP names from it by
		// index.
		BOOSTMarginalAssociationFile file = new BOOSTMarginalAssociationFile(marginalAssociationFile, fileNameListFile);

		// One line per pair: index, SNP1 index, SNP2 index, single-locus value 1, single-locus value 2, BOOST value, PLINK z value.
		List<BOOSTResultItem> itemList = new Vector<BOOSTResultItem>();
		for (String line : BOOSTMarginalAssociationFile.readLines(interactionRecordsFile))
		{
			// Tokens 1 to 6 are read, so a line with fewer than seven tokens throws
			// ArrayIndexOutOfBoundsException; for example "3 10 42 0.5 0.7 12.3 2.1" gives indices
			// 10 and 42, values 0.5 and 0.7, boostValue 12.3 and zValue 2.1.
			String[] tokens = line.split("\\s+");
			BOOSTResultItem item = new BOOSTResultItem();
			item.snpIndex1 = Integer.parseInt(tokens[1]);
			item.snpIndex2 = Integer.parseInt(tokens[2]);
			item.snpName1 = file.getItem(item.snpIndex1).snpName;
			item.snpName2 = file.getItem(item.snpIndex2).snpName;
			item.snpValue1 = Double.parseDouble(tokens[3]);
			item.snpValue2 = Double.parseDouble(tokens[4]);
			item.boostValue = Double.parseDouble(tokens[5]);
			item.zValue = Double.parseDouble(tokens[6]);
			itemList.add(item);
		}

		// The panels are updated only after every line has parsed, so any failure while reading
		// leaves them unchanged.
		RuntimeVariables.RawDataPanel.setRawData(itemList);
		RuntimeVariables.MarginalAssociationPanel.setMarginalAssociationPlot(file);
	}

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		// OK checks the fields in order and stops at the first one that is empty after trimming,
		// naming its label in the warning.
		if (command.equals(OK_COMMAND))
		{
			for (int i = 0; i < FILE_LABELS.length; i++)
			{
				if (fileTextFields[i].getText().trim().length() == 0)
				{
					JOptionPane.showMessageDialog(this, "Please choose the " + FILE_LABELS[i] + ".", getTitle(), JOptionPane.WARNING_MESSAGE);
					return;
				}
			}
			try
			{
				load(fileTextFields[0].getText().trim(), fileTextFields[1].getText().trim(), fileTextFields[2].getText().trim());
				// The dialog closes only on success, so after an error the user can correct the
				// paths and press OK again.
				dispose();
			}
			catch (Exception ex)
			{
				// Catching Exception also reports NumberFormatException and index errors from
				// malformed lines, not only IOException.
				JOptionPane.showMessageDialog(this, "Cannot read the BOOST files: " + ex, getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (command.equals(CANCEL_COMMAND))
		{
			dispose();
		}
		else
		{
			// Any other command comes from a Browse button; cancelling the chooser leaves the
			// field as it was.
			JFileChooser chooser = new JFileChooser();
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				fileTextFields[Integer.parseInt(command)].setText(chooser.getSelectedFile().getPath());
		}
	}
}
