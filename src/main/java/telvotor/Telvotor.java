/*
 * Starts the viewer: it loads the SNP-to-pathway table, builds the graph, node property, raw data
 * and marginal association panels, stores each in static fields of RuntimeVariables and lays them
 * out in one frame with File and View menus. Classes reach each other through those shared fields,
 * so every panel must be assigned before any import runs; the raw data panel, for one, passes its
 * rows to RuntimeVariables.PathwayGraphPanel. One Telvotor instance listens to every menu item and
 * dispatches on the item's text, writing each view setting back to RuntimeVariables before pushing
 * it to the graph panel.
 */
package telvotor;

import Data.SNPPathWayDataFile;

import Graph.GraphPanel;
import Graph.Tool.GraphNodePropertyPanel;

import Plot.MarginalAssociationChartPanel;

import edu.uci.ics.jung.visualization.control.ModalGraphMouse;

import telvotor.Dialog.ImportBOOSTFileDialog;
import telvotor.ToolPanel.RawDataToolPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;

/**
 * Telvotor: shows the results of GBOOST. Builds the main window with its panels and menus.
 */
public class Telvotor implements ActionListener
{
	private static String IMPORT_COMMAND = "Import BOOST Files...";
	private static String SAVE_GRAPH_COMMAND = "Save Graph Image...";
	private static String SAVE_PLOT_COMMAND = "Save Plot Image...";
	private static String EXIT_COMMAND = "Exit";
	private static String VERTEX_STROKE_HIGHLIGHT_COMMAND = "Vertex Stroke Highlight";
	private static String SHOW_DOMINANT_PATHWAY_COMMAND = "Show Dominant Pathway";
	private static String SHOW_NAME_COMMAND = "Show Name";
	private static String SHOW_VALUE_COMMAND = "Show Value";
	private static String FILTER_VERTICES_COMMAND = "Filter Vertices";
	private static String SHOW_EDGE_VALUE_COMMAND = "Show Edge Value";
	private static String HIGHLIGHT_EDGE_COMMAND = "Highlight Edge";

	public static void main(String[] args) throws Exception
	{
		// Read first, so a missing or malformed pathway file ends main with an IOException before
		// any window exists.
		RuntimeVariables.snpPathWayDataFile = new SNPPathWayDataFile(Configuration.SNP_PATHWAY_FILE_PATH);

		// Panels go into RuntimeVariables rather than locals because RawDataToolPanel and
		// actionPerformed look them up there.
		RuntimeVariables.PathwayGraphPanel = new GraphPanel();
		RuntimeVariables.NodePropertyPanel = new GraphNodePropertyPanel();
		RuntimeVariables.RawDataPanel = new RawDataToolPanel();
		RuntimeVariables.MarginalAssociationPanel = new MarginalAssociationChartPanel();
		// The three side panels get a square preferred size of Configuration.DockedLength so
		// pack() gives each docked area that room; the CENTER graph panel takes the rest.
		RuntimeVariables.NodePropertyPanel.setPreferredSize(new Dimension(Configuration.DockedLength, Configuration.DockedLength));
		RuntimeVariables.RawDataPanel.setPreferredSize(new Dimension(Configuration.DockedLength, Configuration.DockedLength));
		RuntimeVariables.MarginalAssociationPanel.setPreferredSize(new Dimension(Configuration.DockedLength, Configuration.DockedLength));

		JFrame frame = new JFrame("Telvotor");
		RuntimeVariables.ProgramMainFrame = frame;
		// This instance has no fields, so one listener serves all the menu items.
		frame.setJMenuBar(new Telvotor().createMenuBar());
		frame.getContentPane().add(RuntimeVariables.PathwayGraphPanel, BorderLayout.CENTER);
		frame.getContentPane().add(RuntimeVariables.RawDataPanel, BorderLayout.WEST);
		frame.getContentPane().add(RuntimeVariables.NodePropertyPanel, BorderLayout.EAST);
		frame.getContentPane().add(RuntimeVariables.MarginalAssociationPanel, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	private JMenuBar createMenuBar()
	{
		JMenu fileMenu = new JMenu("File");
		fileMenu.add(createMenuItem(new JMenuItem(IMPORT_COMMAND), false));
		fileMenu.add(createMenuItem(new JMenuItem(SAVE_GRAPH_COMMAND), false));
		fileMenu.add(createMenuItem(new JMenuItem(SAVE_PLOT_COMMAND), false));
		fileMenu.addSeparator();
		fileMenu.add(createMenuItem(new JMenuItem(EXIT_COMMAND), false));

		// View Button Panel: the mouse mode, then the display settings.
		JMenu viewMenu = new JMenu("View");
		// The group keeps at most one mode selected; the item matching
		// RuntimeVariables.WORKING_MODE starts selected, so the menu shows the mode in force.
		ButtonGroup modeGroup = new ButtonGroup();
		for (ModalGraphMouse.Mode mode : ModalGraphMouse.Mode.values())
			viewMenu.add(createMenuItem(new JRadioButtonMenuItem(mode.name()), mode == RuntimeVariables.WORKING_MODE, modeGroup));
		viewMenu.addSeparator();
		// Check items start from the current RuntimeVariables flags so the menu and the drawn
		// graph agree from the start.
		viewMenu.add(createMenuItem(new JCheckBoxMenuItem(VERTEX_STROKE_HIGHLIGHT_COMMAND), RuntimeVariables.VertexStrokeHighlight));
		viewMenu.add(createMenuItem(new JCheckBoxMenuItem(SHOW_DOMINANT_PATHWAY_COMMAND), RuntimeVariables.ShowVertexDominantPathway));
		viewMenu.add(createMenuItem(new JCheckBoxMenuItem(SHOW_NAME_COMMAND), RuntimeVariables.ShowVertexName));
		viewMenu.add(createMenuItem(new JCheckBoxMenuItem(SHOW_VALUE_COMMAND), RuntimeVariables.ShowVertexValue));
		viewMenu.add(createMenuItem(new JCheckBoxMenuItem(FILTER_VERTICES_COMMAND), RuntimeVariables.FilterVertices));
		viewMenu.addSeparator();
		ButtonGroup edgeShapeGroup = new ButtonGroup();
		// Edge shape items carry the enum constant's name as text, which actionPerformed matches
		// against EDGE_SHAPE.values().
		for (GraphPanel.EDGE_SHAPE edgeShape : GraphPanel.EDGE_SHAPE.values())
			viewMenu.add(createMenuItem(new JRadioButtonMenuItem(edgeShape.name()), edgeShape == RuntimeVariables.EdgeShape, edgeShapeGroup));
		viewMenu.add(createMenuItem(new JCheckBoxMenuItem(SHOW_EDGE_VALUE_COMMAND), RuntimeVariables.ShowEdgeValue));
		viewMenu.add(createMenuItem(new JCheckBoxMenuItem(HIGHLIGHT_EDGE_COMMAND), RuntimeVariables.HighlightEdge));

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(fileMenu);
		menuBar.add(viewMenu);
		return menuBar;
	}

	/**
	 * Only the first group given is used, and with none the item stays ungrouped; Swing takes the
	 * item's text as its action command, which is what actionPerformed compares.
	 */
	private JMenuItem createMenuItem(JMenuItem item, boolean selected, ButtonGroup... group)
	{
		item.setSelected(selected);
		item.addActionListener(this);
		if (group.length > 0)
			group[0].add(item);
		return item;
	}

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		// Every source is a menu item, so the cast holds; for plain items such as Exit the flag is
		// read but not used.
		boolean selected = ((AbstractButton)e.getSource()).isSelected();
		GraphPanel graphPanel = RuntimeVariables.PathwayGraphPanel;

		if (command.equals(IMPORT_COMMAND))
			new ImportBOOSTFileDialog(RuntimeVariables.ProgramMainFrame).setVisible(true);
		else if (command.equals(SAVE_GRAPH_COMMAND) || command.equals(SAVE_PLOT_COMMAND))
		{
			JFileChooser chooser = new JFileChooser();
			// Cancelling saves nothing; the path is used as chosen, with no extension added, and a
			// nonzero result from writeImage is shown in an error dialog titled with the command.
			if (chooser.showSaveDialog(RuntimeVariables.ProgramMainFrame) == JFileChooser.APPROVE_OPTION)
			{
				String fileName = chooser.getSelectedFile().getPath();
				int result = command.equals(SAVE_GRAPH_COMMAND) ? graphPanel.writeImage(fileName, "png") : RuntimeVariables.MarginalAssociationPanel.writeImage(fileName, "png");
				if (result != 0)
					JOptionPane.showMessageDialog(RuntimeVariables.ProgramMainFrame, "Cannot save the image.", command, JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (command.equals(EXIT_COMMAND))
			System.exit(0);
		else if (command.equals(VERTEX_STROKE_HIGHLIGHT_COMMAND))
		{
			RuntimeVariables.VertexStrokeHighlight = selected;
			graphPanel.setVertexStrokeHighlight(selected);
		}
		else if (command.equals(SHOW_DOMINANT_PATHWAY_COMMAND) || command.equals(SHOW_NAME_COMMAND) || command.equals(SHOW_VALUE_COMMAND))
		{
			if (command.equals(SHOW_DOMINANT_PATHWAY_COMMAND))
				RuntimeVariables.ShowVertexDominantPathway = selected;
			else if (command.equals(SHOW_NAME_COMMAND))
				RuntimeVariables.ShowVertexName = selected;
			else
				RuntimeVariables.ShowVertexValue = selected;
			// Labels stay on while any of the three parts is on: turning off Show Name with Show
			// Value still on keeps labels, and only all three off hides them.
			graphPanel.showVertexLabel(RuntimeVariables.ShowVertexDominantPathway || RuntimeVariables.ShowVertexName || RuntimeVariables.ShowVertexValue);
		}
		else if (command.equals(FILTER_VERTICES_COMMAND))
		{
			RuntimeVariables.FilterVertices = selected;
			// Only the on/off state changes here; the threshold is
			// RuntimeVariables.FilterVerticesValue, which this menu never edits.
			graphPanel.setVertexPredicate(selected, RuntimeVariables.FilterVerticesValue);
		}
		else if (command.equals(SHOW_EDGE_VALUE_COMMAND))
		{
			RuntimeVariables.ShowEdgeValue = selected;
			graphPanel.showEdgeValue(selected);
		}
		else if (command.equals(HIGHLIGHT_EDGE_COMMAND))
		{
			RuntimeVariables.HighlightEdge = selected;
			// Likewise the highlight threshold is RuntimeVariables.HighlightEdgeValue; the menu
			// toggles only whether it applies.
			graphPanel.setEdgeWeight(selected, RuntimeVariables.HighlightEdgeValue);
		}
		else
		{
			// A radio item: an edge shape or a mouse mode, named by its enum constant.
			for (GraphPanel.EDGE_SHAPE edgeShape : GraphPanel.EDGE_SHAPE.values())
			{
				// Edge shapes are tried first, and returning on a match keeps an edge shape's name
				// from reaching Mode.valueOf below, which would throw IllegalArgumentException for
				// it.
				if (command.equals(edgeShape.name()))
				{
					RuntimeVariables.EdgeShape = edgeShape;
					graphPanel.setEdgeShape(edgeShape);
					return;
				}
			}
			// Any command left is a mode item's text, so valueOf gives back that
			// ModalGraphMouse.Mode.
			RuntimeVariables.WORKING_MODE = ModalGraphMouse.Mode.valueOf(command);
			graphPanel.setGraphMouse(RuntimeVariables.WORKING_MODE);
		}
	}
}
