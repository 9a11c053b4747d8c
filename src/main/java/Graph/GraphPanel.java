/*
 * Swing panel that shows a graph built from BOOST result items in a JUNG VisualizationViewer and
 * applies the display preferences held in RuntimeVariables. setGraph does the main work. It makes
 * one vertex per distinct SNP name and one edge per item, then gives each vertex a dominant
 * pathway: among the pathways listed for it, the one listed by the most vertices. It groups
 * vertices by that pathway into vertex-only sub-graphs and places each as a circle on a grid of
 * 200-pixel cells, with the unknown-pathway group in the centre cell and the rest on a ring around
 * it. Each rebuild replaces the graph, layout, viewer and picked state, so every display setter
 * acts on whichever viewer is current.
 */
package Graph;

import Data.BOOST.BOOSTResultItem;
import Data.SNPPathWayDataFile;

import Graph.CustomRenderContext.EdgeWeightStrokeFunction;
import Graph.CustomRenderContext.VertexDisplayPredicate;
import Graph.CustomRenderContext.VertexFillPaint;
import Graph.CustomRenderContext.VertexStrokeHighlight;
import Graph.Element.GraphEdge;
import Graph.Element.GraphVertex;

import edu.uci.ics.jung.algorithms.layout.AggregateLayout;
import edu.uci.ics.jung.algorithms.layout.CircleLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.algorithms.layout.StaticLayout;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.SparseMultigraph;
import edu.uci.ics.jung.visualization.DefaultVisualizationModel;
import edu.uci.ics.jung.visualization.RenderContext;
import edu.uci.ics.jung.visualization.VisualizationModel;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.CrossoverScalingControl;
import edu.uci.ics.jung.visualization.control.EditingModalGraphMouse;
import edu.uci.ics.jung.visualization.control.GraphMouseListener;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ScalingControl;
import edu.uci.ics.jung.visualization.decorators.EdgeShape;
import edu.uci.ics.jung.visualization.decorators.ToStringLabeller;
import edu.uci.ics.jung.visualization.picking.PickedState;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import telvotor.Configuration;
import telvotor.RuntimeVariables;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.apache.commons.collections15.Factory;
import org.apache.commons.collections15.Transformer;
import org.apache.commons.collections15.functors.ConstantTransformer;

public class GraphPanel extends JPanel implements GraphMouseListener
{
	/**
	 * Chosen in setEdgeShape, where each value selects a JUNG edge shape: straight line, quadratic
	 * curve or right-angled path.
	 */
	public static enum EDGE_SHAPE
	{
		LINE,
		CURVE,
		ORTHOGONAL
	}
	/**
	 * Returns null for every input; installed wherever vertex labels, edge labels or edge strokes
	 * are switched off.
	 */
	public static Transformer NULL_TRANSFORMER = new ConstantTransformer(null);                  
	
    /**
     * Supplied to the editing mouse so vertices added by hand start with an empty label and a
     * value of 0.0.
     */
    private class VertexFactory implements Factory<GraphVertex>
    {
        public GraphVertex create() {
            return new GraphVertex("", 0.0);
        }
    }

    /**
     * Supplied to the editing mouse so edges added by hand start with a weight of 0.0.
     */
    private class EdgeFactory implements Factory<GraphEdge> {

        public GraphEdge create() {
            return new GraphEdge(0.0);
        }
    }
    
    /**
     * These four fields are replaced together in setGraph; the setters below read visViewer and,
     * for vertex highlighting, graph at the moment they are called.
     */
    private Graph<GraphVertex,GraphEdge> graph = null;
	private AggregateLayout<GraphVertex,GraphEdge> graphLayout = null;
	private VisualizationViewer visViewer = null;
	private PickedState<GraphVertex> pickState = null;
	private VisualizationViewer.GraphMouse graphMouse = null;
	
	@SuppressWarnings("unchecked")
	private Hashtable<String/*snpName*/, GraphVertex> vertexHashtable	= new Hashtable<String, GraphVertex>();
	private List<GraphEdge> edgeList = new Vector<GraphEdge>();

	// Preference variables
	private double threshold = 40.0d;

	/**
	 * Default constructor.
	 * @throws SQLException 
	 */
	public GraphPanel() throws SQLException
	{
		super();
		
		// create my model
		graph = new SparseMultigraph<GraphVertex, GraphEdge>();
        // The StaticLayout holds positions only for the whole graph; wrapping it in an
        // AggregateLayout lets setGraph place a separate sub-layout for each pathway group.
        graphLayout = new AggregateLayout<GraphVertex,GraphEdge>(new StaticLayout<GraphVertex, GraphEdge>(graph));
        graphLayout.setSize(Configuration.GraphLayoutDimension);
        
		// Create the VisualizationModel
        VisualizationModel<GraphVertex,GraphEdge> visualizationModel = new DefaultVisualizationModel<GraphVertex,GraphEdge>(graphLayout, Configuration.GraphLayoutDimension);

        // create the VisualizationViewer.
        visViewer = new VisualizationViewer<GraphVertex,GraphEdge>(visualizationModel, Configuration.GraphLayoutDimension);
        
        // Get the state of picked vertices.
		pickState = visViewer.getPickedVertexState();

		// Must run after visViewer is assigned, because every setter it calls does nothing while
		// visViewer is null.
		setupPaintStyle();

		//Initialize mouse mode.
		createAndSetGraphMouse();

        // Set layout
        this.setLayout(new BorderLayout());
        this.add(visViewer, BorderLayout.CENTER);
        
        // Adds listener to screen.
		visViewer.addGraphMouseListener(this);
	}
	/**
	 * Create the graphMouse and set it to the viewer.
	 * Note that EditingModalGraphMouse is default mode for this Graph
	 */
	protected void createAndSetGraphMouse()
	{
		if (visViewer != null)
		{
			// The factories let editing mode create vertices and edges on mouse clicks; the
			// starting mode comes from RuntimeVariables.WORKING_MODE.
			graphMouse = new EditingModalGraphMouse(visViewer.getRenderContext(), new VertexFactory(), new EdgeFactory());
			((EditingModalGraphMouse)graphMouse).setMode(RuntimeVariables.WORKING_MODE);
			visViewer.setGraphMouse(graphMouse);
			visViewer.addGraphMouseListener(this);
		}
	}
	/**
	 * Reapplies every display preference to the current viewer. It runs on construction and again
	 * after setGraph builds a new viewer, whose render context starts without these settings.
	 */
	protected void setupPaintStyle()
	{
		//Setup paint style
		showVertexLabel( RuntimeVariables.ShowVertexDominantPathway || RuntimeVariables.ShowVertexName || RuntimeVariables.ShowVertexValue);
		setVertexStrokeHighlight(RuntimeVariables.VertexStrokeHighlight);
		setVertexPredicate(RuntimeVariables.FilterVertices, RuntimeVariables.FilterVerticesValue);
		showEdgeValue(RuntimeVariables.ShowEdgeValue);
		setEdgeShape(RuntimeVariables.EdgeShape);
		setEdgeWeight(RuntimeVariables.HighlightEdge,RuntimeVariables.HighlightEdgeValue);
	}
	public VisualizationViewer getVisualizationViewer()
	{
		return this.visViewer;
	}

	/* (non-Javadoc)
	 * @see edu.uci.ics.jung.visualization.control.GraphMouseListener#graphClicked(java.lang.Object, java.awt.event.MouseEvent)
	 */
	public void graphClicked(Object v, MouseEvent e)
	{
	}
	/* (non-Javadoc)
	 * @see edu.uci.ics.jung.visualization.control.GraphMouseListener#graphPressed(java.lang.Object, java.awt.event.MouseEvent)
	 */
	public void graphPressed(Object v, MouseEvent e)
	{
	}
	/* (non-Javadoc)
	 * @see edu.uci.ics.jung.visualization.control.GraphMouseListener#graphReleased(java.lang.Object, java.awt.event.MouseEvent)
	 */
	public void graphReleased(Object v, MouseEvent e)
	{
		// Only picking mode updates the property panel; a release in other modes is ignored.
		if (RuntimeVariables.WORKING_MODE == ModalGraphMouse.Mode.PICKING)
		{
			Collection<GraphVertex> pickedVertices = pickState.getPicked();
			
			// If only 1 selected, then show node's properties
			if (pickedVertices.size() == 1)
			{
				// An array of exactly the collection's size is filled in place, so vertices[0] is
				// the single picked vertex.
				GraphVertex[] vertices = new GraphVertex[1];
				pickedVertices.toArray(vertices);
				
				// Announce instance that vertex was selected.
				RuntimeVariables.NodePropertyPanel.setCurrentNode(vertices[0]);	
				RuntimeVariables.NodePropertyPanel.invalidate();
			}
		}
	}
	/**
	 * Create coocurrence network from itemList...
	 * 
	 * @param itemList result items from BOOST.
	 */
	public void setGraph(List<BOOSTResultItem> itemList)
	{
		// clear all data first.
		vertexHashtable.clear();
		edgeList.clear();
		
		// A rebuild starts from a new empty graph and a new aggregate layout rather than clearing
		// the old ones. The viewer is then recreated around them, and its picked state, paint
		// style and mouse are set up again in that order.
		this.graph = new SparseMultigraph<GraphVertex, GraphEdge>();
        this.graphLayout = new AggregateLayout<GraphVertex,GraphEdge>(new StaticLayout<GraphVertex, GraphEdge>(graph));
        this.graphLayout.setSize(Configuration.GraphLayoutDimension);
        this.visViewer.setGraphLayout(graphLayout);
        
		// Create the VisualizationModel
        VisualizationModel<GraphVertex,GraphEdge> visualizationModel = new DefaultVisualizationModel<GraphVertex,GraphEdge>(graphLayout, Configuration.GraphLayoutDimension);

        // create the VisualizationViewer.
        visViewer = new VisualizationViewer<GraphVertex,GraphEdge>(visualizationModel, Configuration.GraphLayoutDimension);
        // Taken from the new viewer; the old picked state would no longer match what graphReleased
        // sees.
        this.pickState = visViewer.getPickedVertexState();
        setupPaintStyle();

        //Initialize mouse mode.
		createAndSetGraphMouse();

        // Removes the previous viewer component before the new one is added, so the panel holds a
        // single viewer.
        this.removeAll();
        this.setLayout(new BorderLayout());
        this.add(visViewer, BorderLayout.CENTER);

		// Create a vertex for each SNP in the result items.
		GraphVertex vertex = null;
		// First pass over the items adds vertices only. If a SNP name recurs with a different
		// value, the vertex keeps the value from its first item.
		for (BOOSTResultItem boostItem : itemList)
		{
			// Create vertex if it doesn't existed in vertex hashtable.
			if (!vertexHashtable.containsKey(boostItem.snpName1))
			{
				vertex = new GraphVertex(boostItem.snpName1, boostItem.snpValue1);
				vertexHashtable.put(boostItem.snpName1, vertex);
				this.graph.addVertex(vertex);
			}
			if (!vertexHashtable.containsKey(boostItem.snpName2))
			{
				vertex = new GraphVertex(boostItem.snpName2, boostItem.snpValue2);
				vertexHashtable.put(boostItem.snpName2, vertex);
				this.graph.addVertex(vertex);
			}
		}
		
		// Create sub-graph table: each sub-graph contains the vertices that have the same dominant pathway.
		Hashtable<String, SparseMultigraph<GraphVertex, GraphEdge>> subGraphHashtable_PathwayName_PathwayGraph = new Hashtable<String, SparseMultigraph<GraphVertex,GraphEdge>>();
		SparseMultigraph<GraphVertex, GraphEdge> subGraph = null;
				
		SparseMultigraph<GraphVertex, GraphEdge> unknownPathWayGraph = new SparseMultigraph<GraphVertex, GraphEdge>();
		
		// Create pathway list data.
		SNPPathWayDataFile snpPathWayDataFile = RuntimeVariables.snpPathWayDataFile;
		
		// Counts, for each pathway name, how many vertices list it. "UnknownPathWay" is seeded
		// with 0 so the lookup in the else branch never unboxes null, and that key also counts
		// toward the grid size computed later.
		Hashtable<String, Integer> snpPathwayCountTable = new Hashtable<String, Integer>();
		List<String> pathWayList = null;

		Enumeration<GraphVertex> vertexSet = vertexHashtable.elements();
		snpPathwayCountTable.put("UnknownPathWay", 0);
		
		// Get each vertex associate with dominant Pathway.
		String dominantPathway = null;
		
		while (vertexSet.hasMoreElements())
		{
			vertex = vertexSet.nextElement();
			// Vertices are looked up by their label; a null result means the pathway file has no
			// entry, and the vertex is counted as unknown.
			pathWayList = snpPathWayDataFile.getPathwayList(vertex.getVertexLabel());
			if (pathWayList != null)
			{
				// Set pathwayList to current vertex
				vertex.setPathWayList(pathWayList);
				
				// Collect count of each pathway that this vertex belong to.
				for (String pathWay :pathWayList)
				{
					// A pathway listed twice for one vertex is counted twice.
					if (!snpPathwayCountTable.containsKey(pathWay))
						snpPathwayCountTable.put(pathWay, 1);
					else
					{
						int count = snpPathwayCountTable.get(pathWay);
						snpPathwayCountTable.put(pathWay, count+1);
					}
				}
			}
			else
			{
				// Count vertices without a known pathway.
				int count = snpPathwayCountTable.get("UnknownPathWay");
				snpPathwayCountTable.put("UnknownPathWay", count+1);
			}
		}

		////////////////////////////////////////////////////////////////////////////////////////////////////////
		//Create sub graph
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		vertexSet = vertexHashtable.elements();
		while (vertexSet.hasMoreElements())
		{
			vertex = vertexSet.nextElement();
			pathWayList = vertex.getPathWayList();
			if (pathWayList != null)
			{
				// Picks the listed pathway with the highest global count; the strict comparison
				// keeps the earliest on a tie. Example: list [A, B] with counts A=3 and B=5 gives
				// B. The list must be non-empty, or dominantIndex stays -1 and get(-1) throws.
				int max = -1, curr = 0;
				int index = 0, dominantIndex = -1;
				for (String pathWay :pathWayList)
				{
					curr = snpPathwayCountTable.get(pathWay);
					
					if (max < curr)
					{
						max = curr;
						dominantIndex = index;
					}
					index++;
					
				}
				// dominant pathway is pathway that have highest count
				dominantPathway = pathWayList.get(dominantIndex);
				vertex.setDominantPathWay(dominantPathway);
				
				// One vertex-only sub-graph per dominant pathway; each is used for positioning in
				// the layout, not for drawing edges.
				if (!subGraphHashtable_PathwayName_PathwayGraph.containsKey(dominantPathway))
				{
					subGraph = new SparseMultigraph<GraphVertex, GraphEdge>();
					subGraph.addVertex(vertex);
					subGraphHashtable_PathwayName_PathwayGraph.put(dominantPathway, subGraph);
				}
				else
				{
					// get graph of each dominant pathway and add vertex to it.
					subGraph = subGraphHashtable_PathwayName_PathwayGraph.get(dominantPathway);
					subGraph.addVertex(vertex);
				}
			}
			else
			{
				// Vertices with no pathway list are all grouped in one graph, which is later drawn
				// in the centre cell.
				vertex.setDominantPathWay("UnknownPathWay");
				unknownPathWayGraph.addVertex(vertex);
			}
		}
		
		// Link edges between the SNP vertices of each result item
		GraphEdge edge = null;
		GraphVertex from = null;
		GraphVertex to = null;
		
		// Second pass: each result item adds its own edge to the main graph only. Two items
		// joining the same SNP pair produce parallel edges, which SparseMultigraph allows.
		for (BOOSTResultItem boostItem : itemList)
		{
			// Get end vertices of the current edge
			from = vertexHashtable.get(boostItem.snpName1);
			to = vertexHashtable.get(boostItem.snpName2);
			
			edge = new GraphEdge(boostItem);
			this.graph.addEdge(edge, from, to);
		}
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Assign sub-Graph to layout
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		final int PATHWAY_DRAW_SIZE = 200;
		// Drawing size of each pathway sub-graph
		Dimension pathwayDrawDimension = new Dimension(PATHWAY_DRAW_SIZE, PATHWAY_DRAW_SIZE);
		
		// Create 2-dimension plane base on the number of pathway
		int numberOfPathwayOn2DPlane = (int) Math.ceil(Math.sqrt(snpPathwayCountTable.size()));
		if (numberOfPathwayOn2DPlane % 2 == 0) numberOfPathwayOn2DPlane++;		
		
		// Index of the middle cell, for example 1 when the side is 3 and 2 when the side is 5.
		int centerX = numberOfPathwayOn2DPlane/2; 
		int centerY = numberOfPathwayOn2DPlane/2;

		// Layout spans side times 200 pixels each way, for example 1000 by 1000 when the side is
		// 5.
		this.graphLayout.setSize(new Dimension(numberOfPathwayOn2DPlane * PATHWAY_DRAW_SIZE, numberOfPathwayOn2DPlane * PATHWAY_DRAW_SIZE));

		// Put sub pathway-graph into main graph layout... For better visual of this program please see the following pixel-art template.
		/*
			Template for draw (Spring):
		 	1 2 3
		 	8 # 4
		 	7 6 5
		*/

		Layout<GraphVertex, GraphEdge> subLayout = null;
		
		// The unknown pathway graph goes to the center (#). The other graphs are put with moves 2-3-4-5-6-7-8-1, then continue on the next outer ring.
		if (unknownPathWayGraph.getVertexCount() != 0)
		{
			subLayout = new CircleLayout<GraphVertex, GraphEdge>(unknownPathWayGraph);
			// The circle layout takes its initial positions from the viewer's current layout
			// before it is sized to one cell.
			subLayout.setInitializer(this.visViewer.getGraphLayout());
			subLayout.setSize(pathwayDrawDimension);
			
			// Places the sub-layout at the centre of its cell: column times 200 plus 100. With
			// centre cell (1,1) that is (300,300).
			this.graphLayout.put(subLayout, new Point2D.Double(centerX*PATHWAY_DRAW_SIZE + PATHWAY_DRAW_SIZE/2, centerY*PATHWAY_DRAW_SIZE + PATHWAY_DRAW_SIZE/2));
		}
		
		if (subGraphHashtable_PathwayName_PathwayGraph.size() != 0)
		{
			// copy all subGraph to arraylist
			List<SparseMultigraph<GraphVertex, GraphEdge>> subGraphSetList = new ArrayList<SparseMultigraph<GraphVertex, GraphEdge>>();
			Enumeration<SparseMultigraph<GraphVertex, GraphEdge>> e = subGraphHashtable_PathwayName_PathwayGraph.elements();
			while (e.hasMoreElements())
				subGraphSetList.add(e.nextElement());
			
			// Sort sub graphs by number of neighbours with unknown pathway.
			Collections.sort(subGraphSetList , new GraphComparator() );
			
			// Corner cells of the current ring around the centre; the walk turns when it reaches
			// one of them.
			int UpperLeftCoordinateX = centerX-1;
			int UpperLeftCoordinateY = centerY-1;
			
			int UpperRightCoordinateX = centerX+1;
			int UpperRightCoordinateY = centerY-1;
			
			int lowerLeftCoordinateX = centerX-1;
			int LowerLeftCoordinateY = centerY+1;
			
			int LowerRightCoordinateX = centerX+1;
			int LowerRightCoordinateY = centerY+1;
			
			// Direction codes: 0 moves right, 1 down, 2 left, 3 up. The walk starts directly above
			// the centre (template cell 2) heading right.
			int nextMove = 0;
			int nextCoordinateX = centerX;
			int nextCoordinateY = centerY-1;
			int currentDraw = 0;
			for (SparseMultigraph<GraphVertex, GraphEdge> pathwayGraph : subGraphSetList)
			{
				// Draw first graph
				subLayout = new CircleLayout<GraphVertex, GraphEdge>(pathwayGraph);

				subLayout.setInitializer(this.visViewer.getGraphLayout());
				subLayout.setSize(pathwayDrawDimension);

				this.graphLayout.put(subLayout, new Point2D.Double(nextCoordinateX*PATHWAY_DRAW_SIZE + PATHWAY_DRAW_SIZE/2, nextCoordinateY*PATHWAY_DRAW_SIZE + PATHWAY_DRAW_SIZE/2));
				
				// Update coordinate
				if (nextCoordinateX == UpperLeftCoordinateX && nextCoordinateY ==  UpperLeftCoordinateY)
				{
					nextMove = 0;
					UpperLeftCoordinateX--;
					UpperLeftCoordinateY--;

					UpperRightCoordinateX++;
					UpperRightCoordinateY--;
					
					lowerLeftCoordinateX--;
					LowerLeftCoordinateY++;
					
					LowerRightCoordinateX++;
					LowerRightCoordinateY++;
					
					nextCoordinateY--;
				}
				else
				{
					// The upper-right, lower-right and lower-left corners each turn the walk a
					// quarter clockwise before the step.
					if (nextCoordinateX == UpperRightCoordinateX && nextCoordinateY ==  UpperRightCoordinateY ||
						 nextCoordinateX == LowerRightCoordinateX && nextCoordinateY ==  LowerRightCoordinateY ||
						 nextCoordinateX == lowerLeftCoordinateX && nextCoordinateY ==  LowerLeftCoordinateY)
					{
						nextMove++;
					}
					switch(nextMove)
					{
						case 0: nextCoordinateX++; break;
						case 1: nextCoordinateY++; break;
						case 2: nextCoordinateX--; break;
						case 3: nextCoordinateY--; break;
					}
				}
				currentDraw++;
			}
		}
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		//Fitting graph into Window size.
		ScalingControl scaler = new CrossoverScalingControl();
		// Scales the view so the whole layout fits the window, then installs the aggregate layout
		// that now holds every sub-layout.
		this.visViewer.scaleToLayout(scaler);
		this.visViewer.setGraphLayout(this.graphLayout);
		
		// Needed because the child viewer component was replaced during this call.
		this.revalidate();
	}
	
	/**
	 * @return the render context of visViewer
	 */
	public RenderContext getRenderContext()
	{
		if (visViewer != null)
			return visViewer.getRenderContext();
		else
			return null;
	}
	/**
	 * @return the graphMouse
	 */
	public VisualizationViewer.GraphMouse getGraphMouse()
	{
		if (visViewer != null)
			return visViewer.getGraphMouse();
		else
			return null;
	}
	/**
	 * @param mode
	 */
	public void setGraphMouse(ModalGraphMouse.Mode mode)
	{
		if (visViewer != null)
		{
			// The cast holds while the mouse is the EditingModalGraphMouse installed by
			// createAndSetGraphMouse.
			ModalGraphMouse gm = (ModalGraphMouse)visViewer.getGraphMouse();
			gm.setMode(mode);
		}
	}
	/**
	 * @return the threshold
	 */
	public double getThreshold() {
		return threshold;
	}
	/**
	 * @param threshold the threshold to set
	 */
	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public void setVertexStrokeHighlight(boolean isVertexStrokeHighlight)
	{
		if (visViewer != null)
		{
			// Both transformers are bound to the current graph and picked state. setupPaintStyle
			// runs after setGraph assigns the new graph, so they refer to the graph being shown.
			VertexStrokeHighlight<GraphVertex, GraphEdge> vsh = new VertexStrokeHighlight<GraphVertex, GraphEdge>(graph, this.visViewer.getPickedVertexState());
			VertexFillPaint<GraphVertex, GraphEdge> vfp = new VertexFillPaint<GraphVertex, GraphEdge>(graph, this.visViewer.getPickedVertexState());
			
			vsh.setHighlight(isVertexStrokeHighlight);
			vfp.setHighlight(isVertexStrokeHighlight);

			visViewer.getRenderContext().setVertexStrokeTransformer(vsh);
			visViewer.getRenderContext().setVertexFillPaintTransformer(vfp);
			
			this.repaint();
		}
	}
	/**
	 * @param showVertexLabel the showVertexLabel to set
	 */
	public void showVertexLabel(boolean showVertexLabel)
	{
		if (visViewer != null)
		{
			if (showVertexLabel)
			{
				visViewer.getRenderContext().setVertexLabelTransformer(new ToStringLabeller());
				visViewer.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.S);
			}
			else
			{
				visViewer.getRenderContext().setVertexLabelTransformer(NULL_TRANSFORMER);					
			}
			this.repaint();
		}
	}
	/**
	 * @param showVertexValue the showVertexValue to set
	 */
	public void showVertexValue(boolean showVertexValue)
	{
		if (visViewer != null)
		{
			if (showVertexValue)
			{
				visViewer.getRenderContext().setVertexLabelTransformer(new ToStringLabeller());
				visViewer.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.S);
			}
			else
			{
				visViewer.getRenderContext().setVertexLabelTransformer(NULL_TRANSFORMER);					
			}
			this.repaint();
		}
	}
	
	/**
	 * @param edgeShape the edgeShape to set
	 */
	public void setEdgeShape(EDGE_SHAPE edgeShape)
	{
		if (visViewer != null)
		{
			// A null shape makes the switch throw NullPointerException; the default branch falls
			// back to straight lines.
			switch(edgeShape)
			{
				case LINE :
					visViewer.getRenderContext().setEdgeShapeTransformer(new EdgeShape.Line());
					break;
				case CURVE :
					visViewer.getRenderContext().setEdgeShapeTransformer(new EdgeShape.QuadCurve());
					break;
				case ORTHOGONAL :
					visViewer.getRenderContext().setEdgeShapeTransformer(new EdgeShape.Orthogonal());
					break;
				default:
					visViewer.getRenderContext().setEdgeShapeTransformer(new EdgeShape.Line());
					break;
			}
			this.repaint();
		}
	}
	public void showEdgeValue(boolean showEdgeValue)
	{
		if (visViewer != null)
		{
			// Edge labels come from each edge's toString.
			if (showEdgeValue)
				visViewer.getRenderContext().setEdgeLabelTransformer(new ToStringLabeller());
			else
				visViewer.getRenderContext().setEdgeLabelTransformer(NULL_TRANSFORMER);	
				
			this.repaint();
		}
	}
	/**
	 * @param weighted whether edges are drawn weighted
	 * @param value the weight value
	 */
	public void setEdgeWeight(boolean weighted, double value)
	{
		if (visViewer != null)
		{
			// Stroke width then follows each edge's weight, with the value passed through to the
			// stroke function.
			if (weighted)
				this.visViewer.getRenderContext().setEdgeStrokeTransformer(new EdgeWeightStrokeFunction<GraphEdge>(weighted, value));
			else
				this.visViewer.getRenderContext().setEdgeStrokeTransformer(NULL_TRANSFORMER);	
			this.repaint();
		}
	}

	/**
	 * @param filterVertexValue whether vertices are filtered by value
	 * @param value the filter value
	 */
	public void setVertexPredicate(boolean filterVertexValue, double value)
	{
		if (visViewer != null)
		{
			// A new predicate is built on every call from the caller's flag and value; the last
			// two arguments are fixed.
			this.visViewer.getRenderContext().setVertexIncludePredicate(new VertexDisplayPredicate<GraphVertex, GraphEdge>(filterVertexValue, value, false, 1));
			this.repaint();
		}
	}
	
	/**
     * Saves this view to an image file
     */
    public int writeImage(String filename, String type)
    {
    	if (visViewer != null)
    	{
    		// The image copies the viewer's current on-screen size. If the viewer has not been
    		// laid out yet, a zero width or height makes the BufferedImage constructor throw
    		// before the try block.
    		int width = this.visViewer.getWidth();
    		int height = this.visViewer.getHeight();
    		BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    		Graphics2D graphics = bi.createGraphics();
    		this.visViewer.paint(graphics);  // Paints into the image
    		graphics.dispose();
    		try
    		{
    			// Returns 0 once the write call completes and -1 if it throws; a missing viewer
    			// also gives -1.
    			ImageIO.write(bi, type, new File(filename));
    			return 0;
    		}
    		catch (Exception e)
    		{
    			e.printStackTrace();
    			return -1;
    		}
    	}
    	else
    	{
    		return -1;
    	}
    }
}
