/*
 * Wires a pull-to-refresh match list to its adapters and a MatchListCallback. Pull-down reaches
 * requestRefresh through MatchListRefreshListener, and a footer tap reaches loadMore through
 * MatchListItemClickListener. loadMore derives the next page from the flat adapter's count.
 * Results come back through appendMatches or the insert methods. loading stays true until
 * setLoading(false), so footer taps in between are ignored. The list shows either a flat
 * ScoreListAdapter or a SectionAdapter whose sections are ScoreListAdapters keyed by title.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.Match;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.log.Logger;

import java.util.Vector;

public class MatchListController {
	/**
	 * The footer is inflated first because it is attached to the inner ListView right away; it
	 * starts hidden until setMatchAdapter or setLoading finds matches.
	 */
	public MatchListController(Context context, View parentView, BaseAdapter adapter) {
		this.context = context;
		this.parentView = parentView;

		initFootView();

		listView = (PullToRefreshListView) parentView.findViewById(R.id.listview_lotteryType_matchList);
		// The footer is added before setAdapter, which ListView required on older Android
		// releases.
		listView.getRefreshableView().addFooterView(footView);

		footView.setVisibility(View.GONE);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(new MatchListRefreshListener(this));
	}

	private TextView footText;
	private ProgressBar footProgress;
	/**
	 * Built during field initialization, before the constructor body runs, so it exists when the
	 * constructor registers it.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new MatchListItemClickListener(this);
	private Context context;
	private View parentView;
	private PullToRefreshListView listView;
	private ScoreListAdapter matchAdapter;
	private SectionAdapter groupedAdapter;

	public View footView;

	/**
	 * May stay null; requestRefresh, loadMore and the item click listener all check it before
	 * calling.
	 */
	MatchListCallback callback;

	private void initFootView() {
		footView = LayoutInflater.from(context).inflate(R.layout.foot_loading, null);
		footProgress = (ProgressBar) footView.findViewById(R.id.foot_progress);
		footText = (TextView) footView.findViewById(R.id.foot_text);
	}

	final void requestRefresh() {
		if (callback != null) {
			callback.onRefresh();
		}
	}

	/**
	 * While true, loadMore returns at once, so only one page request is outstanding at a time.
	 */
	boolean loading;

	final void loadMore() {
		if (loading) {
			return;
		}

		// Once setFooterVisible(false) has removed the footer, no further page is requested.
		if (listView.getRefreshableView().getFooterViewsCount() <= 0) {
			return;
		}

		// Only the flat adapter is counted, so a grouped-only list always asks for page 1.
		// Example: 45 loaded matches give 45/20+1 = 3.
		int currentCount = 0;
		if (matchAdapter != null) {
			currentCount = matchAdapter.getCount();
		}
		// pages hold 20 matches each
		int pageNum = currentCount / 20 + 1;
		Logger.debug("MatchList", "pageNum:" + pageNum);

		// Raised before the callback so a second tap during the request is dropped, and the footer
		// switches to its in-progress text.
		setLoading(true);
		if (callback != null) {
			callback.onLoadMore(pageNum);
		}
	}

	public PullToRefreshListView getListView() {
		return listView;
	}

	/**
	 * The flat adapter wins when set; in the grouped adapter, a position whose item is not a Match
	 * yields null.
	 */
	public Match getMatch(int position) {
		Logger.debug("MatchList", "position:" + position);
		if (matchAdapter != null) {
			return (Match) matchAdapter.getItem(position);
		} else if (groupedAdapter != null && groupedAdapter.getItem(position) instanceof Match) {
			return (Match) groupedAdapter.getItem(position);
		}

		return null;
	}

	/**
	 * Null when there is no grouped adapter or no section with this title.
	 */
	public ScoreListAdapter getMatchAdapter(String title) {
		if (groupedAdapter != null) {
			ScoreListAdapter matchAdapter = (ScoreListAdapter) groupedAdapter.getSectionAdapter(title);
			if (matchAdapter != null) {
				return matchAdapter;
			}
		}
		return null;
	}

	public void setCallback(MatchListCallback callback) {
		this.callback = callback;
	}

	/**
	 * matchAdapter is left as it was, so getMatch still prefers a flat adapter set earlier.
	 */
	public void setGroupedAdapter(SectionAdapter adapter) {
		this.groupedAdapter = adapter;

		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	public void setMatchAdapter(ScoreListAdapter adapter) {
		this.matchAdapter = adapter;

		// Only an adapter that already has items shows the footer; an empty one leaves its
		// visibility as it was.
		if (matchAdapter.getCount() > 0) {
			footView.setVisibility(View.VISIBLE);
		}

		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	public void appendMatches(Vector<Match> matches, int pageNo) {
		Vector<Match> currentMatches = matchAdapter.getItems();
		int currentCount = currentMatches.size();
		Logger.debug("MatchList", "currentCount:" + currentCount);

		// drop everything from the start of the requested page onward
		if (currentCount > (pageNo - 1) * 20)
		{
			// Removing from the end keeps lower indices in place. Example: 45 items and pageNo 2
			// remove indices 44 down to 20, so page 1 stays and a reloaded page replaces rather
			// than duplicates.
			for (int i = currentCount - 1; i >= (pageNo - 1) * 20; i--) {
				currentMatches.removeElementAt(i);
			}
		}

		// A null or empty page still notifies the adapter, so the truncation above becomes
		// visible.
		if (matchAdapter != null) {
			if (matches != null && matches.size() > 0) {
				for (int i = 0; i < matches.size(); i++) {
					matchAdapter.getItems().add(matches.elementAt(i));
				}
			}
			matchAdapter.notifyDataSetChanged();
		}
	}

	public void insertMatches(Vector<Match> endMatches_changed, Vector<Match> former20EndMatches_changed,
			Vector<Match> noStartMatches_changed, int former20EndMatches_changed_size) {
		if (matchAdapter != null) {
			if (endMatches_changed != null && endMatches_changed.size() > 0) {
				// Each insert at index 0 pushes the earlier ones down, so [a, b, c] ends up at the
				// top as c, b, a.
				for (int i = 0; i < endMatches_changed.size(); i++) {
					matchAdapter.getItems().insertElementAt(endMatches_changed.elementAt(i), 0);
				}
			}

			if (former20EndMatches_changed != null) {
				// Example: size 20 with 3 changed matches inserts all three at index 17, each
				// pushing the previous one down, so they land at 17 to 19 in reverse order.
				int insertIndex = former20EndMatches_changed_size
						- former20EndMatches_changed.size();
				Logger.debug("MatchList", "endMatchs insertIndex:" + insertIndex);
				for (int i = 0; i < former20EndMatches_changed.size(); i++) {
					matchAdapter.getItems().insertElementAt(former20EndMatches_changed.elementAt(i), insertIndex);
				}
			}

			if (noStartMatches_changed != null) {
				// Each match goes in at the same index, so this group also ends up reversed.
				int insertIndex = former20EndMatches_changed_size;
				Logger.debug("MatchList", "noStartMatchs_changed insertIndex:" + insertIndex);
				for (int i = 0; i < noStartMatches_changed.size(); i++) {
					matchAdapter.getItems().insertElementAt(noStartMatches_changed.elementAt(i), insertIndex);
				}
			}

			matchAdapter.notifyDataSetChanged();
		}
	}

	public void insertGroupedMatches(Vector<Match> endMatches, Vector<Match> former20EndMatches,
			int originalSize, String leagueName) {
		if (groupedAdapter != null) {
			ScoreListAdapter sla = (ScoreListAdapter) groupedAdapter.getSectionAdapter(leagueName);
			if (sla != null) {
				if (endMatches != null) {
					for (int i = 0; i < endMatches.size(); i++) {
						sla.getItems().insertElementAt(endMatches.elementAt(i), 0);
					}
				}

				if (former20EndMatches != null) {
					// Example: originalSize 5 with three matches inserts them at indices 4, 3 and
					// 2 in turn.
					int insertIndex = originalSize - 1;
					for (int i = 0; i < former20EndMatches.size(); i++) {
						sla.getItems().insertElementAt(former20EndMatches.elementAt(i), insertIndex - i);
					}
				}
			}
			// A section left with no items is dropped before the grouped adapter is notified.
			if (sla != null && sla.getItems().size() == 0) {
				groupedAdapter.removeSection(leagueName);
			}

			groupedAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Attaches or detaches the footer view itself rather than toggling its visibility; loadMore
	 * reads the footer count to decide whether paging is still possible.
	 */
	public void setFooterVisible(boolean visible) {
		int footerViewsCount = listView.getRefreshableView().getFooterViewsCount();
		Logger.debug("MatchList", "FooterViewsCount:" + footerViewsCount);

		if (visible && listView.getRefreshableView().getFooterViewsCount() == 0) {
			if (listView != null) {
				listView.getRefreshableView().addFooterView(footView);
			}
		} else if (!visible && listView.getRefreshableView().getFooterViewsCount() > 0) {
			Logger.debug("MatchList", "footerViewsCount:" + listView.getRefreshableView().getFooterViewsCount());
			if (listView != null) {
				listView.getRefreshableView().removeFooterView(footView);
			}
		}
	}

	public SectionAdapter getGroupedAdapter() {
		return groupedAdapter;
	}

	public Vector<Match> getMatches(String sectionTitle) {
		if (groupedAdapter != null) {
			ScoreListAdapter sla = (ScoreListAdapter) groupedAdapter.getSectionAdapter(sectionTitle);
			if (sla != null) {
				return sla.getItems();
			}
		}

		return null;

	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		if (footView != null) {
			// Either adapter being set but empty hides the footer and its divider. Otherwise the
			// footer shows a spinner with in-progress text while loading, or the see-more text.
			if ((matchAdapter != null && matchAdapter.getCount() == 0)
					|| (groupedAdapter != null && groupedAdapter.getCount() == 0)) {
				footView.setVisibility(View.GONE);
				listView.getRefreshableView().setFooterDividersEnabled(false);
			} else {
				footView.setVisibility(View.VISIBLE);
				listView.getRefreshableView().setFooterDividersEnabled(true);
				if (loading) {
					footProgress.setVisibility(View.VISIBLE);
					footText.setText(R.string.acquiring_data_in_progress);
				} else {
					footProgress.setVisibility(View.GONE);
					footText.setText(R.string.see_more);
				}
			}
		}
	}

	public ScoreListAdapter getMatchAdapter() {
		return matchAdapter;
	}

	public View getParentView() {
		return parentView;
	}

	/**
	 * The count check keeps the footer from being attached twice.
	 */
	public void showFooter() {
		if (listView.getRefreshableView().getFooterViewsCount() == 0) {
			listView.getRefreshableView().addFooterView(footView);
		}
	}

	/** Empties the flat list (before the matches of another issue are loaded). */
	public void reset() {
		if (matchAdapter != null) {
			matchAdapter.getItems().clear();
			matchAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Null when only a grouped adapter has been set.
	 */
	public Vector<Match> getCurrentMatches() {
		if (matchAdapter != null) {
			return matchAdapter.getItems();
		}
		return null;
	}
}
