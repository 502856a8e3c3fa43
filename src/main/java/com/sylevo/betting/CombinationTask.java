/*
 * Takes one split of games, given as rows of [amount, games taken], and enumerates how many games
 * to take from each row. For each choice whose total equals a pass count, it adds that choice's
 * bets to the owner's totalAmount. The row-table constructor registers the rows in rowLists and
 * branches on the first row; the other constructor records the growing path in comboResults and
 * recurses row by row. Since each branch is built inside a constructor, the recursion is
 * depth-first on the caller's thread, and a scratch slot holds a path only while its subtree is
 * being built.
 */
package com.sylevo.betting;

import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public class CombinationTask implements Runnable
{
	final BettingCalculator owner;

	/**
	 * depth counts the rows already decided, starting at 1, and selected is how many games of row
	 * depth-1 are taken; the stored path is the parent's path plus [amount, selected].
	 */
	public CombinationTask(BettingCalculator calculator, int combCount, ArrayList path, int depth, int selected, int rowIndex, int[] passCounts, int resultIndex, int chuan)
	{
		this.owner = calculator;
		if (calculator.comboResults.get(resultIndex).get(depth - 1).get(Integer.valueOf(selected)) == null)
		{
			int[] entry = new int[2];
			entry[0] = ((int[]) ((ArrayList) calculator.rowLists.get(rowIndex)).get(depth - 1))[0];
			entry[1] = selected;
			ArrayList extended = new ArrayList();
			extended = (ArrayList) path.clone();
			extended.add(entry);
			calculator.comboResults.get(resultIndex).get(depth - 1).put(Integer.valueOf(selected), extended);
		}
		else
		{
			calculator.comboResults.get(resultIndex).get(depth - 1).remove(Integer.valueOf(selected));
			int[] entry = new int[2];
			entry[0] = ((int[]) ((ArrayList) calculator.rowLists.get(rowIndex)).get(depth - 1))[0];
			entry[1] = selected;
			ArrayList extended = new ArrayList();
			extended = (ArrayList) path.clone();
			extended.add(entry);
			calculator.comboResults.get(resultIndex).get(depth - 1).put(Integer.valueOf(selected), extended);
		}
		// With every row decided, the path is counted once for each pass count it equals.
		if (depth == ((ArrayList) calculator.rowLists.get(rowIndex)).size())
		{
			for (int passCount : passCounts)
			{
				if (sumCounts(calculator.comboResults.get(resultIndex).get(depth - 1).get(Integer.valueOf(selected))) == passCount)
				{
					Logger.log("BettingCalculation", "guanshu " + passCount);
					int i = 1;
					// The dan product stored by calculateGroup scales each match; without one, the
					// factor is 1.
					if (calculator.multipliers.containsKey(Integer.valueOf(chuan))) {
						i = ((Integer) calculator.multipliers.get(Integer.valueOf(chuan))).intValue();
					}
					// Worked case: amounts [2, 2, 3] as 2串1 arrive here twice, adding 4 × 1 and
					// then 6 × 2, so the final total is 16.
					calculator.totalAmount = (i * calcProduct(calculator.comboResults.get(resultIndex).get(depth - 1).get(Integer.valueOf(selected)), rowIndex) * combCount + calculator.totalAmount);
					Logger.log("BettingCalculation", "totalNumber " + calculator.totalAmount);
					calculator.sendResult();
				}
			}
		}
		else
		{
			int[] row = (int[]) ((ArrayList) calculator.rowLists.get(rowIndex)).get(depth);
			// Branches on taking from 0 up to all games of the next row.
			for (int i = 0; i <= row[1]; i++) {
				calculator.executor.execute(new CombinationTask(calculator, combCount, (ArrayList) calculator.comboResults.get(resultIndex).get(depth - 1).get(Integer.valueOf(selected)), depth + 1, i, rowIndex, passCounts, resultIndex, chuan));
			}
		}
	}

	/**
	 * Root of one split: copying keeps later changes to rows out of rowLists, and the new rowLists
	 * index lets the branches find their table.
	 */
	public CombinationTask(BettingCalculator calculator, int combCount, ArrayList<int[]> rows, int depth, int[] passCounts, int resultIndex, int chuan)
	{
		this.owner = calculator;
		ArrayList rowCopy = (ArrayList) rows.clone();
		calculator.rowLists.add(rowCopy);
		int i = calculator.rowLists.size() - 1;
		Logger.log("BettingCalculation", "loop list size " + calculator.rowLists.size());
		int[] firstRow = (int[]) rows.get(0);
		for (int j = 0; j <= firstRow[1]; j++)
		{
			calculator.executor.execute(new CombinationTask(calculator, combCount, new ArrayList(), depth + 1, j, i, passCounts, resultIndex, chuan));
		}
	}

	private int sumCounts(ArrayList<int[]> counts)
	{
		int j = 0;
		int i;
		if (counts.size() > 0)
		{
			Iterator<int[]> iterator = counts.iterator();
			for (i = 0; iterator.hasNext(); ) {
				int[] entry = iterator.next();
				i = entry[1] + i;
			}
			j = i;
		}
		return j;
	}

	@Override
	public void run() {}

	/**
	 * Bets for one path: a row of n games of amount v with k taken gives C(n, k) · v^k, e.g.
	 * taking both of two amount-2 games gives 1 · 4.
	 */
	public int calcProduct(ArrayList<int[]> path, int rowIndex)
	{
		ArrayList rows = (ArrayList) this.owner.rowLists.get(rowIndex);
		int result = 1;
		for (int i = 0; i < path.size(); i++)
		{
			int j = power(((int[]) rows.get(i))[0], ((int[]) path.get(i))[1]);
			result = result * (j * combinations(((int[]) rows.get(i))[1], ((int[]) path.get(i))[1]));
		}
		return result;
	}

	public int power(int base, int exponent)
	{
		int j = 1;
		for (int i = 0; i < exponent; i++) {
			j *= base;
		}
		return j;
	}

	/**
	 * Computes C(n, k) as the falling product over k!, e.g. C(4, 2) = 12 / 2 = 6; k of 0 gives 1.
	 * Products are kept in long and the result is cast to int.
	 */
	public int combinations(int n, int k)
	{
		int i = 1;
		if (k != 0)
		{
			long numerator = 1L;
			for (int j = 0; j < k; j++) {
				numerator *= (n - j);
			}
			long denominator = 1L;
			for (int j = 1; j <= k; j++) {
				denominator *= j;
			}
			i = (int) (numerator / denominator);
		}
		return i;
	}
}
