/*
 * One match of a scheme: league, teams, mCaiguo and a single match number.
 */
package com.sylevo.caibo.db;

public class PKSchemeDetail {
    public String mLeagueName;
    public String mHostName;
    public String mGuestName;
    public String mCaiguo;
    public String mSingleMatchNumber;
}
