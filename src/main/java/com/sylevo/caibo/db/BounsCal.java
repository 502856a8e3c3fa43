/*
 * Six count-and-award string pairs, with num_n matched to award_n, plus a total award; the class
 * has no logic.
 */
package com.sylevo.caibo.db;

public class BounsCal {
    public String num_1;
    public String num_2;
    public String num_3;
    public String num_4;
    public String num_5;
    public String num_6;
    public String award_1;
    public String award_2;
    public String award_3;
    public String award_4;
    public String award_5;
    public String award_6;
    public String totalaward;
}
