/*
 * Holds the name, odds and time text of one odds change entry, together with its owning
 * BasketballForcastPeilvChange.
 */
package com.sylevo.caibo.activity;

/**
 * 
 * <p>
 * <b>每一次赔率变化项数据类.<b>
 * </p>
 *
 */
class ForcastPeilvChangeItem {

    final BasketballForcastPeilvChange owner;
    
    String name;
    String odds;
    String time;
    
    ForcastPeilvChangeItem(BasketballForcastPeilvChange owner) {
        this.owner = owner;
    }
}
