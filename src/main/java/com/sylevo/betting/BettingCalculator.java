/*
 * Computes a parlay bet count: the sum, over every required subset of games, of the product of
 * their per-game amounts, and posts the running total through an Android Handler. calculate resets
 * shared state. It handles the no-parlay and 单关 cases by summing amounts, and otherwise goes
 * through calculateWithDan. That method groups games by amount, looks up each parlay's pass counts
 * in the rule table chosen by playType, and starts SelectionTask. SelectionTask and
 * CombinationTask do all their work in their constructors, so the enumeration runs on the caller's
 * thread and the executor only receives runnables whose run is empty. They write into this
 * object's groupResults, comboResults, rowLists, multipliers and totalAmount, which is why reset
 * must come before each calculation.
 */
package com.sylevo.betting;

import android.os.Handler;
import android.os.Message;

import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BettingCalculator
{
	private boolean hasDan;
	public int maxValue;
	public int multiple;
	public int selectSize;
	private int playType;
	public int totalAmount;
	/**
	 * Product of the dan amounts, keyed by the reduced leg count it applies to; CombinationTask
	 * scales each found subset by it and uses 1 when the key is absent, as in every calculation
	 * without dans.
	 */
	HashMap<Integer, Integer> multipliers;
	private final String logTag = "BettingCalculation";
	/**
	 * One entry per finished game split from SelectionTask; each holds one map per row, keyed by
	 * how many games of that row are taken, used as scratch storage for the path at that depth. It
	 * is null until calculate or reset runs, and CombinationTask needs it set.
	 */
	public ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>> comboResults;
	/**
	 * One entry per startCombination call, found by the index passed to SelectionTask; each holds
	 * one map per distinct-amount position, keyed by how many games with that amount are taken.
	 */
	public ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>> groupResults;
	public HashMap<String, int[]> ruleSetOne;
	public HashMap<String, int[]> ruleSetTwo;
	public HashMap<String, int[]> ruleSetThree;
	/**
	 * Copy of the rule set picked by playType in initRules; it stays empty when playType is
	 * outside every range, so no parlay finds a rule and nothing is counted.
	 */
	public HashMap<String, int[]> activeRules;
	/**
	 * Receives one Message per update, with arg1 the running total and arg2 the multiple; when
	 * null, the result is only kept in totalAmount.
	 */
	public Handler resultHandler;
	public ArrayList<ArrayList<int[]>> selectedGroups;
	/**
	 * Row tables of [amount, games taken] pairs, one per CombinationTask root, each found again by
	 * the index it had when added.
	 */
	ArrayList<ArrayList<int[]>> rowLists;
	ExecutorService executor;

	public BettingCalculator()
	{
		totalAmount = 0;
		selectSize = 0;
		executor = Executors.newCachedThreadPool();
		groupResults = new ArrayList();
		multipliers = new HashMap();
		// Starting at -1 lets the first key seen in startCombination become the maximum.
		maxValue = -1;
		selectedGroups = new ArrayList();
		rowLists = new ArrayList();
		hasDan = false;
		multiple = 1;
		playType = 1;
	}

	public static BettingCalculator instance;

	/**
	 * Creates the shared instance on first use, so every caller of getInstance shares all fields,
	 * totalAmount included.
	 */
	public static BettingCalculator getInstance()
	{
		if (instance == null)
		{
			instance = new BettingCalculator();
		}
		return instance;
	}

	/**
	 * Maps each amount to how many times it occurs, e.g. [2, 2, 3] gives {2=2, 3=1}; an empty list
	 * gives an empty map. Removing before putting has the same effect as a plain put.
	 */
	public HashMap<Integer, Integer> countOccurrences(ArrayList<Integer> values)
	{
		HashMap occurrences = new HashMap();
		for (int i = 0; i < values.size(); i++)
		{
			int j = ((Integer) values.get(i)).intValue();
			Object existing = (Integer) occurrences.get(j);
			int k = existing != null ? ((Integer) existing).intValue() : 0;
			if (existing == null)
			{
				occurrences.put(Integer.valueOf(j), Integer.valueOf(1));
			}
			else
			{
				occurrences.remove(Integer.valueOf(j));
				occurrences.put(Integer.valueOf(j), Integer.valueOf(k + 1));
			}
			Logger.log("BettingCalculation", "key" + j + "key value " + occurrences.get(Integer.valueOf(j)));
		}
		return occurrences;
	}

	public void setHandler(Handler handler)
	{
		this.resultHandler = handler;
	}

	/**
	 * Stores the product of the dan amounts under the reduced leg count, e.g. dans [2, 3] store 6,
	 * and an empty dan list stores 1; then it counts the remaining legs over the other games.
	 */
	public void calculateGroup(ArrayList<Integer> danValues, HashMap<Integer, Integer> counts, int[] rule, int chuan)
	{
		int i = 1;
		Iterator iterator = danValues.iterator();
		while (iterator.hasNext())
		{
			Integer value = (Integer) iterator.next();
			int j = value.intValue();
			i = j * i;
		}
		this.multipliers.put(Integer.valueOf(chuan), Integer.valueOf(i));
		Logger.log("BettingCalculation", "chuanValue " + chuan);
		startCombination(counts, rule, chuan);
	}

	/**
	 * Turns counts into [amount, occurrences] pairs in the map's iteration order. It then reserves
	 * a groupResults entry and starts the enumeration at key position 0, with chuan as the number
	 * of games to take and rule as the pass counts.
	 */
	public void startCombination(HashMap<Integer, Integer> counts, int[] rule, int chuan)
	{
		Iterator iterator = counts.keySet().iterator();
		ArrayList keyCounts = new ArrayList();
		while (iterator.hasNext())
		{
			int[] numbers = new int[2];
			Integer key = (Integer) iterator.next();
			numbers[0] = key.intValue();
			numbers[1] = counts.get(key).intValue();
			Logger.log("BettingCalculation", "key " + key + "||value" + numbers[1]);
			// maxValue only grows until reset, so later parlays in the same calculation size their
			// slots by the largest amount seen so far.
			if (numbers[0] > this.maxValue)
			{
				this.maxValue = numbers[0];
			}
			keyCounts.add(numbers);
		}
		Logger.log("BettingCalculation", "mapCount " + this.maxValue);
		ArrayList slots = new ArrayList();
		// For positive amounts this gives a map for every key position, since there cannot be more
		// distinct positive values than the largest one.
		for (int i = 0; i < this.maxValue; i++)
		{
			slots.add(new HashMap());
		}
		this.groupResults.add(slots);
		int j = this.groupResults.size() - 1;
		this.executor.execute(new SelectionTask(this, new ArrayList(), keyCounts, 0, chuan, rule, j));
	}

	/**
	 * Adds every amount to totalAmount, so after reset, 单关 with amounts [2, 3] posts 5; chuanList
	 * and danFlags are not read.
	 */
	public void calculateSingle(int[] amounts, ArrayList<String> chuanList, Boolean[] danFlags)
	{
		int i = amounts.length;
		for (int j = 0; j < i; j++)
		{
			int k = amounts[j];
			this.totalAmount += k;
		}
		Message message = new Message();
		message.arg1 = this.totalAmount;
		message.arg2 = this.multiple;
		if (this.resultHandler != null)
		{
			this.resultHandler.sendMessage(message);
		}
	}

	/**
	 * Splits games into dans and others when any flag is set. With dans, each parlay keeps only
	 * its leg count minus the dan count, e.g. 4串1 with one dan becomes 3串1 counted over the other
	 * games and scaled by the dan product. Without dans, each parlay's own rule is used, and only
	 * when combine is true.
	 */
	public void calculateWithDan(int[] amounts, ArrayList<String> chuanList, Boolean[] danFlags, Boolean combine)
	{
		this.selectSize = amounts.length;
		Logger.log("BettingCalculation", "selectsize is " + this.selectSize);
		initRules();
		ArrayList<Integer> danGroup = new ArrayList<Integer>();
		ArrayList<Integer> otherGroup = new ArrayList<Integer>();
		HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();
		for (int i = 0; i < danFlags.length; i++)
		{
			if (danFlags[i].booleanValue())
			{
				this.hasDan = true;
				break;
			}
		}
		if (this.hasDan)
		{
			for (int i = 0; i < danFlags.length; i++)
			{
				if (danFlags[i].booleanValue())
				{
					danGroup.add(Integer.valueOf(amounts[i]));
				}
				else
				{
					otherGroup.add(Integer.valueOf(amounts[i]));
				}
			}
			// counts stays empty when every game is a dan.
			if (otherGroup.size() > 0)
			{
				counts = countOccurrences(otherGroup);
			}
			Iterator<String> chuanIterator = chuanList.iterator();
			while (chuanIterator.hasNext())
			{
				String chuan = chuanIterator.next();
				// the dan selections are always part of the parlay, so only the remaining legs are combined
				int j = Integer.parseInt(chuan.split("串")[0]) - danGroup.size();
				int k;
				int m;
				// A single remaining leg needs no enumeration: each other game pairs with all the
				// dans, e.g. dans [2, 3] and others [2, 4] add 6 × (2 + 4) = 36.
				if (j == 1)
				{
					k = 1;
					int i = 0;
					m = 0;
					Iterator<Integer> danIterator = danGroup.iterator();
					while (danIterator.hasNext())
					{
						Integer danValue = danIterator.next();
						i = danValue.intValue();
						k = i * k;
					}
					Iterator<Integer> otherIterator = otherGroup.iterator();
					while (otherIterator.hasNext())
					{
						Integer otherValue = otherIterator.next();
						i = otherValue.intValue();
						m = i + m;
					}
					this.totalAmount = (k * m + this.totalAmount);
					sendResult();
				}
				else
				{
					Logger.log("BettingCalculation", "danInGroup size " + danGroup.size());
					Logger.log("BettingCalculation", "danOutGroup size " + otherGroup.size());
					Logger.log("BettingCalculation", "new chuan int is " + j);
					String reducedChuan = j + "串" + 1;
					Logger.log("BettingCalculation", "chuan is " + reducedChuan);
					// Only the j串1 rule is looked up, so the pass count is always j; a j of zero
					// or below finds no rule and that parlay adds nothing.
					int[] rule = this.activeRules.get(reducedChuan);
					if (rule != null)
					{
						calculateGroup(danGroup, counts, rule, j);
					}
				}
			}
		}
		else
		{
			// Every game joins one group, and each parlay is counted by its own rule, e.g. 3串4
			// uses pass counts [3, 2] over picks of 3 games.
			for (int i = 0; i < this.selectSize; i++)
			{
				int n = amounts[i];
				otherGroup.add(Integer.valueOf(n));
			}
			if (otherGroup.size() > 0)
			{
				counts = countOccurrences(otherGroup);
			}
			Iterator<String> chuanIterator = chuanList.iterator();
			while (chuanIterator.hasNext())
			{
				String chuan = chuanIterator.next();
				int[] rule = this.activeRules.get(chuan);
				int j = Integer.parseInt(chuan.split("串")[0]);
				Logger.log("BettingCalculation", "chuan " + chuan);
				// With combine false, no parlay is counted and no result is posted.
				if ((rule != null) && (combine.booleanValue()))
				{
					startCombination(counts, rule, j);
				}
			}
		}
	}

	/**
	 * Entry point: starts from a clean state, then posts zero, sums amounts, or hands over to
	 * single or parlay counting. playType must be set before the rule tables are chosen.
	 */
	public void calculate(int[] amounts, ArrayList<String> chuanList, Boolean[] danFlags, boolean combine, int playType)
	{
		reset();
		this.playType = playType;
		// set when at least one selection is not a dan
		int i = 0;
		Boolean[] flags = danFlags;
		int j = flags.length;
		for (int k = 0; k < j; k++)
		{
			boolean flag = flags[k].booleanValue();
			if (!flag)
			{
				i = 1;
			}
		}
		// An empty parlay list with any non-dan game is worth nothing; with only dans, or an empty
		// flag array, every amount is summed.
		if ((chuanList.size() == 0) && (i != 0))
		{
			Logger.log("BettingCalculation", " chuan size 0,   dan in ");
			this.totalAmount = 0;
			sendResult();
		}
		else if ((chuanList.size() == 0) && (i == 0))
		{
			Logger.log("BettingCalculation", " chuan size 0,   dan out ");
			this.totalAmount = 0;
			j = amounts.length;
			for (int k = 0; k < j; k++)
			{
				int m = amounts[k];
				this.totalAmount += m;
			}
			sendResult();
		}
		else
		{
			j = amounts.length;
			for (int k = 0; k < j; k++)
			{
				int m = amounts[k];
				Logger.log("BettingCalculation", " gameNumber" + m);
			}
			boolean single = false;
			this.comboResults = new ArrayList();
			Iterator<String> iterator = chuanList.iterator();
			while (iterator.hasNext())
			{
				String chuan = iterator.next();
				// 单关 anywhere in the list switches the whole calculation to summing amounts,
				// whatever other parlays are listed.
				if (chuan.equals("单关"))
				{
					single = true;
				}
			}
			if (single)
			{
				Logger.log("BettingCalculation", "is doing single calculation");
				calculateSingle(amounts, chuanList, danFlags);
			}
			else
			{
				calculateWithDan(amounts, chuanList, danFlags, Boolean.valueOf(combine));
			}
		}
	}

	/**
	 * During parlay counting this is called once per matching subset, so the receiver sees
	 * increasing totals and the last message holds the final one.
	 */
	public void sendResult()
	{
		Message message = new Message();
		message.arg1 = this.totalAmount;
		message.arg2 = this.multiple;
		if (this.resultHandler != null)
		{
			this.resultHandler.sendMessage(message);
		}
	}

	/**
	 * Clears every accumulator and scratch list; playType, the rule sets and the handler are kept.
	 */
	public void reset()
	{
		this.totalAmount = 0;
		this.groupResults = new ArrayList();
		this.comboResults = new ArrayList();
		this.multipliers = new HashMap();
		this.maxValue = -1;
		this.selectedGroups = new ArrayList();
		this.rowLists = new ArrayList();
		this.hasDan = false;
		this.multiple = 1;
	}

	// each rule maps a parlay type to the pass counts it is made of
	public void initRules()
	{
		// Each set is built once and reused. For example, 4串11 means every 4-, 3- and 2-game
		// sub-parlay of 4 games: 1 + 4 + 6 = 11.
		if (this.ruleSetOne == null)
		{
			this.ruleSetOne = new HashMap();
			this.ruleSetOne.put("2串1", new int[] { 2 });
			this.ruleSetOne.put("3串1", new int[] { 3 });
			this.ruleSetOne.put("3串3", new int[] { 2 });
			this.ruleSetOne.put("3串4", new int[] { 3, 2 });
			this.ruleSetOne.put("4串1", new int[] { 4 });
			this.ruleSetOne.put("4串4", new int[] { 3 });
			this.ruleSetOne.put("4串5", new int[] { 4, 3 });
			this.ruleSetOne.put("4串6", new int[] { 2 });
			this.ruleSetOne.put("4串11", new int[] { 4, 3, 2 });
			this.ruleSetOne.put("5串1", new int[] { 5 });
			this.ruleSetOne.put("5串5", new int[] { 4 });
			this.ruleSetOne.put("5串6", new int[] { 5, 4 });
			this.ruleSetOne.put("5串10", new int[] { 2 });
			this.ruleSetOne.put("5串16", new int[] { 5, 4, 3 });
			this.ruleSetOne.put("5串20", new int[] { 3, 2 });
			this.ruleSetOne.put("5串26", new int[] { 5, 4, 3, 2 });
			this.ruleSetOne.put("6串1", new int[] { 6 });
			this.ruleSetOne.put("6串6", new int[] { 5 });
			this.ruleSetOne.put("6串7", new int[] { 6, 5 });
			this.ruleSetOne.put("6串15", new int[] { 2 });
			this.ruleSetOne.put("6串20", new int[] { 3 });
			this.ruleSetOne.put("6串22", new int[] { 6, 5, 4 });
			this.ruleSetOne.put("6串35", new int[] { 3, 2 });
			this.ruleSetOne.put("6串42", new int[] { 6, 5, 4, 3 });
			this.ruleSetOne.put("6串50", new int[] { 4, 3, 2 });
			this.ruleSetOne.put("6串57", new int[] { 6, 5, 4, 3, 2 });
			this.ruleSetOne.put("7串1", new int[] { 7 });
			this.ruleSetOne.put("7串7", new int[] { 6 });
			this.ruleSetOne.put("7串8", new int[] { 7, 6 });
			this.ruleSetOne.put("7串21", new int[] { 5 });
			this.ruleSetOne.put("7串35", new int[] { 4 });
			this.ruleSetOne.put("7串120", new int[] { 7, 6, 5, 4, 3, 2 });
			this.ruleSetOne.put("8串1", new int[] { 8 });
			this.ruleSetOne.put("8串8", new int[] { 7 });
			this.ruleSetOne.put("8串9", new int[] { 8, 7 });
			this.ruleSetOne.put("8串28", new int[] { 6 });
			this.ruleSetOne.put("8串56", new int[] { 5 });
			this.ruleSetOne.put("8串70", new int[] { 4 });
			this.ruleSetOne.put("8串247", new int[] { 8, 7, 6, 5, 4, 3, 2 });
			this.ruleSetOne.put("9串1", new int[] { 9 });
		}
		if (this.ruleSetTwo == null)
		{
			this.ruleSetTwo = new HashMap();
			this.ruleSetTwo.put("2串1", new int[] { 2 });
			// This set also allows single passes, e.g. 3串7 is 1 + 3 + 3 picks of 3, 2 and 1 games.
			this.ruleSetTwo.put("2串3", new int[] { 2, 1 });
			this.ruleSetTwo.put("3串1", new int[] { 3 });
			this.ruleSetTwo.put("3串7", new int[] { 3, 2, 1 });
			this.ruleSetTwo.put("3串4", new int[] { 3, 2 });
			this.ruleSetTwo.put("4串1", new int[] { 4 });
			this.ruleSetTwo.put("4串5", new int[] { 4, 3 });
			this.ruleSetTwo.put("4串15", new int[] { 4, 3, 2, 1 });
			this.ruleSetTwo.put("4串11", new int[] { 4, 3, 2 });
			this.ruleSetTwo.put("5串1", new int[] { 5 });
			this.ruleSetTwo.put("5串6", new int[] { 5, 4 });
			this.ruleSetTwo.put("5串16", new int[] { 5, 4, 3 });
			this.ruleSetTwo.put("5串31", new int[] { 5, 4, 3, 2, 1 });
			this.ruleSetTwo.put("5串26", new int[] { 5, 4, 3, 2 });
			this.ruleSetTwo.put("6串1", new int[] { 6 });
			this.ruleSetTwo.put("6串7", new int[] { 6, 5 });
			this.ruleSetTwo.put("6串22", new int[] { 6, 5, 4 });
			this.ruleSetTwo.put("6串42", new int[] { 6, 5, 4, 3 });
			this.ruleSetTwo.put("6串57", new int[] { 6, 5, 4, 3, 2 });
			this.ruleSetTwo.put("6串63", new int[] { 6, 5, 4, 3, 2, 1 });
			this.ruleSetTwo.put("7串1", new int[] { 7 });
			this.ruleSetTwo.put("8串1", new int[] { 8 });
			this.ruleSetTwo.put("9串1", new int[] { 9 });
			this.ruleSetTwo.put("10串1", new int[] { 10 });
			this.ruleSetTwo.put("11串1", new int[] { 11 });
			this.ruleSetTwo.put("12串1", new int[] { 12 });
			this.ruleSetTwo.put("13串1", new int[] { 13 });
			this.ruleSetTwo.put("14串1", new int[] { 14 });
			this.ruleSetTwo.put("15串1", new int[] { 15 });
		}
		if (this.ruleSetThree == null)
		{
			this.ruleSetThree = new HashMap();
			this.ruleSetThree.put("3串1", new int[] { 3 });
			this.ruleSetThree.put("4串1", new int[] { 4 });
			this.ruleSetThree.put("4串5", new int[] { 4, 3 });
			this.ruleSetThree.put("5串1", new int[] { 5 });
			this.ruleSetThree.put("5串6", new int[] { 5, 4 });
			this.ruleSetThree.put("5串16", new int[] { 5, 4, 3 });
			this.ruleSetThree.put("6串1", new int[] { 6 });
			this.ruleSetThree.put("6串7", new int[] { 6, 5 });
			this.ruleSetThree.put("6串22", new int[] { 6, 5, 4 });
			this.ruleSetThree.put("6串42", new int[] { 6, 5, 4, 3 });
			this.ruleSetThree.put("7串1", new int[] { 7 });
			this.ruleSetThree.put("8串1", new int[] { 8 });
			this.ruleSetThree.put("9串1", new int[] { 9 });
			this.ruleSetThree.put("10串1", new int[] { 10 });
			this.ruleSetThree.put("11串1", new int[] { 11 });
			this.ruleSetThree.put("12串1", new int[] { 12 });
			this.ruleSetThree.put("13串1", new int[] { 13 });
			this.ruleSetThree.put("14串1", new int[] { 14 });
			this.ruleSetThree.put("15串1", new int[] { 15 });
		}
		// Clearing matters only when playType falls in none of the ranges below; otherwise the map
		// is replaced.
		if (this.activeRules != null)
		{
			this.activeRules.clear();
		}
		else
		{
			this.activeRules = new HashMap();
		}
		// playType 1–4 uses the first set, 5–9 the second and 21–24 the third. Because the map is
		// replaced by a clone, adding or removing keys in activeRules leaves the stored sets
		// unchanged.
		if ((this.playType > 0) && (this.playType < 5))
		{
			this.activeRules = ((HashMap) this.ruleSetOne.clone());
		}
		else if ((this.playType > 4) && (this.playType < 10))
		{
			this.activeRules = ((HashMap) this.ruleSetTwo.clone());
		}
		else if ((this.playType > 20) && (this.playType < 25))
		{
			this.activeRules = ((HashMap) this.ruleSetThree.clone());
		}
	}
}
