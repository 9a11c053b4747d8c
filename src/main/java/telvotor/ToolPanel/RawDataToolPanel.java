package telvotor.ToolPanel;

import Data.BOOST.BOOSTResultItem;

import telvotor.RuntimeVariables;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Raw Data panel: lists the BOOST result items that pass the filter value, sorted, and draws the graph of the first ones.
 */
public class RawDataToolPanel extends JPanel implements ActionListener
{
	public static enum SORT_ORDER
	{
		BOOSTVALUE,
		ZVALUE
	}

	private List<BOOSTResultItem> itemList = new Vector<BOOSTResultItem>();
	private JList<BOOSTResultItem> rawDataList = new JList<BOOSTResultItem>();
	private JTextField filterValueTextField = new JTextField();
	private JTextField selectCountTextField = new JTextField();
	private JComboBox<SORT_ORDER> sortOrderComboBox = new JComboBox<SORT_ORDER>(SORT_ORDER.values());
	private JButton applyButton = new JButton("Apply");

	public RawDataToolPanel()
	{
		filterValueTextField.setText(Double.toString(RuntimeVariables.RawDataFilterValue));
		selectCountTextField.setText(Integer.toString(RuntimeVariables.SelectCount));
		sortOrderComboBox.setSelectedItem(RuntimeVariables.RawDataSortOrder);
		applyButton.addActionListener(this);

		// Organize the option panel.
		JPanel optionPanel = new JPanel(new GridLayout(4, 2));
		optionPanel.add(new JLabel("Filter Value"));
		optionPanel.add(filterValueTextField);
		optionPanel.add(new JLabel("Select Count"));
		optionPanel.add(selectCountTextField);
		optionPanel.add(new JLabel("Sort Order"));
		optionPanel.add(sortOrderComboBox);
		optionPanel.add(applyButton);

		setBorder(BorderFactory.createTitledBorder("Raw Data"));
		setLayout(new BorderLayout());
		add(new JScrollPane(rawDataList), BorderLayout.CENTER);
		add(optionPanel, BorderLayout.SOUTH);
	}

	/**
	 * Sets the imported BOOST result items.
	 */
	public void setRawData(List<BOOSTResultItem> itemList)
	{
		this.itemList = itemList;
		updateRawData();
	}

	/**
	 * Lists the items whose BOOST value reaches the filter value, highest first, and draws the graph of the first SelectCount.
	 */
	private void updateRawData()
	{
		Vector<BOOSTResultItem> filteredList = new Vector<BOOSTResultItem>();
		for (BOOSTResultItem item : itemList)
		{
			if (item.boostValue >= RuntimeVariables.RawDataFilterValue)
				filteredList.add(item);
		}
		Collections.sort(filteredList, new Comparator<BOOSTResultItem>()
		{
			public int compare(BOOSTResultItem item1, BOOSTResultItem item2)
			{
				if (RuntimeVariables.RawDataSortOrder == SORT_ORDER.ZVALUE)
					return Double.compare(item2.zValue, item1.zValue);
				return Double.compare(item2.boostValue, item1.boostValue);
			}
		});
		rawDataList.setListData(filteredList);
		RuntimeVariables.PathwayGraphPanel.setGraph(filteredList.subList(0, Math.min(RuntimeVariables.SelectCount, filteredList.size())));
	}

	/**
	 * Applies the filter value, the count and the order; a field holding no number is put back to the value in force.
	 */
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			RuntimeVariables.RawDataFilterValue = Double.parseDouble(filterValueTextField.getText());
		}
		catch (NumberFormatException ex)
		{
		}
		try
		{
			RuntimeVariables.SelectCount = Integer.parseInt(selectCountTextField.getText());
		}
		catch (NumberFormatException ex)
		{
		}
		filterValueTextField.setText(Double.toString(RuntimeVariables.RawDataFilterValue));
		selectCountTextField.setText(Integer.toString(RuntimeVariables.SelectCount));
		RuntimeVariables.RawDataSortOrder = (SORT_ORDER)sortOrderComboBox.getSelectedItem();
		updateRawData();
	}
}
