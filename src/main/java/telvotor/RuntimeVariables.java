/*
 * Holds program-wide mutable static state with no synchronization: references to the main frame,
 * panels and the pathway data file, plus view and filter settings with their starting values.
 * Every reference starts null and is set elsewhere. Code such as ImportBOOSTFileDialog.load
 * dereferences these fields directly, so it must run only after they are assigned.
 */
package telvotor;

import Data.SNPPathWayDataFile;

import Graph.GraphPanel;
import Graph.Tool.GraphNodePropertyPanel;

import Plot.MarginalAssociationChartPanel;

import edu.uci.ics.jung.visualization.control.ModalGraphMouse;

import telvotor.ToolPanel.RawDataToolPanel;

import javax.swing.JFrame;

public class RuntimeVariables {

	/**
	 * ProgramMainFrame
	 */
	public static JFrame ProgramMainFrame = null;

	/**
	 * Raw Data Panel
	 */
	public static RawDataToolPanel RawDataPanel = null;
	public static double RawDataFilterValue = 50.0;
	public static int SelectCount = 50;
	public static RawDataToolPanel.SORT_ORDER RawDataSortOrder = RawDataToolPanel.SORT_ORDER.BOOSTVALUE;

	/**
	 * Graph Pathway Panel
	 */
	public static GraphPanel PathwayGraphPanel = null;
	/**
	 * Like the panel references, this stays null until assigned, so readers must allow for its
	 * absence.
	 */
	public static SNPPathWayDataFile snpPathWayDataFile = null;

	/**
	 * Graph Toolbar
	 */
	public static GraphNodePropertyPanel NodePropertyPanel = null;

	/**
	 * Plot Panel
	 */
	public static MarginalAssociationChartPanel MarginalAssociationPanel = null;

	/**
	 * View Button Panel
	 */

	public static ModalGraphMouse.Mode WORKING_MODE = ModalGraphMouse.Mode.TRANSFORMING;
	public static boolean VertexStrokeHighlight = true;
	public static boolean ShowVertexDominantPathway = true;

	public static boolean ShowVertexName = true;
	public static boolean ShowVertexValue = false;

	public static boolean FilterVertices = false;
	public static double FilterVerticesValue = 1.0;

	public static GraphPanel.EDGE_SHAPE EdgeShape = GraphPanel.EDGE_SHAPE.LINE;
	public static boolean ShowEdgeValue = false;
	public static boolean HighlightEdge = true;
	public static double HighlightEdgeValue = 75.0;

}
