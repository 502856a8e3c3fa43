/*
 * One order as five public strings: user, description, creation time and two status values.
 */
package com.sylevo.caibo.db;

public class MyOrder {
    public String username;
    public String discription;
    public String creatTime;
    public String status;
    public String status_m;
}
