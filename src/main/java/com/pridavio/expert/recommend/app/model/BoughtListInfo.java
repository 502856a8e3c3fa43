package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BoughtListInfo implements Serializable {
    public static class ResultEntity implements Serializable {
        public static class DataEntity implements Serializable {
        }
    }
}
