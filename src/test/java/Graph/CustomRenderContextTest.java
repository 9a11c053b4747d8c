/*
 * Exercises the vertex stroke, vertex fill, edge stroke and vertex display rules of
 * CustomRenderContext on a three-vertex graph: rs1 is picked, rs2 is its only neighbour through
 * one edge of value 80, and rs3 has no edges. Each test builds the rule objects directly and
 * compares stroke widths or colours against each other, so only the ordering between vertices is
 * fixed, not exact widths.
 */
package Graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Graph.CustomRenderContext.EdgeWeightStrokeFunction;
import Graph.CustomRenderContext.VertexDisplayPredicate;
import Graph.CustomRenderContext.VertexFillPaint;
import Graph.CustomRenderContext.VertexStrokeHighlight;
import Graph.Element.GraphEdge;
import Graph.Element.GraphVertex;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.SparseMultigraph;
import edu.uci.ics.jung.graph.util.Context;
import edu.uci.ics.jung.visualization.picking.MultiPickedState;

import java.awt.BasicStroke;
import java.awt.Color;

import org.junit.Test;

public class CustomRenderContextTest
{
	private Graph<GraphVertex, GraphEdge> graph = new SparseMultigraph<GraphVertex, GraphEdge>();
	private GraphVertex picked = new GraphVertex("rs1", 1.0);
	private GraphVertex neighbor = new GraphVertex("rs2", 2.0);
	private GraphVertex other = new GraphVertex("rs3", 3.0);
	private MultiPickedState<GraphVertex> pickedState = new MultiPickedState<GraphVertex>();

	public CustomRenderContextTest()
	{
		graph.addEdge(new GraphEdge(80.0), picked, neighbor);
		graph.addVertex(other);
		pickedState.pick(picked, true);
	}

	/**
	 * Each rule's stroke is read as a BasicStroke to compare line widths.
	 */
	private float width(Object stroke)
	{
		return ((BasicStroke)stroke).getLineWidth();
	}

	@Test
	public void highlightMakesPickedVertexAndNeighboursStandOut()
	{
		VertexStrokeHighlight<GraphVertex, GraphEdge> stroke = new VertexStrokeHighlight<GraphVertex, GraphEdge>(graph, pickedState);
		VertexFillPaint<GraphVertex, GraphEdge> paint = new VertexFillPaint<GraphVertex, GraphEdge>(graph, pickedState);
		// With highlighting off, the picked vertex is drawn like an unrelated one and its
		// neighbour keeps the plain red fill.
		assertEquals(width(stroke.transform(other)), width(stroke.transform(picked)), 0);
		assertEquals(Color.RED, paint.transform(neighbor));

		stroke.setHighlight(true);
		paint.setHighlight(true);
		// With highlighting on, width ranks picked over neighbour over unrelated, and the fill
		// goes yellow, orange, red in the same order.
		assertTrue(width(stroke.transform(picked)) > width(stroke.transform(neighbor)));
		assertTrue(width(stroke.transform(neighbor)) > width(stroke.transform(other)));
		assertEquals(Color.YELLOW, paint.transform(picked));
		assertEquals(Color.ORANGE, paint.transform(neighbor));
		assertEquals(Color.RED, paint.transform(other));
	}

	@Test
	public void weightedEdgesReachingTheValueAreHeavier()
	{
		EdgeWeightStrokeFunction<GraphEdge> weighted = new EdgeWeightStrokeFunction<GraphEdge>(true, 75.0);
		// An edge of 75.0 against a threshold of 75.0 is already heavier than 74.9, so equality
		// counts as reaching it; with weighting off, 74.9 and 80.0 look the same.
		assertTrue(width(weighted.transform(new GraphEdge(75.0))) > width(weighted.transform(new GraphEdge(74.9))));
		EdgeWeightStrokeFunction<GraphEdge> plain = new EdgeWeightStrokeFunction<GraphEdge>(false, 75.0);
		assertEquals(width(plain.transform(new GraphEdge(74.9))), width(plain.transform(new GraphEdge(80.0))), 0);
	}

	@Test
	public void displayPredicateHidesVerticesOnlyByTheFiltersThatAreOn()
	{
		// The first flag and value gate on vertex value: rs1 at 1.0 is hidden and rs2 at exactly
		// 2.0 stays.
		VertexDisplayPredicate<GraphVertex, GraphEdge> byValue = new VertexDisplayPredicate<GraphVertex, GraphEdge>(true, 2.0, false, 5);
		assertFalse(byValue.evaluate(Context.getInstance(graph, picked)));
		assertTrue(byValue.evaluate(Context.getInstance(graph, neighbor)));
		// The value gate is off, so 9.0 hides nothing; the degree gate of 1 keeps rs1 with one
		// edge and hides rs3 with none.
		VertexDisplayPredicate<GraphVertex, GraphEdge> byDegree = new VertexDisplayPredicate<GraphVertex, GraphEdge>(false, 9.0, true, 1);
		assertTrue(byDegree.evaluate(Context.getInstance(graph, picked)));
		assertFalse(byDegree.evaluate(Context.getInstance(graph, other)));
	}
}
