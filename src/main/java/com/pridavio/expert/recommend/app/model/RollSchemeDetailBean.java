package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollSchemeDetailBean implements Serializable {
    public static class RollSchemeResultBean implements Serializable {
    }
}
