/*
 * Two public strings, plus a position that is exposed only through a getter.
 */
package com.sylevo.caibo.db;

public class ForcastChartingBean {
    public String isHost;
    public String bottom;

    private int position;

    public int getPosition() {
        return position;
    }
}
