package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListPriceInfo implements Serializable {
    public static class PriceInfo implements Serializable {
    }
}
