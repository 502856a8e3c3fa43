/*
 * Finds every way to take exactly chuan games when they are grouped by distinct amount, and hands
 * each split to CombinationTask. The start constructor branches on the first key. The main
 * constructor records the path in the owner's groupResults scratch maps, then either recurses to
 * the next key or, at the last key, checks the total. The third constructor expands a finished
 * split. All work runs inside constructors, depth-first on the caller's thread.
 */
package com.sylevo.betting;

import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectionTask implements Runnable
{
	final BettingCalculator	owner;

	/**
	 * Stores [amount, selectedValue] after the parent path in slot keyIndex-1 of groupResults
	 * entry selectedValue0; both branches store the same list, overwriting the slot left by the
	 * previous sibling branch.
	 */
	public SelectionTask(final BettingCalculator calculator,
	                     final ArrayList path, final ArrayList<int[]> keyCounts,
	                     final int selectedValue, final int keyIndex, final int selectLimit0,
	                     final int complete, final int[] todo, final int selectedValue0)
	{
		this.owner = calculator;
		if (calculator.groupResults.get(selectedValue0).get(keyIndex - 1).get(selectedValue) == null)
		{
			final int[] selectedKey = {keyCounts.get(keyIndex - 1)[0],
					selectedValue};

			final ArrayList localList = (ArrayList) path.clone();
			localList.add(selectedKey);
			Logger.log("BettingCalculation",
			           "key" + selectedKey[0] + "||selectedValue" + selectedValue);
			calculator.groupResults.get(selectedValue0).get(keyIndex - 1)
					.put(selectedValue, localList);
		}
		else
		{
			calculator.groupResults.get(selectedValue0).get(keyIndex - 1)
					.remove(Integer.valueOf(selectedValue));
			final int[] selectedKey = {keyCounts.get(keyIndex - 1)[0],
					selectedValue};

			final ArrayList localList = (ArrayList) path.clone();
			localList.add(selectedKey);
			Logger.log("BettingCalculation",
			           "key" + selectedKey[0] + "||selectedValue" + selectedValue);
			calculator.groupResults.get(selectedValue0).get(keyIndex - 1)
					.put(selectedValue, localList);
		}

		// Once every key is decided, only splits that take exactly complete games continue. For
		// example, counts {2=2, 3=1} with complete 2 keep [2 of 2, 0 of 3] and [1 of 2, 1 of 3].
		if (keyIndex == keyCounts.size())
		{
			Logger.log("BettingCalculation", "index correct");
			if (sumCounts(calculator.groupResults.get(selectedValue0)
			                                     .get(keyIndex - 1)
			                                     .get(Integer
					                                          .valueOf(selectedValue))) == complete)
			{
				Object selectedKey0 = (HashMap) calculator.groupResults
						.get(selectedValue0).get(keyIndex - 1);
				Object selectedKey1 = (ArrayList) ((HashMap) selectedKey0)
						.get(Integer.valueOf(selectedValue));

				calculator.executor.execute(new SelectionTask(calculator, (ArrayList<int[]>) selectedKey1,
				                                              keyCounts, todo, complete));
				Logger.log("BettingCalculation", "executing ...");
			}
		}
		else if (keyIndex < keyCounts.size())
		{

			// Branches on taking from 0 up to all games with the next amount.
			for (int i = 0; i <= keyCounts.get(keyIndex)[1]; i++)
			{
				calculator.executor.execute(new SelectionTask(
						calculator, calculator.groupResults
						.get(selectedValue0).get(keyIndex - 1)
						.get(Integer.valueOf(selectedValue)), keyCounts, i,
						keyIndex + 1, 0, complete, todo, selectedValue0));
			}
		}
	}

	/**
	 * Starts the enumeration by branching on how many games of the first amount are taken, from 0
	 * to its count; keyCounts must not be empty.
	 */
	public SelectionTask(final BettingCalculator calculator,
	                     final ArrayList path, final ArrayList<int[]> keyCounts,
	                     final int keyIndex, final int complete, final int[] todo,
	                     final int selectedValue0)
	{
		this.owner = calculator;
		ArrayList localList = path;
		int selectedValue = keyCounts.get(keyIndex)[1];
		for (int i = 0; i <= selectedValue; i++)
		{
			calculator.executor.execute(new SelectionTask(
					calculator, localList, keyCounts, i,
					keyIndex + 1, 0, complete, todo, selectedValue0));
		}
	}

	/**
	 * Expands a finished split into its row table for CombinationTask.
	 */
	public SelectionTask(final BettingCalculator calculator,
	                     final ArrayList<int[]> path,
	                     final ArrayList<int[]> keyCounts,
	                     final int[] todo, final int chuan)
	{
		this.owner = calculator;
		expandCombinations(path, keyCounts, todo,
		                   chuan);
	}

	private int sumCounts(ArrayList<int[]> counts)
	{
		int sum = 0;
		if (counts.size() > 0)
		{

			for (int[] item : counts)
			{
				sum += item[1];
			}
		}
		return sum;
	}

	/**
	 * Empty; the constructors do the work.
	 */
	@Override
	public void run()
	{
	}

	/**
	 * Same binomial as in CombinationTask; here k never exceeds n, because a split takes at most a
	 * key's count.
	 */
	public int combinations(int n, int k)
	{
		int result = 1;
		if (k != 0)
		{
			long numerator = 1L;
			for (int i = 0; i < k; i++)
			{
				numerator *= (n - i);
			}
			long denominator = 1;
			for (int i = 1; i <= k; i++)
			{
				denominator *= i;
			}

			result = (int) (numerator / denominator);
		}
		return result;
	}

	/**
	 * combCount is the number of ways to choose the split's games, the product of C(count, taken)
	 * over the amounts, e.g. [1 of 2, 1 of 3] gives C(2, 1) · C(1, 1) = 2. Rows keep [amount,
	 * taken], and a new comboResults entry gets one scratch map per row.
	 */
	public void expandCombinations(ArrayList<int[]> path,
	                               ArrayList<int[]> keyCounts,
	                               int[] todo, int chuan)
	{
		int i = 1;
		int j = 0;
		int k = path.size();
		for (j = 0; j < k; j++)
		{
			Logger.log("BettingCalculation", "selectedKey "
					+ keyCounts.get(j)[1] + "/selectedValue "
					+ path.get(j)[1]);

			// path and keyCounts share key order, because the path was built key by key.
			int tempInt = keyCounts.get(j)[1];
			int tempInt2 = path.get(j)[1];
			i *= combinations(tempInt, tempInt2);
		}
		Logger.log("BettingCalculation", "combInt " + i);
		ArrayList rows = new ArrayList();
		ArrayList slots = new ArrayList();
		for (j = 0; j < path.size(); j++)
		{
			slots.add(new HashMap());
			int[] row = {path.get(j)[0],
					path.get(j)[1]};
			rows.add(row);
			Logger.log("BettingCalculation", "the situation "
					+ path.get(j)[0] + "||"
					+ path.get(j)[1]);
		}
		owner.comboResults.add(slots);
		int m = owner.comboResults.size() - 1;
		// The new entry's index identifies it to CombinationTask; comboResults must already exist,
		// which calculate ensures.
		owner.executor.execute(new CombinationTask(owner, i, rows,
		                                           0, todo, m, chuan));
	}
}
