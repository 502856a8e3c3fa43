package com.sylevo.caibo.db;

public class PKMatchInfo {
    public String mLeagueName;
    public String mGameStartDate;
    public String mHostName;
    public String mGuestName;
    public String mEurWin;
    public String mEurDraw;
    public String mEurLost;
    public BetButton winbtn1 = new BetButton();
    public BetButton drawbtn1 = new BetButton();
    public BetButton losebtn1 = new BetButton();

    /** Whether the win, draw or lose option of the match is chosen. */
    public static class BetButton {
        public boolean selected;
    }
}
