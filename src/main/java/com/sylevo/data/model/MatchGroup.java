package com.sylevo.data.model;

import java.util.ArrayList;

/**
 * The matches of one sale day, shown as one expandable group: title, "selected/total" count text
 * and the matches themselves. A group of type 0 is loaded only when it is first expanded.
 */
public class MatchGroup {
    private String title = "";
    /** "date_week", e.g. "2014-06-12_星期四"; the date part is sent when the group is loaded. */
    private String titleDateandWeek = "";
    private String countText = "";
    private boolean countVisible = true;
    private int groupType = 1;
    /** 0 while the group's matches are not loaded yet. */
    private int state = 1;
    private boolean locked;
    private final ArrayList<BallSelectionManager> matches = new ArrayList<BallSelectionManager>();

    public MatchGroup() {
    }

    public MatchGroup(String title, String titleDateandWeek) {
        this.title = title;
        this.titleDateandWeek = titleDateandWeek;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleDateandWeek() {
        return titleDateandWeek;
    }

    public void setTitleDateandWeek(String titleDateandWeek) {
        this.titleDateandWeek = titleDateandWeek;
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public boolean isCountVisible() {
        return countVisible;
    }

    public boolean isShowCount() {
        return countVisible;
    }

    public void setCountVisible(boolean countVisible) {
        this.countVisible = countVisible;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** True once the group's matches have arrived. */
    public boolean isLoaded() {
        return state != 0;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public ArrayList<BallSelectionManager> getMatches() {
        return matches;
    }

    /** Adds a match and resets the count text to "0/total". */
    public void addMatch(BallSelectionManager match) {
        matches.add(match);
        countText = "0/" + matches.size();
    }

    public int getCount() {
        return matches.size();
    }

    public int getMatchCount() {
        return matches.size();
    }

    public BallSelectionManager getItem(int index) {
        return matches.get(index);
    }

    public BallSelectionManager getMatch(int index) {
        return matches.get(index);
    }
}
