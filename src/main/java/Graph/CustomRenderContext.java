/*
 * Styles vertices and edges of a JUNG pathway graph and decides which vertices are shown. The two
 * vertex transformers share a pick level (picked, neighbour of a picked vertex, or plain), read
 * from the picked state on each call, that indexes the stroke and paint arrays. The edge stroke
 * thickens edges at or above a threshold, and the display predicate hides vertices failing a value
 * or degree filter.
 */
package Graph;

import Graph.Element.GraphEdge;
import Graph.Element.GraphVertex;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.util.Context;
import edu.uci.ics.jung.visualization.picking.PickedInfo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;

import org.apache.commons.collections15.Predicate;
import org.apache.commons.collections15.Transformer;

/**
 * Render rules of the pathway graph: vertex stroke and fill, edge stroke and vertex filter.
 */
public class CustomRenderContext
{
	// Indexed by pick level: 0 plain, 1 neighbour of a picked vertex, 2 picked.
	private static final Stroke[] VERTEX_STROKES = {new BasicStroke(1), new BasicStroke(2), new BasicStroke(4)};
	/**
	 * Same indexing as the strokes, so a picked vertex gets yellow, a neighbour orange and a plain
	 * vertex red.
	 */
	private static final Paint[] VERTEX_PAINTS = {Color.RED, Color.ORANGE, Color.YELLOW};

	/**
	 * Transformer of a vertex by its pick level: 2 for a picked vertex, 1 for a neighbour of a picked vertex, else 0.
	 */
	private static abstract class PickLevelTransformer<V, E, T> implements Transformer<V, T>
	{
		/**
		 * Starts off, so until setHighlight(true) is called neighbours of picked vertices look
		 * like plain ones.
		 */
		protected boolean highlight = false;
		protected PickedInfo<V> pickedInfo;
		private Graph<V, E> graph;

		protected PickLevelTransformer(Graph<V, E> graph, PickedInfo<V> pickedInfo)
		{
			this.graph = graph;
			this.pickedInfo = pickedInfo;
		}
		public void setHighlight(boolean highlight)
		{
			this.highlight = highlight;
		}
		/**
		 * A vertex that is itself picked returns 2 before its neighbours are read; otherwise the
		 * scan stops at the first picked neighbour.
		 */
		protected int pickLevel(V v)
		{
			if (pickedInfo.isPicked(v))
				return 2;
			for (V neighbor : graph.getNeighbors(v))
			{
				if (pickedInfo.isPicked(neighbor))
					return 1;
			}
			return 0;
		}
	}

	public static class VertexStrokeHighlight<V, E> extends PickLevelTransformer<V, E, Stroke>
	{
		public VertexStrokeHighlight(Graph<V, E> graph, PickedInfo<V> pickedInfo)
		{
			super(graph, pickedInfo);
		}
		public Stroke transform(V v)
		{
			// With highlight off, every vertex, picked or not, gets the 1-wide stroke.
			return VERTEX_STROKES[highlight ? pickLevel(v) : 0];
		}
	}

	public static class VertexFillPaint<V, E> extends PickLevelTransformer<V, E, Paint>
	{
		public VertexFillPaint(Graph<V, E> graph, PickedInfo<V> pickedInfo)
		{
			super(graph, pickedInfo);
		}
		public Paint transform(V v)
		{
			// With highlight off, a picked vertex still turns yellow, but its neighbours stay red.
			return VERTEX_PAINTS[highlight ? pickLevel(v) : (pickedInfo.isPicked(v) ? 2 : 0)];
		}
	}

	public static class EdgeWeightStrokeFunction<E extends GraphEdge> implements Transformer<E, Stroke>
	{
		private static final Stroke BASIC = new BasicStroke(1);
		private static final Stroke HEAVY = new BasicStroke(4);
		private boolean weighted;
		private double value;

		public EdgeWeightStrokeFunction(boolean weighted, double value)
		{
			this.weighted = weighted;
			this.value = value;
		}
		public Stroke transform(E e)
		{
			// Inclusive threshold: with value 3.0, an edge of 3.0 is drawn 4 wide; when unweighted
			// every edge is 1 wide.
			return weighted && e.getValue() >= value ? HEAVY : BASIC;
		}
	}

	public static class VertexDisplayPredicate<V extends GraphVertex, E> implements Predicate<Context<Graph<V, E>, V>>
	{
		private boolean filterByValue;
		private double value;
		private boolean filterByDegree;
		private int degree;

		public VertexDisplayPredicate(boolean filterByValue, double value, boolean filterByDegree, int degree)
		{
			this.filterByValue = filterByValue;
			this.value = value;
			this.filterByDegree = filterByDegree;
			this.degree = degree;
		}
		public boolean evaluate(Context<Graph<V, E>, V> context)
		{
			// A vertex must pass both enabled filters, each inclusive: value 5 against 4 passes,
			// but degree 1 against 2 hides it.
			if (filterByValue && context.element.getValue() < value)
				return false;
			if (filterByDegree && context.graph.degree(context.element) < degree)
				return false;
			return true;
		}
	}
}
